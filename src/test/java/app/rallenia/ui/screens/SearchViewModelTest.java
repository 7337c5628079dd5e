/*
 * Tests SearchViewModel query handling and paging from inside the running app: each test launches
 * MainActivity, opens the search screen and builds a view model with that fragment's factory.
 * Observers record every results and state emission, and found and state read the last one, so a
 * test can check both the latest value and whether anything new was emitted.
 */
package app.rallenia.ui.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.rallenia.AppDriver;
import app.rallenia.MainActivity;
import app.rallenia.R;
import app.rallenia.ScreensTest;
import app.rallenia.vo.Resource;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules under the search screen, on a view model made by the app's own factory (the one the
 * graph injects into SearchFragment) against the songbook stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchViewModelTest {
    SearchViewModel viewModel;
    final List<Resource<List<SearchItem>>> results = new ArrayList<>();
    final List<SearchViewModel.SearchState> states = new ArrayList<>();

    @Before
    public void start() throws Exception {
        MainActivity activity = AppDriver.launch();
        activity.findViewById(R.id.search_songs).performClick();
        assertTrue(AppDriver.settle(() -> ScreensTest.screen(activity) instanceof SearchFragment));
        viewModel = ((SearchFragment) ScreensTest.screen(activity)).viewModelFactory.create(SearchViewModel.class);
        viewModel.getResults().observeForever(results::add);
        viewModel.getState().observeForever(states::add);
    }

    @After
    public void stop() throws Exception {
        // Leaves the server off after each test.
        AppDriver.serve(false);
    }

    boolean found(int count) {
        Resource<List<SearchItem>> last = results.get(results.size() - 1);
        return last.status == Status.SUCCESS && last.data != null && last.data.size() == count;
    }

    SearchViewModel.SearchState state() {
        return states.get(states.size() - 1);
    }

    @Test
    public void queryIsTrimmedAndLowerCased() throws Exception {
        viewModel.search("  Harbor ");
        // Two results for "  Harbor " show the query was cleaned before searching.
        assertTrue(AppDriver.settle(() -> found(2)));
        int seen = results.size();
        viewModel.search("harbor");
        viewModel.search("HARBOR  ");
        // An unchanged result count after "harbor" and "HARBOR  " shows both reduce to the query
        // already searched, which starts no new search.
        assertEquals(seen, results.size());
    }

    @Test
    public void nextPageLoadsUntilTheLastOne() throws Exception {
        viewModel.search("mara");
        assertTrue(AppDriver.settle(() -> found(3)));
        viewModel.loadNextPage();
        // Loading turns on at once, before any answer arrives.
        assertTrue(state().isLoading());
        // The first page gave 3 of the 4 items; the second adds the last one.
        assertTrue(AppDriver.settle(() -> !state().isLoading() && found(4)));
        assertNull(state().consumeMessage());
        int seen = states.size();
        viewModel.loadNextPage();
        // No new state after the last page means a call with nothing left does nothing.
        assertEquals(seen, states.size());
    }

    @Test
    public void failedPageGivesItsMessageOnceAndMayBeRetried() throws Exception {
        viewModel.search("mara");
        assertTrue(AppDriver.settle(() -> found(3)));
        // Stops the server so the page fetch fails with a connection error naming the local
        // address.
        AppDriver.serve(false);
        viewModel.loadNextPage();
        assertTrue(AppDriver.settle(() -> !state().isLoading()));
        String message = state().consumeMessage();
        assertTrue(message, message.contains("127.0.0.1"));
        // The message is handed out once; a second read gets null.
        assertNull(state().consumeMessage());
        viewModel.loadNextPage();
        // A new call after the failure starts loading again, so the failed page can be retried.
        assertTrue(state().isLoading());
    }
}

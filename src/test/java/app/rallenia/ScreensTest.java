/*
 * Drives the main screens end to end under Robolectric. Each test launches MainActivity through
 * AppDriver, moves between tabs and screens by clicking views, and waits with AppDriver.settle
 * until the expected texts show. The helpers treat the fragment in R.id.container as the current
 * screen, so each lookup follows whatever screen is showing at that moment. All tests use
 * AppDriver's static server and port, and a test can stop the server and start it again on the
 * same port to make requests fail and then succeed.
 */
package app.rallenia;

import static app.rallenia.AppDriver.findText;
import static app.rallenia.AppDriver.launch;
import static app.rallenia.AppDriver.port;
import static app.rallenia.AppDriver.row;
import static app.rallenia.AppDriver.rows;
import static app.rallenia.AppDriver.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rallenia.databinding.HomeFragmentBinding;
import app.rallenia.ui.adapter.Navigator;
import app.rallenia.ui.favorites.FavoritesFragment;
import app.rallenia.ui.home.HomeFragment;
import app.rallenia.ui.screens.AuthorFragment;
import app.rallenia.ui.screens.AuthorViewModel;
import app.rallenia.ui.screens.SearchFragment;
import app.rallenia.ui.song.SongFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The jobs of the screens, run as a user would: through MainActivity, RalleniaApp's own graph and
 * the Navigator, against a songbook stand-in on 127.0.0.1 that a test may stop and start again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void stopServer() throws Exception {
        // After this the server is null, so the next test's launch() starts a new one on the port
        // AppDriver keeps.
        serve(false);
    }

    public static Fragment screen(MainActivity activity) {
        // The current screen, which is null until a fragment is placed in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static <T extends View> T view(MainActivity activity, int id) {
        // Looks the id up only under the current screen's view, so it throws if that screen has no
        // view yet.
        return screen(activity).getView().findViewById(id);
    }

    static void tab(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // A tab click only requests the change, so this waits until the new screen has a view.
        // Otherwise the next view() call could fail.
        assertTrue(AppDriver.settle(() -> screen(activity).getView() != null));
    }

    /** Scrolls the list until the row shows, then taps it. */
    static void tap(RecyclerView list, String first) {
        // Up to 20 scrolls of 40 px, idling the looper after each so the list binds the rows that
        // come into view. If the row never shows, row() returns null and the click throws.
        for (int i = 0; i < 20 && row(list, first) == null; i++) {
            list.scrollBy(0, 40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        row(list, first).performClick();
    }

    static boolean shows(MainActivity activity, String... texts) {
        // Requires exact matches among the visible, non-empty texts, not substrings, so a title
        // plus a count shows only if each is its own text view.
        return screen(activity).getView() != null
                && AppDriver.texts(screen(activity).getView()).containsAll(Arrays.asList(texts));
    }

    /** Waits for the song screen to show the loaded song. */
    static void assertSongOpens(MainActivity activity, String name) throws Exception {
        // The favorite button must be visible as well as the name, so a screen that shows the
        // title but has not loaded the song yet does not count.
        assertTrue(name, AppDriver.settle(() -> screen(activity) instanceof SongFragment
                && view(activity, R.id.favoriteButton).getVisibility() == View.VISIBLE && shows(activity, name)));
        assertInjected(screen(activity));
    }

    /** The fragment got its view-model factory and its navigator from the graph. */
    static void assertInjected(Fragment fragment) throws Exception {
        // getDeclaredFields sees only the fragment's own class. Fields inherited from a superclass
        // are not counted, and a third field of either type makes the count fail.
        int injected = 0;
        for (Field field : fragment.getClass().getDeclaredFields()) {
            if (field.getType() == ViewModelProvider.Factory.class || field.getType() == Navigator.class) {
                field.setAccessible(true);
                assertNotNull(field.getName(), field.get(fragment));
                injected++;
            }
        }
        assertEquals(2, injected);
    }

    static void back(MainActivity activity, Class<?> screen) {
        // Waits until the screen is an instance of the expected class and has a view again, since
        // the previous screen is rebuilt after the back press.
        activity.onBackPressed();
        assertTrue(AppDriver.settle(() -> screen.isInstance(screen(activity)) && screen(activity).getView() != null));
    }

    static void search(MainActivity activity, String query) {
        EditText input = view(activity, R.id.input);
        // Only sets the text and never submits it, so the searches in these tests rely on the
        // screen reacting to the text change.
        input.setText(query);
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        MainActivity activity = launch();
        // Home counts as loaded once both the section title and a popular song are shown.
        assertTrue(AppDriver.settle(() -> shows(activity, "Popular songs", "Harbor Lights")));
        assertTrue(screen(activity) instanceof HomeFragment);
        assertInjected(screen(activity));
        tab(activity, R.id.search_songs);
        assertTrue(screen(activity) instanceof SearchFragment);
        assertInjected(screen(activity));
        tab(activity, R.id.favorites);
        assertTrue(screen(activity) instanceof FavoritesFragment);
        // The test starts with no saved songs, so the favorites screen shows its empty text.
        assertTrue(shows(activity, "No saved songs yet"));
        assertInjected(screen(activity));
        tab(activity, R.id.home);
        assertTrue(screen(activity) instanceof HomeFragment);
    }

    @Test
    public void homeListsRecentAndPopularSongs() throws Exception {
        MainActivity activity = launch();
        RecyclerView popular = view(activity, R.id.popular_list);
        // Checks the popular list's order, not only its contents: the three names must come in
        // exactly this order.
        assertTrue(AppDriver.settle(() -> rows(popular).equals(Arrays.asList("Harbor Lights", "Lantern Road", "Paper Boats"))));
        // Before any song is opened, the recent section stays hidden.
        assertFalse(shows(activity, "Recently viewed"));
        // Each pass fetches popular_list again, because going back rebuilds home's view and the
        // old RecyclerView is gone.
        for (String name : Arrays.asList("Lantern Road", "Harbor Lights", "Paper Boats")) {
            RecyclerView list = view(activity, R.id.popular_list);
            tap(list, name);
            assertSongOpens(activity, name);
            back(activity, HomeFragment.class);
        }
        tab(activity, R.id.search_songs);
        // This query is expected to list two songs that the loop opens one after the other.
        search(activity, "oskar");
        for (String name : Arrays.asList("Quiet Engine", "Harbor Bells")) {
            RecyclerView list = view(activity, R.id.repo_list);
            assertTrue(AppDriver.settle(() -> row(list, name) != null));
            tap(list, name);
            assertSongOpens(activity, name);
            back(activity, SearchFragment.class);
        }
        tab(activity, R.id.home);

        RecyclerView recent = view(activity, R.id.recent_list);
        // Five songs were opened, but the assertion requires four entries, led by the last two
        // opened, newest first.
        assertTrue(AppDriver.settle(() -> recent.getAdapter().getItemCount() == 4
                && rows(recent).subList(0, 2).equals(Arrays.asList("Harbor Bells", "Quiet Engine"))));
        assertTrue(shows(activity, "Recently viewed"));
        row(recent, "Quiet Engine").performClick();
        assertSongOpens(activity, "Quiet Engine");
        back(activity, HomeFragment.class);

        // Pull to refresh: the popular list loads again and the spinner stops.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen(activity).getView();
        // SwipeRefreshLayout keeps its listener in a private field. Calling onRefresh through
        // reflection does what a swipe would do, without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The progress bar shows while the popular list loads, and hides once it has loaded.
        View progress = ((HomeFragmentBinding) refresh.getTag()).progressBar;
        // Checked right after onRefresh, before the looper idles, so the progress bar must turn
        // visible as soon as the refresh is called.
        assertEquals(View.VISIBLE, progress.getVisibility());
        RecyclerView reloaded = view(activity, R.id.popular_list);
        // Loaded means three popular rows are back and the refresh spinner has stopped; only then
        // must the progress bar be gone.
        assertTrue(AppDriver.settle(() -> reloaded.getAdapter().getItemCount() == 3 && !refresh.isRefreshing()));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void searchListsAuthorsAndSongsAndOpensThem() throws Exception {
        MainActivity activity = launch();
        tab(activity, R.id.search_songs);
        search(activity, "a");
        RecyclerView list = view(activity, R.id.repo_list);
        // Waits for at least four rows before comparing, since results arrive asynchronously.
        assertTrue(AppDriver.settle(() -> rows(list).size() >= 4));
        // Authors must come before songs: three author rows, then the first song.
        assertEquals(Arrays.asList("Mara Vell", "The Lantern Keepers", "Oskar Brenn", "Harbor Lights"), rows(list).subList(0, 4));

        EditText input = view(activity, R.id.input);
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // Shows the keyboard first, so the next assertion proves the search action hides it.
        keyboard.showSoftInput(input, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        // Reaching the end loads the next pages until all ten hits are listed.
        for (int i = 0; i < 4 && list.getAdapter().getItemCount() < 10; i++) {
            // Each scroll to the end must add rows, so one failed or empty page fails the test.
            // Four rounds are enough to go from the first page to all ten hits.
            int count = list.getAdapter().getItemCount();
            list.scrollBy(0, 10000);
            assertTrue(AppDriver.settle(() -> list.getAdapter().getItemCount() > count));
        }
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolls back far enough to reach the top, where the song row was first listed.
        list.scrollBy(0, -100000);
        assertTrue(AppDriver.settle(() -> row(list, "Harbor Lights") != null));

        row(list, "Harbor Lights").performClick();
        assertSongOpens(activity, "Harbor Lights");
        back(activity, SearchFragment.class);
        RecyclerView again = view(activity, R.id.repo_list);
        // The list is fetched again because going back from the song rebuilt the search view, and
        // the results must come back into it.
        assertTrue(AppDriver.settle(() -> row(again, "Mara Vell") != null));
        row(again, "Mara Vell").performClick();
        // An author row opens the author screen, not the song screen.
        assertTrue(AppDriver.settle(() -> screen(activity) instanceof AuthorFragment && shows(activity, "Mara Vell")));
    }

    @Test
    public void searchShowsEmptyResultAndErrorsWithRetry() throws Exception {
        MainActivity activity = launch();
        tab(activity, R.id.search_songs);
        search(activity, "Zzz");
        // The empty message names the query, so it shows only for this search.
        assertTrue(AppDriver.settle(() -> shows(activity, "No results for Zzz")));

        // With the server down, the next search fails and must offer Retry.
        serve(false);
        search(activity, "harbor");
        assertTrue(AppDriver.settle(() -> shows(activity, "Retry")));
        // The error text must name the port, so the failure message seen here comes from the
        // refused connection.
        assertTrue(AppDriver.texts(screen(activity).getView()).toString(),
                AppDriver.texts(screen(activity).getView()).stream().anyMatch(t -> t.contains(String.valueOf(port))));
        // Serves again on the same port, so Retry reaches the same address the failed request
        // used.
        serve(true);
        findText(screen(activity).getView(), "Retry").performClick();
        // Both songs must show and Retry must be gone, so the error state is replaced, not shown
        // beside the results.
        assertTrue(AppDriver.settle(() -> shows(activity, "Harbor Lights", "Harbor Bells") && !shows(activity, "Retry")));
    }

    @Test
    public void failedPageShowsItsMessageOnce() throws Exception {
        MainActivity activity = launch();
        tab(activity, R.id.search_songs);
        search(activity, "a");
        assertTrue(AppDriver.settle(() -> rows(view(activity, R.id.repo_list)).contains("Harbor Lights")));
        // Going to a song and back makes the screen observe the state a second time, so "once"
        // rests on the message being consumed, not on there being a single observer.
        row(view(activity, R.id.repo_list), "Harbor Lights").performClick();
        assertSongOpens(activity, "Harbor Lights");
        back(activity, SearchFragment.class);

        List<String> snackbars = new ArrayList<>();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Collects the texts of each view added directly under the content frame, which is where a
        // snackbar's view shows up here.
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                snackbars.addAll(AppDriver.texts(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The first page is already loaded, so only the next page request, started by the scroll
        // below, fails.
        serve(false);
        RecyclerView list = view(activity, R.id.repo_list);
        assertTrue(AppDriver.settle(() -> list.getAdapter().getItemCount() > 0));
        list.scrollBy(0, 10000);
        assertTrue(AppDriver.settle(() -> !snackbars.isEmpty()));
        // Time enough for a second message: the first snackbar's 2.75 s, then the next one's show.
        for (int i = 0; i < 10; i++) {
            // Advances the main looper by 500 ms per round, 5 s in all, giving a second snackbar
            // time to appear if the message were delivered again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // Exactly one message is accepted, and it must name the port of the failed request.
        assertEquals(1, snackbars.size());
        assertTrue(snackbars.get(0), snackbars.get(0).contains(String.valueOf(port)));
    }

    @Test
    public void favoritesListUnfavoriteAndOpen() throws Exception {
        MainActivity activity = launch();
        RecyclerView popular = view(activity, R.id.popular_list);
        assertTrue(AppDriver.settle(() -> row(popular, "Lantern Road") != null));
        row(popular, "Lantern Road").performClick();
        assertSongOpens(activity, "Lantern Road");
        // Marks the song as a favorite before going back, so the favorites tab has something to
        // list.
        view(activity, R.id.favoriteButton).performClick();
        back(activity, HomeFragment.class);

        tab(activity, R.id.favorites);
        // The list must hold this one song and nothing else, so no other song was saved along the
        // way.
        assertTrue(AppDriver.settle(() -> rows(view(activity, R.id.song_list)).equals(Arrays.asList("Lantern Road"))));
        row(view(activity, R.id.song_list), "Lantern Road").performClick();
        assertSongOpens(activity, "Lantern Road");
        back(activity, FavoritesFragment.class);

        RecyclerView favorites = view(activity, R.id.song_list);
        assertTrue(AppDriver.settle(() -> row(favorites, "Lantern Road") != null));
        // A click on the row's songCard view must remove the favorite: the assertion below expects
        // an empty list and the empty text.
        row(favorites, "Lantern Road").findViewById(R.id.songCard).performClick();
        assertTrue(AppDriver.settle(() -> favorites.getAdapter().getItemCount() == 0 && shows(activity, "No saved songs yet")));
    }

    @Test
    public void authorShowsHeaderAndSongs() throws Exception {
        MainActivity activity = launch();
        tab(activity, R.id.search_songs);
        search(activity, "oskar");
        assertTrue(AppDriver.settle(() -> rows(view(activity, R.id.repo_list)).contains("Oskar Brenn")));
        row(view(activity, R.id.repo_list), "Oskar Brenn").performClick();
        // The author screen lists a header row with the author's name first, then the author's two
        // songs in this order.
        assertTrue(AppDriver.settle(() -> screen(activity) instanceof AuthorFragment
                && rows(view(activity, R.id.repo_list)).equals(Arrays.asList("Oskar Brenn", "Quiet Engine", "Harbor Bells"))));
        assertInjected(screen(activity));
        // The header's count text must agree with the two song rows.
        assertTrue(shows(activity, "2 songs"));
        Fragment author = screen(activity);
        row(view(activity, R.id.repo_list), "Harbor Bells").performClick();
        assertSongOpens(activity, "Harbor Bells");
        // The author's view is gone while the song shows, and its observers went with it.
        assertFalse(ViewModelProviders.of(author).get(AuthorViewModel.class).getSongs().hasObservers());
        back(activity, AuthorFragment.class);
        // Back on the author screen, the header, the count and a song must all show again in the
        // rebuilt view.
        assertTrue(AppDriver.settle(() -> shows(activity, "Oskar Brenn", "2 songs", "Harbor Bells")));
    }
}

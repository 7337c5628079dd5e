/*
 * Checks that a list adapter's background diffing applies only the newest submitted list, using
 * items by one author with ids from 0. finishDiffs lets the queued background diffs finish and
 * then runs their results on the main looper.
 */
package app.rallenia.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import app.rallenia.ui.screens.SearchListAdapter;
import app.rallenia.vo.SearchItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BindingListAdapterTest {
    static List<SearchItem> items(String... names) {
        SearchItem[] items = new SearchItem[names.length];
        for (int i = 0; i < names.length; i++) {
            items[i] = new SearchItem(i, "Mara Vell", names[i], null);
        }
        return Arrays.asList(items);
    }

    /** Waits until the diffs in flight are computed, then delivers them on the main thread. */
    static void finishDiffs() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so this latch opens only after
        // every task queued before it; the wait's result is not checked.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        // Idling the main looper delivers results posted back from the background.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dropsTheDiffOfAnOutdatedList() throws Exception {
        SearchListAdapter adapter = new SearchListAdapter(null, null, false);
        adapter.submitList(items("Harbor Lights"));
        adapter.submitList(items("Harbor Lights", "Paper Boats"));
        finishDiffs();
        assertEquals(2, adapter.getItemCount());

        adapter.submitList(items("Harbor Lights", "Paper Boats", "Winter Orchard"));
        // Submitting null right after the three-item list makes that list's diff outdated when it
        // finishes, and the count of 0 shows it was dropped.
        adapter.submitList(null);
        finishDiffs();
        assertEquals(0, adapter.getItemCount());
    }
}

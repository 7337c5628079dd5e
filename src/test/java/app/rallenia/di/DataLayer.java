/*
 * Builds a fresh database, dao and both repositories the way AppModule provides them, with the
 * local songbook server running, and offers static helpers that turn LiveData results into plain
 * values for assertions and run Room writes off the main thread.
 */
package app.rallenia.di;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.rallenia.AppDriver;
import app.rallenia.AppExecutors;
import app.rallenia.api.Api;
import app.rallenia.db.RalleniaDb;
import app.rallenia.db.SongDao;
import app.rallenia.repository.AuthorRepository;
import app.rallenia.repository.SongRepository;
import app.rallenia.vo.Resource;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Status;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;

/** The data layer joined as AppModule joins it, against the songbook stand-in. */
final class DataLayer {
    final Application app = RuntimeEnvironment.getApplication();
    final RalleniaDb db;
    final SongDao dao;
    final SongRepository songs;
    final AuthorRepository authors;

    DataLayer() throws Exception {
        // Started first, so the Api made by provideApi below has a server to answer it.
        AppDriver.startServer();
        AppModule module = new AppModule();
        db = module.provideDatabase(app);
        dao = module.provideDao(db);
        songs = repository(module.provideApi());
        authors = new AuthorRepository(new AppExecutors(), db, dao, module.provideApi());
    }

    /**
     * Kept apart so a test can build a SongRepository on the same database around another Api, as
     * DataRulesTest does with an unreachable one.
     */
    SongRepository repository(Api api) {
        return new SongRepository(new AppExecutors(), db, dao, api);
    }

    /** Observes live until a value passes done and returns the first such value. */
    static <T> T await(LiveData<T> live, Predicate<T> done) {
        // Every emission is recorded, including loading states and the value given at once on
        // observe, so the predicate is checked against the whole history.
        List<T> seen = new ArrayList<>();
        live.observeForever(seen::add);
        assertTrue("no value passed in time: " + seen,
                AppDriver.settle(() -> seen.stream().anyMatch(done)));
        // Scans in emission order, so the earliest passing value is returned even when later ones
        // also pass.
        for (T value : seen) {
            if (done.test(value)) {
                return value;
            }
        }
        return null;
    }

    static <T> T success(LiveData<Resource<T>> live) {
        // Loading and error emissions are skipped; only the data of the first SUCCESS is returned.
        return await(live, r -> r != null && r.status == Status.SUCCESS).data;
    }

    static List<Integer> ids(List<? extends SearchItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (SearchItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    /** Room refuses writes on the main thread, which is the test's thread. */
    static void offMain(Runnable write) throws InterruptedException {
        Thread thread = new Thread(write);
        thread.start();
        // Joining makes the write finish before the test reads again.
        thread.join();
    }
}

/*
 * Runs each data-layer job end to end on a fresh DataLayer: fetching and keeping song lyrics,
 * storing a search and paging it, loading an author's songs, and migrating a version 4 database.
 * Results are read by observing the LiveData the repositories return until a success arrives.
 * Writes go to Room through offMain because the test runs on the main thread. Id lists are
 * compared whole, so both which rows come back and their order are checked.
 */
package app.rallenia.di;

import static app.rallenia.di.DataLayer.await;
import static app.rallenia.di.DataLayer.ids;
import static app.rallenia.di.DataLayer.offMain;
import static app.rallenia.di.DataLayer.success;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import app.rallenia.db.RalleniaDb;
import app.rallenia.vo.Resource;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;
import app.rallenia.vo.SongSearchResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The data layer's jobs, each through the real repositories, Room and the stand-in over HTTP. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    @Test
    public void songLyricsAreFetchedWhenMissingAndKeptWhenStored() throws Exception {
        DataLayer data = new DataLayer();
        success(data.songs.searchSongs("paper")); // stores song 2 without its lyrics
        // The search left song 2's lyrics empty, so getSong has to fetch it, and the line checked
        // comes from the server's copy.
        assertTrue(success(data.songs.getSong(2)).lyrics.contains("We folded paper on the stair"));

        // With lyrics "kept" written straight into Room, the test expects getSong to return them
        // instead of fetching again.
        offMain(() -> data.dao.updateFetchedSong("kept", 2, 1L, "G"));
        assertEquals("kept", success(data.songs.getSong(2)).lyrics);
    }

    @Test
    public void songSearchIsStoredWithAuthorsAndItemsInTheServersOrder() throws Exception {
        DataLayer data = new DataLayer();
        // The search for "mara" gives author 1001 first, then songs 1 and 2, in the order the
        // server listed them.
        assertEquals(Arrays.asList(1001, 1, 2), ids(success(data.songs.searchSongs("mara"))));

        assertEquals("Mara Vell", await(data.authors.getAuthor(1001), a -> a != null).author);
        // The stored result holds a total of 4 and a next page of 2, so one page remains after the
        // three items shown.
        SongSearchResult stored = await(data.dao.getSongSearchResult("mara"), r -> r != null);
        assertEquals(4, stored.totalCount);
        assertEquals(Integer.valueOf(2), stored.next);
    }

    @Test
    public void nextPageIsMergedAfterTheStoredIdsAndTheEndReported() throws Exception {
        DataLayer data = new DataLayer();
        // The same LiveData is kept so the test can see it update when the next page is merged.
        LiveData<Resource<List<SearchItem>>> results = data.songs.searchSongs("mara");
        success(results);

        // FALSE here means the page loaded and none is left; the list then grows from three to
        // four ids, with song 3 appended after the stored ones.
        assertEquals(Boolean.FALSE, success(data.songs.fetchNextSearchPage("mara")));
        assertEquals(Arrays.asList(1001, 1, 2, 3),
                ids(await(results, r -> r.data != null && r.data.size() == 4).data));
        SongSearchResult merged = await(data.dao.getSongSearchResult("mara"), r -> r != null);
        assertEquals(4, merged.totalCount);
        // After the last page is merged the stored next is null, which the second call below reads
        // as nothing to fetch.
        assertNull(merged.next);
        assertEquals(Boolean.FALSE, success(data.songs.fetchNextSearchPage("mara"))); // nothing left to fetch
    }

    @Test
    public void authorSongsAreFetchedOnceThenReadFromStorage() throws Exception {
        DataLayer data = new DataLayer();
        assertEquals(Arrays.asList(1, 2, 3), ids(success(data.authors.loadSongsByAuthor(1001))));

        // Replacing the stored result for key author=1001 with one holding only song 3 shows the
        // second load reads Room, since the server would give 1, 2, 3 again.
        offMain(() -> data.dao.insertSongSearchResult(new SongSearchResult("author=1001", false,
                Collections.singletonList(3), Collections.singletonList(1001), 1, null)));
        assertEquals(Collections.singletonList(3), ids(success(data.authors.loadSongsByAuthor(1001))));
    }

    @Test
    public void version4DatabaseIsMigratedTo5WithTonality() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("rallenia.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v4 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Builds the version 4 tables by hand, with no tonality column on Song, so opening through
        // AppModule has to migrate.
        v4.execSQL("CREATE TABLE IF NOT EXISTS `Song` (`id` INTEGER NOT NULL, `author` TEXT, `name` TEXT, `img` TEXT, `lyrics` TEXT, `stars` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `version` TEXT, `timestamp` INTEGER NOT NULL, `popularity` INTEGER NOT NULL, `hidetabs` INTEGER NOT NULL, `imgSm` TEXT, `artistId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v4.execSQL("CREATE  INDEX `index_Song_id` ON `Song` (`id`)");
        v4.execSQL("CREATE TABLE IF NOT EXISTS `SongSearchResult` (`query` TEXT NOT NULL, `popular` INTEGER NOT NULL, `songIds` TEXT, `authorIds` TEXT, `totalCount` INTEGER NOT NULL, `next` INTEGER, PRIMARY KEY(`query`))");
        v4.execSQL("CREATE TABLE IF NOT EXISTS `SearchItem` (`id` INTEGER NOT NULL, `author` TEXT, `name` TEXT, `img` TEXT, PRIMARY KEY(`id`))");
        v4.execSQL("CREATE  INDEX `index_SearchItem_id` ON `SearchItem` (`id`)");
        v4.execSQL("CREATE TABLE IF NOT EXISTS `Author` (`id` INTEGER NOT NULL, `author` TEXT, `name` TEXT, `img` TEXT, `artistId` INTEGER NOT NULL, `imgBg` TEXT, `imgMd` TEXT, `imgSm` TEXT, `popularity` INTEGER NOT NULL, `spotifyId` TEXT, PRIMARY KEY(`id`))");
        v4.execSQL("CREATE  INDEX `index_Author_id` ON `Author` (`id`)");
        // Song 9 gets 0 for every NOT NULL number column so the row is valid in the old schema.
        v4.execSQL("INSERT INTO Song (id, name, lyrics, stars, speed, favorite, timestamp, popularity,"
                + " hidetabs, artistId) VALUES (?, ?, ?, 0, 0, 0, 0, 0, 0, 0)",
                new Object[] {9, "Old Tune", "la la"});
        // Room compares this user version with its own to choose the migration to run.
        v4.setVersion(4);
        v4.close();

        RalleniaDb db = new AppModule().provideDatabase(RuntimeEnvironment.getApplication());
        // Opening the writable database runs the migration, after which the version must be 5.
        assertEquals(5, db.getOpenHelper().getWritableDatabase().getVersion());
        Song kept = await(new AppModule().provideDao(db).getSong(9), s -> s != null);
        assertEquals("Old Tune", kept.name);
        // The migrated row keeps its old columns and reads null for the added tonality.
        assertNull(kept.tonality);
    }
}

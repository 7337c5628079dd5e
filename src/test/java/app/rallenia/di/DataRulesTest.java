/*
 * Checks edge cases of the repositories and dao on a fresh DataLayer. A failed fetch still yields
 * the stored song along with an error message, both when the server answers with an error and when
 * no server listens. Asking for the next page of a query never searched yields null. Id lookups
 * return rows in the order of the given ids.
 */
package app.rallenia.di;

import static app.rallenia.di.DataLayer.await;
import static app.rallenia.di.DataLayer.ids;
import static app.rallenia.di.DataLayer.offMain;
import static app.rallenia.di.DataLayer.success;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.rallenia.AppDriver;
import app.rallenia.repository.SongRepository;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;
import app.rallenia.vo.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

/** The rules the data jobs rest on: failed fetches, paging's ends and the id order. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    /** An Api whose server is gone: every call fails before any answer. */
    private static SongRepository unreachable(DataLayer data) throws Exception {
        int port;
        // Binding port 0 lets the system pick a free loopback port; closing the socket at once
        // leaves nothing listening there, so connections are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        // provideApi reads this property, so the Api built next points at the closed port.
        System.setProperty("rallenia.api.url", "http://127.0.0.1:" + port + "/api/");
        try {
            return data.repository(new AppModule().provideApi());
        } finally {
            // Runs even if building fails, so the rest of the test has the server up again.
            AppDriver.startServer();
        }
    }

    @Test
    public void failedFetchGivesErrorWithItsMessageAndTheStoredData() throws Exception {
        DataLayer data = new DataLayer();
        // Song 99 exists only in Room, so every fetch for it fails while the stored row remains to
        // show.
        offMain(() -> data.dao.insertSongs(Collections.singletonList(new Song(99, "Lost Song",
                null, 0, "Nobody", 0, false, null, 0, 0, false, null, 0, null, null))));

        Resource<Song> notFound = await(data.songs.getSong(99), r -> r.status == Status.ERROR);
        assertEquals("No song with id 99", notFound.message);
        assertEquals("Lost Song", notFound.data.name);

        Resource<Song> noServer = await(unreachable(data).getSong(99), r -> r.status == Status.ERROR);
        assertNotNull(noServer.message);
        assertEquals("Lost Song", noServer.data.name);
    }

    @Test
    public void fetchNextSearchPageGivesNullWithoutAStoredSearch() throws Exception {
        DataLayer data = new DataLayer();
        await(data.songs.fetchNextSearchPage("never searched"), Objects::isNull);
    }

    @Test
    public void songDaoKeepsTheOrderOfTheGivenIds() throws Exception {
        DataLayer data = new DataLayer();
        success(data.songs.searchSongs("mara")); // stores author 1001 and songs 1, 2

        // Asking for 2 before 1, the reverse of their id order, checks that the dao follows the
        // given list; the second lookup puts author 1001 between two songs.
        assertEquals(Arrays.asList(2, 1), ids(await(data.dao.getSongsByIds(Arrays.asList(2, 1)),
                Objects::nonNull)));
        assertEquals(Arrays.asList(2, 1001, 1), ids(await(
                data.dao.getSearchItemsByIds(Arrays.asList(2, 1001, 1)), Objects::nonNull)));
    }
}

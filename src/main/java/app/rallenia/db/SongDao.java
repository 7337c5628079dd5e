/*
 * Declares the database operations for songs, authors, search items and cached search results,
 * mostly as abstract methods for an implementing subclass. The concrete code restores caller
 * order. getSongsByIds and getSearchItemsByIds record each id's position, load rows through the
 * protected load methods and sort every emitted list by those positions, because a load by a list
 * of ids need not return rows in that order.
 */
package app.rallenia.db;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.rallenia.vo.Author;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;
import app.rallenia.vo.SongSearchResult;

import java.util.Collections;
import java.util.List;

public abstract class SongDao {


    public abstract void insertSongSearchResult(SongSearchResult result);

    public abstract LiveData<SongSearchResult> getSongSearchResult(String query);

    public abstract SongSearchResult findSongSearchResult(String query);

    public abstract LiveData<SongSearchResult> getPopularSearchResult();


    public abstract void updateFetchedSong(String lyrics, int id, long timestamp, String tonality);

    public abstract LiveData<List<Song>> getFavoriteSongs();


    public abstract LiveData<List<Song>> getRecentSongs();

    public abstract void insertSongs(List<Song> songs);

    public abstract LiveData<Song> getSong(int songId);


    public abstract void insertSearchItems(List<SearchItem> searchItems);

    public abstract int updateSongFlags(Integer songId, boolean favorite, int speed, boolean hidetabs, String tonality, String lyrics);


    /**
     * Subtracts list positions, which range from 0 to n-1 and cannot overflow. An id missing from
     * the map counts as 0, the SparseIntArray default, so such a row sorts with the first id.
     */
    private static int compareSongsByOrder(SparseIntArray order, Song a, Song b) {
        return order.get(a.id) - order.get(b.id);
    }

    /**
     * Sorts the emitted list in place and returns that same list.
     */
    private static List<Song> sortSongsByOrder(SparseIntArray order, List<Song> songs) {
        Collections.sort(songs,
                (s1, s2) -> compareSongsByOrder(order, s1, s2));
        return songs;
    }

    private static int compareSearchItemsByOrder(SparseIntArray order, SearchItem a, SearchItem b) {
        return order.get(a.id) - order.get(b.id);
    }

    private static List<SearchItem> sortSearchItemsByOrder(SparseIntArray order, List<SearchItem> items) {
        Collections.sort(items,
                (s1, s2) -> compareSearchItemsByOrder(order, s1, s2));
        return items;
    }

    // Keeps the loaded songs in the order of the given ids.
    public LiveData<List<Song>> getSongsByIds(List<Integer> ids) {
        // Positions follow iteration order. For ids [7,3,9] the map is {7:0,3:1,9:2}, so loaded
        // rows [3,9,7] become [7,3,9]. A duplicated id keeps its last position, since put
        // overwrites.
        int i = 0;
        SparseIntArray order = new SparseIntArray();
        for (Integer id: ids) {
            order.put(id, i++);
        }
        // map reapplies the sort to every list the source emits, including later refreshes.
        return Transformations.map(loadSongsByIds(ids), songs -> sortSongsByOrder(order, songs));
    }

    protected abstract LiveData<List<Song>> loadSongsByIds(List<Integer> songIds);

    // Keeps the loaded search items in the order of the given ids.
    public LiveData<List<SearchItem>> getSearchItemsByIds(List<Integer> ids) {
        int i = 0;
        SparseIntArray order = new SparseIntArray();
        for (Integer id: ids) {
            order.put(id, i++);
        }
        // Same ordering as getSongsByIds, applied to search items.
        return Transformations.map(loadSearchItemsByIds(ids), items -> sortSearchItemsByOrder(order, items));
    }

    protected abstract LiveData<List<SearchItem>> loadSearchItemsByIds(List<Integer> ids);

    public abstract LiveData<Author> getAuthor(int id);

    public abstract void insertAuthors(List<Author> authors);

}

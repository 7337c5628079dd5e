/*
 * Supplies the song screens with their data. Favorite and recent lists come straight from SongDao,
 * single songs and search results through NetworkBoundResource, and further search pages through
 * SearchPageFetcher. Writes leave the calling thread: local song edits go to the disk executor,
 * network results are saved there by NetworkBoundResource, and page fetches run on the network
 * executor. Song and author searches both hit the network on every call but store their results
 * differently.
 */
package app.rallenia.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.rallenia.AppExecutors;
import app.rallenia.api.Api;
import app.rallenia.api.ApiResponse;
import app.rallenia.api.SearchResponse;
import app.rallenia.db.RalleniaDb;
import app.rallenia.db.SongDao;
import app.rallenia.util.AbsentLiveData;
import app.rallenia.vo.Resource;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;
import app.rallenia.vo.SongSearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository that handles Song instances.
 */
public class SongRepository {
  private final RalleniaDb db;
  private final SongDao songDao;
  private final Api api;
  private final AppExecutors executors;

  public SongRepository(AppExecutors appExecutors,
      RalleniaDb db,
      SongDao songDao,
      Api api) {
    this.db = db;
    this.songDao = songDao;
    this.api = api;
    this.executors = appExecutors;
  }

  private void saveSongState(Song song) {
    // Updates only these fields for song.id rather than replacing the row, so a value such as the
    // fetched timestamp survives a local save.
    songDao.updateSongFlags(song.id, song.favorite, song.speed, song.hidetabs, song.tonality,
        song.lyrics);
  }

  public LiveData<List<Song>> getFavoriteSongs() {
    return songDao.getFavoriteSongs();
  }

  public LiveData<Resource<Song>> getSong(int songId) {
    return new NetworkBoundResource<Song, Song>(executors) {

      @Override
      protected LiveData<Song> loadFromDb() {
        return songDao.getSong(songId);
      }

      @Override
      protected boolean shouldFetch(Song data) {
        return isMissing(data);
      }

      @Override
      protected LiveData<ApiResponse<Song>> createCall() {
        return api.getSong(songId);
      }

      @Override
      protected void saveCallResult(Song song) {
        // The fetch time is stamped locally just before saving; only lyrics, timestamp and
        // tonality are written, so favorite, speed and hidetabs stay as stored.
        song.timestamp = System.currentTimeMillis();
        songDao.updateFetchedSong(song.lyrics, song.id, song.timestamp, song.tonality);
      }

      private boolean isMissing(Song data) {
        // A song counts as missing, and is fetched, when there is no row or its lyrics are null or
        // empty.
        return data == null || data.lyrics == null || data.lyrics.isEmpty();
      }
    }.asLiveData();
  }

  public LiveData<Resource<Boolean>> fetchNextSearchPage(String query) {
    // false marks the merged row as a song search; the fetcher's LiveData is returned at once and
    // gets a value when the page is done.
    SearchPageFetcher searchPageFetcher = new SearchPageFetcher(query, api, db, false);
    executors.getNetworkIO().execute(searchPageFetcher);
    return searchPageFetcher.getResult();
  }

  public void saveSong(Song song) {
    // Runs on the disk executor so the database write stays off the calling thread.
    executors.getDiskIO().execute(() -> saveSongState(song));
  }

  public LiveData<List<Song>> getRecentSongs() {
    return songDao.getRecentSongs();
  }

  public LiveData<Resource<List<SearchItem>>> searchSongs(String query) {
    return new NetworkBoundResource<List<SearchItem>, SearchResponse>(executors) {
      private LiveData loadSearchItems(SongSearchResult songSearchResult) {
        if (songSearchResult == null) {
          return AbsentLiveData.create();
        } else {
          // Author ids come before song ids, so one query fetches both kinds of search item; for
          // example, authors [3] and songs [8, 5] give [3, 8, 5].
          ArrayList<Integer> merged = new ArrayList<>();
          merged.addAll(songSearchResult.authorIds);
          merged.addAll(songSearchResult.songIds);
          return songDao.getSearchItemsByIds(merged);
        }
      }

      @Override
      protected LiveData<List<SearchItem>> loadFromDb() {
        return Transformations.switchMap(songDao.getSongSearchResult(query), this::loadSearchItems);
      }

      @Override
      protected boolean shouldFetch(List<SearchItem> data) {
        return shouldFetchList(data);
      }

      protected boolean shouldFetchList(List<SearchItem> data) {
        // Returns true for any data, so every search refreshes from the network while cached items
        // are shown as loading.
        return true;
      }

      @Override
      protected LiveData<ApiResponse<SearchResponse>> createCall() {
        return api.searchSongs(query);
      }

      protected SearchResponse parseResponse(ApiResponse<SearchResponse> response) {
        SearchResponse body = response.body;
        if (body != null) {
          // Stores the next page taken from the response, so fetchNextSearchPage can later continue
          // from it.
          body.setNext(response.getNextPage());
        }
        return body;
      }

      @Override
      protected SearchResponse processResponse(ApiResponse<SearchResponse> response) {
        return parseResponse(response);
      }

      // Stores the result row under the raw query string, which is the key getSongSearchResult
      // reads and SearchPageFetcher later extends with more pages.
      protected void saveSearchResponse(SearchResponse item) {
        List<Integer> songIds = item.getSongIds();
        List<Integer> authorIds = item.getAuthorIds();
        SongSearchResult result = new SongSearchResult(query,
            false, songIds, authorIds, item.getTotalCount(), item.getNext());

        // Items, songs and authors are inserted before the result row in one transaction, so the
        // row is never committed without the records its ids select.
        db.beginTransaction();
        try {
          songDao.insertSearchItems(item.getSearchItems());
          songDao.insertSongs(item.getSongs());
          songDao.insertAuthors(item.getAuthors());
          songDao.insertSongSearchResult(result);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void saveCallResult(SearchResponse item) {
        saveSearchResponse(item);
      }
    }.asLiveData();
  }

  /**
   * Always fetches. The db side follows getPopularSearchResult rather than a row keyed by this query.
   */
  public LiveData<Resource<List<Song>>> searchAuthors(String query) {
    return new NetworkBoundResource<List<Song>, SearchResponse>(executors) {
      private LiveData loadSongs(SongSearchResult songSearchResult) {
        if (songSearchResult == null) {
          return AbsentLiveData.create();
        } else {
          return songDao.getSongsByIds(songSearchResult.songIds);
        }
      }

      @Override
      protected LiveData<List<Song>> loadFromDb() {
        return Transformations.switchMap(songDao.getPopularSearchResult(), this::loadSongs);
      }

      @Override
      protected boolean shouldFetch(List<Song> data) {
        return shouldFetchList(data);
      }

      protected boolean shouldFetchList(List<Song> data) {
        // Cached popular songs are therefore only ever shown with a loading status until the
        // author search returns.
        return true;
      }

      @Override
      protected LiveData<ApiResponse<SearchResponse>> createCall() {
        return api.searchAuthors(query);
      }

      protected SearchResponse parseResponse(ApiResponse<SearchResponse> response) {
        SearchResponse body = response.body;
        if (body != null) {
          body.setNext(response.getNextPage());
        }
        return body;
      }

      @Override
      protected SearchResponse processResponse(ApiResponse<SearchResponse> response) {
        return parseResponse(response);
      }

      protected void saveSearchResponse(SearchResponse item) {
        List<Integer> songIds = item.getSongIds();
        List<Integer> authorIds = item.getAuthorIds();
        // true marks the row as an author search; only songs and this row are saved, with no
        // search items or authors.
        SongSearchResult result = new SongSearchResult(query,
            true, songIds, authorIds, item.getTotalCount(), item.getNext());

        db.beginTransaction();
        try {
          songDao.insertSongs(item.getSongs());
          songDao.insertSongSearchResult(result);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void saveCallResult(SearchResponse item) {
        saveSearchResponse(item);
      }
    }.asLiveData();
  }
}

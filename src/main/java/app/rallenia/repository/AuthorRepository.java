/*
 * Loads an author's songs through NetworkBoundResource and looks up a single author from SongDao.
 * The database side keys a stored search result by the string "author=" plus the id, and that
 * row's song ids select the songs to show. A network call runs only when the database yields no
 * list. Its response is then written back under the same key in one transaction, after which
 * NetworkBoundResource reloads from the database.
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
import app.rallenia.vo.Author;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;
import app.rallenia.vo.SongSearchResult;

import java.util.List;

/**
 * Repository that handles Song instances.
 */
public class AuthorRepository {
  private final RalleniaDb db;
  private final SongDao songDao;
  private final Api api;
  private final AppExecutors executors;

  public AuthorRepository(AppExecutors appExecutors,
      RalleniaDb db,
      SongDao songDao,
      Api api) {
    this.db = db;
    this.songDao = songDao;
    this.api = api;
    this.executors = appExecutors;
  }

  public LiveData<Resource<List<Song>>> loadSongsByAuthor(int authorId) {
    return new NetworkBoundResource<List<Song>, SearchResponse>(executors) {
      // Maps a stored search result to a live query for its song ids; when there is no stored row
      // it returns AbsentLiveData instead.
      private LiveData loadSongs(SongSearchResult songSearchResult) {
        if (songSearchResult == null) {
          return AbsentLiveData.create();
        } else {
          return songDao.getSongsByIds(songSearchResult.songIds);
        }
      }

      @Override
      protected LiveData<List<Song>> loadFromDb() {
        // For authorId 7 the key is "author=7"; saveSearchResponse must build the identical string
        // or freshly saved rows will never be read back.
        String query = "author=" + authorId;
        return Transformations.switchMap(songDao.getSongSearchResult(query), this::loadSongs);
      }

      @Override
      protected boolean shouldFetch(List<Song> data) {
        return shouldFetchList(data);
      }

      protected boolean shouldFetchList(List<Song> data) {
        // Fetches only when the database gave no list at all; an empty list counts as present.
        return data == null;
      }

      @Override
      protected LiveData<ApiResponse<SearchResponse>> createCall() {
        return api.getAuthorSongs(authorId);
      }

      protected SearchResponse parseResponse(ApiResponse<SearchResponse> response) {
        SearchResponse body = response.body;
        if (body != null) {
          // Copies the next page from the response into the body, so it is saved with the search
          // result.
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
        String query = "author=" + authorId;
        SongSearchResult result = new SongSearchResult(query,
            false, songIds, authorIds, item.getTotalCount(), item.getNext());

        // The four inserts commit together, and the result row goes last, after the items, songs
        // and authors it lists.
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

  public LiveData<Author> getAuthor(int authorId) {
    return songDao.getAuthor(authorId);
  }
}

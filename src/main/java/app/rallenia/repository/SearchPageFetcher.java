/*
 * Loads the next page of a stored search and appends it to that search's saved ids. run reads the
 * stored result for the query, requests the page it names synchronously, merges the page into a
 * new result row and writes everything in one transaction. The outcome is posted to a LiveData as
 * a Resource whose Boolean says whether more pages remain. Because the request blocks, run must be
 * called off the main thread, as SongRepository does on its network executor.
 */
package app.rallenia.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.rallenia.api.Api;
import app.rallenia.api.ApiResponse;
import app.rallenia.api.SearchResponse;
import app.rallenia.db.RalleniaDb;
import app.rallenia.vo.Resource;
import app.rallenia.vo.SongSearchResult;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Simple wrapper for search requests that handles db persistence, pagination etc.
 */
class SearchPageFetcher implements Runnable {
  private final MutableLiveData<Resource<Boolean>> result = new MutableLiveData<>();

  private final String query;
  private final Api api;
  private final RalleniaDb db;

  private boolean isAuthorQuery;

  SearchPageFetcher(String query, Api api, RalleniaDb db, boolean isAuthorQuery) {
    this.query = query;
    this.api = api;
    this.db = db;
    this.isAuthorQuery = isAuthorQuery;
  }

  LiveData<Resource<Boolean>> getResult() {
    return result;
  }

  @Override
  public void run() {
    SongSearchResult current = db.getSongDao().findSongSearchResult(query);
    if (current == null) {
      // No stored search exists for this query, so null is posted rather than a Resource.
      result.postValue(null);
    } else {
      Integer nextPage = current.next;
      if (nextPage == null) {
        // A stored result with no next page means the search is exhausted, so success(false) is
        // posted without any request.
        result.postValue(Resource.success(false));
      } else {
        try {
          Response<SearchResponse> response = api.fetchSearchPage(query, nextPage).execute();
          ApiResponse<SearchResponse> apiResponse = new ApiResponse<>(response);
          if (apiResponse.isSuccessful()) {
            // merge the stored ids with the ones of the new page
            List<Integer> songIds = new ArrayList<>();
            // Stored ids come first and the page's ids are appended; for example, stored [4, 9]
            // plus page [12] gives [4, 9, 12].
            songIds.addAll(current.songIds);
            songIds.addAll(apiResponse.body.getSongIds());
            List<Integer> authorIds = new ArrayList<>();
            authorIds.addAll(current.authorIds);
            authorIds.addAll(apiResponse.body.getAuthorIds());
            SongSearchResult merged = new SongSearchResult(query,
                isAuthorQuery, songIds, authorIds, apiResponse.body.getTotalCount(),
                apiResponse.getNextPage());
            try {
              // The merged ids, the new search items, songs and authors are written together or
              // not at all; the search list reads the items.
              db.beginTransaction();
              db.getSongDao().insertSongSearchResult(merged);
              db.getSongDao().insertSearchItems(apiResponse.body.getSearchItems());
              db.getSongDao().insertSongs(apiResponse.body.getSongs());
              db.getSongDao().insertAuthors(apiResponse.body.getAuthors());
              db.setTransactionSuccessful();
            } finally {
              db.endTransaction();
            }
            result.postValue(Resource.success(apiResponse.getNextPage() != null));
          } else {
            // Errors carry true, consistent with the pages-remain meaning, since nothing was
            // written and the stored next page is unchanged.
            result.postValue(Resource.error(apiResponse.errorMessage, true));
          }
        } catch (IOException e) {
          result.postValue(Resource.error(e.getMessage(), true));
        }

      }
    }
  }
}

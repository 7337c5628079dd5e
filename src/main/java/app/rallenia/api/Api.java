package app.rallenia.api;

import androidx.lifecycle.LiveData;

import app.rallenia.vo.Song;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * REST calls of the songbook server. Paths are relative to the base URL set in AppModule.
 */
public interface Api {
    @GET("songs/{id}")
    LiveData<ApiResponse<Song>> getSong(@Path("id") int songId);

    @GET("search")
    LiveData<ApiResponse<SearchResponse>> searchSongs(@Query("q") String query);

    @GET("search/authors")
    LiveData<ApiResponse<SearchResponse>> searchAuthors(@Query("q") String query);

    @GET("authors/{id}/songs")
    LiveData<ApiResponse<SearchResponse>> getAuthorSongs(@Path("id") int authorId);

    @GET("search")
    Call<SearchResponse> fetchSearchPage(@Query("q") String query, @Query("page") int page);
}

/*
 * Holds the home screen's two streams. Recent songs come from the repository relayed through a
 * MediatorLiveData. The search resource comes from a switchMap over a query LiveData that calls
 * searchAuthors. The query is set to a single space at construction and by refresh.
 */
package app.rallenia.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.rallenia.repository.SongRepository;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;

import java.util.List;

public class HomeViewModel extends ViewModel {
    private final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    private final MediatorLiveData<List<Song>> songs = new MediatorLiveData<>();
    private LiveData<Resource<List<Song>>> songsResource;
    private SongRepository repository;

    HomeViewModel(SongRepository repository) {
        // Starts the song list at null until the repository source emits its first value.
        songs.setValue(null);
        // Each value from the recent-songs source is copied straight into songs.
        songs.addSource(repository.getRecentSongs(), songs::setValue);

        songsResource = Transformations.switchMap(searchQuery, repository::searchAuthors);
        // Setting the query here means a search runs as soon as songsResource gains an active
        // observer.
        searchQuery.setValue(" ");

        this.repository = repository;
    }

    public LiveData<List<Song>> getSongs() {
        return songs;
    }

    public LiveData<Resource<List<Song>>> getSongsResource() {
        return songsResource;
    }

    /**
     * Runs the search again; songsResource switches over to the new search.
     */
    public void refresh() {
        searchQuery.setValue(" ");
    }
}

/*
 * Turns a song key into a LiveData of the song: requestSong sets a SongRequest, switchMap asks the
 * repository for that song, and getSong exposes the result. A request equal to the current one is
 * ignored, while reloadSong sets the current request again to fetch it anew. saveSong passes a
 * song straight to the repository.
 */
package app.rallenia.ui.song;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.rallenia.repository.SongRepository;
import app.rallenia.util.AbsentLiveData;
import app.rallenia.util.StringUtils;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;

/**
 * The song key travels inside SongRequest, and 0 means no song is requested.
 */
public class SongViewModel extends ViewModel {
	private SongRepository repository;

    final MutableLiveData<SongRequest> songRequest = new MutableLiveData<>();
    private final LiveData<Resource<Song>> songLiveData;
    public ObservableBoolean visible;

    public SongViewModel(final SongRepository repository) {
        // switchMap swaps the repository source on every request value, including the same request
        // set again by reloadSong.
        this.songLiveData = Transformations.switchMap(songRequest, request -> {
            return loadSong(repository, request);
        });
        this.visible = new ObservableBoolean(true);
        this.repository = repository;
    }

    private static LiveData<Resource<Song>> loadSong(SongRepository repository, SongRequest request) {
        if(request.isUnset()) {
            return AbsentLiveData.create();
        } else {
            return repository.getSong(request.songId);
        }
    }

    public void requestSong(int songId) {
        SongRequest currentInput = new SongRequest(songId);
        // Skips the update when areEqual reports a match with the current request, which is null
        // before the first call; SongRequest.equals compares only songId.
        if(StringUtils.areEqual(songRequest.getValue(), currentInput)) {
            return;
        }
        songRequest.setValue(currentInput);
    }

    public void saveSong(Song song){
        repository.saveSong(song);
    }

    public LiveData<Resource<Song>> getSong() {
        return songLiveData;
    }

    public void reloadSong() {
        SongRequest req = songRequest.getValue();
        // Nothing is reloaded before a real song is requested, so retry does nothing until then.
        if(req != null && !req.isUnset()) {
            // LiveData does not compare values, so setting the same request still triggers
            // switchMap.
            songRequest.setValue(req);
        }
    }

    // Class //

    static class SongRequest {
        public final int songId;

        SongRequest(int songId) {
            this.songId = songId;
        }

        boolean isUnset() {
            return songId == 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SongRequest that = (SongRequest) o;

            return songId == that.songId;
        }

        @Override
        public int hashCode() {
            // Matches equals, which compares only songId.
            return songId;
        }
    }
}

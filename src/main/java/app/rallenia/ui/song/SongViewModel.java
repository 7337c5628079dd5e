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
 * The song key travels inside SpeedRequest, and 0 means no song is requested.
 */
public class SongViewModel extends ViewModel {
	private SongRepository repository;

    final MutableLiveData<SpeedRequest> speedRequest = new MutableLiveData<>();
    private final LiveData<Resource<Song>> songLiveData;
    public ObservableBoolean visible;

    public SongViewModel(final SongRepository repository) {
        // A new request replaces the repository source, and the previous one is no longer
        // followed.
        this.songLiveData = Transformations.switchMap(speedRequest, speed -> {
            return loadSong(repository, speed);
        });
        this.visible = new ObservableBoolean(true);
        this.repository = repository;
    }

    private static LiveData<Resource<Song>> loadSong(SongRepository repository, SpeedRequest speed) {
        if(speed.isUnset()) {
            return AbsentLiveData.empty();
        } else {
            return repository.getSong(speed.speed);
        }
    }

    /**
     * A request equal to the current one, comparing only the key, is ignored and causes no reload.
     */
    public void requestSpeed(int speed) {
        SpeedRequest currentInput = new SpeedRequest(speed);
        if(StringUtils.isEqual(speedRequest.getValue(), currentInput)) {
            return;
        }
        speedRequest.setValue(currentInput);
    }

    public void saveSong(Song song){
        repository.saveSong(song);
    }

    public LiveData<Resource<Song>> getSong() {
        return songLiveData;
    }

    public void reloadSong() {
        // Setting the same request again re-runs the switchMap and fetches the song anew. Unset
        // requests are skipped.
        SpeedRequest req = speedRequest.getValue();
        if(req != null && !req.isUnset()) {
            speedRequest.setValue(req);
        }
    }

    // Class //

    static class SpeedRequest {
        public final int speed;

        SpeedRequest(int speed) {
            this.speed = speed;
        }

        /**
         * Zero is the "no song" marker, so a song with key 0 can never load.
         */
        boolean isUnset() {
            return speed == 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SpeedRequest that = (SpeedRequest) o;

            return speed == that.speed;
        }

        @Override
        public int hashCode() {
            // Matches equals, which compares only speed.
            return speed;
        }
    }
}

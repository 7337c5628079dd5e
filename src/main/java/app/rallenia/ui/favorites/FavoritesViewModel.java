/*
 * Exposes the favorite songs as LiveData by forwarding each value from the repository's favorites
 * source into a mediator. Toggling saves a copy of the song with the flag flipped, then calls
 * retrigger.
 */
package app.rallenia.ui.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.rallenia.repository.SongRepository;
import app.rallenia.vo.Song;

import java.util.List;

public class FavoritesViewModel extends ViewModel {

  private final MutableLiveData<String> trigger = new MutableLiveData<>();
  private final MediatorLiveData<List<Song>> songs = new MediatorLiveData<>();
  private SongRepository repository;

  FavoritesViewModel(SongRepository repository) {
    // Starts at null, which the fragment shows as a count of 0 until the repository emits.
    songs.setValue(null);

    songs.addSource(repository.getFavoriteSongs(), songs::setValue);
    this.repository = repository;
  }

  public void toggleFavorite(Song song) {
    // A copy with the favorite flag flipped.
    Song newSong = new Song(song.id, song.name, song.lyrics, song.stars, song.author, song.speed, !song.favorite, song.version, song.timestamp,
            song.popularity, song.hidetabs, song.imgSm, song.artistId, song.img, song.tonality);
    repository.saveSong(newSong);
    retrigger();

  }

  public LiveData<List<Song>> getSongs() {
    return songs;
  }

  void retrigger() {
    // Re-posts the current trigger value only when one has been set; while the value is null,
    // nothing is posted.
    if (trigger.getValue() != null) {
      trigger.postValue(trigger.getValue());
    }
  }
}

/*
 * Shows the list of favorite songs and keeps it in step with the view model. onCreateView inflates
 * the layout and wraps the binding in an AutoClearedValue. onActivityCreated then gets the view
 * model, builds the adapter, attaches it to songList and starts observing. That order is required,
 * because showSongs reads both auto-cleared holders. Each emitted list updates the song count,
 * with null counting as 0, and is diffed into the adapter.
 */
package app.rallenia.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.rallenia.databinding.FavoritesFragmentBinding;
import app.rallenia.di.HasSubcomponent;
import app.rallenia.ui.adapter.FavoriteableSongAdapter;
import app.rallenia.ui.adapter.Navigator;
import app.rallenia.ui.adapter.SongAdapter;
import app.rallenia.util.AutoClearedValue;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;

import java.util.List;

import javax.inject.Inject;

public class FavoritesFragment extends Fragment implements HasSubcomponent {
  @Inject
  ViewModelProvider.Factory viewModelFactory;

  @Inject
  Navigator navigator;

  AutoClearedValue<FavoritesFragmentBinding> binding;

  AutoClearedValue<FavoriteableSongAdapter> adapterHolder;

  private FavoritesViewModel viewModel;

  DataBindingComponent bindingComponent =
      new app.rallenia.binding.FragmentDataBindingComponent(this);

  private void observeSongs() {
    viewModel.getSongs().observe(this, this::showSongs);
  }

  private void showSongs(List<Song> songs) {
    binding.get().setSongCount(songs == null ? 0 : songs.size());
    adapterHolder.get().submitList(songs);
    // Pushes the new song count to the views at once instead of waiting for the next frame.
    binding.get().executePendingBindings();
  }

  private void refreshSongs() {
    viewModel.retrigger();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FavoritesFragmentBinding dataBinding = DataBindingUtil
        .inflate(inflater, app.rallenia.R.layout.favorites_fragment, container, false,
            bindingComponent);
    this.binding = new AutoClearedValue<>(this, dataBinding);
    return dataBinding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoritesViewModel.class);
    FavoriteableSongAdapter rvAdapter = new FavoriteableSongAdapter(bindingComponent,
        new SongAdapter.OnSongClickListener() {
          @Override
          public void onSongClick(Song song) {
            // Tapping a song card toggles its favorite flag instead of opening the song.
            viewModel.toggleFavorite(song);
          }

          @Override
          public void onSearchItemClick(SearchItem searchItem, View artFront) {
            // Only the song id is passed on; the art view is not used as a shared element here.
            navigator.showSong(searchItem.id);
          }
        });
    binding.get().songList.setAdapter(rvAdapter);
    adapterHolder = new AutoClearedValue<>(this, rvAdapter);
    // The layout's retry action asks the view model to re-emit its trigger value.
    binding.get().setRetryCallback(this::refreshSongs);
    observeSongs();
  }
}

/*
 * Shows songs in a RecyclerView through the generic diffing binding adapter, inflating
 * favoriteable_song_item with the injected DataBindingComponent and attaching two click handlers
 * to each row. A tap on the row passes the song and its front art view to the listener's
 * onSearchItemClick, while a tap on the song card passes the song to onSongClick. Rows count as
 * the same item when names match, and as unchanged when version, name and author all match;
 * submitList uses both checks to compute its diff.
 */
package app.rallenia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.rallenia.R;
import app.rallenia.databinding.FavoriteableSongItemBinding;
import app.rallenia.util.StringUtils;
import app.rallenia.vo.Song;

public class FavoriteableSongAdapter extends BindingListAdapter<Song, FavoriteableSongItemBinding> {
  private final DataBindingComponent bindingComponent;
  private final SongAdapter.OnSongClickListener listener;

  public FavoriteableSongAdapter(DataBindingComponent bindingComponent,
                         SongAdapter.OnSongClickListener listener) {
    this.bindingComponent = bindingComponent;
    this.listener = listener;
  }

  /**
   * Reads the song from the binding at click time instead of capturing it, so a recycled row
   * reports the song it was last bound to. Clicks are ignored before any song is bound or when no
   * listener was given.
   */
  private void onFavoriteClick(FavoriteableSongItemBinding binding, View v) {
    Song song = binding.getSong();
    if (song != null && listener != null) {
      listener.onSongClick(song);
    }
  }

  private void onItemClick(FavoriteableSongItemBinding binding, View v) {
    Song song = binding.getSong();
    if (song != null && listener != null) {
      listener.onSearchItemClick(song, binding.artFront);
    }
  }

  @Override
  protected FavoriteableSongItemBinding createBinding(ViewGroup parent) {
    return inflateBinding(parent);
  }

  @Override
  protected void bind(FavoriteableSongItemBinding binding, Song song) {
    bindSong(binding, song);
  }

  protected void bindSong(FavoriteableSongItemBinding binding, Song song) {
    binding.setSong(song);
  }

  @Override
  protected boolean areItemsTheSame(Song oldSong, Song newSong) {
    // Identity rests on the name alone, so two different songs that share a name are diffed as one
    // item.
    return StringUtils.areEqual(oldSong.name, newSong.name);
  }

  protected FavoriteableSongItemBinding inflateBinding(ViewGroup parent) {
    FavoriteableSongItemBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        R.layout.favoriteable_song_item,
        parent,
        false,
        bindingComponent);

    binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
    binding.songCard.setOnClickListener(v -> onFavoriteClick(binding, v));
    binding.songCard.setVisibility(View.VISIBLE);

    return binding;
  }

  @Override
  protected boolean areContentsTheSame(Song oldSong, Song newSong) {
    return StringUtils.areEqual(oldSong.version, newSong.version)
        && StringUtils.areEqual(oldSong.name, newSong.name)
        && StringUtils.areEqual(oldSong.author, newSong.author);
  }
}

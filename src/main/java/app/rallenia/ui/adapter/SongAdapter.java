/*
 * Binds songs to song_item rows for the generic diffing adapter, inflating each row with the
 * injected DataBindingComponent. Only the row itself is clickable: a tap hands the bound song and
 * its image view to the listener's onSearchItemClick. Items are matched by name, and count as
 * unchanged when version, name and author all match.
 */
package app.rallenia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.rallenia.R;
import app.rallenia.databinding.SongItemBinding;
import app.rallenia.util.StringUtils;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;

public class SongAdapter extends BindingListAdapter<Song, SongItemBinding> {
  private final DataBindingComponent bindingComponent;
  private final OnSongClickListener listener;

  public SongAdapter(DataBindingComponent bindingComponent,
                     SongAdapter.OnSongClickListener listener) {
    this.bindingComponent = bindingComponent;
    this.listener = listener;
  }

  /**
   * Ignores the click when the row has no song bound yet or no listener was given.
   */
  private void onItemClick(SongItemBinding binding, View v) {
    Song song = binding.getSong();
    if (song != null && listener != null) {
      listener.onSearchItemClick(song, binding.songImage);
    }
  }

  @Override
  protected SongItemBinding createBinding(ViewGroup parent) {
    return inflateBinding(parent);
  }

  @Override
  protected void bind(SongItemBinding binding, Song song) {
    bindSong(binding, song);
  }

  protected void bindSong(SongItemBinding binding, Song song) {
    binding.setSong(song);
  }

  @Override
  protected boolean areItemsTheSame(Song oldSong, Song newSong) {
    return StringUtils.areEqual(oldSong.name, newSong.name);
  }

  protected SongItemBinding inflateBinding(ViewGroup parent) {
    SongItemBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        R.layout.song_item,
        parent,
        false,
        bindingComponent);

    binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));

    return binding;
  }

  @Override
  protected boolean areContentsTheSame(Song oldSong, Song newSong) {
    return StringUtils.areEqual(oldSong.version, newSong.version)
        && StringUtils.areEqual(oldSong.name, newSong.name)
        && StringUtils.areEqual(oldSong.author, newSong.author);
  }

  /**
   * Click callbacks that this adapter and FavoriteableSongAdapter share. A Song is passed where a
   * SearchItem is expected, so Song must be a SearchItem type; the View argument is the row's
   * image view.
   */
  public interface OnSongClickListener {
    void onSongClick(Song song);

    void onSearchItemClick(SearchItem searchItem, View artFront);
  }
}

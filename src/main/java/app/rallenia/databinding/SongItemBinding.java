/*
 * Holds the views of a song list row and the song shown in it, with the binding logic left to a
 * subclass; getSong returns whatever setSong last stored, which may be null.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.vo.Song;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SongItemBinding extends ViewDataBinding {

  public final TextView authorText;

  public final CircleImageView songImage;

  public final TextView songTitle;

  public final View separator;

  public final TextView versionText;

  protected SongItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView authorText, CircleImageView songImage, TextView songTitle,
      View separator, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.songImage = songImage;
    this.songTitle = songTitle;
    this.separator = separator;
    this.versionText = versionText;
  }

  /**
   * Set only through setSong in SongItemBindingImpl, which also schedules the rebind that copies
   * its fields into the row.
   */
  protected Song mSong;

  public abstract void setSong(Song song);

  public Song getSong() {
    return mSong;
  }
}

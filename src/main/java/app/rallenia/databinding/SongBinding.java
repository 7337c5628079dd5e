/*
 * Holds the views of the song screen layout and the variables that drive them, leaving the binding
 * logic to a subclass. The constructor receives every view already located and stores it in a
 * public final field, so callers reach the views directly. Each setter is abstract; in
 * SongBindingImpl every setter except setViewModel stores its value in the protected field, marks
 * it dirty and schedules a rebind. Click handling reads mChordsListener and mRetryListener at tap
 * time rather than through rebinding.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.ui.adapter.ChordsListener;
import app.rallenia.ui.adapter.Retryable;
import app.rallenia.ui.song.SongView;
import app.rallenia.ui.song.SongViewModel;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SongBinding extends ViewDataBinding {

  public final TextView authorText;

  public final View chordBackground;

  /**
   * Receives the view with id chordsViewPager in SongBindingImpl.
   */
  public final RecyclerView chordsList;

  public final TextView configLabel;

  public final DrawerLayout drawerLayout;

  public final LinearLayout drawerRightPane;

  public final ImageView favoriteButton;

  public final TextView fontSizeLabel;

  public final SeekBar fontSizeSeekBar;

  public final SongView lyricsView;

  public final TextView songTitle;

  public final SeekBar scrollSpeedSeekBar;

  public final TextView scrollSpeedLabel;

  public final ScrollView scrollingLyrics;

  /**
   * SongBindingImpl gives this button the drawer click id 2, so a tap on it calls onDrawerToggle.
   */
  public final FloatingActionButton fabRetry;

  public final CheckBox showTabsCheckBox;

  public final FloatingActionButton fabPlay;

  public final TextView tonalityText;

  public final TextView tonalityLabel;

  public final TextView transposeUpText;

  public final TextView transposeDownText;

  /**
   * SongBindingImpl passes 0 for _localFieldCount and fills each view parameter from its bindings
   * array by a fixed index.
   */
  protected SongBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView authorText, View chordBackground, RecyclerView chordsList, TextView configLabel,
      DrawerLayout drawerLayout, LinearLayout drawerRightPane, ImageView favoriteButton,
      TextView fontSizeLabel, SeekBar fontSizeSeekBar, SongView lyricsView, TextView songTitle,
      SeekBar scrollSpeedSeekBar, TextView scrollSpeedLabel, ScrollView scrollingLyrics,
      FloatingActionButton fabRetry, CheckBox showTabsCheckBox, FloatingActionButton fabPlay,
      TextView tonalityText, TextView tonalityLabel, TextView transposeUpText, TextView transposeDownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.chordBackground = chordBackground;
    this.chordsList = chordsList;
    this.configLabel = configLabel;
    this.drawerLayout = drawerLayout;
    this.drawerRightPane = drawerRightPane;
    this.favoriteButton = favoriteButton;
    this.fontSizeLabel = fontSizeLabel;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.lyricsView = lyricsView;
    this.songTitle = songTitle;
    this.scrollSpeedSeekBar = scrollSpeedSeekBar;
    this.scrollSpeedLabel = scrollSpeedLabel;
    this.scrollingLyrics = scrollingLyrics;
    this.fabRetry = fabRetry;
    this.showTabsCheckBox = showTabsCheckBox;
    this.fabPlay = fabPlay;
    this.tonalityText = tonalityText;
    this.tonalityLabel = tonalityLabel;
    this.transposeUpText = transposeUpText;
    this.transposeDownText = transposeDownText;
  }

  /**
   * Read by SongBindingImpl.executeBindings for title, author, tonality, lyrics, tabs and the
   * favorite icon; null clears the texts and hides title, author and lyrics.
   */
  protected Song mSong;

  protected int mScrollSpeed;

  protected int mFontSize;

  /**
   * Only its status and message are read; status SUCCESS shows the favorite button, and the value
   * is also passed on to the loading-state binding.
   */
  protected Resource mResource;

  /**
   * The subclass stores it without scheduling a rebind.
   */
  protected SongViewModel mViewModel;

  /**
   * Bound to no view; it is read on each click, so a replacement takes effect on the next tap.
   */
  protected ChordsListener mChordsListener;

  protected Retryable mRetryListener;

  public abstract void setSong(Song song);

  public abstract void setScrollSpeed(int scrollSpeed);

  public abstract void setFontSize(int fontSize);

  public abstract void setResource(Resource resource);

  public abstract void setViewModel(SongViewModel viewModel);

  public abstract void setChordsListener(ChordsListener chordsListener);

  public abstract void setRetryListener(Retryable retryListener);

}

/*
 * Holds the progress bar, message text and retry button of the loading-state layout, plus the
 * song, resource and retry listener that control them; a subclass does the binding, and
 * SongBindingImpl feeds it through the three setters.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.ui.adapter.Retryable;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;

public abstract class SongLoadingStateBinding extends ViewDataBinding {

  public final TextView messageText;

  public final ProgressBar progressBar;

  public final Button retryButton;

  protected SongLoadingStateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, ProgressBar progressBar, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  /**
   * Called when the retry button is tapped; it is read at tap time, so it may change or be null.
   */
  protected Retryable mRetryListener;

  protected Resource mResource;

  protected Song mSong;

  public abstract void setRetryListener(Retryable retryListener);

  public abstract void setResource(Resource resource);

  public abstract void setSong(Song song);

}

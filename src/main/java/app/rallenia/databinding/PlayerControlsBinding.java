/*
 * Declares a player-controls layout with a play button and a seek bar, plus one bound
 * ChordsListener. A subclass keeps that listener in the protected field and implements its setter;
 * both views are stored once as final fields.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.ui.adapter.ChordsListener;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    protected ChordsListener mPlaybackController;

    public final ImageButton playButton;

    public final SeekBar seekBar;

    protected PlayerControlsBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        ImageButton playButton, SeekBar seekBar) {
        super(bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.seekBar = seekBar;
    }

    public abstract void setPlaybackController(ChordsListener playbackController);
}

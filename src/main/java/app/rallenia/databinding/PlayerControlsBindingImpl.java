/*
 * Connects the play button to a bound ChordsListener. The button gets one ItemClickListener built
 * around this object, and onItemClick, its handler method, calls onPlayToggle on whatever
 * controller is bound at that moment. Only the full rebind run from the constructor does any view
 * work.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.R;
import app.rallenia.listeners.ItemClickListener;
import app.rallenia.ui.adapter.ChordsListener;

public class PlayerControlsBindingImpl extends PlayerControlsBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The seek bar is found by id in slot 2 and has no bound expression, so the constructor
        // clears no tag on it.
        sViewsWithIds.put(R.id.seekBar, 2);
    }

    // 0x4 marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;

    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 1 the play button, out of three slots.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (SeekBar) bindings[2]
            );
        this.playButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback3 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPlaybackController(ChordsListener playbackController) {
        // read at click time, so no view needs a rebind
        this.mPlaybackController = playbackController;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ChordsListener playbackController = mPlaybackController;
        // With no controller bound a click does nothing; sourceId and view are unused.
        if (playbackController != null) {
            playbackController.onPlayToggle();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x4 is the only bit set after construction, by invalidateAll, since the setter flags
        // nothing.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.playButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
}

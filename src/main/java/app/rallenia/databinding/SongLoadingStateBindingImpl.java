/*
 * Shows loading progress, an error message and a retry button for a song load, and shows its whole
 * container only while there are no lyrics. Each setter stores its value, sets a dirty bit and
 * requests a rebind; executeBindings takes the flags under the lock and updates the resource views
 * on mask 0xa, the container on mask 0xc and the retry click listener on 0x8. A tap on the retry
 * button arrives at onItemClick, which calls the current Retryable.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rallenia.R;
import app.rallenia.binding.BindingAdapters;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;
import app.rallenia.vo.Status;

public class SongLoadingStateBindingImpl extends SongLoadingStateBinding implements app.rallenia.listeners.ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mRoot;
    private final android.view.View.OnClickListener retryClickListener;

    public SongLoadingStateBindingImpl(final DataBindingComponent bindingComponent, View root) {
        // mapBindings finds 4 slots: the root LinearLayout at 0, the progress bar at 1, the retry
        // button at 2 and the message at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SongLoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.messageText.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new app.rallenia.listeners.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both masks 0xa and 0xc and has its own block, so it forces every view
            // to rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRetryListener(app.rallenia.ui.adapter.Retryable retryListener) {
        this.mRetryListener = retryListener;
        synchronized(this) {
            // Bit 0x1 is tested by no block, so the rebind changes nothing; the new listener takes
            // effect through onItemClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setResource(app.rallenia.vo.Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSong(app.rallenia.vo.Song song) {
        this.mSong = song;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The field is read once into a local, so another thread cannot null it between the check
        // and the call. A null listener makes the tap a no-op.
        app.rallenia.ui.adapter.Retryable retryListener = mRetryListener;
        if (retryListener != null) {
            retryListener.retry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource resource = mResource;
        Song song = mSong;
        long resourceDirtyFlags = dirtyFlags & 0xaL;
        boolean songLyricsNull = false;
        String resourceMessage;
        boolean resourceMessageNull;
        boolean resourceStatusLoading;
        boolean resourceStatusError;
        // A null resource counts as no status and no message, so all three resource views hide.
        if (resourceDirtyFlags != 0) {
            Status resourceStatus;
            if (resource != null) {
                resourceMessage = resource.message;
                resourceStatus = resource.status;
            } else {
                resourceStatus = null;
                resourceMessage = null;
            }
            resourceMessageNull = resourceMessage == null;
            resourceStatusLoading = resourceStatus == Status.LOADING;
            resourceStatusError = resourceStatus == Status.ERROR;
        } else {
            resourceStatusError = false;
            resourceStatusLoading = false;
            resourceMessage = null;
            resourceMessageNull = false;
        }
        long songDirtyFlags = 0xcL & dirtyFlags;
        // The container shows when the song is null or has null lyrics; e.g. a song with lyrics
        // hides it even if the resource status is ERROR.
        if (songDirtyFlags != 0 && (song != null ? song.lyrics : null) == null) {
            songLyricsNull = true;
        }
        // The text is set whenever the resource flags are dirty, whatever the status; a null
        // message becomes the unknown_error string, but it shows only when the status is ERROR.
        String errorMessage = resourceDirtyFlags != 0 ? resourceMessageNull ? this.messageText.getResources().getString(R.string.unknown_error) : resourceMessage : null;
        if (resourceDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.messageText, errorMessage);
            // Message and retry button share one condition, so they appear and disappear together.
            BindingAdapters.setVisible(this.messageText, resourceStatusError);
            BindingAdapters.setVisible(this.progressBar, resourceStatusLoading);
            BindingAdapters.setVisible(this.retryButton, resourceStatusError);
        }
        if (songDirtyFlags != 0) {
            BindingAdapters.setVisible(this.mRoot, songLyricsNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the invalidate-all pass; the listener object stays fixed while
            // mRetryListener may change.
            this.retryButton.setOnClickListener(retryClickListener);
        }
    }
    // dirty flags: 0x1 retryListener, 0x2 resource, 0x4 song, 0x8 invalidateAll
    private long mDirtyFlags = -1L;
}

package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rallenia.R;
import app.rallenia.binding.BindingAdapters;
import app.rallenia.listeners.RefreshListener;
import app.rallenia.ui.adapter.Retryable;

public class FavoritesFragmentBindingImpl extends FavoritesFragmentBinding implements RefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * the list carries no binding expression, so it is found by id in slot 2
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.song_list, 2);
    }

    /*
     * Dirty flags: 0x1 songCount, 0x2 retryCallback, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback3;

    public FavoritesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the refresh layout at the root, the empty text and the list
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FavoritesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        mCallback3 = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSongCount(int songCount) {
        this.mSongCount = songCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setRetryCallback(Retryable retryCallback) {
        this.mRetryCallback = retryCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int songCount = mSongCount;
        // 0x5 is songCount or full rebind
        if ((dirtyFlags & 0x5L) != 0L) {
            BindingAdapters.setVisible(this.emptyText, songCount == 0);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // the callback is read when the gesture fires, so it is attached on the full rebind only
            this.refreshLayout.setOnRefreshListener(mCallback3);
        }
    }

    @Override
    public final void refreshAt(int sourceId) {
        Retryable retryCallback = mRetryCallback;
        if (retryCallback != null) {
            retryCallback.retry();
        }
        // the songs are local and arrive through the list observer, so the spinner stops at once
        this.refreshLayout.setRefreshing(false);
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

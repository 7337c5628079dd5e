/*
 * Binds the home layout's views to its five variables, keeping a bit mask of changed variables so
 * a bind redraws only the views that depend on them. Each setter stores its value, sets its bit
 * under the object lock, notifies observers and requests a rebind. executeBindings then takes and
 * clears the mask and updates the progress bar, popular card, empty text, recent views and refresh
 * spinner whose bits are set. The refresh layout gets a RefreshListener built around this object,
 * and refreshAt, the handler method, calls the bound Retryable.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rallenia.R;
import app.rallenia.binding.BindingAdapters;
import app.rallenia.listeners.RefreshListener;
import app.rallenia.ui.adapter.Retryable;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Status;

public class HomeFragmentBindingImpl extends HomeFragmentBinding implements RefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the two lists are found by id; they take slots 6 and 7 of the eight-slot array, after
     * the other bound views in slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popular_list, 6);
        sViewsWithIds.put(R.id.recent_list, 7);
    }

    /*
     * Dirty flags: 0x1 resource, 0x2 retryViewModel, 0x4 loading, 0x8 pageCount,
     * 0x20 resultCount, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CardView mboundView2;
    private final TextView mboundView3;
    private final CardView mboundView4;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root refresh layout, 1 the progress bar, 2 and 4 the two cards, 3 a text view
     * and 5 the empty text.
     */
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.progressBar.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.emptyText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full rebind has a listener to install.
        mCallback1 = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the mask: every test in executeBindings includes 0x40, so
            // this bit alone redraws every view group.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setRetryViewModel(Retryable retryViewModel) {
        // The value is written before the bit is set, so a bind that sees the bit also sees the
        // new value; no view tests this bit.
        this.mRetryViewModel = retryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setResultCount(int resultCount) {
        this.mResultCount = resultCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPageCount(int pageCount) {
        this.mPageCount = pageCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter running during the
            // bind marks fresh work for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Resource resource = mResource;
        boolean loading = mLoading;
        int pageCount = mPageCount;
        int resultCount = mResultCount;
        // False for a null resource or any status other than LOADING; when neither the resource
        // nor the full-rebind bit is set, the spinner is not touched at all.
        boolean refreshing = (dirtyFlags & 0x41L) != 0L
                && (resource != null ? resource.status : null) == Status.LOADING;
        // pageCount 0 hides both recent views and any higher count shows them; only a pageCount or
        // full rebind recomputes this
        boolean recentVisible = (dirtyFlags & 0x48L) != 0L && pageCount > 0;
        boolean popularVisible = false;
        boolean emptyVisible = false;
        // Example: resultCount 0 shows the empty text and hides the popular card, 5 does the
        // reverse, and a negative count hides both.
        if ((dirtyFlags & 0x60L) != 0L) {
            emptyVisible = resultCount == 0;
            popularVisible = resultCount > 0;
        }

        if ((dirtyFlags & 0x44L) != 0L) {
            BindingAdapters.setVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            BindingAdapters.setVisible(this.mboundView2, popularVisible);
            BindingAdapters.setVisible(this.emptyText, emptyVisible);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            BindingAdapters.setVisible(this.mboundView3, recentVisible);
            BindingAdapters.setVisible(this.mboundView4, recentVisible);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // The listener never changes, so only a full rebind installs it.
            this.refreshLayout.setOnRefreshListener(mCallback1);
        }
    }

    @Override
    public final void refreshAt(int sourceId) {
        // Read at call time, so a retry target set after the last bind still counts; with none
        // bound the refresh does nothing, and sourceId is unused.
        Retryable retryViewModel = mRetryViewModel;
        if (retryViewModel != null) {
            retryViewModel.retry();
        }
    }
}

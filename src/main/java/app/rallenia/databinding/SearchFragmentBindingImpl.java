/*
 * Binds the search screen and drives an included loading-state panel from the same Resource.
 * Setters store a value, flag it in a bit mask and request a rebind. executeBindings clears the
 * mask, updates the progress bar and empty-result text, passes the resource and a retry listener
 * down to the panel, then runs the panel's own pending bindings. The panel's retry target is a
 * RetryListener built around this object, and retryAt, this class's handler method, calls the
 * bound Retryable.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.R;
import app.rallenia.binding.BindingAdapters;
import app.rallenia.listeners.RetryListener;
import app.rallenia.ui.adapter.Retryable;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Status;

import com.google.android.material.textfield.TextInputLayout;

public class SearchFragmentBindingImpl extends SearchFragmentBinding implements RetryListener.RetryHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    private static final SparseIntArray sViewsWithIds;
    static {
        // The root layout, index 0, includes the loading_state layout, whose binding fills slot 3
        // of the seven.
        sIncludes.setIncludes(0,
            new String[] {"loading_state"},
            new int[] {3},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Views needed only by id take slots 4 to 6.
        sViewsWithIds.put(R.id.textInputLayout3, 4);
        sViewsWithIds.put(R.id.input, 5);
        sViewsWithIds.put(R.id.repo_list, 6);
    }

    /*
     * Dirty flags: 0x1 resource, 0x2 retryViewModel, 0x4 loading, 0x8 query,
     * 0x10 resultCount, 0x20 full rebind, 0x80 status success.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    private final LoadingStateBinding mboundView3;
    // listeners
    private final Retryable mCallback2;

    public SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextInputLayout) bindings[4]
            );
        this.progressBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LoadingStateBinding) bindings[3];
        // Registers the included binding as a child; it must be assigned before invalidateAll
        // below, which calls into it.
        setContainedBinding(this.mboundView3);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Handed to the panel as its Retryable on the full rebind, so the panel's retry button
        // reaches this listener rather than mRetryViewModel directly.
        mCallback2 = new RetryListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setRetryViewModel(Retryable retryViewModel) {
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
    public void setQuery(String query) {
        this.mQuery = query;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Resource resource = mResource;
        boolean loading = mLoading;
        String query = mQuery;
        int resultCount = mResultCount;
        boolean isSuccess;
        // 0x31 covers resource, resultCount and the full rebind; 0x80 is set only in the local
        // copy, marking a successful status for the no-results test below.
        if ((dirtyFlags & 0x31L) != 0L) {
            isSuccess = (resource != null ? resource.status : null) == Status.SUCCESS;
            if (isSuccess) {
                dirtyFlags |= 0x80L;
            }
        } else {
            isSuccess = false;
        }
        // Formatted with the query as its argument, only when the query changed or on a full
        // rebind; a null query is passed as is.
        String emptySearchText = (dirtyFlags & 0x28L) != 0L
                ? emptyText.getResources().getString(R.string.empty_search_result, query)
                : null;
        // Example: a SUCCESS resource with resultCount 0 sets 0x80, so noResults and emptyVisible
        // are true; a LOADING resource leaves 0x80 clear and the empty text hidden whatever the
        // count.
        boolean noResults = (dirtyFlags & 0x80L) != 0L && resultCount == 0;
        // the empty text only shows after a successful search without results
        boolean emptyVisible = (dirtyFlags & 0x31L) != 0L && isSuccess && noResults;

        if ((dirtyFlags & 0x24L) != 0L) {
            BindingAdapters.setVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            // Goes through the panel's setter, which marks the panel dirty for executeBindingsOn
            // below.
            this.mboundView3.setResource(resource);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            this.mboundView3.setRetryViewModel(mCallback2);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, emptySearchText);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapters.setVisible(this.emptyText, emptyVisible);
        }
        // Runs the panel's pending bindings in this same pass, so it stays in step with the
        // screen.
        executeBindingsOn(mboundView3);
    }

    @Override
    public void setResultCount(int resultCount) {
        this.mResultCount = resultCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidating the panel too makes the first bind redraw both layouts.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final void retryAt(int position) {
        // position is unused; with no Retryable bound the retry is dropped.
        Retryable retryViewModel = mRetryViewModel;
        if (retryViewModel != null) {
            retryViewModel.retry();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included panel counts.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

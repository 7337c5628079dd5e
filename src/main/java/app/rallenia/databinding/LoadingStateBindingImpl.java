/*
 * Shows a Resource's progress or error state and forwards retry-button clicks to a bound
 * Retryable. The two setters store a value, flag it in a bit mask and request a rebind.
 * executeBindings derives the message, visibilities and spinner from the resource when its bit or
 * the full-rebind bit is set, and installs the click listener only on a full rebind. onItemClick
 * is the handler method for that listener and reads the Retryable at click time.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rallenia.R;
import app.rallenia.binding.BindingAdapters;
import app.rallenia.listeners.ItemClickListener;
import app.rallenia.ui.adapter.Retryable;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Status;

public class LoadingStateBindingImpl extends LoadingStateBinding implements ItemClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /*
     * Dirty flags: 0x1 retryViewModel, 0x2 resource, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;

    public LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root layout, 1 the progress bar, 2 the retry button and 3 the message text; no
     * view needs an id lookup, so sViewsWithIds is null.
     */
    private LoadingStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ProgressBar) bindings[1]
            , (Button) bindings[2]
            );
        this.messageText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        Retryable retryViewModel = mRetryViewModel;
        if (retryViewModel != null) {
            retryViewModel.retry();
        }
    }

    @Override
    public void setRetryViewModel(Retryable retryViewModel) {
        this.mRetryViewModel = retryViewModel;
        synchronized(this) {
            // No view depends on this bit; it only marks the binding as pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
        String resourceMessage;
        boolean errorMessageNull;
        boolean loading;
        boolean retryVisible;
        boolean loadingVisible;
        // Covers a resource change and a full rebind; a null resource counts as having no status,
        // message or data.
        if ((dirtyFlags & 0x6L) != 0L) {
            Status resourceStatus;
            Object data;
            if (resource != null) {
                resourceMessage = resource.message;
                resourceStatus = resource.status;
                data = resource.data;
            } else {
                data = null;
                resourceMessage = null;
                resourceStatus = null;
            }
            errorMessageNull = resourceMessage == null;
            loading = resourceStatus == Status.LOADING;
            // The message text and retry button share one visibility, so both appear only for
            // ERROR.
            retryVisible = resourceStatus == Status.ERROR;
            // the whole state view is only shown while there is no data yet
            loadingVisible = data == null;
        } else {
            loadingVisible = false;
            loading = false;
            retryVisible = false;
            resourceMessage = null;
            errorMessageNull = false;
        }
        // Example: an ERROR resource with a null message and null data shows the panel, the retry
        // button and the unknown_error string, with the spinner hidden; a LOADING resource that
        // already has data hides the whole panel.
        String errorMessage = (dirtyFlags & 0x6L) != 0L
                ? (errorMessageNull ? messageText.getResources().getString(R.string.unknown_error) : resourceMessage)
                : null;

        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, errorMessage);
            BindingAdapters.setVisible(this.messageText, retryVisible);
            BindingAdapters.setVisible(this.mboundView0, loadingVisible);
            BindingAdapters.setVisible(this.progressBar, loading);
            BindingAdapters.setVisible(this.retryButton, retryVisible);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The click listener never changes, so it is set once, on the full rebind the
            // constructor triggers.
            this.retryButton.setOnClickListener(mCallback2);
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

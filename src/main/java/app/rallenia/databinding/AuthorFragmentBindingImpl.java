/*
 * Binds the author screen's spinner and message text from a Resource and a result count. Each
 * setter stores its value, sets one bit in mDirtyFlags under the lock and asks for a rebind;
 * executeBindings later takes and clears all bits at once and updates only the views whose inputs
 * changed. The author is stored so the header binding can read it, but no view here depends on it.
 * Because the constructor ends with invalidateAll, the first pass always draws both views.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.R;
import app.rallenia.binding.BindingAdapters;
import app.rallenia.vo.Author;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Status;

public class AuthorFragmentBindingImpl extends AuthorFragmentBinding {

    /**
     * no included layouts, so mapBindings fills slots only from tagged views and the ids in
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * the list carries no binding expression, so it is found by id in slot 3
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.repo_list, 3);
    }

    /*
     * Dirty flags: 0x1 author, 0x2 resource, 0x4 resultCount, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;

    public AuthorFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the spinner, the message and the list
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * the 0 passed to super means no value here is watched for changes on its own, so views change
     * only through the setters.
     */
    private AuthorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // clears the tags that mapBindings read to place these views in their slots; the list is
        // left alone because it was found by id, not by tag.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // replaces the starting value -1, which had every bit set, with the single full-rebind
        // bit.
        invalidateAll();
    }

    @Override
    public void setAuthor(Author author) {
        this.mAuthor = author;
        synchronized(this) {
            // the or is done under the same lock as the swap in executeBindings, so a bit set
            // while a pass runs is either seen by that pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setResource(Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setResultCount(int resultCount) {
        this.mResultCount = resultCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // reading and zeroing together means a setter that runs during this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Resource resource = mResource;
        int resultCount = mResultCount;
        // the author is shown by the header binding, so no view here reads it
        // 0xe is resource, resultCount or full rebind
        if ((dirtyFlags & 0xeL) != 0L) {
            // when only the author was set, dirtyFlags is 0x1 and this block is skipped; a null
            // resource gives a null status, which hides both the spinner and the message.
            Status status = resource != null ? resource.status : null;
            String resourceMessage = resource != null ? resource.message : null;
            boolean error = status == Status.ERROR;
            // an error shows its message (or unknown_error); a successful load without songs
            // shows the empty text
            boolean messageVisible = error || (status == Status.SUCCESS && resultCount == 0);
            // for example, ERROR with a null message shows unknown_error; SUCCESS with resultCount
            // 3 still sets the no_author_songs text but keeps it hidden; LOADING shows only the
            // spinner.
            String message = error
                    ? (resourceMessage == null ? messageText.getResources().getString(R.string.unknown_error) : resourceMessage)
                    : messageText.getResources().getString(R.string.no_author_songs);

            BindingAdapters.setVisible(this.progressBar, status == Status.LOADING);
            TextViewBindingAdapter.setText(this.messageText, message);
            BindingAdapters.setVisible(this.messageText, messageVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // assigning instead of or-ing drops any separate bits, since 0x8 alone satisfies the
            // 0xe mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // true from any setter or invalidateAll until the next executeBindings zeroes the flags.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
}

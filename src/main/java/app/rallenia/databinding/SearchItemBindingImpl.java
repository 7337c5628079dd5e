/*
 * Renders a search-result row in which the name line, author line, avatar image and their
 * visibilities follow the item and the highlighted flag. Each setter stores its value, flags it
 * and requests a rebind. executeBindings recomputes only the views that depend on the flagged
 * values and loads the avatar through the ImageLoader of the binding component.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rallenia.binding.BindingAdapters;
import app.rallenia.binding.ImageLoader;
import app.rallenia.vo.SearchItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchItemBindingImpl extends SearchItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /*
     * Dirty flags: 0x1 item, 0x4 highlighted, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public SearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root layout, 1 the avatar, 2 the name text and 3 the author text.
     */
    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Checks at construction that a binding component was supplied, since each item bind loads
        // the avatar through it.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.authorText.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(SearchItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchItem item = mItem;
        boolean highlighted = mHighlighted;
        String itemAuthor = null;
        String itemImg = null;
        String shownName = null;
        // VISIBLE is only a default; a visibility reaches its view only when the matching bits are
        // set, and then it has been recomputed.
        int authorVisibility = View.VISIBLE;
        int avatarVisibility = View.VISIBLE;
        // 0x9 is an item change or full rebind; a null item leaves author, image and name all
        // null.
        if ((dirtyFlags & 0x9L) != 0L) {
            String itemName = null;
            if (item != null) {
                itemAuthor = item.author;
                itemImg = item.img;
                itemName = item.name;
            }
            // an item without a name shows its author in the name line
            shownName = itemName == null ? itemAuthor : itemName;
        }
        // Adds the highlighted bit, since author visibility depends on both item and flag.
        // Example: name Song, author Ann, highlighted shows both lines; name null, author Ann
        // shows Ann in the name line and hides the author line even when highlighted.
        if ((dirtyFlags & 0xdL) != 0L) {
            // the author line is only shown for a highlighted item that has a name
            boolean authorShown = highlighted && item != null && item.name != null;
            authorVisibility = authorShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            avatarVisibility = highlighted ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.authorText, itemAuthor);
            // The image is reloaded only on an item change or full rebind, not when only the
            // highlight flips.
            this.mBindingComponent.getImageLoader().loadImage(this.avatar, itemImg);
            TextViewBindingAdapter.setText(this.nameText, shownName);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.authorText.setVisibility(authorVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.avatar.setVisibility(avatarVisibility);
            BindingAdapters.setHighlighted(this.nameText, highlighted);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x8, so this bit alone redraws the whole row.
            mDirtyFlags = 0x8L;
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

/*
 * Binds the header row above an author's songs: name and picture from the Author, and a plural
 * count text from the song count. Setters record a value and a dirty bit; executeBindings redraws
 * the name and picture only when the author bit is set and the count only when the count bit is
 * set. The full-rebind bit from invalidateAll satisfies both checks. The picture is loaded through
 * the ImageLoader that the binding component supplies.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rallenia.R;
import app.rallenia.binding.ImageLoader;
import app.rallenia.vo.Author;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorHeaderBindingImpl extends AuthorHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * null: every view, the root included, is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /*
     * Dirty flags: 0x1 author, 0x2 songCount, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public AuthorHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the picture, the name and the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AuthorHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // the picture is loaded through the binding component, so a missing component fails here
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.authorName.setTag(null);
        this.songCountText.setTag(null);
        setRootTag(root);
        // replaces the starting value -1 with the single full-rebind bit, so the first pass draws
        // all three views.
        invalidateAll();
    }

    @Override
    public void setAuthor(Author author) {
        this.mAuthor = author;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSongCount(int songCount) {
        this.mSongCount = songCount;
        synchronized(this) {
            // with only this bit set, the pass redraws the count text and starts no new picture
            // load.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Author author = mAuthor;
        int songCount = mSongCount;
        // 0x5 is author or full rebind; a null author binds a null name and picture url
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.authorName, author != null ? author.author : null);
            // a null url makes the loader show its placeholder, so a header rebound to a null
            // author does not keep the old picture.
            this.mBindingComponent.getImageLoader().loadImage(this.avatar, author != null ? author.imgMd : null);
        }
        // 0x6 is songCount or full rebind
        if ((dirtyFlags & 0x6L) != 0L) {
            // songCount is both the quantity that picks the plural form and its format argument;
            // for example, 5 picks the form for 5 and fills it with 5.
            TextViewBindingAdapter.setText(this.songCountText,
                    songCountText.getResources().getQuantityString(R.plurals.author_song_count, songCount, songCount));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone satisfies both the 0x5 and the 0x6 masks.
            mDirtyFlags = 0x4L;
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

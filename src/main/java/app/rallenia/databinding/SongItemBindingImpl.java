/*
 * Fills a song list row from a Song: title, author, version, and an image loaded through the
 * ImageLoader of the supplied DataBindingComponent. setSong stores the song, sets dirty bit 0x1
 * and requests a rebind; executeBindings takes the flags under the lock and, when the song or
 * invalidate-all bit is set, rewrites every view of the row at once. The version text is hidden
 * when the version is null or empty.
 */
package app.rallenia.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rallenia.R;
import app.rallenia.binding.ImageLoader;

public class SongItemBindingImpl extends SongItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator has an id but no binding, so it gets slot 5 of the 6; slot 0 is the root.
        sViewsWithIds.put(R.id.separator, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public SongItemBindingImpl(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SongItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // executeBindings calls mBindingComponent.getImageLoader(), so construction requires a
        // DataBindingComponent that provides an ImageLoader.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.authorText.setTag(null);
        this.songImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.songTitle.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone still satisfies the 0x3 mask, forcing a full rebind.
            mDirtyFlags = 0x2L;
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
    public void setSong(app.rallenia.vo.Song song) {
        this.mSong = song;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.rallenia.vo.Song song = mSong;
        String songName = null;
        String songVersion = null;
        String songImg = null;
        String songAuthor = null;
        int versionVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null song leaves all four values null, which clears the texts, hides the version
            // and passes null to loadImage.
            if (song != null) {
                songImg = song.img;
                songAuthor = song.author;
                songName = song.name;
                songVersion = song.version;
            }
            // Example: version "1.2" keeps the text visible; null or "" sets GONE, so it takes no
            // space in the row.
            versionVisibility = TextUtils.isEmpty(songVersion) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, songAuthor);
            // Called on every rebind of the row, also with a null img.
            mBindingComponent.getImageLoader().loadImage(this.songImage, songImg);
            TextViewBindingAdapter.setText(this.songTitle, songName);
            TextViewBindingAdapter.setText(this.versionText, songVersion);
            this.versionText.setVisibility(versionVisibility);
        }
    }
    // dirty flags: 0x1 song, 0x2 invalidateAll
    private long mDirtyFlags = -1L;
}

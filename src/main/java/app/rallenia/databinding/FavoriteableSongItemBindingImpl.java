/*
 * Binds one favorites row: picture, title and author from a Song, plus a filled or unfilled
 * favorite icon depending on song.favorite. setSong stores the song, sets bit 0x1 and asks for a
 * rebind. executeBindings redraws every bound view whenever that bit or the full-rebind bit is
 * set. The picture goes through the binding component's ImageLoader, and the constructor checks
 * that the component is present.
 */
package app.rallenia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rallenia.R;
import app.rallenia.binding.ImageLoader;
import app.rallenia.vo.Song;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavoriteableSongItemBindingImpl extends FavoriteableSongItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /*
     * Dirty flags: 0x1 song, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public FavoriteableSongItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the picture, the title, the author, the card and the icon, all found
        // by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FavoriteableSongItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (CardView) bindings[4]
            , (ImageView) bindings[5]
            );
        // the picture is loaded through the binding component, so a missing component fails here
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.artFront.setTag(null);
        this.songTitle.setTag(null);
        this.authorText.setTag(null);
        this.songCard.setTag(null);
        this.favoriteIcon.setTag(null);
        setRootTag(root);
        // replaces the starting value -1 with the single full-rebind bit, so the first pass draws
        // the whole row.
        invalidateAll();
    }

    @Override
    public void setSong(Song song) {
        this.mSong = song;
        synchronized(this) {
            // done under the same lock as the swap in executeBindings, so a bit set during a pass
            // is kept for the next one.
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
            mDirtyFlags = 0L;
        }
        Song song = mSong;
        // 0x3 is song or full rebind; a null song binds null texts, a null url and the unfilled
        // favorite icon
        if ((dirtyFlags & 0x3L) != 0L) {
            // song.favorite is read only after the null check; a null song counts as not a
            // favorite.
            boolean favorite = song != null && song.favorite;
            TextViewBindingAdapter.setText(this.songTitle, song != null ? song.name : null);
            TextViewBindingAdapter.setText(this.authorText, song != null ? song.author : null);
            // a null img makes the loader show its placeholder, so a reused row does not keep the
            // previous song's picture.
            this.mBindingComponent.getImageLoader().loadImage(this.artFront, song != null ? song.img : null);
            // each pass sets one of the two drawables, for example ic_favorite_filled when
            // favorite is true and ic_favorite when it is false, so a reused row always shows its
            // own state.
            ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, favorite
                    ? getDrawableFromResource(favoriteIcon, R.drawable.ic_favorite_filled)
                    : getDrawableFromResource(favoriteIcon, R.drawable.ic_favorite));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone satisfies the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // true from setSong or invalidateAll until the next executeBindings zeroes the flags.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
}

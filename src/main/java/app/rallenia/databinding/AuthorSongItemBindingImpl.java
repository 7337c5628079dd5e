/*
 * Binds one song row of an author's list: the title from the song's name and the version text from
 * its version, hiding the version view when there is none. The single setter sets bit 0x1 and asks
 * for a rebind. executeBindings then redraws all three outputs when that bit or the full-rebind
 * bit is set.
 */
package app.rallenia.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rallenia.binding.BindingAdapters;
import app.rallenia.vo.Song;

public class AuthorSongItemBindingImpl extends AuthorSongItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /*
     * Dirty flags: 0x1 song, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public AuthorSongItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the title and the version, all found by tag since sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AuthorSongItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songTitle.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // replaces the starting value -1 with the single full-rebind bit.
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
        // 0x3 is song or full rebind; a null song binds null texts
        if ((dirtyFlags & 0x3L) != 0L) {
            // TextUtils.isEmpty is true for both null and "", so a version of "" hides the view
            // just as a null does, while "2" shows it.
            String songVersion = song != null ? song.version : null;
            TextViewBindingAdapter.setText(this.songTitle, song != null ? song.name : null);
            TextViewBindingAdapter.setText(this.versionText, songVersion);
            // a row without a version takes no space for it
            BindingAdapters.setVisible(this.versionText, !TextUtils.isEmpty(songVersion));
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
        synchronized(this) {
            // true from setSong or invalidateAll until the next executeBindings zeroes the flags.
            return mDirtyFlags != 0L;
        }
    }
}

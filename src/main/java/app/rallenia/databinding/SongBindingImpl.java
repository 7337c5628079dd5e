/*
 * Binds a song, a load resource and two numeric settings to the song screen, and turns view clicks
 * into ChordsListener and Retryable calls. Each setter records its value, ORs a bit into
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears the flags under the
 * lock and touches only the views whose bits, or the invalidate-all bit 0x80, are set. The song
 * and resource are also handed to an included loading-state binding, which is then executed in the
 * same pass. Click listeners are fixed objects attached once on the invalidate-all pass, and the
 * handlers read the current listener field at tap time.
 */
package app.rallenia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.rallenia.R;
import app.rallenia.binding.BindingAdapters;
import app.rallenia.ui.adapter.Retryable;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;
import app.rallenia.vo.Status;

public class SongBindingImpl extends SongBinding implements app.rallenia.listeners.ItemClickListener.ItemClickHandler, app.rallenia.listeners.RetryListener.RetryHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 binding slots in all; the view at slot 1 includes song_loading_state, whose binding
        // occupies slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(
            1, new String[] {"song_loading_state"}, new int[] {14}, new int[] {R.layout.song_loading_state});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expressions get slots 15 to 22, so mapBindings can
        // still find them for the public fields.
        sViewsWithIds.put(R.id.scrolling_lyrics, 15);
        sViewsWithIds.put(R.id.chordBackground, 16);
        sViewsWithIds.put(R.id.chordsViewPager, 17);
        sViewsWithIds.put(R.id.drawerRightPane, 18);
        sViewsWithIds.put(R.id.scrollSpeedLabel, 19);
        sViewsWithIds.put(R.id.fontSizeLabel, 20);
        sViewsWithIds.put(R.id.configLabel, 21);
        sViewsWithIds.put(R.id.tonalityLabel, 22);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Included loading-state binding: registered as a child in the constructor, reset by
     * invalidateAll, counted by hasPendingBindings and executed at the end of executeBindings.
     */
    private final SongLoadingStateBinding loadingStateBinding;
    // listeners
    private final android.view.View.OnClickListener playClickListener;
    private final android.view.View.OnClickListener transposeDownClickListener;
    private final android.view.View.OnClickListener transposeUpClickListener;
    private final android.view.View.OnClickListener showTabsClickListener;
    private final android.view.View.OnClickListener favoriteClickListener;
    /**
     * The only Retryable here; it is given to the loading-state binding rather than attached to a
     * view, and its id 3 has no case in onItemClick.
     */
    private final Retryable retryClickListener;
    private final android.view.View.OnClickListener drawerClickListener;

    public SongBindingImpl(final DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the 23-slot array that the private
        // constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root DrawerLayout; the other indexes follow the tables above, e.g. slot 17
        // is the chordsViewPager list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.SeekBar) bindings[9]
            , (app.rallenia.ui.song.SongView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ScrollView) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags mapBindings used to find the bound views, so none keeps a leftover tag.
        this.authorText.setTag(null);
        this.drawerLayout.setTag(null);
        this.favoriteButton.setTag(null);
        this.fontSizeSeekBar.setTag(null);
        this.lyricsView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.loadingStateBinding = (SongLoadingStateBinding) bindings[14];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loadingStateBinding);
        this.songTitle.setTag(null);
        this.scrollSpeedSeekBar.setTag(null);
        this.fabRetry.setTag(null);
        this.showTabsCheckBox.setTag(null);
        this.fabPlay.setTag(null);
        this.tonalityText.setTag(null);
        this.transposeUpText.setTag(null);
        this.transposeDownText.setTag(null);
        setRootTag(root);
        // listeners
        this.playClickListener = new app.rallenia.listeners.ItemClickListener(this, 1);
        this.transposeDownClickListener = new app.rallenia.listeners.ItemClickListener(this, 7);
        this.transposeUpClickListener = new app.rallenia.listeners.ItemClickListener(this, 6);
        this.showTabsClickListener = new app.rallenia.listeners.ItemClickListener(this, 5);
        this.favoriteClickListener = new app.rallenia.listeners.ItemClickListener(this, 4);
        this.retryClickListener = new app.rallenia.listeners.RetryListener(this, 3);
        this.drawerClickListener = new app.rallenia.listeners.ItemClickListener(this, 2);
        // Runs last, so the first pass binds every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs: every mask tested in executeBindings includes 0x80, so
            // this bit alone forces a full rebind.
            mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding or its included binding still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setChordsListener(app.rallenia.ui.adapter.ChordsListener chordsListener) {
        this.mChordsListener = chordsListener;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so the rebind changes no view; the new
            // listener is used because onItemClick reads mChordsListener at each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRetryListener(app.rallenia.ui.adapter.Retryable retryListener) {
        this.mRetryListener = retryListener;
        synchronized(this) {
            // As with 0x2, bit 0x4 drives no view; retryAt reads mRetryListener when a retry
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(app.rallenia.ui.song.SongViewModel viewModel) {
        // Stored only; executeBindings never reads it.
        this.mViewModel = viewModel;
    }
    @Override
    public void setResource(app.rallenia.vo.Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            // Bit 0x8 is tested only in mask 0x88, which updates the favorite button visibility
            // and forwards the resource to the loading-state binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSong(app.rallenia.vo.Song song) {
        this.mSong = song;
        synchronized(this) {
            // Bit 0x20 (mask 0xa0) rebinds every song-derived view and passes the song to the
            // loading-state binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setScrollSpeed(int scrollSpeed) {
        this.mScrollSpeed = scrollSpeed;
        synchronized(this) {
            // Bit 0x40 (mask 0xc0) touches only the scroll speed seek bar.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFontSize(int fontSize) {
        this.mFontSize = fontSize;
        synchronized(this) {
            // Bit 0x1 (mask 0x81) touches only the font size seek bar, e.g. setFontSize(18) sets
            // its progress to 18 on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Each case reads mChordsListener once and skips the call when it is null; id 3 and any
        // other value match no case and do nothing.
        switch (position) {
            case 1: {
                app.rallenia.ui.adapter.ChordsListener chordsListener = mChordsListener;
                if (chordsListener != null) {
                    chordsListener.onPlayToggle();
                }
                break;
            }
            case 2: {
                app.rallenia.ui.adapter.ChordsListener chordsListener = mChordsListener;
                if (chordsListener != null) {
                    chordsListener.onDrawerToggle();
                }
                break;
            }
            case 4: {
                app.rallenia.ui.adapter.ChordsListener chordsListener = mChordsListener;
                if (chordsListener != null) {
                    chordsListener.onFavoriteToggle();
                }
                break;
            }
            case 5: {
                app.rallenia.ui.adapter.ChordsListener chordsListener = mChordsListener;
                if (chordsListener != null) {
                    chordsListener.onTabsToggle();
                }
                break;
            }
            case 6: {
                app.rallenia.ui.adapter.ChordsListener chordsListener = mChordsListener;
                if (chordsListener != null) {
                    chordsListener.onTransposeUp();
                }
                break;
            }
            case 7: {
                app.rallenia.ui.adapter.ChordsListener chordsListener = mChordsListener;
                if (chordsListener != null) {
                    chordsListener.onTransposeDown();
                }
                break;
            }
        }
    }

    @Override
    public final void retryAt(int position) {
        app.rallenia.ui.adapter.Retryable retryListener = mRetryListener;
        if (retryListener != null) {
            retryListener.retry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass leaves
            // its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fontSize = mFontSize;
        Resource resource = mResource;
        Song song = mSong;
        int scrollSpeed = mScrollSpeed;
        Drawable favoriteDrawable = null;
        // Meaningful only when 0x8 or 0x80 is set, the same condition that guards its use; a null
        // resource or any status but SUCCESS gives false.
        boolean resourceStatusSuccess = (dirtyFlags & 0x88L) != 0 && (resource != null ? resource.status : null) == Status.SUCCESS;
        // Mask 0xa0 is song (0x20) or invalidate-all (0x80).
        long songDirtyFlags = dirtyFlags & 0xa0L;
        String songAuthor;
        String songTonality;
        String songLyrics;
        boolean showTabs;
        String songTitleText;
        boolean hasSong;
        boolean hasLyrics;
        if (songDirtyFlags != 0) {
            boolean songFavorite;
            boolean songHidetabs;
            String songName;
            // A null song yields null texts and false for favorite and hidetabs, so tabs show and
            // the outline favorite icon is used.
            if (song != null) {
                songFavorite = song.favorite;
                songHidetabs = song.hidetabs;
                songAuthor = song.author;
                songName = song.name;
                songTonality = song.tonality;
                songLyrics = song.lyrics;
            } else {
                songAuthor = null;
                songName = null;
                songLyrics = null;
                songTonality = null;
                songFavorite = false;
                songHidetabs = false;
            }
            hasSong = song != null;
            favoriteDrawable = songFavorite ? getDrawableFromResource(favoriteButton, R.drawable.ic_favorite_filled) : getDrawableFromResource(favoriteButton, R.drawable.ic_favorite);
            showTabs = !songHidetabs;
            // The name is formatted into the repo_full_name string resource, resolved through the
            // title view's resources.
            songTitleText = songTitle.getResources().getString(R.string.repo_full_name, songName);
            // Lyrics visibility depends only on lyrics being non-null; an empty string still shows
            // the view.
            hasLyrics = songLyrics != null;
        } else {
            // These defaults are never applied, because the block that uses them is guarded by the
            // same mask.
            songAuthor = null;
            songTitleText = null;
            songLyrics = null;
            songTonality = null;
            hasSong = false;
            showTabs = false;
            hasLyrics = false;
        }
        if (songDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.authorText, songAuthor);
            BindingAdapters.setVisible(this.authorText, hasSong);
            ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteDrawable);
            this.lyricsView.setText(songLyrics);
            this.lyricsView.setShowTabs(showTabs);
            BindingAdapters.setVisible(this.lyricsView, hasLyrics);
            // The included binding uses the song to decide whether its own container shows.
            this.loadingStateBinding.setSong(song);
            TextViewBindingAdapter.setText(this.songTitle, songTitleText);
            BindingAdapters.setVisible(this.songTitle, hasSong);
            // The checkbox shows the inverse of song.hidetabs. Its clicks go to onTabsToggle, not
            // back into the song.
            CompoundButtonBindingAdapter.setChecked(this.showTabsCheckBox, showTabs);
            TextViewBindingAdapter.setText(this.tonalityText, songTonality);
        }
        if ((0x88L & dirtyFlags) != 0) {
            // The favorite button is visible only once the resource status is SUCCESS, so it stays
            // hidden while LOADING or ERROR.
            BindingAdapters.setVisible(this.favoriteButton, resourceStatusSuccess);
            this.loadingStateBinding.setResource(resource);
        }
        if ((0x80L & dirtyFlags) != 0) {
            // Listeners are attached only on the invalidate-all pass; since the handlers read the
            // listener fields at tap time, nothing needs re-attaching when those fields change.
            this.favoriteButton.setOnClickListener(favoriteClickListener);
            // Passes the RetryListener built with this binding as its handler, not mRetryListener
            // directly.
            this.loadingStateBinding.setRetryListener(retryClickListener);
            this.fabRetry.setOnClickListener(drawerClickListener);
            this.showTabsCheckBox.setOnClickListener(showTabsClickListener);
            this.fabPlay.setOnClickListener(playClickListener);
            this.transposeUpText.setOnClickListener(transposeUpClickListener);
            this.transposeDownText.setOnClickListener(transposeDownClickListener);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Progress is the raw fontSize value, with no scaling.
            SeekBarBindingAdapter.setProgress(this.fontSizeSeekBar, fontSize);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            SeekBarBindingAdapter.setProgress(this.scrollSpeedSeekBar, scrollSpeed);
        }
        // Runs the included binding now, so the song and resource just passed to it reach its
        // views in the same pass.
        executeBindingsOn(loadingStateBinding);
    }
    // dirty flags: 0x1 fontSize, 0x2 chordsListener, 0x4 retryListener, 0x8 resource,
    // 0x20 song, 0x40 scrollSpeed, 0x80 invalidateAll
    private long mDirtyFlags = -1L;
}

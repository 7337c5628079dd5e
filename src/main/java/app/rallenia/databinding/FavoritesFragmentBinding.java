package app.rallenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rallenia.ui.adapter.Retryable;

/**
 * base type for the favorites screen binding: the song list, an empty text and a pull to refresh
 * that calls the retry callback
 */
public abstract class FavoritesFragmentBinding extends ViewDataBinding {

    protected int mSongCount;

    protected Retryable mRetryCallback;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyText;

    public final RecyclerView songList;

    protected FavoritesFragmentBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout refreshLayout, TextView emptyText, RecyclerView songList) {
        super(bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.songList = songList;
    }

    /**
     * setters only record values; views change on the next binding pass
     */
    public abstract void setSongCount(int songCount);

    public abstract void setRetryCallback(Retryable retryCallback);
}

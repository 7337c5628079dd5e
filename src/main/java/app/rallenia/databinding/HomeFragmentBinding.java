/*
 * Declares the view handles and bindable state of a home screen layout with a progress bar, an
 * empty-result text, two recycler lists and a swipe-to-refresh container. A subclass keeps the
 * bound values in the protected fields and implements the five setters. The constructor hands the
 * root view and field count to ViewDataBinding and stores each view once, as final fields shared
 * by the fragment code and the subclass.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.rallenia.ui.adapter.Retryable;
import app.rallenia.vo.Resource;

public abstract class HomeFragmentBinding extends ViewDataBinding {

    protected int mResultCount;

    protected int mPageCount;

    protected boolean mLoading;

    protected Resource mResource;

    protected Retryable mRetryViewModel;

    public final ProgressBar progressBar;

    public final TextView emptyText;

    public final RecyclerView popularList;

    public final RecyclerView recentList;

    public final SwipeRefreshLayout refreshLayout;

    protected HomeFragmentBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, TextView emptyText, RecyclerView popularList,
        RecyclerView recentList, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.popularList = popularList;
        this.recentList = recentList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Retry target reached from a refresh; the subclass reads it when the refresh arrives, not
     * during binding.
     */
    public abstract void setRetryViewModel(Retryable retryViewModel);

    public abstract void setResource(Resource resource);

    public abstract void setResultCount(int resultCount);

    public abstract void setPageCount(int pageCount);

    public abstract void setLoading(boolean loading);
}

/*
 * Declares the views and bindable values of a search screen: a query input inside a text-input
 * layout, a progress bar, an empty-result text and a results list. A subclass holds the query,
 * result count, loading flag, Resource and Retryable in the protected fields and implements the
 * five setters. The constructor stores each view once as a final field.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.ui.adapter.Retryable;
import app.rallenia.vo.Resource;

import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    protected int mResultCount;

    /**
     * The subclass builds the empty-result message from this value and does not read the input
     * field.
     */
    protected String mQuery;

    protected boolean mLoading;

    protected Resource mResource;

    protected Retryable mRetryViewModel;

    public final EditText queryInput;

    public final ProgressBar progressBar;

    public final TextView emptyText;

    public final RecyclerView repoList;

    public final TextInputLayout textInputLayout3;

    protected SearchFragmentBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        EditText queryInput, ProgressBar progressBar, TextView emptyText, RecyclerView repoList,
        TextInputLayout textInputLayout3) {
        super(bindingComponent, _root, _localFieldCount);
        this.queryInput = queryInput;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.repoList = repoList;
        this.textInputLayout3 = textInputLayout3;
    }

    public abstract void setRetryViewModel(Retryable retryViewModel);

    public abstract void setResource(Resource resource);

    public abstract void setQuery(String query);

    public abstract void setLoading(boolean loading);

    public abstract void setResultCount(int resultCount);
}

package app.rallenia.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.vo.Author;
import app.rallenia.vo.Resource;

/**
 * base type for the author screen binding; the list itself (header and songs) is filled by the
 * fragment, the binding shows the loading, error and empty states
 */
public abstract class AuthorFragmentBinding extends ViewDataBinding {

    protected Author mAuthor;

    protected Resource mResource;

    protected int mResultCount;

    public final ProgressBar progressBar;

    public final TextView messageText;

    public final RecyclerView repoList;

    protected AuthorFragmentBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, TextView messageText, RecyclerView repoList) {
        super(bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.repoList = repoList;
    }

    /**
     * setters only record values; views change on the next binding pass
     */
    public abstract void setAuthor(Author author);

    public abstract void setResource(Resource resource);

    public abstract void setResultCount(int resultCount);

    /**
     * returns the last author set, which may be null; the header binding copies it
     */
    public Author getAuthor() {
        return mAuthor;
    }
}

/*
 * Declares a search-result row with an author text, a round avatar and a name text, bound to a
 * SearchItem and a highlighted flag. A subclass keeps both values in the protected fields and
 * implements the setters; getItem returns the item last stored, or null before any.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.vo.SearchItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SearchItemBinding extends ViewDataBinding {

    protected SearchItem mItem;

    protected boolean mHighlighted;

    public final TextView authorText;

    public final CircleImageView avatar;

    public final TextView nameText;

    protected SearchItemBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        TextView authorText, CircleImageView avatar, TextView nameText) {
        super(bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    public abstract void setItem(SearchItem item);

    public abstract void setHighlighted(boolean highlighted);

    public SearchItem getItem() {
        return mItem;
    }
}

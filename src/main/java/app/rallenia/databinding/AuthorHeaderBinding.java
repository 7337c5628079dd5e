/*
 * Holds the header row's three views, found once at construction, and the author and song count
 * they show; a subclass supplies the two setters that record new values and fill the views from
 * them.
 */
package app.rallenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.vo.Author;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * base type for the header row above an author's songs: picture, name and song count
 */
public abstract class AuthorHeaderBinding extends ViewDataBinding {

    /**
     * Last author set, which may be null; the header row reads its picture and name from it.
     */
    protected Author mAuthor;

    protected int mSongCount;

    public final CircleImageView avatar;

    public final TextView authorName;

    public final TextView songCountText;

    protected AuthorHeaderBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        CircleImageView avatar, TextView authorName, TextView songCountText) {
        super(bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.authorName = authorName;
        this.songCountText = songCountText;
    }

    public abstract void setAuthor(Author author);

    /**
     * The count is kept apart from the author, so it can change without setting the author again.
     */
    public abstract void setSongCount(int songCount);
}

package app.rallenia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.vo.Song;

/**
 * base type for one song row in an author's list: title and version
 */
public abstract class AuthorSongItemBinding extends ViewDataBinding {

    protected Song mSong;

    public final TextView songTitle;

    public final TextView versionText;

    protected AuthorSongItemBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        TextView songTitle, TextView versionText) {
        super(bindingComponent, _root, _localFieldCount);
        this.songTitle = songTitle;
        this.versionText = versionText;
    }

    /**
     * records the song; the row changes on the next binding pass
     */
    public abstract void setSong(Song song);
}

package app.rallenia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rallenia.vo.Song;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * base type for one row of the favorites list: picture, title and author, and a card holding the
 * favorite mark
 */
public abstract class FavoriteableSongItemBinding extends ViewDataBinding {

    protected Song mSong;

    public final CircleImageView artFront;

    public final TextView songTitle;

    public final TextView authorText;

    public final CardView songCard;

    public final ImageView favoriteIcon;

    protected FavoriteableSongItemBinding(DataBindingComponent bindingComponent, View _root, int _localFieldCount,
        CircleImageView artFront, TextView songTitle, TextView authorText, CardView songCard,
        ImageView favoriteIcon) {
        super(bindingComponent, _root, _localFieldCount);
        this.artFront = artFront;
        this.songTitle = songTitle;
        this.authorText = authorText;
        this.songCard = songCard;
        this.favoriteIcon = favoriteIcon;
    }

    /**
     * records the song; the row changes on the next binding pass
     */
    public abstract void setSong(Song song);

    /**
     * returns the last song set, which may be null
     */
    public Song getSong() {
        return mSong;
    }
}

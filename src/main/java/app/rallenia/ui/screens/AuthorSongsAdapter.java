/*
 * ParallaxRecyclerAdapter for an author's songs. The constructor's list goes both to the base
 * class and to a local field that the count and binding methods read. Each row inflates
 * author_song_item with the shared DataBindingComponent and binds one Song at once.
 */
package app.rallenia.ui.screens;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.R;
import app.rallenia.databinding.AuthorSongItemBinding;
import app.rallenia.vo.Song;

import com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter;

import java.util.List;

public class AuthorSongsAdapter extends ParallaxRecyclerAdapter<Song> {
    private final DataBindingComponent dataBindingComponent;
    /**
     * May be null when the resource has no data; the row count then drops to 0.
     */
    private List<Song> songs;

    public AuthorSongsAdapter(DataBindingComponent dataBindingComponent, List<Song> songs) {
        super(songs);
        this.songs = songs;
        this.dataBindingComponent = dataBindingComponent;
    }

    // Number of song rows.
    @Override
    public int getItemCountImpl(ParallaxRecyclerAdapter<Song> adapter) {
        // A null list counts as 0 rows, so onBindViewHolderImpl is never asked to index it.
        return songs == null ? 0 : songs.size();
    }

    // Inflates a song row.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup parent, ParallaxRecyclerAdapter<Song> adapter, int viewType) {
        AuthorSongItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.author_song_item, parent, false, dataBindingComponent);
        return new SongViewHolder(binding);
    }

    // Binds the song at the given position.
    @Override
    public void onBindViewHolderImpl(RecyclerView.ViewHolder holder, ParallaxRecyclerAdapter<Song> adapter, int position) {
        // The cast holds because onCreateViewHolderImpl only creates SongViewHolder instances.
        AuthorSongsAdapter.SongViewHolder songHolder = (AuthorSongsAdapter.SongViewHolder) holder;
        Song song = songs.get(position);
        songHolder.bind(song);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        private final AuthorSongItemBinding binding;

        public SongViewHolder(AuthorSongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Song song) {
            binding.setSong(song);
            // Applies the song immediately so a recycled row does not show the previous song until
            // the next frame.
            binding.executePendingBindings();
        }
    }
}

/*
 * Shows a list of ChordItem objects as RecyclerView pages, one ChordTextureView per chord.
 * onCreateViewHolder inflates the chords_page layout through createPage, and onBindViewHolder
 * casts the holder back and hands the chord name at that position to its view.
 */
package app.rallenia.ui.song;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.R;

import com.fennorix.libs.chorddroid.components.ChordTextureView;

import java.util.List;

public class ChordPageAdapter extends RecyclerView.Adapter {
    private List<ChordItem> items;

    public ChordPageAdapter(List<ChordItem> items) {
        // The list is kept by reference, so the adapter shows whatever the caller's list holds.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChordPageHolder item = createPage(parent, viewType);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a ChordPageHolder.
        bindPage((ChordPageHolder) holder, position);
    }

    public void bindPage(ChordPageHolder holder, int position) {
        holder.page.setChord(items.get(position).chord, 0);
    }

    public ChordPageHolder createPage(ViewGroup parent, int viewType) {
        // The root of chords_page must be a ChordTextureView, or this cast throws
        // ClassCastException.
        ChordTextureView pageView = (ChordTextureView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chords_page, parent, false);
        ChordPageHolder pageHolder = new ChordPageHolder(pageView);
        return pageHolder;
    }

    // Inner class //

    public static class ChordPageHolder extends RecyclerView.ViewHolder {
        public ChordTextureView page;

        public ChordPageHolder(ChordTextureView itemView) {
            super(itemView);
            page = itemView;
        }
    }
}

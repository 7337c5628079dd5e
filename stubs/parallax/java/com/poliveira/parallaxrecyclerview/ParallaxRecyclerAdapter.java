/*
 * Stand-in for com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter, the parallax recycler
 * adapter library, which no registry we can reach serves. It has only the members the app calls
 * (AuthorSongsAdapter, AuthorFragment), written from those callers.
 */
package com.poliveira.parallaxrecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list with an optional header row at position 0 that scrolls slower than the rows below it.
 * Subclasses supply the rows; positions they see exclude the header.
 */
public abstract class ParallaxRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ROW = 2;
    // The header moves by this fraction of the scroll less than the list does.
    private static final float PARALLAX_FACTOR = 0.5f;

    private View header;
    private RecyclerView.ViewHolder headerHolder;
    private OnClickEvent onClickEvent;

    public ParallaxRecyclerAdapter(List<T> data) {
    }

    /** Number of data rows, header excluded. */
    public abstract int getItemCountImpl(ParallaxRecyclerAdapter<T> adapter);

    /** Creates the holder of a data row. */
    public abstract RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup parent, ParallaxRecyclerAdapter<T> adapter, int viewType);

    /** Binds the data row at position (header excluded). */
    public abstract void onBindViewHolderImpl(RecyclerView.ViewHolder holder, ParallaxRecyclerAdapter<T> adapter, int position);

    public void setParallaxHeader(View header, RecyclerView view) {
        this.header = header;
        this.headerHolder = new RecyclerView.ViewHolder(header) {
        };
        // one header per list: the listener of an earlier adapter's header goes
        view.clearOnScrollListeners();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (header.getParent() == recyclerView) {
                    // getTop() is minus the distance scrolled past the header; shifting it back by
                    // a fraction of that makes it move slower than the list.
                    header.setTranslationY(-header.getTop() * PARALLAX_FACTOR);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void setOnClickEvent(OnClickEvent onClickEvent) {
        this.onClickEvent = onClickEvent;
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getItemCountImpl(this) + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? VIEW_TYPE_HEADER : VIEW_TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return headerHolder;
        }
        final RecyclerView.ViewHolder holder = onCreateViewHolderImpl(parent, this, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onClickEvent != null && position != RecyclerView.NO_POSITION) {
                onClickEvent.onClick(v, position - headerCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ROW) {
            onBindViewHolderImpl(holder, this, position - headerCount());
        }
    }

    public interface OnClickEvent {
        /** position is the data row's index, header excluded. */
        void onClick(View v, int position);
    }
}

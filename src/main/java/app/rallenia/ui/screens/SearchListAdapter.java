/*
 * List adapter for SearchItem rows built on BindingListAdapter. Rows are matched by name, and
 * their content is compared by name and author. createBinding inflates a row, sets highlighted
 * from showFavorite and attaches a click listener that reads the row's current item.
 */
package app.rallenia.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.rallenia.R;
import app.rallenia.databinding.SearchItemBinding;
import app.rallenia.ui.adapter.BindingListAdapter;
import app.rallenia.ui.adapter.SongAdapter;
import app.rallenia.util.StringUtils;
import app.rallenia.vo.SearchItem;

public class SearchListAdapter extends BindingListAdapter<SearchItem, SearchItemBinding> {
    private final DataBindingComponent dataBindingComponent;
    private final SongAdapter.OnSongClickListener listener;
    private boolean showFavorite;

    public SearchListAdapter(
            DataBindingComponent dataBindingComponent,
            SongAdapter.OnSongClickListener listener,
            boolean showFavorite) {
        this.dataBindingComponent = dataBindingComponent;
        this.listener = listener;
        this.showFavorite = showFavorite;
    }

    @Override
    protected boolean areItemsTheSame(SearchItem oldItem, SearchItem newItem) {
        // Identity goes by name alone, so two results with the same name count as the same item
        // whatever their ids.
        return StringUtils.areEqual(oldItem.name, newItem.name);
    }

    @Override
    protected boolean areContentsTheSame(SearchItem oldItem, SearchItem newItem) {
        // A change in author alone, with the same name, makes the row rebind with the new item.
        return StringUtils.areEqual(oldItem.name, newItem.name) && StringUtils.areEqual(oldItem.author, newItem.author);
    }

    @Override
    protected SearchItemBinding createBinding(ViewGroup parent) {
        SearchItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.search_item, parent, false, dataBindingComponent);

        binding.setHighlighted(showFavorite);
        // Set once per binding; the item is read at click time, so a recycled row reports the item
        // it currently shows.
        binding.getRoot().setOnClickListener((View v) -> {
            onItemClick(binding, v);
        });

        return binding;
    }

    private void onItemClick(SearchItemBinding binding, View v) {
        SearchItem item = binding.getItem();
        // Ignores clicks on a row that has not been bound yet or when no listener was given.
        if (item != null && listener != null) {
            // Passes the avatar view rather than the whole row; SearchFragment uses it when
            // opening the author screen.
            listener.onSearchItemClick(item, binding.avatar);
        }
    }

    @Override
    protected void bind(SearchItemBinding binding, SearchItem item) {
        binding.setItem(item);
    }
}

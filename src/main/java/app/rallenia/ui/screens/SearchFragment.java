/*
 * Search screen: each text change in the query input sends the full text to the view model, whose
 * results fill a list of songs and authors. A state stream drives the progress bar and one-time
 * snackbar messages. Scrolling to the last row asks for the next page, the retry button refreshes
 * results, and the search key only hides the keyboard. onActivityCreated must follow onCreateView
 * because every setup step reads the auto-cleared binding, and onResume expects the host to be
 * MainActivity.
 */
package app.rallenia.ui.screens;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rallenia.MainActivity;
import app.rallenia.R;
import app.rallenia.binding.FragmentDataBindingComponent;
import app.rallenia.databinding.SearchFragmentBinding;
import app.rallenia.di.HasSubcomponent;
import app.rallenia.ui.adapter.Navigator;
import app.rallenia.ui.adapter.SongAdapter;
import app.rallenia.util.AutoClearedValue;
import app.rallenia.vo.Resource;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class SearchFragment extends Fragment implements HasSubcomponent {
    ViewModelProvider.Factory viewModelFactory;
    DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);
    Navigator navigationController;
    AutoClearedValue<SearchFragmentBinding> binding;
    AutoClearedValue<SearchListAdapter> adapterHelper;
    private SearchViewModel viewModel;

    private void setupSearchInput() {
        // onEditorAction returns true only for the search action, which consumes it; other actions
        // fall through to default handling.
        binding.get().queryInput.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
        binding.get().queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions and clearing the field, so each
                // keystroke sends a new query.
                performSearch();
            }
        });
    }

    private void hideKeyboard(IBinder token) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard with no extra conditions; nothing happens when the
            // fragment has no activity.
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * Consumes the message in the state if it exists and shows it in a snackbar.
     */
    private void updateStatus(SearchViewModel.SearchState state) {
        // A null state turns the progress bar off without showing any message.
        if (state == null) {
            binding.get().setLoading(false);
        } else {
            binding.get().setLoading(state.isLoading());
            String message = state.consumeMessage();
            if (message != null) {
                // The snackbar is anchored to the progress bar's view, which it uses to find a
                // parent to show in.
                Snackbar.make(binding.get().progressBar, message,
                        Snackbar.LENGTH_LONG)
                        .show();
            }
        }
        binding.get().executePendingBindings();
    }

    /**
     * The result count is 0 for a null resource or null data; four items give 4. The data list is
     * submitted to the adapter as is.
     */
    private void applyResource(Resource<List<SearchItem>> songs) {
        binding.get().setResource(songs);
        int resultSize = 0;
        if (songs != null && songs.data != null) {
            resultSize = songs.data.size();
        }
        binding.get().setResultCount(resultSize);
        adapterHelper.get().submitList(songs == null ? null : songs.data);
        binding.get().executePendingBindings();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(v.getWindowToken());
            return true;
        }
        return false;
    }

    private void performSearch() {
        // Reads the text from the input view itself rather than from the Editable passed to the
        // watcher.
        String query = binding.get().queryInput.getText().toString();
        // Puts the query on the binding before searching so the layout can show it alongside the
        // results.
        binding.get().setQuery(query);
        viewModel.search(query);
    }

    private void setupList() {
        // Calls loadNextPage() on every scroll callback where the check holds, so it can run many
        // times in a row.
        binding.get().repoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Needs a LinearLayoutManager. With 20 rows, seeing position 19 makes this true;
                // with an empty list both sides are -1, so the check holds too. adapterHelper is
                // read at scroll time, after onActivityCreated has set it.
                boolean lastItemReached = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition() == adapterHelper.get().getItemCount() - 1;
                if (lastItemReached) {
                    viewModel.loadNextPage();
                }
            }
        });
        // Horizontal orientation draws the divider lines between rows laid out side by side.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        binding.get().repoList.addItemDecoration(divider);
        // Observers are added before the adapter exists, which works because delivery waits until
        // the fragment is started, and by then onActivityCreated has set adapterHelper.
        viewModel.getResults().observe(this, this::applyResource);
        viewModel.getState().observe(this, this::updateStatus);
    }

    private void refresh() {
        viewModel.refreshResults();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false, dataBindingComponent);
        this.binding = new AutoClearedValue<>(this, binding);
        return binding.getRoot();
    }

    // Wires the view model, the result list and the search input to the binding.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns the same SearchViewModel for this fragment across configuration changes, built
        // by the injected factory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
        setupList();

        SearchListAdapter rvAdapter = new SearchListAdapter(dataBindingComponent, new SongAdapter.OnSongClickListener() {
            @Override
            public void onSongClick(Song song) {
                // Flips the flag on the Song object itself before passing it, so the view model
                // receives the new favorite value.
                song.favorite = !song.favorite;
                viewModel.toggleFavorite(song);
            }

            @Override
            public void onSearchItemClick(SearchItem searchItem, View view) {
                // A non-null name marks a song row; a null name is treated as an author and opens
                // the author screen with the row's avatar view.
                if (searchItem.name != null) {
                    navigationController.showSong(searchItem.id);
                } else {
                    // The fade is set before navigating so it applies as this fragment leaves.
                    setExitTransition(new androidx.transition.Fade());
                    navigationController.showAuthor(searchItem.id, view);
                }
            }
        }, true);
        binding.get().repoList.setAdapter(rvAdapter);
        adapterHelper = new AutoClearedValue<>(this, rvAdapter);

        setupSearchInput();

        binding.get().setRetryViewModel(this::refresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).showBottomNavigation();
    }

}

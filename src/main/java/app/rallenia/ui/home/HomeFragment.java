/*
 * Shows a home screen with two song lists. The recent list is fed by the view model's song
 * LiveData, and the popular list is fed by its search resource. onCreateView inflates the binding
 * and wraps it in an AutoClearedValue. onActivityCreated then gets the view model from the
 * injected factory, builds both adapters, sets the retry callback and starts observing, so the
 * binding must exist before any setup method runs. Tapping a search item in either list opens that
 * song through the injected navigator.
 */
package app.rallenia.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.rallenia.R;
import app.rallenia.binding.FragmentDataBindingComponent;
import app.rallenia.databinding.HomeFragmentBinding;
import app.rallenia.di.HasSubcomponent;
import app.rallenia.ui.adapter.Navigator;
import app.rallenia.ui.adapter.SongAdapter;
import app.rallenia.util.AutoClearedValue;
import app.rallenia.vo.Resource;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;
import app.rallenia.vo.Status;

import java.util.List;

public class HomeFragment extends Fragment implements HasSubcomponent {
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created with the fragment and handed to every inflate and adapter, so binding adapters in
     * the layouts receive it.
     */
    DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent(this);
    Navigator navigationController;
    /**
     * The binding and both adapters sit in AutoClearedValue holders tied to this fragment; every
     * access goes through get().
     */
    AutoClearedValue<HomeFragmentBinding> binding;
    AutoClearedValue<SongAdapter> recentAdapterHelper;
    AutoClearedValue<SongAdapter> popularAdapterHelper;
    private HomeViewModel viewModel;

    /**
     * Builds the recent list's adapter, installs it on recentList and keeps it, because
     * applyRecentList submits lists through recentAdapterHelper and needs it set before
     * observeData runs.
     */
    private void setupRecentList() {
        SongAdapter songAdapter = new SongAdapter(dataBindingComponent, new SongAdapter.OnSongClickListener() {
            @Override
            public void onSongClick(Song song) {

            }

            @Override
            public void onSearchItemClick(SearchItem searchItem, View view) {
                // Relies on navigationController having been injected before the user can tap a
                // row.
                navigationController.showSong(searchItem.id);
            }
        });
        binding.get().recentList.setAdapter(songAdapter);
        this.recentAdapterHelper = new AutoClearedValue<>(this, songAdapter);
    }

    /**
     * Pushes a search resource into the binding and the popular list. A null resource or null data
     * gives a result count of 0 and submits a null list. The progress bar shows while it loads.
     */
    private void applyResource(Resource<List<Song>> songs) {
        binding.get().setResource(songs);
        // Loading is true only for a non-null resource whose status is LOADING; a SUCCESS or null
        // resource hides the progress bar.
        binding.get().setLoading(songs != null && songs.status == Status.LOADING);
        binding.get().setResultCount(songs != null && songs.data != null ? songs.data.size() : 0);
        popularAdapterHelper.get().submitList(songs == null ? null : songs.data);
        binding.get().executePendingBindings();
    }

    /**
     * Sets the page count to the list size, for example 3 for three songs and 0 for null, then
     * submits the list to the recent adapter.
     */
    private void applyRecentList(List<Song> songs) {
        binding.get().setPageCount(songs == null ? 0 : songs.size());
        recentAdapterHelper.get().submitList(songs);
        binding.get().executePendingBindings();
    }

    /**
     * Same setup as the recent list but for popularList, keeping the adapter in
     * popularAdapterHelper for applyResource.
     */
    private void setupPopularList() {
        SongAdapter songAdapter = new SongAdapter(dataBindingComponent, new SongAdapter.OnSongClickListener() {
            @Override
            public void onSongClick(Song song) {

            }

            @Override
            public void onSearchItemClick(SearchItem searchItem, View view) {
                navigationController.showSong(searchItem.id);
            }
        });
        binding.get().popularList.setAdapter(songAdapter);
        this.popularAdapterHelper = new AutoClearedValue<>(this, songAdapter);
    }

    private void observeData() {
        // Both streams are observed with the fragment as owner, and each callback reads an adapter
        // holder, so both setup methods must have run first.
        viewModel.getSongs().observe(this, this::applyRecentList);
        viewModel.getSongsResource().observe(this, this::applyResource);
    }

    /**
     * Sets the search query again through the view model, then stops the pull-to-refresh spinner
     * at once instead of waiting for new results.
     */
    private void refreshList() {
        viewModel.refresh();
        binding.get().refreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the returned root is attached by the fragment
        // framework; the component makes custom binding adapters work.
        HomeFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false, dataBindingComponent);
        this.binding = new AutoClearedValue<>(this, binding);

        return binding.getRoot();
    }

    // Wires the view model, both lists and the retry callback to the binding.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders returns the same HomeViewModel for this fragment across configuration
        // changes, built by the injected factory the first time.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        setupRecentList();
        setupPopularList();
        binding.get().setRetryViewModel(this::refreshList);
        // Called last so both adapters and the binding exist before any observer delivers a value.
        observeData();
    }
}

/*
 * Maps a layout resource id and an inflated view to the data binding class for that layout. A
 * static SparseIntArray turns each of thirteen layout ids into an index from 1 to 13;
 * getDataBinder switches on that index and checks the view's tag against the expected
 * layout/<name>_0 string before building the binding. Layouts not in the table give null, and
 * collectDependencies names one further mapper from the base adapters library.
 */
package app.rallenia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    // maps each layout resource to its binding index
    private static final SparseIntArray layoutIds;

    static {
        // Capacity 13 matches the entries below; indexes start at 1 because SparseIntArray.get
        // returns 0 for a missing key, which the > 0 tests read as an unknown layout.
        layoutIds = new SparseIntArray(13);
        layoutIds.put(R.layout.author_fragment,1);
        layoutIds.put(R.layout.author_header,2);
        layoutIds.put(R.layout.author_song_item,3);
        layoutIds.put(R.layout.favoriteable_song_item,4);
        layoutIds.put(R.layout.favorites_fragment,5);
        layoutIds.put(R.layout.home_fragment,6);
        layoutIds.put(R.layout.loading_state,7);
        layoutIds.put(R.layout.search_fragment,8);
        layoutIds.put(R.layout.search_item,9);
        layoutIds.put(R.layout.song_controls,10);
        layoutIds.put(R.layout.song_fragment,11);
        layoutIds.put(R.layout.song_item,12);
        layoutIds.put(R.layout.song_loading_state,13);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unknown layoutId gives 0 here, so the method skips straight to returning null.
        if(localizedLayoutId > 0) {
            // The tag is required before any case is chosen; a known layout whose view has no tag
            // fails with a RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its layout: index 7 with tag
            // layout/loading_state_0 yields LoadingStateBindingImpl, while any other tag throws
            // IllegalArgumentException naming the layout and the tag received.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/author_fragment_0".equals(tag)) {
                        return new app.rallenia.databinding.AuthorFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for author_fragment is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/author_header_0".equals(tag)) {
                        return new app.rallenia.databinding.AuthorHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for author_header is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/author_song_item_0".equals(tag)) {
                        return new app.rallenia.databinding.AuthorSongItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for author_song_item is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/favoriteable_song_item_0".equals(tag)) {
                        return new app.rallenia.databinding.FavoriteableSongItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for favoriteable_song_item is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/favorites_fragment_0".equals(tag)) {
                        return new app.rallenia.databinding.FavoritesFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/home_fragment_0".equals(tag)) {
                        return new app.rallenia.databinding.HomeFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/loading_state_0".equals(tag)) {
                        return new app.rallenia.databinding.LoadingStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/search_fragment_0".equals(tag)) {
                        return new app.rallenia.databinding.SearchFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/search_item_0".equals(tag)) {
                        return new app.rallenia.databinding.SearchItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/song_controls_0".equals(tag)) {
                        // The binding class for song_controls is PlayerControlsBindingImpl, whose
                        // name does not follow the layout's name.
                        return new app.rallenia.databinding.PlayerControlsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for song_controls is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/song_fragment_0".equals(tag)) {
                        // Likewise song_fragment builds SongBindingImpl, not a class named after
                        // the layout.
                        return new app.rallenia.databinding.SongBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for song_fragment is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/song_item_0".equals(tag)) {
                        return new app.rallenia.databinding.SongItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for song_item is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/song_loading_state_0".equals(tag)) {
                        return new app.rallenia.databinding.SongLoadingStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for song_loading_state is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in the table; every index from 1 to 13 either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
        int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked and a missing tag throws;
      // otherwise even known layouts end at null, as no layout here is built from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
            }
    return null;
  }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Sized for its single entry, the base adapters library's mapper.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}

/*
 * Shows one author's page: a header with the author and song count over a parallax list of that
 * author's songs. newInstance stores the author id in the arguments under authorIdKey.
 * onViewCreated reads it back, passes it to the view model, and observes the author and the songs
 * with the view's lifecycle. The binding is stored through a FragmentProperty delegate made in the
 * constructor, so getBinding works only after onCreateView has set it. Each songs update builds a
 * new adapter and header, and tapping a row opens that song through the injected navigator.
 */
package app.rallenia.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.rallenia.AppExecutors;
import app.rallenia.R;
import app.rallenia.binding.FragmentDataBindingComponent;
import app.rallenia.databinding.AuthorFragmentBinding;
import app.rallenia.databinding.AuthorHeaderBinding;
import app.rallenia.di.HasSubcomponent;
import app.rallenia.ui.adapter.Navigator;
import app.rallenia.util.FragmentProperty;
import app.rallenia.util.FragmentPropertyFactory;
import app.rallenia.vo.Author;
import app.rallenia.vo.Resource;
import app.rallenia.vo.Song;

import com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AuthorFragment extends Fragment implements HasSubcomponent {

    /**
     * Single holder for newInstance and getKey, built through the constructor that takes an
     * ignored argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Same key is written by newInstance and read in onViewCreated; the two must agree or the id
     * falls back to 0.
     */
    private static String authorIdKey = "AUTHOR_ID";
    /**
     * Public so AuthorFragmentInjector can set it; read in onViewCreated.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public AppExecutors appExecutors;
    public Navigator navigationController;
    // Property references handed to the delegates that back binding and adapter.
    static final /* synthetic */ KProperty[] properties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuthorFragment.class), "binding", "getBinding()Lapp/rallenia/databinding/AuthorFragmentBinding;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuthorFragment.class), "adapter", "getAdapter()Lapp/rallenia/ui/search/SearchListAdapter;"))};
    private DataBindingComponent dataBindingComponent;
    /**
     * Both the binding and the adapter go through FragmentProperty delegates. setBinding and
     * getBinding pass properties[0] for the binding.
     */
    private final FragmentProperty bindingDelegate;
    private final FragmentProperty adapterDelegate;
    private AuthorViewModel viewModel;
    private HashMap viewCache;

    public static final String getAuthorIdKey() {
        return authorIdKey;
    }

    /**
     * Each emission replaces the list's adapter with a new AuthorSongsAdapter and a newly inflated
     * header instead of updating the current one.
     */
    private final void observeSongs() {
        this.viewModel.getSongs().observe(getViewLifecycleOwner(), new Observer() {
            public final void applySongs(final Resource<List<Song>> resource) {
                AuthorSongsAdapter adapter = new AuthorSongsAdapter(AuthorFragment.this.getDataBindingComponent(), resource.data);
                // Inflated against repoList for its layout parameters but not attached, since
                // setParallaxHeader places the header.
                AuthorHeaderBinding authorBinding = DataBindingUtil.inflate(LayoutInflater.from(AuthorFragment.this.getContext()), R.layout.author_header, AuthorFragment.this.getBinding().repoList, false, AuthorFragment.this.getDataBindingComponent());

                // Copies whatever author the author observer has put on the fragment binding so
                // far into the header.
                authorBinding.setAuthor(AuthorFragment.this.getBinding().getAuthor());
                AuthorFragment.this.getBinding().setResource(resource);
                // Counts are set only when data is present; for example, 12 songs set both
                // songCount and resultCount to 12, and null data sets neither.
                if (resource.data != null) {
                    authorBinding.setSongCount(resource.data.size());
                    AuthorFragment.this.getBinding().setResultCount(resource.data.size());
                }

                // The header view and the list are both passed so the adapter can scroll the
                // header with a parallax effect.
                adapter.setParallaxHeader(authorBinding.getRoot(), AuthorFragment.this.getBinding().repoList);
                adapter.setOnClickEvent(new ParallaxRecyclerAdapter.OnClickEvent() {
                    @Override
                    public final void onClick(View view, int position) {
                        // Looks up the song in the data captured from this emission and opens it
                        // by id.
                        if (resource.data != null) {
                            AuthorFragment.this.getNavigationController().showSong(resource.data.get(position).id);
                        }
                    }
                });
                AuthorFragment.this.getBinding().repoList.setAdapter(adapter);
            }

            @Override
            public void onChanged(Object t) {
                // Receives the value untyped and casts it to Resource before applying it.
                this.applySongs((Resource) t);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the binding through the delegate; every later getBinding call depends on this
        // having run.
        this.setBinding(DataBindingUtil.inflate(inflater, R.layout.author_fragment, container, false, this.dataBindingComponent));
        return getBinding().getRoot();
    }

    public final Navigator getNavigationController() {
        return this.navigationController;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(AuthorViewModel.class);
        // Defaults to 0 when the fragment has no arguments; a fragment made by newInstance(42)
        // reads 42.
        int authorId = 0;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            authorId = arguments.getInt(AuthorFragment.authorIdKey);
        }

        // setAuthorId ignores an id equal to the current one, so recreating the view does not
        // restart both loads.
        this.viewModel.setAuthorId(authorId);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed;
        // the next onViewCreated adds a new one.
        this.viewModel.getAuthor().observe(getViewLifecycleOwner(), new Observer() {
            public final void applyAuthor(Author author) {
                AuthorFragment.this.getBinding().setAuthor(author);
            }

            @Override
            public void onChanged(Object t) {
                this.applyAuthor((Author) t);
            }
        });
        this.observeSongs();
    }

    public final void setBinding(AuthorFragmentBinding binding) {
        // properties[0] is the reference for the binding property passed to the delegate.
        this.bindingDelegate.setValue(this, properties[0], binding);
    }

    public final DataBindingComponent getDataBindingComponent() {
        return this.dataBindingComponent;
    }

    public final AuthorFragmentBinding getBinding() {
        return (AuthorFragmentBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    /**
     * Clears the view cache if one exists; a null cache is skipped.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;

        if (cache != null) {
            cache.clear();
        }
    }

    // Runs the base callback, then drops the cached views.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes and ignores an argument, then calls the private constructor; the static field
         * passes null.
         */
        public Companion(Object $constructor_marker) {
            this();
        }

        /**
         * Puts the id into a new arguments Bundle under getKey, for example newInstance(7) gives
         * an argument of 7 under AUTHOR_ID.
         */
        public final AuthorFragment newInstance(int authorId) {
            AuthorFragment fragment = new AuthorFragment();
            Bundle arguments = new Bundle();

            arguments.putInt(this.getKey(), authorId);
            fragment.setArguments(arguments);
            return fragment;
        }

        public final String getKey() {
            return AuthorFragment.getAuthorIdKey();
        }
    }

    /**
     * Creates the binding component and both delegates before any lifecycle callback can use them.
     */
    public AuthorFragment() {
        super();
        this.dataBindingComponent = new FragmentDataBindingComponent(this);
        this.bindingDelegate = FragmentPropertyFactory.create(this);
        this.adapterDelegate = FragmentPropertyFactory.create(this);
    }
}

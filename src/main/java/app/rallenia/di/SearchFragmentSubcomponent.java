package app.rallenia.di;

import app.rallenia.ui.screens.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for SearchFragment. Its Builder must be seeded before build().
 */
public abstract class SearchFragmentSubcomponent {

    public interface Injector extends AndroidInjector<SearchFragment> {

        abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}

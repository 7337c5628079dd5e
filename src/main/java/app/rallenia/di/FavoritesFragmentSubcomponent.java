package app.rallenia.di;

import app.rallenia.ui.favorites.FavoritesFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for FavoritesFragment. Its Builder must be seeded before build().
 */
public abstract class FavoritesFragmentSubcomponent {
    public interface Injector extends AndroidInjector<FavoritesFragment> {

        abstract class Builder extends AndroidInjector.Builder<FavoritesFragment> {
        }
    }
}

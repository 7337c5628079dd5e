package app.rallenia.di;

import app.rallenia.ui.home.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for HomeFragment. Its Builder must be seeded before build().
 */
public abstract class HomeFragmentSubcomponent {

    public interface Injector extends AndroidInjector<HomeFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}

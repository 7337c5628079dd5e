package app.rallenia.di;

import app.rallenia.ui.screens.AuthorFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for AuthorFragment. Its Builder must be seeded before build().
 */
public abstract class AuthorFragmentSubcomponent {

    public interface Injector extends AndroidInjector<AuthorFragment> {

        abstract class Builder extends AndroidInjector.Builder<AuthorFragment> {
        }
    }
}

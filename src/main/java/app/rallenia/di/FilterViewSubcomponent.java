package app.rallenia.di;

import app.rallenia.ui.settings.FilterView;

import dagger.android.AndroidInjector;

/**
 * Injector for FilterView. Its Builder must be seeded before build().
 */
public abstract class FilterViewSubcomponent {

    public interface Injector extends AndroidInjector<FilterView> {

        abstract class Builder extends AndroidInjector.Builder<FilterView> {
        }
    }
}

package app.rallenia.di;

import app.rallenia.ui.toolbar.ToolbarView;

import dagger.android.AndroidInjector;

/**
 * Injector for ToolbarView. Its Builder must be seeded before build().
 */
public abstract class ToolbarViewSubcomponent {

    public interface Injector extends AndroidInjector<ToolbarView> {

        abstract class Builder extends AndroidInjector.Builder<ToolbarView> {
        }
    }
}

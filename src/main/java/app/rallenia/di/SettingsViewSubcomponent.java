package app.rallenia.di;

import app.rallenia.ui.settings.SettingsView;

import dagger.android.AndroidInjector;

/**
 * Injector for SettingsView. Its Builder must be seeded before build().
 */
public abstract class SettingsViewSubcomponent {

    public interface Injector extends AndroidInjector<SettingsView> {

        abstract class Builder extends AndroidInjector.Builder<SettingsView> {
        }
    }
}

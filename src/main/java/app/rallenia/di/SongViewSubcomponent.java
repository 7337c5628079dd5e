package app.rallenia.di;

import app.rallenia.ui.song.SongView;

import dagger.android.AndroidInjector;

/**
 * Injector for SongView. Its Builder must be seeded before build().
 */
public abstract class SongViewSubcomponent {
    public interface Injector extends AndroidInjector<SongView> {

        abstract class Builder extends AndroidInjector.Builder<SongView> {
        }
    }
}

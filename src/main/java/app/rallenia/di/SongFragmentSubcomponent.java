package app.rallenia.di;

import app.rallenia.ui.song.SongFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for SongFragment. Its Builder must be seeded before build().
 */
public abstract class SongFragmentSubcomponent {
    public interface Injector extends AndroidInjector<SongFragment> {

        abstract class Builder extends AndroidInjector.Builder<SongFragment> {
        }
    }
}

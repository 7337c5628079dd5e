/*
 * Declares MainActivity's injector and its builder type; DaggerAppComponent subclasses the builder
 * and implements the injector.
 */
package app.rallenia.di;

import app.rallenia.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for MainActivity.
 */
public abstract class MainActivitySubcomponent {

    public interface Injector extends AndroidInjector<MainActivity> {

        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}

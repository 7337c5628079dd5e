/*
 * Adapts AppModule.provideDatabase to Dagger's Factory: get() resolves the Application and asks
 * the module for a Room database.
 */
package app.rallenia.di;

import android.app.Application;

import app.rallenia.db.RalleniaDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory <RalleniaDb>
{
    private final AppModule module;
    /**
     * Read on every get(). In DaggerAppComponent it is an InstanceFactory, so it yields the same
     * Application each time.
     */
    private final Provider <Application> applicationProvider;

    public AppModule_ProvideDatabaseFactory
        (AppModule module, Provider <Application> applicationProvider)
    {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static RalleniaDb provideDatabase
        (AppModule instance, Application application)
    {
        // A null database from the module fails here with a NullPointerException instead of
        // reaching callers.
        return Preconditions.checkNotNull
            (instance.provideDatabase(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RalleniaDb provideDatabase(
            AppModule instance, Provider <Application> applicationProvider)
    {
        return provideDatabase(instance, applicationProvider.get());
    }

    public static AppModule_ProvideDatabaseFactory create
        (AppModule module, Provider <Application> applicationProvider)
    {
        return new AppModule_ProvideDatabaseFactory
            (module, applicationProvider);
    }

    @Override
    public RalleniaDb get() {
        // Each call builds a new database. The component wraps this factory in DoubleCheck, so
        // only its first get() reaches this line.
        return provideDatabase(module, applicationProvider);
    }
}

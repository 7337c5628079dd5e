/*
 * Adapts AppModule.provideDao to Dagger's Factory so that the root component can cache it behind
 * DoubleCheck.
 */
package app.rallenia.di;

import app.rallenia.db.RalleniaDb;
import app.rallenia.db.SongDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() first asks databaseProvider. Because that provider is DoubleCheck-wrapped, every dao
 * comes from the same RalleniaDb.
 */
public final class AppModule_ProvideDaoFactory implements Factory <SongDao>
{
    private final AppModule module;
    /**
     * This provider is resolved on each get() and its result is never stored here.
     */
    private final Provider <RalleniaDb> databaseProvider;

    public AppModule_ProvideDaoFactory
        (AppModule module, Provider <RalleniaDb> databaseProvider)
    {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static SongDao provideDao
        (AppModule instance, RalleniaDb database)
    {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so a SongDao returned from here is never null.
        return Preconditions.checkNotNull
            (instance.provideDao(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Convenience overload: it resolves the provider and then delegates to the instance overload
     * above.
     */
    public static SongDao provideDao
        (AppModule instance, Provider <RalleniaDb> databaseProvider)
    {
        return provideDao(instance, databaseProvider.get());
    }

    public static AppModule_ProvideDaoFactory create
        (AppModule module, Provider <RalleniaDb> databaseProvider)
    {
        return new AppModule_ProvideDaoFactory(module, databaseProvider);
    }

    @Override
    public SongDao get()
    {
        return provideDao(module, databaseProvider);
    }
}

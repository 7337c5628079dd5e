package app.rallenia.di;

import app.rallenia.api.RalleniaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no inputs. Each get() builds a new RalleniaApi unless the caller wraps this factory in
 * DoubleCheck.
 */
public final class AppModule_ProvideApiFactory implements Factory <RalleniaApi>
{
    private final AppModule module;

    public AppModule_ProvideApiFactory(AppModule module)
    {
        this.module = module;
    }

    public static RalleniaApi provideApi(AppModule instance)
    {
        return proxyProvideApi(instance);
    }

    public static AppModule_ProvideApiFactory create(AppModule module)
    {
        return new AppModule_ProvideApiFactory(module);
    }

    public static RalleniaApi proxyProvideApi(AppModule instance)
    {
        // A null RalleniaApi from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull
            (instance.provideApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RalleniaApi get()
    {
        return provideApi(module);
    }
}

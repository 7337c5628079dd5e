package app.rallenia.di;

import app.rallenia.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no inputs. Each get() builds a new Api unless the caller wraps this factory in
 * DoubleCheck.
 */
public final class AppModule_ProvideApiFactory implements Factory <Api>
{
    private final AppModule module;

    public AppModule_ProvideApiFactory(AppModule module)
    {
        this.module = module;
    }

    public static Api provideApi(AppModule instance)
    {
        return proxyProvideApi(instance);
    }

    public static AppModule_ProvideApiFactory create(AppModule module)
    {
        return new AppModule_ProvideApiFactory(module);
    }

    public static Api proxyProvideApi(AppModule instance)
    {
        // A null Api from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull
            (instance.provideApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Api get()
    {
        return provideApi(module);
    }
}

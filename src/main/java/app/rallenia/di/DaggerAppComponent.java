/*
 * Builds the app's object graph by hand. initialize wires every provider once, in dependency
 * order, and the providers wrapped in DoubleCheck hand out one shared instance for the life of the
 * component. inject(RalleniaApp) gives the application a dispatcher that maps MainActivity to a
 * subcomponent builder. Injecting a MainActivity creates a MainActivitySubcomponentImpl, which
 * sets a fragment dispatcher and a Navigator on the activity. That dispatcher maps five fragment
 * classes to their own builders, and each fragment injector takes the shared ViewModelFactory from
 * the root and a new Navigator from the activity scope.
 */
package app.rallenia.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.rallenia.AppExecutors;
import app.rallenia.AppExecutorsFactory;
import app.rallenia.RalleniaApp;
import app.rallenia.RalleniaAppInjector;
import app.rallenia.MainActivity;
import app.rallenia.MainActivityInjector;
import app.rallenia.api.Api;
import app.rallenia.db.SongDao;
import app.rallenia.db.RalleniaDb;
import app.rallenia.repository.AuthorRepository;
import app.rallenia.repository.AuthorRepositoryFactory;
import app.rallenia.repository.SongRepository;
import app.rallenia.repository.SongRepositoryFactory;
import app.rallenia.ui.adapter.Navigator;
import app.rallenia.ui.favorites.FavoritesFragment;
import app.rallenia.ui.favorites.FavoritesFragmentInjector;
import app.rallenia.ui.favorites.FavoritesViewModel;
import app.rallenia.ui.favorites.FavoritesViewModelFactory;
import app.rallenia.ui.home.HomeFragment;
import app.rallenia.ui.home.HomeFragmentInjector;
import app.rallenia.ui.home.HomeViewModel;
import app.rallenia.ui.home.HomeViewModel_Factory;
import app.rallenia.ui.screens.AuthorFragment;
import app.rallenia.ui.screens.AuthorFragmentInjector;
import app.rallenia.ui.screens.AuthorViewModel;
import app.rallenia.ui.screens.AuthorViewModel_Factory;
import app.rallenia.ui.screens.SearchFragment;
import app.rallenia.ui.screens.SearchFragmentInjector;
import app.rallenia.ui.screens.SearchViewModel;
import app.rallenia.ui.screens.SearchViewModelFactory;
import app.rallenia.ui.song.SongFragment;
import app.rallenia.ui.song.SongFragment_MembersInjector;
import app.rallenia.ui.song.SongViewModel;
import app.rallenia.ui.song.SongViewModel_Factory;
import app.rallenia.viewmodel.ViewModelFactoryFactory;
import app.rallenia.viewmodel.ViewModelMapFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

    private Provider<MainActivitySubcomponent.Injector.Builder> mainActivitySubcomponentBuilderProvider;
    /**
     * Wrapped in DoubleCheck, so one AppExecutors serves both repositories and every
     * AuthorFragment.
     */
    private Provider<AppExecutors> appExecutorsProvider;
    private Provider<Application> applicationProvider;
    /**
     * The Room database is built on first request and then reused; the dao and both repositories
     * read it through this provider.
     */
    private Provider<RalleniaDb> provideDatabaseProvider;
    private Provider<SongDao> provideDaoProvider;
    private Provider<Api> provideApiProvider;
    private Provider<SongRepository> songRepositoryProvider;
    /**
     * The view model factories are not wrapped in DoubleCheck. They are stored under their
     * concrete types until they are put into viewModelMapProvider.
     */
    private FavoritesViewModelFactory favoritesViewModelProvider;
    private HomeViewModel_Factory homeViewModelProvider;
    private SongViewModel_Factory songViewModelProvider;
    private SearchViewModelFactory searchViewModelProvider;
    private Provider<AuthorRepository> authorRepositoryProvider;
    private AuthorViewModel_Factory authorViewModelProvider;
    /**
     * Maps each of the five ViewModel classes to its provider, so a lookup by class picks which
     * factory builds the view model.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    /**
     * Cached after the first get(), so every fragment receives the same ViewModelMapFactory.
     */
    private Provider<ViewModelMapFactory> viewModelFactoryProvider;

    /**
     * Only Builder.build constructs this, and it does so after the Application
     * has been checked.
     */
    private DaggerAppComponent(final Builder builder) {
        this.initialize(builder);
    }

    /**
     * Starts a new Builder. application must be called before build, or build throws
     * IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each create call below reads fields assigned earlier in this method, so the steps follow
     * dependency order. Moving the dao line above the database line, for example, would pass a
     * null provider into AppModule_ProvideDaoFactory.
     */
    private void initialize(final Builder builder) {
        // Every get() returns a new builder, so each MainActivity gets its own subcomponent and
        // its own Navigator.
        this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Injector.Builder>() {
            @Override
            public MainActivitySubcomponent.Injector.Builder get() {
                return new DaggerAppComponent.MainActivitySubcomponentBuilder();
            }
        };
        // The first get() asks the factory and caches the result, and later calls return the
        // cached AppExecutors.
        this.appExecutorsProvider = DoubleCheck.provider(AppExecutorsFactory.getInstance());
        // Returns the same Application on every get(); Builder.build has already rejected a
        // missing one.
        this.applicationProvider = InstanceFactory.create(builder.application);
        this.provideDatabaseProvider = DoubleCheck.provider(
                AppModule_ProvideDatabaseFactory.create(builder.appModule, this.applicationProvider));
        // Resolving the dao first resolves the database. On first use the call chain is dao, then
        // database, then Application.
        this.provideDaoProvider = DoubleCheck.provider(
                AppModule_ProvideDaoFactory.create(builder.appModule, this.provideDatabaseProvider));
        this.provideApiProvider = DoubleCheck.provider(AppModule_ProvideApiFactory.create(builder.appModule));
        // Both repositories receive the same four providers, so they share one AppExecutors,
        // database, dao and Api.
        this.songRepositoryProvider = DoubleCheck.provider(SongRepositoryFactory.create(
                this.appExecutorsProvider, this.provideDatabaseProvider, this.provideDaoProvider, this.provideApiProvider));
        // Each of these factories takes the DoubleCheck-wrapped repository provider, so any
        // repository they obtain from it is the single SongRepository instance.
        this.favoritesViewModelProvider = FavoritesViewModelFactory.create(this.songRepositoryProvider);
        this.homeViewModelProvider = HomeViewModel_Factory.create(this.songRepositoryProvider);
        this.songViewModelProvider = SongViewModel_Factory.create(this.songRepositoryProvider);
        this.searchViewModelProvider = SearchViewModelFactory.create(this.songRepositoryProvider);
        this.authorRepositoryProvider = DoubleCheck.provider(AuthorRepositoryFactory.create(
                this.appExecutorsProvider, this.provideDatabaseProvider, this.provideDaoProvider, this.provideApiProvider));
        // AuthorViewModel is the only view model here that is wired to AuthorRepository rather
        // than SongRepository.
        this.authorViewModelProvider = AuthorViewModel_Factory.create(this.authorRepositoryProvider);
        // The map is sized for exactly five entries. The raw Provider casts let the concretely
        // typed factories be stored as Provider<ViewModel> values. For example, a lookup with
        // SongViewModel.class yields songViewModelProvider, whose get() is not cached by
        // DoubleCheck.
        this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
                .put(FavoritesViewModel.class, (Provider) this.favoritesViewModelProvider)
                .put(HomeViewModel.class, (Provider) this.homeViewModelProvider)
                .put(SongViewModel.class, (Provider) this.songViewModelProvider)
                .put(SearchViewModel.class, (Provider) this.searchViewModelProvider)
                .put(AuthorViewModel.class, (Provider) this.authorViewModelProvider)
                .build();
        // One ViewModelMapFactory per component, built around the provider of the five-entry map.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryFactory.create(this.viewModelMapProvider));
    }

    /**
     * Stores a dispatching injector on the application through RalleniaAppInjector. Each inject
     * call builds a new dispatcher over the same builder provider.
     */
    private RalleniaApp injectApp(final RalleniaApp app) {
        RalleniaAppInjector.setActivityInjector(
                app, this.activityInjector());
        return app;
    }

    /**
     * Only MainActivity has an entry, so dispatching any other activity class finds no factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mainActivityInjectors() {
        return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(
                MainActivity.class, (Provider) this.mainActivitySubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<Object> activityInjector() {
        // The empty second map means that no injectors are keyed by class name.
        return DispatchingAndroidInjector_Factory.newInstance(this.mainActivityInjectors(), Collections.emptyMap());
    }

    @Override
    public void inject(final RalleniaApp app) {
        this.injectApp(app);
    }

    /**
     * AndroidInjector.Builder's create calls seedInstance and then build, which is the order this
     * builder needs.
     */
    private final class MainActivitySubcomponentBuilder
            extends MainActivitySubcomponent.Injector.Builder {

        private MainActivity mainActivity;

        @Override
        public MainActivitySubcomponent.Injector build() {
            if (this.mainActivity == null) {
                throw new IllegalStateException(
                        MainActivity.class.getCanonicalName() + " must be set");
            }
            // Each build makes a new activity-scoped subcomponent, so two MainActivity instances
            // never share fragment builders or a seeded activity.
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final MainActivity mainActivity) {
            // A null activity throws NullPointerException here, before build can run.
            this.mainActivity = Preconditions.checkNotNull(mainActivity);
        }
    }

    /**
     * Per-activity scope. It keeps the seeded MainActivity so that Navigator can be
     * bound to it.
     */
    private final class MainActivitySubcomponentImpl
            implements MainActivitySubcomponent.Injector {

        /**
         * Copied from the builder in initialize and read whenever a Navigator is created.
         */
        private MainActivity mainActivity;

        /**
         * All fields are set in initialize, which runs here before the subcomponent can be used.
         */
        private MainActivitySubcomponentImpl(final MainActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private Provider<SearchFragmentSubcomponent.Injector.Builder> searchFragmentSubcomponentBuilderProvider;
        private Provider<FavoritesFragmentSubcomponent.Injector.Builder> favoritesFragmentSubcomponentBuilderProvider;
        private Provider<SongFragmentSubcomponent.Injector.Builder> songFragmentSubcomponentBuilderProvider;
        private Provider<AuthorFragmentSubcomponent.Injector.Builder> authorFragmentSubcomponentBuilderProvider;
        private Provider<HomeFragmentSubcomponent.Injector.Builder> homeFragmentSubcomponentBuilderProvider;

        /**
         * Builds a new five-entry map on each call, with one entry per fragment class this
         * activity can inject.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
                    .put(SongFragment.class, (Provider) this.songFragmentSubcomponentBuilderProvider)
                    .put(FavoritesFragment.class, (Provider) this.favoritesFragmentSubcomponentBuilderProvider)
                    .put(SearchFragment.class, (Provider) this.searchFragmentSubcomponentBuilderProvider)
                    .put(AuthorFragment.class, (Provider) this.authorFragmentSubcomponentBuilderProvider)
                    .put(HomeFragment.class, (Provider) this.homeFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Each provider returns a fresh builder, so every fragment injection gets its own builder
         * and subcomponent. The order of these assignments is free, because none of them reads
         * another field here.
         */
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            this.songFragmentSubcomponentBuilderProvider = new Provider<SongFragmentSubcomponent.Injector.Builder>() {
                @Override
                public SongFragmentSubcomponent.Injector.Builder get() {
                    return new SongFragmentSubcomponentBuilder();
                }
            };
            this.favoritesFragmentSubcomponentBuilderProvider = new Provider<FavoritesFragmentSubcomponent.Injector.Builder>() {
                @Override
                public FavoritesFragmentSubcomponent.Injector.Builder get() {
                    return new FavoritesFragmentSubcomponentBuilder();
                }
            };
            this.searchFragmentSubcomponentBuilderProvider = new Provider<SearchFragmentSubcomponent.Injector.Builder>() {
                @Override
                public SearchFragmentSubcomponent.Injector.Builder get() {
                    return new SearchFragmentSubcomponentBuilder();
                }
            };
            this.authorFragmentSubcomponentBuilderProvider = new Provider<AuthorFragmentSubcomponent.Injector.Builder>() {
                @Override
                public AuthorFragmentSubcomponent.Injector.Builder get() {
                    return new AuthorFragmentSubcomponentBuilder();
                }
            };
            this.homeFragmentSubcomponentBuilderProvider = new Provider<HomeFragmentSubcomponent.Injector.Builder>() {
                @Override
                public HomeFragmentSubcomponent.Injector.Builder get() {
                    return new HomeFragmentSubcomponentBuilder();
                }
            };
            this.mainActivity = builder.mainActivity;
        }

        /**
         * Called once per activity injection. The result is the dispatcher that injectMainActivity
         * sets on the activity.
         */
        private DispatchingAndroidInjector<Object> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(this.fragmentInjectors(), Collections.emptyMap());
        }

        /**
         * The fragment dispatcher and a Navigator are set on the activity. Neither
         * depends on the other being set first.
         */
        private MainActivity injectMainActivity(final MainActivity instance) {
            MainActivityInjector.setFragmentInjector(
                    instance, this.fragmentInjector());
            MainActivityInjector.setNavigator(
                    instance, this.navigationController());
            return instance;
        }

        /**
         * Not cached. Every call creates a new Navigator for the same activity, so
         * MainActivity and each fragment hold separate instances.
         */
        private Navigator navigationController() {
            // mainActivity was copied from a builder whose build rejects a missing activity, so it
            // is never null here.
            return new Navigator(this.mainActivity);
        }

        @Override
        public void inject(final MainActivity instance) {
            this.injectMainActivity(instance);
        }

        private final class HomeFragmentSubcomponentImpl
                implements HomeFragmentSubcomponent.Injector {

            /**
             * The builder only proves that a fragment was seeded. Nothing is read from it, and
             * injection acts on the instance passed to inject.
             */
            private HomeFragmentSubcomponentImpl(final HomeFragmentSubcomponentBuilder builder) {
            }

            /**
             * Receives the root's shared ViewModelFactory and a new Navigator from the
             * enclosing activity scope.
             */
            private HomeFragment injectHomeFragment(final HomeFragment instance) {
                // viewModelFactoryProvider.get() returns the cached factory, so the Home, Author,
                // Search, Favorites and Song fragments all share one.
                HomeFragmentInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                HomeFragmentInjector.injectNavigationController(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final HomeFragment instance) {
                this.injectHomeFragment(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null HomeFragment before build, or build throws
         * IllegalStateException.
         */
        private final class HomeFragmentSubcomponentBuilder
                extends HomeFragmentSubcomponent.Injector.Builder {

            /**
             * Set only through seedInstance. build checks it, but the subcomponent never reads it.
             */
            private HomeFragment seedInstance;

            @Override
            public HomeFragmentSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final HomeFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class AuthorFragmentSubcomponentImpl
                implements AuthorFragmentSubcomponent.Injector {

            private AuthorFragmentSubcomponentImpl(final AuthorFragmentSubcomponentBuilder builder) {
            }

            /**
             * AuthorFragment is the only fragment that also receives the root's single AppExecutors
             * instance.
             */
            private AuthorFragment injectAuthorFragment(final AuthorFragment instance) {
                AuthorFragmentInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                // appExecutorsProvider is wrapped in DoubleCheck, so this is the same object that
                // both repositories received.
                AuthorFragmentInjector.injectAppExecutors(
                        instance, DaggerAppComponent.this.appExecutorsProvider.get());
                AuthorFragmentInjector.injectNavigationController(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final AuthorFragment instance) {
                this.injectAuthorFragment(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null AuthorFragment before build, or build throws
         * IllegalStateException.
         */
        private final class AuthorFragmentSubcomponentBuilder
                extends AuthorFragmentSubcomponent.Injector.Builder {

            private AuthorFragment seedInstance;

            @Override
            public AuthorFragmentSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(AuthorFragment.class.getCanonicalName() + " must be set");
                }
                return new AuthorFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final AuthorFragment instance) {
                // checkNotNull makes a null fragment fail here, so build's own check catches only
                // a skipped seedInstance call.
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class SearchFragmentSubcomponentImpl
                implements SearchFragmentSubcomponent.Injector {

            private SearchFragmentSubcomponentImpl(final SearchFragmentSubcomponentBuilder builder) {
            }

            /**
             * Receives the shared ViewModelFactory plus a new Navigator for the current
             * activity.
             */
            private SearchFragment injectSearchFragment(final SearchFragment instance) {
                SearchFragmentInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                // navigationController() runs again here and creates a Navigator separate from the
                // activity's own.
                SearchFragmentInjector.injectNavigationController(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final SearchFragment instance) {
                this.injectSearchFragment(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null SearchFragment before build, or build throws
         * IllegalStateException.
         */
        private final class SearchFragmentSubcomponentBuilder
                extends SearchFragmentSubcomponent.Injector.Builder {

            private SearchFragment seedInstance;

            @Override
            public SearchFragmentSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
                }
                return new SearchFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final SearchFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class FavoritesFragmentSubcomponentImpl
                implements FavoritesFragmentSubcomponent.Injector {

            private FavoritesFragmentSubcomponentImpl(final FavoritesFragmentSubcomponentBuilder builder) {
            }

            /**
             * Receives the shared ViewModelFactory plus a new Navigator for the current
             * activity.
             */
            private FavoritesFragment injectFavoritesFragment(final FavoritesFragment instance) {
                FavoritesFragmentInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                FavoritesFragmentInjector.injectNavigator(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            /**
             * Reached through the dispatcher: the FavoritesFragment.class entry yields a builder
             * whose create seeds this fragment and builds this subcomponent.
             */
            @Override
            public void inject(final FavoritesFragment instance) {
                this.injectFavoritesFragment(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null FavoritesFragment before build, or build throws
         * IllegalStateException.
         */
        private final class FavoritesFragmentSubcomponentBuilder
                extends FavoritesFragmentSubcomponent.Injector.Builder {

            private FavoritesFragment seedInstance;

            @Override
            public FavoritesFragmentSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(FavoritesFragment.class.getCanonicalName() + " must be set");
                }
                // A new subcomponent is made per FavoritesFragment injection, and it holds no
                // state of its own.
                return new FavoritesFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final FavoritesFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class SongFragmentSubcomponentImpl
                implements SongFragmentSubcomponent.Injector {

            private SongFragmentSubcomponentImpl(final SongFragmentSubcomponentBuilder builder) {
            }

            /**
             * Receives the shared ViewModelFactory plus a new Navigator for the current
             * activity.
             */
            private SongFragment injectSongFragment(final SongFragment instance) {
                SongFragment_MembersInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                // A new Navigator is made per injection, so a SongFragment that is injected again
                // receives another instance.
                SongFragment_MembersInjector.injectNavigator(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final SongFragment instance) {
                this.injectSongFragment(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null SongFragment before build, or build throws
         * IllegalStateException.
         */
        private final class SongFragmentSubcomponentBuilder
                extends SongFragmentSubcomponent.Injector.Builder {

            private SongFragment seedInstance;

            @Override
            public SongFragmentSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(SongFragment.class.getCanonicalName() + " must be set");
                }
                return new SongFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final SongFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Holds the inputs for one component. appModule has no setter, so build always supplies a
     * default AppModule.
     */
    private static final class Builder implements AppComponent.Builder {

        private AppModule appModule;

        private Application application;

        @Override
        public Builder application(final Application application) {
            // Rejects null at once with NullPointerException, so build's later check catches only
            // a skipped call.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // AppModule has no instance fields, so a default instance is all that the module
            // factories need.
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // The constructor runs initialize, so every provider is wired before the component is
            // returned.
            return new DaggerAppComponent(this);
        }
    }

}

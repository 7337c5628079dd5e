package app.rallenia.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.rallenia.AppExecutors;
import app.rallenia.AppExecutors_Factory;
import app.rallenia.RalleniaApp;
import app.rallenia.RalleniaApp_MembersInjector;
import app.rallenia.MainActivity;
import app.rallenia.MainActivity_MembersInjector;
import app.rallenia.api.RalleniaApi;
import app.rallenia.db.RalleniaDao;
import app.rallenia.db.RalleniaDb;
import app.rallenia.repository.FilterRepository;
import app.rallenia.repository.FilterRepository_Factory;
import app.rallenia.repository.SongRepository;
import app.rallenia.repository.SongRepository_Factory;
import app.rallenia.ui.chart.ChartView;
import app.rallenia.ui.chart.ChartViewModel;
import app.rallenia.ui.chart.ChartViewModel_Factory;
import app.rallenia.ui.chart.ChartView_MembersInjector;
import app.rallenia.ui.navigation.NavigationController;
import app.rallenia.ui.settings.FilterView;
import app.rallenia.ui.settings.FilterViewModel;
import app.rallenia.ui.settings.FilterViewModel_Factory;
import app.rallenia.ui.settings.FilterView_MembersInjector;
import app.rallenia.ui.settings.SettingsView;
import app.rallenia.ui.settings.SettingsViewModel;
import app.rallenia.ui.settings.SettingsViewModel_Factory;
import app.rallenia.ui.settings.SettingsView_MembersInjector;
import app.rallenia.ui.song.SongView;
import app.rallenia.ui.song.SongViewModel;
import app.rallenia.ui.song.SongViewModel_Factory;
import app.rallenia.ui.song.SongView_MembersInjector;
import app.rallenia.ui.toolbar.ToolbarView;
import app.rallenia.ui.toolbar.ToolbarViewModel;
import app.rallenia.ui.toolbar.ToolbarViewModel_Factory;
import app.rallenia.ui.toolbar.ToolbarView_MembersInjector;
import app.rallenia.viewmodel.ViewModelFactory;
import app.rallenia.viewmodel.ViewModelFactory_Factory;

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

/**
 * Root component. Executors, database, dao, api, both repositories and the ViewModelFactory are
 * DoubleCheck-wrapped. Each of them is created lazily on first get() and at most once per
 * component instance.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<MainActivitySubcomponent.Injector.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<AppExecutors> appExecutorsProvider;
    private Provider<Application> applicationProvider;
    private Provider<RalleniaDb> provideDatabaseProvider;
    private Provider<RalleniaDao> provideDaoProvider;
    private Provider<RalleniaApi> provideApiProvider;
    private Provider<SongRepository> songRepositoryProvider;
    private SettingsViewModel_Factory settingsViewModelProvider;
    private ToolbarViewModel_Factory toolbarViewModelProvider;
    private SongViewModel_Factory songViewModelProvider;
    private ChartViewModel_Factory chartViewModelProvider;
    private Provider<FilterRepository> filterRepositoryProvider;
    private FilterViewModel_Factory filterViewModelProvider;
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Only DaggerAppComponent_Builder.build constructs this, and it does so after the Application
     * has been checked.
     */
    private DaggerAppComponent(final DaggerAppComponent_Builder builder) {
        this.initialize(builder);
    }

    public static AppComponent.Builder builder() {
        return new DaggerAppComponent_Builder();
    }

    /**
     * Assignment order matters: a factory captures the provider field's value at the moment it is
     * created. Moving a line above the provider it reads would pass null. For example,
     * provideDaoProvider must come after provideDatabaseProvider.
     */
    private void initialize(final DaggerAppComponent_Builder builder) {
        // Every get() returns a new builder, so each MainActivity gets its own subcomponent and
        // its own NavigationController.
        this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Injector.Builder>() {
            @Override
            public MainActivitySubcomponent.Injector.Builder get() {
                return new DaggerAppComponent.MainActivitySubcomponentBuilder();
            }
        };
        this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
        // InstanceFactory hands back the builder's Application object on every get().
        this.applicationProvider = InstanceFactory.create(builder.application);
        this.provideDatabaseProvider = DoubleCheck.provider(
                AppModule_ProvideDatabaseFactory.create(builder.appModule, this.applicationProvider));
        this.provideDaoProvider = DoubleCheck.provider(
                AppModule_ProvideDaoFactory.create(builder.appModule, this.provideDatabaseProvider));
        this.provideApiProvider = DoubleCheck.provider(AppModule_ProvideApiFactory.create(builder.appModule));
        // Both repositories receive the same executors, database, dao and api instances, because
        // all four providers are DoubleCheck-wrapped.
        this.songRepositoryProvider = DoubleCheck.provider(SongRepository_Factory.create(
                this.appExecutorsProvider, this.provideDatabaseProvider, this.provideDaoProvider, this.provideApiProvider));
        // The ViewModel factories are not wrapped in DoubleCheck, so each get() constructs a new
        // ViewModel.
        this.settingsViewModelProvider = SettingsViewModel_Factory.create(this.songRepositoryProvider);
        this.toolbarViewModelProvider = ToolbarViewModel_Factory.create(this.songRepositoryProvider);
        this.songViewModelProvider = SongViewModel_Factory.create(this.songRepositoryProvider);
        this.chartViewModelProvider = ChartViewModel_Factory.create(this.songRepositoryProvider);
        this.filterRepositoryProvider = DoubleCheck.provider(FilterRepository_Factory.create(
                this.appExecutorsProvider, this.provideDatabaseProvider, this.provideDaoProvider, this.provideApiProvider));
        this.filterViewModelProvider = FilterViewModel_Factory.create(this.filterRepositoryProvider);
        // The capacity of 5 matches the five entries. A ViewModel class missing from this map has
        // no provider. The raw Provider casts widen each concrete factory to Provider<ViewModel>.
        this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
                .put(SettingsViewModel.class, (Provider) this.settingsViewModelProvider)
                .put(ToolbarViewModel.class, (Provider) this.toolbarViewModelProvider)
                .put(SongViewModel.class, (Provider) this.songViewModelProvider)
                .put(ChartViewModel.class, (Provider) this.chartViewModelProvider)
                .put(FilterViewModel.class, (Provider) this.filterViewModelProvider)
                .build();
        // One ViewModelFactory instance is shared by every fragment injection below.
        this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.viewModelMapProvider));
    }

    /**
     * Only the activity injector is set on the app. It is built fresh for this call.
     */
    private RalleniaApp injectApp(final RalleniaApp app) {
        RalleniaApp_MembersInjector.injectAndroidInjector(
                app, this.activityInjector());
        return app;
    }

    /**
     * MainActivity is the only activity with an injector factory. Dispatching any other activity
     * class finds no entry.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> mainActivityInjectors() {
        return Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(
                MainActivity.class, (Provider) this.mainActivitySubcomponentBuilderProvider);
    }

    /**
     * Creates a new dispatcher on each call. Here it is called once per inject(app).
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.mainActivityInjectors());
    }

    @Override
    public void inject(final RalleniaApp app) {
        this.injectApp(app);
    }

    /**
     * seedInstance must run before build; build throws IllegalStateException otherwise. A null
     * activity is rejected at seedInstance.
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
            return new MainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final MainActivity mainActivity) {
            this.mainActivity = Preconditions.checkNotNull(mainActivity);
        }
    }

    /**
     * Per-activity scope. It keeps the seeded MainActivity so that NavigationController can be
     * bound to it.
     */
    private final class MainActivitySubcomponentImpl
            implements MainActivitySubcomponent.Injector {

        private MainActivity mainActivity;

        private MainActivitySubcomponentImpl(final MainActivitySubcomponentBuilder builder) {
            this.initialize(builder);
        }

        private Provider<FilterViewSubcomponent.Injector.Builder> filterViewSubcomponentBuilderProvider;
        private Provider<ChartViewSubcomponent.Injector.Builder> chartViewSubcomponentBuilderProvider;
        private Provider<SongViewSubcomponent.Injector.Builder> songViewSubcomponentBuilderProvider;
        private Provider<SettingsViewSubcomponent.Injector.Builder> settingsViewSubcomponentBuilderProvider;
        private Provider<ToolbarViewSubcomponent.Injector.Builder> toolbarViewSubcomponentBuilderProvider;

        /**
         * Maps the five fragment types to their subcomponent builders. The map is rebuilt on each
         * call, and a fragment class not listed here has no injector.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
                    .put(SongView.class, (Provider) this.songViewSubcomponentBuilderProvider)
                    .put(ChartView.class, (Provider) this.chartViewSubcomponentBuilderProvider)
                    .put(FilterView.class, (Provider) this.filterViewSubcomponentBuilderProvider)
                    .put(SettingsView.class, (Provider) this.settingsViewSubcomponentBuilderProvider)
                    .put(ToolbarView.class, (Provider) this.toolbarViewSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * mainActivity is copied last. This is safe because none of the builder providers read it
         * until a fragment is injected.
         */
        private void initialize(final MainActivitySubcomponentBuilder builder) {
            this.songViewSubcomponentBuilderProvider = new Provider<SongViewSubcomponent.Injector.Builder>() {
                @Override
                public SongViewSubcomponent.Injector.Builder get() {
                    return new SongViewSubcomponentBuilder();
                }
            };
            this.chartViewSubcomponentBuilderProvider = new Provider<ChartViewSubcomponent.Injector.Builder>() {
                @Override
                public ChartViewSubcomponent.Injector.Builder get() {
                    return new ChartViewSubcomponentBuilder();
                }
            };
            this.filterViewSubcomponentBuilderProvider = new Provider<FilterViewSubcomponent.Injector.Builder>() {
                @Override
                public FilterViewSubcomponent.Injector.Builder get() {
                    return new FilterViewSubcomponentBuilder();
                }
            };
            this.settingsViewSubcomponentBuilderProvider = new Provider<SettingsViewSubcomponent.Injector.Builder>() {
                @Override
                public SettingsViewSubcomponent.Injector.Builder get() {
                    return new SettingsViewSubcomponentBuilder();
                }
            };
            this.toolbarViewSubcomponentBuilderProvider = new Provider<ToolbarViewSubcomponent.Injector.Builder>() {
                @Override
                public ToolbarViewSubcomponent.Injector.Builder get() {
                    return new ToolbarViewSubcomponentBuilder();
                }
            };
            this.mainActivity = builder.mainActivity;
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.fragmentInjectors());
        }

        /**
         * The fragment dispatcher and a NavigationController are set on the activity. Neither
         * depends on the other being set first.
         */
        private MainActivity injectMainActivity(final MainActivity instance) {
            MainActivity_MembersInjector.injectFragmentInjector(
                    instance, this.fragmentInjector());
            MainActivity_MembersInjector.injectNavigationController(
                    instance, this.navigationController());
            return instance;
        }

        /**
         * Not cached. Every call creates a new NavigationController for the same activity, so
         * MainActivity and each fragment hold separate instances.
         */
        private NavigationController navigationController() {
            return new NavigationController(this.mainActivity);
        }

        @Override
        public void inject(final MainActivity instance) {
            this.injectMainActivity(instance);
        }

        private final class ToolbarViewSubcomponentImpl
                implements ToolbarViewSubcomponent.Injector {

            private ToolbarViewSubcomponentImpl(final ToolbarViewSubcomponentBuilder builder) {
            }

            /**
             * Receives the root's shared ViewModelFactory and a new NavigationController from the
             * enclosing activity scope.
             */
            private ToolbarView injectToolbarView(final ToolbarView instance) {
                ToolbarView_MembersInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                ToolbarView_MembersInjector.injectNavigationController(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final ToolbarView instance) {
                this.injectToolbarView(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null ToolbarView before build, or build throws
         * IllegalStateException.
         */
        private final class ToolbarViewSubcomponentBuilder
                extends ToolbarViewSubcomponent.Injector.Builder {

            private ToolbarView seedInstance;

            @Override
            public ToolbarViewSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(ToolbarView.class.getCanonicalName() + " must be set");
                }
                return new ToolbarViewSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final ToolbarView instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class SettingsViewSubcomponentImpl
                implements SettingsViewSubcomponent.Injector {

            private SettingsViewSubcomponentImpl(final SettingsViewSubcomponentBuilder builder) {
            }

            /**
             * SettingsView is the only view that also receives the root's single AppExecutors
             * instance.
             */
            private SettingsView injectSettingsView(final SettingsView instance) {
                SettingsView_MembersInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                SettingsView_MembersInjector.injectAppExecutors(
                        instance, DaggerAppComponent.this.appExecutorsProvider.get());
                SettingsView_MembersInjector.injectNavigationController(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final SettingsView instance) {
                this.injectSettingsView(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null SettingsView before build, or build throws
         * IllegalStateException.
         */
        private final class SettingsViewSubcomponentBuilder
                extends SettingsViewSubcomponent.Injector.Builder {

            private SettingsView seedInstance;

            @Override
            public SettingsViewSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(SettingsView.class.getCanonicalName() + " must be set");
                }
                return new SettingsViewSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final SettingsView instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class FilterViewSubcomponentImpl
                implements FilterViewSubcomponent.Injector {

            private FilterViewSubcomponentImpl(final FilterViewSubcomponentBuilder builder) {
            }

            /**
             * Receives the shared ViewModelFactory plus a new NavigationController for the current
             * activity.
             */
            private FilterView injectFilterView(final FilterView instance) {
                FilterView_MembersInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                FilterView_MembersInjector.injectNavigationController(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final FilterView instance) {
                this.injectFilterView(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null FilterView before build, or build throws
         * IllegalStateException.
         */
        private final class FilterViewSubcomponentBuilder
                extends FilterViewSubcomponent.Injector.Builder {

            private FilterView seedInstance;

            @Override
            public FilterViewSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(FilterView.class.getCanonicalName() + " must be set");
                }
                return new FilterViewSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final FilterView instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class ChartViewSubcomponentImpl
                implements ChartViewSubcomponent.Injector {

            private ChartViewSubcomponentImpl(final ChartViewSubcomponentBuilder builder) {
            }

            /**
             * Receives the shared ViewModelFactory plus a new NavigationController for the current
             * activity.
             */
            private ChartView injectChartView(final ChartView instance) {
                ChartView_MembersInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                ChartView_MembersInjector.injectNavigationController(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final ChartView instance) {
                this.injectChartView(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null ChartView before build, or build throws
         * IllegalStateException.
         */
        private final class ChartViewSubcomponentBuilder
                extends ChartViewSubcomponent.Injector.Builder {

            private ChartView seedInstance;

            @Override
            public ChartViewSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(ChartView.class.getCanonicalName() + " must be set");
                }
                return new ChartViewSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final ChartView instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class SongViewSubcomponentImpl
                implements SongViewSubcomponent.Injector {

            private SongViewSubcomponentImpl(final SongViewSubcomponentBuilder builder) {
            }

            /**
             * Receives the shared ViewModelFactory plus a new NavigationController for the current
             * activity.
             */
            private SongView injectSongView(final SongView instance) {
                SongView_MembersInjector.injectViewModelFactory(
                        instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
                SongView_MembersInjector.injectNavigationController(
                        instance, MainActivitySubcomponentImpl.this.navigationController());
                return instance;
            }

            @Override
            public void inject(final SongView instance) {
                this.injectSongView(instance);
            }
        }

        /**
         * seedInstance must be called with a non-null SongView before build, or build throws
         * IllegalStateException.
         */
        private final class SongViewSubcomponentBuilder
                extends SongViewSubcomponent.Injector.Builder {

            private SongView seedInstance;

            @Override
            public SongViewSubcomponent.Injector build() {
                if (this.seedInstance == null) {
                    throw new IllegalStateException(SongView.class.getCanonicalName() + " must be set");
                }
                return new SongViewSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(final SongView instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * The Application is required. AppModule falls back to a default instance because nothing in
     * this builder sets it.
     */
    private static final class DaggerAppComponent_Builder implements AppComponent.Builder {

        private AppModule appModule;

        private Application application;

        @Override
        public DaggerAppComponent_Builder application(final Application application) {
            // A null Application is rejected here, before build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // A default module is created whenever none was set, which is always the case in this
            // builder.
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            // A missing Application fails at build time instead of later, inside a provider.
            if (this.application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }

}

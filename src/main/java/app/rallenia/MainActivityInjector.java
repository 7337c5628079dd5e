package app.rallenia;

import app.rallenia.ui.adapter.Navigator;

public final class MainActivityInjector {

    public static void setFragmentInjector(MainActivity instance, a.a.c_2<androidx.e.a.d_2> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    /**
     * Must be set before MainActivity.onCreate, which uses the navigator on a fresh start.
     */
    public static void setNavigator(MainActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}

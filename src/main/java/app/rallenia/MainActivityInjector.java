/*
 * Static setters that write MainActivity's package-private navigator and fragmentInjector fields
 * directly, with no checks; a null is stored as given.
 */
package app.rallenia;

import app.rallenia.ui.adapter.Navigator;

public final class MainActivityInjector {

    public static void setFragmentInjector(MainActivity instance, dagger.android.DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void setNavigator(MainActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}

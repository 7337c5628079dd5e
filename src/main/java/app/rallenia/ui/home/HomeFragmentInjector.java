/*
 * Static setters that fill HomeFragment's package-visible viewModelFactory and
 * navigationController fields; the factory must be set before onActivityCreated reads it.
 */
package app.rallenia.ui.home;

import androidx.lifecycle.ViewModelProvider;

import app.rallenia.ui.adapter.Navigator;

public final class HomeFragmentInjector {

    public static void injectViewModelFactory(HomeFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigationController(HomeFragment fragment, Navigator navigationController) {
        fragment.navigationController = navigationController;
    }

}

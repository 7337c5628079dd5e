/*
 * Static setters that fill SearchFragment's package-visible viewModelFactory and
 * navigationController fields. The factory must be set before onActivityCreated builds the view
 * model.
 */
package app.rallenia.ui.screens;

import androidx.lifecycle.ViewModelProvider;

import app.rallenia.ui.adapter.Navigator;

public final class SearchFragmentInjector {

    public static void injectViewModelFactory(SearchFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigationController(SearchFragment fragment, Navigator navigationController) {
        fragment.navigationController = navigationController;
    }

}

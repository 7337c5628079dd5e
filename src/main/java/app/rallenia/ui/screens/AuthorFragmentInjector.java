/*
 * Static setters that fill AuthorFragment's public viewModelFactory, appExecutors and
 * navigationController fields. The factory must be set before onViewCreated builds the view model,
 * and the navigator before a song row is tapped.
 */
package app.rallenia.ui.screens;

import androidx.lifecycle.ViewModelProvider;

import app.rallenia.AppExecutors;
import app.rallenia.ui.adapter.Navigator;

public final class AuthorFragmentInjector {

    public static void injectViewModelFactory(AuthorFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAppExecutors(AuthorFragment fragment, AppExecutors appExecutors) {
        fragment.appExecutors = appExecutors;
    }

    public static void injectNavigationController(AuthorFragment fragment, Navigator navigationController) {
        fragment.navigationController = navigationController;
    }

}

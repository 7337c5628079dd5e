/*
 * Sets the fragment's package-private injected fields from outside, with one static setter for
 * each dependency.
 */
package app.rallenia.ui.favorites;

import androidx.lifecycle.ViewModelProvider;

import app.rallenia.ui.adapter.Navigator;

public final class FavoritesFragmentInjector {
  public static void injectViewModelFactory(FavoritesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(FavoritesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}

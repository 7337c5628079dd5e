/*
 * Writes SongFragment's package-private injected fields onto an existing instance, one field per
 * static method; viewModelFactory must be set before onActivityCreated reads it.
 */
package app.rallenia.ui.song;

import androidx.lifecycle.ViewModelProvider;

import app.rallenia.ui.adapter.Navigator;

public final class SongFragment_MembersInjector {
	public static void injectViewModelFactory(SongFragment instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectNavigator(SongFragment instance, Navigator navigator) {
		instance.navigator = navigator;
	}
}

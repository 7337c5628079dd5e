/*
 * Builds SearchViewModel instances for dagger from a Provider of SongRepository. get and
 * createViewModel both go through newInstance, so each call reads the provider again and returns a
 * new view model.
 */
package app.rallenia.ui.screens;

import app.rallenia.repository.SongRepository;

public final class SearchViewModelFactory implements dagger.internal.Factory<SearchViewModel> {
	private final javax.inject.Provider<SongRepository> repositoryProvider;

	public SearchViewModelFactory(javax.inject.Provider<SongRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public SearchViewModel get() {
		return newInstance(repositoryProvider);
	}

	public static SearchViewModel newInstance(javax.inject.Provider<SongRepository> repositoryProvider) {
		// The repository is read here, not in the constructor, once for each view model created.
		return new SearchViewModel(repositoryProvider.get());
	}

	public static SearchViewModelFactory create(javax.inject.Provider<SongRepository> repositoryProvider) {
		return new SearchViewModelFactory(repositoryProvider);
	}

	public SearchViewModel createViewModel() {
		return newInstance(repositoryProvider);
	}
}

package app.rallenia.ui.screens;

import app.rallenia.repository.SongRepository;

public final class SearchViewModelFactory implements a.b.c_2 {
	private final javax.a.a_2<SongRepository> repositoryProvider;

	public SearchViewModelFactory(javax.a.a_2<SongRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public SearchViewModel d() {
		return newInstance(repositoryProvider);
	}

	public static SearchViewModel newInstance(javax.a.a_2<SongRepository> repositoryProvider) {
		// The provider is asked for a repository on every creation, not once per factory.
		return new SearchViewModel(repositoryProvider.d());
	}

	public static SearchViewModelFactory create(javax.a.a_2<SongRepository> repositoryProvider) {
		return new SearchViewModelFactory(repositoryProvider);
	}

	public SearchViewModel createViewModel() {
		return newInstance(repositoryProvider);
	}
}

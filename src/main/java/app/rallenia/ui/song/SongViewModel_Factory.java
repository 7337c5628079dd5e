package app.rallenia.ui.song;

import app.rallenia.repository.SongRepository;

public final class SongViewModel_Factory implements a.b.c_2 {
	private final javax.a.a_2<SongRepository> repositoryProvider;

	public SongViewModel_Factory(javax.a.a_2<SongRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public SongViewModel d() {
		return newInstance(repositoryProvider);
	}

	public static SongViewModel newInstance(javax.a.a_2<SongRepository> repositoryProvider) {
		// The provider is asked for a repository on every creation, not once per factory.
		return new SongViewModel(repositoryProvider.d());
	}

	public static SongViewModel_Factory create(javax.a.a_2<SongRepository> repositoryProvider) {
		return new SongViewModel_Factory(repositoryProvider);
	}

	public SongViewModel createViewModel() {
		return newInstance(repositoryProvider);
	}
}

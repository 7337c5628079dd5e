/*
 * Builds SongViewModel instances for dagger from a Provider of SongRepository. get and
 * createViewModel both call newInstance, which reads the provider each time and returns a new view
 * model.
 */
package app.rallenia.ui.song;

import app.rallenia.repository.SongRepository;

public final class SongViewModel_Factory implements dagger.internal.Factory<SongViewModel> {
	private final javax.inject.Provider<SongRepository> repositoryProvider;

	public SongViewModel_Factory(javax.inject.Provider<SongRepository> repositoryProvider) {
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public SongViewModel get() {
		return newInstance(repositoryProvider);
	}

	public static SongViewModel newInstance(javax.inject.Provider<SongRepository> repositoryProvider) {
		return new SongViewModel(repositoryProvider.get());
	}

	public static SongViewModel_Factory create(javax.inject.Provider<SongRepository> repositoryProvider) {
		return new SongViewModel_Factory(repositoryProvider);
	}

	public SongViewModel createViewModel() {
		return newInstance(repositoryProvider);
	}
}

/*
 * Dagger factory that builds a new FavoritesViewModel on each get call. It resolves the
 * SongRepository from the provider when each view model is created, not when the factory is built.
 */
package app.rallenia.ui.favorites;

import app.rallenia.repository.SongRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModelFactory implements Factory<FavoritesViewModel> {

  private final Provider<SongRepository> repositoryProvider;

  public FavoritesViewModelFactory(Provider<SongRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FavoritesViewModel newInstance(Provider<SongRepository> repositoryProvider) {
    return new FavoritesViewModel(repositoryProvider.get());
  }

  public static FavoritesViewModelFactory create(Provider<SongRepository> repositoryProvider) {
    return new FavoritesViewModelFactory(repositoryProvider);
  }

  public FavoritesViewModel provideViewModel() {
    return newInstance(repositoryProvider);
  }

  @Override
  public FavoritesViewModel get() {
    return provideViewModel();
  }
}

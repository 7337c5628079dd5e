/*
 * Dagger factory for HomeViewModel. get() and provideInstance read the repository Provider on each
 * call and build a new view model every time, and create wraps a Provider in a factory.
 */
package app.rallenia.ui.home;

import app.rallenia.repository.SongRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SongRepository> repository;

  public HomeViewModel_Factory(Provider<SongRepository> repository) {
    this.repository = repository;
  }

  @Override
  public HomeViewModel get() {
    return provideInstance(repository);
  }

  public static HomeViewModel_Factory create(Provider<SongRepository> repository) {
    return new HomeViewModel_Factory(repository);
  }

  /**
   * Reads the Provider once per call, so the repository scope decides whether view models share a
   * repository.
   */
  public static HomeViewModel provideInstance(Provider<SongRepository> repository) {
    return new HomeViewModel(repository.get());
  }
}

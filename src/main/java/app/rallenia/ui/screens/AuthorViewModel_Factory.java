/*
 * Dagger factory for AuthorViewModel. get() and provideInstance read the AuthorRepository Provider
 * on each call and build a new view model each time; create wraps a Provider in a new factory.
 */
package app.rallenia.ui.screens;

import app.rallenia.repository.AuthorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorViewModel_Factory implements Factory<AuthorViewModel> {
  private final Provider<AuthorRepository> repository;

  public AuthorViewModel_Factory(Provider<AuthorRepository> repository) {
    this.repository = repository;
  }

  @Override
  public AuthorViewModel get() {
    return provideInstance(repository);
  }

  public static AuthorViewModel_Factory create(Provider<AuthorRepository> repository) {
    return new AuthorViewModel_Factory(repository);
  }

  /**
   * Reads the Provider once per call and passes that repository to the view model constructor.
   */
  public static AuthorViewModel provideInstance(Provider<AuthorRepository> repository) {
    return new AuthorViewModel(repository.get());
  }
}

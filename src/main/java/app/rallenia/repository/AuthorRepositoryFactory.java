/*
 * Builds AuthorRepository instances for Dagger from four providers. create only stores the
 * providers. Each get call asks every provider for a value and constructs a fresh repository
 * through newInstance, so a new instance results on every call.
 */
package app.rallenia.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.rallenia.AppExecutors;
import app.rallenia.api.Api;
import app.rallenia.db.RalleniaDb;
import app.rallenia.db.SongDao;

public final class AuthorRepositoryFactory implements Factory<AuthorRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<RalleniaDb> dbProvider;

  private final Provider<SongDao> songDaoProvider;

  private final Provider<Api> apiProvider;

  public AuthorRepositoryFactory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<RalleniaDb> dbProvider,
      Provider<SongDao> songDaoProvider,
      Provider<Api> apiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.dbProvider = dbProvider;
    this.songDaoProvider = songDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthorRepository get() {
    return newInstance(
        appExecutorsProvider, dbProvider, songDaoProvider, apiProvider);
  }

  /**
   * Static entry point that calls get on each provider in argument order and passes the results
   * straight to the AuthorRepository constructor.
   */
  public static AuthorRepository newInstance(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<RalleniaDb> dbProvider,
      Provider<SongDao> songDaoProvider,
      Provider<Api> apiProvider) {
    return new AuthorRepository(
        appExecutorsProvider.get(), dbProvider.get(), songDaoProvider.get(), apiProvider.get());
  }

  public static AuthorRepositoryFactory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<RalleniaDb> dbProvider,
      Provider<SongDao> songDaoProvider,
      Provider<Api> apiProvider) {
    return new AuthorRepositoryFactory(
        appExecutorsProvider, dbProvider, songDaoProvider, apiProvider);
  }
}

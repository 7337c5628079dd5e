/*
 * Supplies SongRepository instances for Dagger. create just keeps the four providers. Each get
 * call asks every provider for a value and builds a new SongRepository from them via newInstance,
 * so a fresh repository is constructed on every call.
 */
package app.rallenia.repository;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.rallenia.AppExecutors;
import app.rallenia.api.Api;
import app.rallenia.db.RalleniaDb;
import app.rallenia.db.SongDao;

public final class SongRepositoryFactory implements Factory<SongRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<RalleniaDb> dbProvider;

  private final Provider<SongDao> songDaoProvider;

  private final Provider<Api> apiProvider;

  public SongRepositoryFactory(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<RalleniaDb> dbProvider,
      Provider<SongDao> songDaoProvider, Provider<Api> apiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.dbProvider = dbProvider;
    this.songDaoProvider = songDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SongRepository get() {
    return newInstance(
        appExecutorsProvider, dbProvider, songDaoProvider, apiProvider);
  }

  /**
   * Resolves the executors, database, DAO and API providers in that order and passes them
   * unchanged to the SongRepository constructor.
   */
  public static SongRepository newInstance(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<RalleniaDb> dbProvider,
      Provider<SongDao> songDaoProvider,
      Provider<Api> apiProvider) {
    return new SongRepository(
        appExecutorsProvider.get(), dbProvider.get(), songDaoProvider.get(), apiProvider.get());
  }

  public static SongRepositoryFactory create(
      Provider<AppExecutors> appExecutorsProvider,
      Provider<RalleniaDb> dbProvider,
      Provider<SongDao> songDaoProvider, Provider<Api> apiProvider) {
    return new SongRepositoryFactory(
        appExecutorsProvider, dbProvider, songDaoProvider, apiProvider);
  }
}

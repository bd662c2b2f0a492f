/*
 * Builds LegacyDatabaseMigration instances for Dagger from three providers: a Context, a
 * FavoriteObjectDao and a SeenItObjectDao. create stores the providers once. Each get call then
 * pulls a value from every provider, in constructor order, and passes them to newInstance, which
 * calls the constructor directly.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.migration;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LegacyDatabaseMigration_Factory implements Factory<LegacyDatabaseMigration> {
  /**
   * Read on every get call and not cached here, so whether the same Context arrives each time
   * depends on the provider's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FavoriteObjectDao> favoriteObjectDaoProvider;

  private final Provider<SeenItObjectDao> seenItObjectDaoProvider;

  /**
   * Private, so instances come only from create.
   */
  private LegacyDatabaseMigration_Factory(Provider<Context> contextProvider,
      Provider<FavoriteObjectDao> favoriteObjectDaoProvider,
      Provider<SeenItObjectDao> seenItObjectDaoProvider) {
    this.contextProvider = contextProvider;
    this.favoriteObjectDaoProvider = favoriteObjectDaoProvider;
    this.seenItObjectDaoProvider = seenItObjectDaoProvider;
  }

  @Override
  public LegacyDatabaseMigration get() {
    return newInstance(contextProvider.get(), favoriteObjectDaoProvider.get(), seenItObjectDaoProvider.get());
  }

  public static LegacyDatabaseMigration_Factory create(Provider<Context> contextProvider,
      Provider<FavoriteObjectDao> favoriteObjectDaoProvider,
      Provider<SeenItObjectDao> seenItObjectDaoProvider) {
    return new LegacyDatabaseMigration_Factory(contextProvider, favoriteObjectDaoProvider, seenItObjectDaoProvider);
  }

  public static LegacyDatabaseMigration newInstance(Context context,
      FavoriteObjectDao favoriteObjectDao, SeenItObjectDao seenItObjectDao) {
    return new LegacyDatabaseMigration(context, favoriteObjectDao, seenItObjectDao);
  }
}

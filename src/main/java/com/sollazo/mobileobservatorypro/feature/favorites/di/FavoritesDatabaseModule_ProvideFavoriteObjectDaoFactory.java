/*
 * Provides the FavoriteObjectDao of FavoritesDatabase for injection; LegacyDatabaseMigration is
 * one consumer of this DAO.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideFavoriteObjectDaoFactory implements Factory<FavoriteObjectDao> {
  @Override
  public FavoriteObjectDao get() {
    throw null;
  }

  public static FavoriteObjectDao provideFavoriteObjectDao(FavoritesDatabase database) {
    // A null result from the database throws in checkNotNullFromProvides before any caller
    // receives it.
    return Preconditions.checkNotNullFromProvides(database.favoriteObjectDao());
  }
}

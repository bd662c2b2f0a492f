/*
 * Makes the FavoriteListDao of FavoritesDatabase available for injection, taken straight from the
 * database instance.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideFavoriteListDaoFactory implements Factory<FavoriteListDao> {
  @Override
  public FavoriteListDao get() {
    throw null;
  }

  public static FavoriteListDao provideFavoriteListDao(FavoritesDatabase favoritesDatabase) {
    // A null DAO from the database makes checkNotNullFromProvides throw immediately instead of
    // handing null to consumers.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.favoriteListDao());
  }
}

/*
 * Turns the FavoriteListItemDao held by FavoritesDatabase into an injectable binding, so list
 * items share one database with their lists.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideFavoriteListItemDaoFactory implements Factory<FavoriteListItemDao> {
  @Override
  public FavoriteListItemDao get() {
    throw null;
  }

  public static FavoriteListItemDao provideFavoriteListItemDao(FavoritesDatabase favoritesDatabase) {
    // checkNotNullFromProvides rejects a null DAO here, so the failure shows up at injection time.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.favoriteListItemDao());
  }
}

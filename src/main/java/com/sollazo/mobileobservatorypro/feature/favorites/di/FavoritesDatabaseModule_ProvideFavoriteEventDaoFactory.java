/*
 * Exposes the FavoriteEventDao owned by FavoritesDatabase as an injectable binding, so favorite
 * events live in the favorites database.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideFavoriteEventDaoFactory implements Factory<FavoriteEventDao> {
  @Override
  public FavoriteEventDao get() {
    throw null;
  }

  public static FavoriteEventDao provideFavoriteEventDao(FavoritesDatabase favoritesDatabase) {
    // If the database returns null, checkNotNullFromProvides throws, so injection fails here
    // rather than at a later DAO call.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.favoriteEventDao());
  }
}

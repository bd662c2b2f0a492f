/*
 * Exposes the favorite-location DAO as a Dagger binding by taking it from an already built
 * favorites database.
 */
package com.sollazo.feature.location.di;

import com.sollazo.feature.location.data.local.FavoriteLocationDao;
import com.sollazo.feature.location.data.local.FavoriteLocationsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideFavoriteLocationDaoFactory implements Factory<FavoriteLocationDao> {
   public static FavoriteLocationDao provideFavoriteLocationDao(final FavoriteLocationsDatabase database) {
      FavoriteLocationDao dao = database.favoriteLocationDao();
      // Throws if the database hands back null, so injected code never receives a null DAO.
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   @Override
   public final FavoriteLocationDao get() {
      throw null;
   }
}

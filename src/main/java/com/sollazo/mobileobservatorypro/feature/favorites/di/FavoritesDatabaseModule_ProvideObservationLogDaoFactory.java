/*
 * Provides the ObservationLogDao from FavoritesDatabase, so observation logs are stored in the
 * same database file as favorites.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideObservationLogDaoFactory implements Factory<ObservationLogDao> {
  @Override
  public ObservationLogDao get() {
    throw null;
  }

  public static ObservationLogDao provideObservationLogDao(FavoritesDatabase favoritesDatabase) {
    // checkNotNullFromProvides throws if the database hands back null, so injection stops here
    // instead of failing on a later DAO call.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.observationLogDao());
  }
}

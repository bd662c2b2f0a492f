/*
 * Makes the PreviousObjectDao from FavoritesDatabase injectable; PreviousObjectsRepository is
 * built around this DAO.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvidePreviousObjectDaoFactory implements Factory<PreviousObjectDao> {
  @Override
  public PreviousObjectDao get() {
    throw null;
  }

  public static PreviousObjectDao providePreviousObjectDao(FavoritesDatabase favoritesDatabase) {
    // If the database returns null, checkNotNullFromProvides throws, so the repository never
    // receives a null DAO.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.previousObjectDao());
  }
}

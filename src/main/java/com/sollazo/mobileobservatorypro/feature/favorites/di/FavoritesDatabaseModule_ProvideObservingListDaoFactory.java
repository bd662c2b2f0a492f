/*
 * Exposes the ObservingListDao of FavoritesDatabase as an injectable binding, so observing lists
 * are kept in the favorites database file.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideObservingListDaoFactory implements Factory<ObservingListDao> {
  @Override
  public ObservingListDao get() {
    throw null;
  }

  public static ObservingListDao provideObservingListDao(FavoritesDatabase favoritesDatabase) {
    // A null DAO triggers an exception from checkNotNullFromProvides, so injection fails here
    // before any consumer sees it.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.observingListDao());
  }
}

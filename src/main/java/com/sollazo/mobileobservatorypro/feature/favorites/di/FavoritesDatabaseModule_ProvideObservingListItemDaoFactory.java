/*
 * Provides the ObservingListItemDao held by FavoritesDatabase, so the items and their observing
 * lists come from the same database instance.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideObservingListItemDaoFactory implements Factory<ObservingListItemDao> {
  @Override
  public ObservingListItemDao get() {
    throw null;
  }

  public static ObservingListItemDao provideObservingListItemDao(FavoritesDatabase favoritesDatabase) {
    // checkNotNullFromProvides turns a null return into an immediate exception, so the error
    // surfaces at injection rather than later during use.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.observingListItemDao());
  }
}

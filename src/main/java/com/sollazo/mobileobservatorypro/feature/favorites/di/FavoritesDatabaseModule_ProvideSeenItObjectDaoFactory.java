/*
 * Provides the SeenItObjectDao from FavoritesDatabase for injection; LegacyDatabaseMigration takes
 * this DAO as one of its inputs.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesDatabaseModule_ProvideSeenItObjectDaoFactory implements Factory<SeenItObjectDao> {
  @Override
  public SeenItObjectDao get() {
    throw null;
  }

  public static SeenItObjectDao provideSeenItObjectDao(FavoritesDatabase favoritesDatabase) {
    // A null return from the database fails fast in checkNotNullFromProvides, before the migration
    // or another consumer uses it.
    return Preconditions.checkNotNullFromProvides(favoritesDatabase.seenItObjectDao());
  }
}

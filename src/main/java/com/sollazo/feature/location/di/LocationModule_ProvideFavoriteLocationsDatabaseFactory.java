/*
 * Keeps one FavoriteLocationsDatabase for the whole process in the static INSTANCE field, and
 * builds it through the companion's buildDatabase on the first request.
 */
package com.sollazo.feature.location.di;

import android.content.Context;

import com.sollazo.feature.location.data.local.FavoriteLocationsDatabase;

import dagger.internal.Factory;

public final class LocationModule_ProvideFavoriteLocationsDatabaseFactory implements Factory<FavoriteLocationsDatabase> {
   public static FavoriteLocationsDatabase provideFavoriteLocationsDatabase(final Context context) {
      FavoriteLocationsDatabase.Companion companion = FavoriteLocationsDatabase.Companion;
      FavoriteLocationsDatabase database = FavoriteLocationsDatabase.INSTANCE;
      // Once INSTANCE is set, later calls return it without locking and ignore the Context passed
      // in.
      if (database == null) {
         // Double-checked creation of the shared database instance
         FavoriteLocationsDatabase created;
         synchronized (companion) {
            // Reading INSTANCE again inside the companion lock stops two threads that both saw
            // null from building two databases.
            created = FavoriteLocationsDatabase.INSTANCE;
            if (created == null) {
               created = companion.buildDatabase(context);
               FavoriteLocationsDatabase.INSTANCE = created;
            }
         }
         return created;
      }
      return database;
   }

   @Override
   public final FavoriteLocationsDatabase get() {
      throw null;
   }
}

/*
 * Builds the Room database stored in the file favorites.db. Every DAO binding in this package
 * draws from that database. The builder registers the full chain of schema migrations and allows
 * data to be wiped only on downgrade.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase;

import dagger.internal.Factory;

public final class FavoritesDatabaseModule_ProvideFavoritesDatabaseFactory implements Factory<FavoritesDatabase> {
  @Override
  public FavoritesDatabase get() {
    throw null;
  }

  public static FavoritesDatabase provideFavoritesDatabase(Context context) {
    RoomDatabase.Builder<FavoritesDatabase> builder =
        Room.databaseBuilder(context, FavoritesDatabase.class, "favorites.db");
    // The migrations cover single steps from version 1 to 23, and Room chains them. A version 20
    // file, for example, runs 20→21, 21→22 and then 22→23. A missing step would make Room throw
    // when it opens any older file that needs it, because no destructive fallback is set for
    // upgrades.
    builder.addMigrations(FavoritesDatabase.Companion.getMIGRATION_1_2(), FavoritesDatabase.Companion.getMIGRATION_2_3(), FavoritesDatabase.Companion.getMIGRATION_3_4(),
        FavoritesDatabase.Companion.getMIGRATION_4_5(), FavoritesDatabase.Companion.getMIGRATION_5_6(), FavoritesDatabase.Companion.getMIGRATION_6_7(),
        FavoritesDatabase.Companion.getMIGRATION_7_8(), FavoritesDatabase.Companion.getMIGRATION_8_9(), FavoritesDatabase.Companion.getMIGRATION_9_10(),
        FavoritesDatabase.Companion.getMIGRATION_10_11(), FavoritesDatabase.Companion.getMIGRATION_11_12(), FavoritesDatabase.Companion.getMIGRATION_12_13(),
        FavoritesDatabase.Companion.getMIGRATION_13_14(), FavoritesDatabase.Companion.getMIGRATION_14_15(), FavoritesDatabase.Companion.getMIGRATION_15_16(),
        FavoritesDatabase.Companion.getMIGRATION_16_17(), FavoritesDatabase.Companion.getMIGRATION_17_18(), FavoritesDatabase.Companion.getMIGRATION_18_19(),
        FavoritesDatabase.Companion.getMIGRATION_19_20(), FavoritesDatabase.Companion.getMIGRATION_20_21(), FavoritesDatabase.Companion.getMIGRATION_21_22(),
        FavoritesDatabase.Companion.getMIGRATION_22_23());
    // Only a downgrade drops and recreates the tables, such as a version 23 file opened by a build
    // with a lower schema version. Upgrades must still go through the migrations above.
    builder.fallbackToDestructiveMigrationOnDowngrade(true);
    return builder.build();
  }
}

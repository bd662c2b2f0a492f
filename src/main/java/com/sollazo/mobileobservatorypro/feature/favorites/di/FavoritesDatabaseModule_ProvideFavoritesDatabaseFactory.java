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
    // Steps must stay consecutive from 1 to 23; a gap leaves older installs with no upgrade path
    // across it.
    builder.addMigrations(FavoritesDatabase.MIGRATION_1_2, FavoritesDatabase.MIGRATION_2_3, FavoritesDatabase.MIGRATION_3_4,
        FavoritesDatabase.MIGRATION_4_5, FavoritesDatabase.MIGRATION_5_6, FavoritesDatabase.MIGRATION_6_7,
        FavoritesDatabase.MIGRATION_7_8, FavoritesDatabase.MIGRATION_8_9, FavoritesDatabase.MIGRATION_9_10,
        FavoritesDatabase.MIGRATION_10_11, FavoritesDatabase.MIGRATION_11_12, FavoritesDatabase.MIGRATION_12_13,
        FavoritesDatabase.MIGRATION_13_14, FavoritesDatabase.MIGRATION_14_15, FavoritesDatabase.MIGRATION_15_16,
        FavoritesDatabase.MIGRATION_16_17, FavoritesDatabase.MIGRATION_17_18, FavoritesDatabase.MIGRATION_18_19,
        FavoritesDatabase.MIGRATION_19_20, FavoritesDatabase.MIGRATION_20_21, FavoritesDatabase.MIGRATION_21_22,
        FavoritesDatabase.MIGRATION_22_23);
    builder.s = true;
    builder.t = true;
    builder.u = true;
    return builder.build();
  }
}

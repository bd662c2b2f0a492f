/*
 * Builds one Room database file named favorites.db and hands out its DAOs through Hilt to the
 * whole app. The database is built once and shared; every DAO provider takes that instance and
 * returns its accessor. Some DAOs come from other feature packages, such as favorite events, sky
 * view scenes, observing lists and observation logs, yet all of them are stored in this same file.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.di

import android.content.Context
import androidx.room.Room
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListDao
import com.sollazo.mobileobservatorypro.feature.observinglists.data.local.ObservingListItemDao
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The favorites database ("favorites.db", upgraded step by step by the migrations 1..23; a downgrade
 * recreates all tables) and its DAOs.
 */
@Module
@InstallIn(SingletonComponent::class)
object FavoritesDatabaseModule {
    @Provides
    @Singleton
    fun provideFavoritesDatabase(@ApplicationContext context: Context): FavoritesDatabase =
        Room.databaseBuilder(context, FavoritesDatabase::class.java, "favorites.db")
            .addMigrations(
                FavoritesDatabase.MIGRATION_1_2, FavoritesDatabase.MIGRATION_2_3, FavoritesDatabase.MIGRATION_3_4,
                FavoritesDatabase.MIGRATION_4_5, FavoritesDatabase.MIGRATION_5_6, FavoritesDatabase.MIGRATION_6_7,
                FavoritesDatabase.MIGRATION_7_8, FavoritesDatabase.MIGRATION_8_9, FavoritesDatabase.MIGRATION_9_10,
                FavoritesDatabase.MIGRATION_10_11, FavoritesDatabase.MIGRATION_11_12, FavoritesDatabase.MIGRATION_12_13,
                FavoritesDatabase.MIGRATION_13_14, FavoritesDatabase.MIGRATION_14_15, FavoritesDatabase.MIGRATION_15_16,
                FavoritesDatabase.MIGRATION_16_17, FavoritesDatabase.MIGRATION_17_18, FavoritesDatabase.MIGRATION_18_19,
                FavoritesDatabase.MIGRATION_19_20, FavoritesDatabase.MIGRATION_20_21, FavoritesDatabase.MIGRATION_21_22,
                FavoritesDatabase.MIGRATION_22_23
            )
            .fallbackToDestructiveMigrationOnDowngrade(true)
            .build()

    /**
     * This provider is unscoped, so Hilt calls it on each injection, but the DAO it returns always
     * comes from the singleton database above.
     */
    @Provides
    fun provideFavoriteObjectDao(database: FavoritesDatabase): FavoriteObjectDao = database.favoriteObjectDao()

    @Provides
    fun provideSeenItObjectDao(database: FavoritesDatabase): SeenItObjectDao = database.seenItObjectDao()

    @Provides
    fun provideFavoriteListDao(database: FavoritesDatabase): FavoriteListDao = database.favoriteListDao()

    @Provides
    fun provideFavoriteListItemDao(database: FavoritesDatabase): FavoriteListItemDao = database.favoriteListItemDao()

    @Provides
    fun providePreviousObjectDao(database: FavoritesDatabase): PreviousObjectDao = database.previousObjectDao()

    /**
     * The DAO type comes from the favoriteevents package, but it is stored in favorites.db along
     * with the favorites tables.
     */
    @Provides
    fun provideFavoriteEventDao(database: FavoritesDatabase): FavoriteEventDao = database.favoriteEventDao()

    /**
     * Sky view scenes are also kept in favorites.db, so any change to their schema needs a new
     * migration in FavoritesDatabase.
     */
    @Provides
    fun provideSkyViewSceneDao(database: FavoritesDatabase): SkyViewSceneDao = database.skyViewSceneDao()

    /**
     * Observing lists and their items, provided next, live in the same database file.
     */
    @Provides
    fun provideObservingListDao(database: FavoritesDatabase): ObservingListDao = database.observingListDao()

    @Provides
    fun provideObservingListItemDao(database: FavoritesDatabase): ObservingListItemDao = database.observingListItemDao()

    /**
     * Observation logs are also stored in favorites.db.
     */
    @Provides
    fun provideObservationLogDao(database: FavoritesDatabase): ObservationLogDao = database.observationLogDao()
}

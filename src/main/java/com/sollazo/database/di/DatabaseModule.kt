/*
 * Builds a single MobileObservatoryDatabase per application component from the application
 * context, and exposes each DAO by calling the matching accessor on that instance, so every
 * injected DAO works on the same database.
 */
package com.sollazo.database.di

import android.content.Context
import androidx.room.Room
import com.sollazo.database.MobileObservatoryDatabase
import com.sollazo.database.dao.CelestialObjectDao
import com.sollazo.database.dao.LocationDao
import com.sollazo.database.dao.UserEventPresetDao
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Dagger module for the app's own database and its DAOs; the database is migrated step by step
 * from version 1.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideMobileObservatoryDatabase(@ApplicationContext context: Context): MobileObservatoryDatabase =
        Room.databaseBuilder(context, MobileObservatoryDatabase::class.java, MobileObservatoryDatabase.DATABASE_NAME)
            .addMigrations(MobileObservatoryDatabase.MIGRATION_1_2, MobileObservatoryDatabase.MIGRATION_2_3)
            .build()

    /**
     * The DAO providers are unscoped, so Dagger calls them on each injection; the single instance
     * lives on the database they draw from.
     */
    @Provides
    fun provideLocationDao(database: MobileObservatoryDatabase): LocationDao = database.locationDao()

    @Provides
    fun provideCelestialObjectDao(database: MobileObservatoryDatabase): CelestialObjectDao = database.celestialObjectDao()

    @Provides
    fun provideUserEventPresetDao(database: MobileObservatoryDatabase): UserEventPresetDao = database.userEventPresetDao()

    @Provides
    fun provideUserSkyAreaSearchPresetDao(database: MobileObservatoryDatabase): UserSkyAreaSearchPresetDao =
        database.userSkyAreaSearchPresetDao()
}

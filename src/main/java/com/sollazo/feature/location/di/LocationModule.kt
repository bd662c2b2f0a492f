/*
 * Supplies the location feature's dependencies to the app-wide Hilt graph. The favorites database,
 * the location repository and the time-zone resolver are scoped singletons, so each is built once
 * and shared. The DAO, the fused location client and the GPS repository are unscoped, so Dagger
 * calls their methods again for every injection. The location repository gets the favorites DAO
 * from the single database, and combines it with the search service, the preferences and the
 * time-zone normalizer.
 */
package com.sollazo.feature.location.di

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.sollazo.feature.location.data.local.FavoriteLocationDao
import com.sollazo.feature.location.data.local.FavoriteLocationsDatabase
import com.sollazo.feature.location.data.repository.GpsLocationRepositoryImpl
import com.sollazo.feature.location.data.repository.LocationRepositoryImpl
import com.sollazo.feature.location.data.timezone.TimeShapeTimeZoneResolver
import com.sollazo.feature.location.domain.repository.GpsLocationRepository
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.TimeZoneResolver
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Dagger module for location feature dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object LocationModule {
    /**
     * Double-checked locking on FavoriteLocationsDatabase: an INSTANCE already stored there is
     * reused without locking, and otherwise the database is built under the lock and kept in
     * INSTANCE for later callers.
     */
    @Provides
    @Singleton
    fun provideFavoriteLocationsDatabase(@ApplicationContext context: Context): FavoriteLocationsDatabase =
        FavoriteLocationsDatabase.INSTANCE ?: synchronized(FavoriteLocationsDatabase) {
            // The second check inside the lock stops two threads that both saw null from each
            // building a database.
            FavoriteLocationsDatabase.INSTANCE
                ?: FavoriteLocationsDatabase.buildDatabase(context).also { FavoriteLocationsDatabase.INSTANCE = it }
        }

    /**
     * Unscoped, so each injection asks the one shared database for its DAO.
     */
    @Provides
    fun provideFavoriteLocationDao(database: FavoriteLocationsDatabase): FavoriteLocationDao =
        database.favoriteLocationDao()

    /**
     * Unscoped, so each injection gets a client obtained with the application context.
     */
    @Provides
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * A new GpsLocationRepositoryImpl is made for each injection, each with its own client from
     * the provider above.
     */
    @Provides
    fun provideGpsLocationRepository(
        @ApplicationContext context: Context,
        fusedLocationProviderClient: FusedLocationProviderClient
    ): GpsLocationRepository = GpsLocationRepositoryImpl(context, fusedLocationProviderClient)

    /** The one repository of the current, home, recent and favorite locations. */
    @Provides
    @Singleton
    fun provideLocationRepository(
        @ApplicationContext context: Context,
        locationSearchService: LocationSearchService,
        favoriteLocationDao: FavoriteLocationDao,
        preferences: MobileObservatoryPreferences,
        timeZoneNormalizer: UserLocationTimeZoneNormalizer,
    ): LocationRepository =
        LocationRepositoryImpl(context, locationSearchService, favoriteLocationDao, preferences, timeZoneNormalizer)

    /** Time zones of coordinates come from the offline time-zone shapes. */
    @Provides
    @Singleton
    fun provideTimeZoneResolver(): TimeZoneResolver = TimeShapeTimeZoneResolver()
}

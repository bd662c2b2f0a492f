/*
 * Tells Hilt which concrete class to supply for each satellite-database-overview abstraction,
 * installed in the application-wide singleton component so that every injection point shares one
 * instance per binding.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.di

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.ArtificialSatelliteGeneralPropertiesDataSource
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.RoomTrackableSatelliteDataSource
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.SatelliteGeneralPropertiesDataSource
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.TrackableSatelliteDataSource

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.SatelliteDatabaseOverviewRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.repository.SatelliteDatabaseOverviewRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SatelliteDatabaseOverviewModule {
    /**
     * Anyone injecting SatelliteGeneralPropertiesDataSource gets the manager-backed
     * implementation, so changing the impl class here changes the source for the whole app.
     */
    @Binds
    @Singleton
    abstract fun bindSatelliteGeneralPropertiesDataSource(
        impl: ArtificialSatelliteGeneralPropertiesDataSource
    ): SatelliteGeneralPropertiesDataSource

    /**
     * Trackable ids come from the Room-backed source, which gets its application context from
     * Hilt.
     */
    @Binds
    @Singleton
    abstract fun bindTrackableSatelliteDataSource(
        impl: RoomTrackableSatelliteDataSource
    ): TrackableSatelliteDataSource

    @Binds
    @Singleton
    abstract fun bindSatelliteDatabaseOverviewRepository(
        impl: SatelliteDatabaseOverviewRepositoryImpl
    ): SatelliteDatabaseOverviewRepository
}

/*
 * Binds LocationSearchService to LocationSearchServiceImpl for the whole application, and
 * LegacyLocationEntryPoint hands out this same binding to code outside injection.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.mobileobservatorypro.data.location.LocationSearchServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module providing repositories needed by [LocationSearchService].
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LocationSearchModule {
    @Binds
    abstract fun bindLocationSearchService(impl: LocationSearchServiceImpl): LocationSearchService
}

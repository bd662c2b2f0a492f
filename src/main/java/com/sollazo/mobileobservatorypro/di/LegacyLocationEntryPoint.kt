/*
 * Entry point through which code that Hilt does not inject fetches the time-zone normalizer and
 * the LocationSearchService; the service resolves to whatever LocationSearchModule binds.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.mobileobservatorypro.data.location.LegacyGeoLocationTimeZoneNormalizer

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LegacyLocationEntryPoint {
    fun legacyGeoLocationTimeZoneNormalizer(): LegacyGeoLocationTimeZoneNormalizer
    fun locationSearchService(): LocationSearchService
}

/*
 * Entry point through which code that Hilt does not inject fetches four application-level objects.
 * The JD position manager is requested as its concrete class rather than through
 * IJDPositionManager.
 */
package com.sollazo.mobileobservatorypro.di

import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetEntryPoint {
    fun jdPositionManager(): JDPositionManager
    fun locationRepository(): LocationRepository
    fun horizonCoordinator(): HorizonCoordinator
    fun premiumStatusManager(): PremiumStatusManager
}

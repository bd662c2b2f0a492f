/*
 * Reads the device position on demand: a fresh fix at a requested priority, the last known fix, or
 * whether GPS can be used now.
 */
package com.sollazo.feature.location.domain.repository

import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.feature.location.domain.model.LocationResult

/**
 * Device positions from the fused location provider.
 */
interface GpsLocationRepository {
    suspend fun getCurrentLocation(priority: LocationPriority): LocationResult
    
    suspend fun getLastKnownLocation(): LocationResult
    
    fun isGpsAvailable(): Boolean
}

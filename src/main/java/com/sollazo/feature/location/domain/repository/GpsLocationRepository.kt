package com.sollazo.feature.location.domain.repository

import com.sollazo.core.domain.model.LocationPriority

/**
 * Results are typed as Any?, so callers must check the type and null before use.
 */
interface GpsLocationRepository {
    suspend fun fetchLocation(priority: LocationPriority): Any?
    
    suspend fun getLastKnownLocation(): Any?
    
    fun isGpsAvailable(): Boolean
}

/*
 * Maps coordinates to a time zone resolution, suspending during the lookup.
 */
package com.sollazo.feature.location.domain.service

import com.sollazo.feature.location.domain.model.TimeZoneResolution

interface TimeZoneResolver {
    suspend fun resolveTimeZone(latitude: Double, longitude: Double): TimeZoneResolution
}

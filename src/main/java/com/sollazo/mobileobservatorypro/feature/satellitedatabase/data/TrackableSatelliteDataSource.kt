/*
 * Contract for fetching the set of NORAD ids that can be tracked.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.data

interface TrackableSatelliteDataSource {
    suspend fun getTrackableNoradIds(): Set<Int>
}

/*
 * Collects optional user locations. Each non-null one is applied to the position manager, then
 * astronomical databases are preloaded, and null emissions are skipped.
 */
package com.sollazo.mobileobservatorypro

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.FlowCollector

internal class LocationChangeCollector(private val app: MobileObservatoryApplication) : FlowCollector<UserLocation?> {
    override suspend fun emit(value: UserLocation?) {
        handleLocation(value)
    }

    private suspend fun handleLocation(location: UserLocation?) {
        if (location != null) {
            app.applyLocationToPositionManager(location)
            app.preloadAstronomicalDatabases()
        }
    }
}

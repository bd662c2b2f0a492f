/*
 * Queues a Solar System 3D centering request for an object's id, then navigates to the Solar
 * System 3D destination. Any exception is logged rather than rethrown.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import timber.log.Timber

internal fun SearchViewModelImpl.centerInSolarSystem3D(celestialObject: CelestialObject) {
    try {
        // The request is submitted before navigation starts, so it is already pending when the
        // destination opens.
        solarSystem3DCenteringManager.submit(SolarSystem3DCenteringDetails(celestialObject.basis.objectId))
        Timber.tag("SearchViewModelImpl").d("Set pending centering for Solar System 3D: ${celestialObject.basis.objectId}")
        navigationBridge.navigateToDestination(NavigationDestination.SolarSystem3D, 0, true)
        Timber.tag("SearchViewModelImpl").d("Navigated to Solar System 3D for ${celestialObject.getDisplayName(context)}")
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error navigating to Solar System 3D")
    }
}

/*
 * Waits 100 ms, hands the object ID to the 3D centering manager, then opens the SolarSystem3D
 * destination through the navigation bridge.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Navigate to Solar System 3D mode with specific object.
 */
suspend fun TonightsBestViewModel.centerInSolarSystem3D(objectId: String) {
    // The pause sits outside the try, so cancelling the coroutine here ends the call before any
    // centering or navigation happens.
    delay(100)
    try {
        // Set the 3D centering details before navigation
        solarSystem3DCenteringManager.center(
            SolarSystem3DCenteringDetails(objectId = objectId)
        )
        Timber.tag("TonightsBestViewModel").d("Navigating to Solar System 3D with object: $objectId")
        navigationBridge.navigateToDestination(NavigationDestination.SolarSystem3D, 0, true)
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Failed to center in Solar System 3D")
    }
}

/*
 * Applies a time picked in the time-selection dialog in live mode. Unless pendingDialogState
 * handles it in place, it sets the Julian Day, queues a centering on the dialog's object, requests
 * live mode, hides the dialog and navigates to SkyView. Any exception is only logged and stops the
 * remaining steps.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import timber.log.Timber

internal suspend fun SearchViewModelImpl.navigateToSkyViewWithLiveMode(julianDay: Double) {
    try {
        val dialogData = mutableTimeSelection.value
        // With no time-selection state there is no object to use, so it only logs a warning.
        if (dialogData == null) {
            Timber.tag("SearchViewModelImpl").w("Cannot navigate: dialog data is null")
            return
        }

        val selectedObject = dialogData.celestialObject

        // Passing true marks live mode. Only a true result ends the call here, while a null
        // callback or a false result continues to the full path.
        if (pendingDialogState?.invoke(julianDay, selectedObject, true) == true) {
            hideTimeSelectionDialog()
            Timber.tag("SearchViewModelImpl").d("SkyView live-mode time selection handled in place for %s", selectedObject.basis.id)
            return
        }

        // Set the Julian Day
        jdPositionManager.setJulianDay(julianDay)
        Timber.tag("SearchViewModelImpl").d("Set JD to: $julianDay for live mode")

        // Set the pending centering event
        val centeringDetails = EventCenteringDetails(
            selectedObject.basis.id!!,
            null,
            0,
            julianDay
        )
        eventCenteringManager.setPendingCentering(centeringDetails)
        Timber.tag("SearchViewModelImpl").d("Set pending centering for object: ${selectedObject.basis.id} at JD: $julianDay")

        liveModeActivationManager.requestLiveMode()
        Timber.tag("SearchViewModelImpl").d("Requested live mode activation")

        hideTimeSelectionDialog()

        navigationBridge.navigateToDestination(NavigationDestination.SkyView, 0, shouldPopBackStack = true)

        Timber.tag("SearchViewModelImpl").d("Navigated to SkyView with live mode for ${selectedObject.getDisplayName(context)}")
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error navigating to SkyView with live mode")
    }
}

/*
 * Applies a time picked in the time-selection dialog without live mode. Unless pendingDialogState
 * handles it in place, it sets the Julian Day, queues a centering on the dialog's object, hides
 * the dialog and navigates to SkyView, popping the back stack. Any exception is only logged and
 * stops the remaining steps.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import timber.log.Timber

internal suspend fun SearchViewModelImpl.navigateToSkyViewWithTime(julianDay: Double) {
    try {
        val dialogData = mutableTimeSelection.value
        if (dialogData == null) {
            Timber.tag("SearchViewModelImpl").w("Cannot navigate: dialog data is null")
            return
        }

        val selectedObject = dialogData.celestialObject

        // Passing false marks the non-live path. A null callback or a false result continues
        // below.
        if (pendingDialogState?.invoke(julianDay, selectedObject, false) == true) {
            hideTimeSelectionDialog()
            Timber.tag("SearchViewModelImpl").d("SkyView time selection handled in place for %s", selectedObject.basis.id)
            return
        }

        // Set the Julian Day in the date-position manager
        jdPositionManager.setJulianDay(julianDay)
        Timber.tag("SearchViewModelImpl").d("Set JD to: $julianDay")

        // Create the pending centering event for SkyView
        val centeringDetails = EventCenteringDetails(
            selectedObject.basis.id!!,
            null,
            0,
            julianDay
        )

        // Set the pending centering event
        eventCenteringManager.setPendingCentering(centeringDetails)
        Timber.tag("SearchViewModelImpl").d("Set pending centering for object: ${selectedObject.basis.id} at JD: $julianDay")

        // If the object's basis id is null, the !! above throws and the catch logs it, so the
        // Julian Day set earlier stays but no centering or navigation follows.
        hideTimeSelectionDialog()

        navigationBridge.navigateToDestination(NavigationDestination.SkyView, 0, shouldPopBackStack = true)

        Timber.tag("SearchViewModelImpl").d("Navigated to SkyView for ${selectedObject.getDisplayName(context)}")
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error navigating to SkyView")
    }
}

/*
 * Opens the sky view for one object at a time picked in the time selection dialog. The chosen
 * universal-time Julian day is converted to dynamical time and set as the shared position.
 * Centring on that object alone is then queued, the dialog is closed, and navigation follows. A
 * thrown exception is logged, and steps already done stay in effect.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import timber.log.Timber

internal suspend fun ObjectDetailViewModel.navigateToSkyViewForObject(
    julianDay: Double,
    timeData: ObjectDetailViewModel.ObjectTimeSelectionData
) {
    val objectId = timeData.objectId
    try {
        // Set JD position to the selected time (the dialog's times are universal time).
        val dynamicJd = Ephemeris.toDynamicTime(julianDay)
        jdPositionManager.setJD(dynamicJd)

        // There is no second object and the event type is 0. The pending jd is the converted
        // dynamical value, so it matches the position set above.
        eventCenteringManager.setPendingCentering(
            EventCenteringDetails(
                celestialObject1Id = objectId,
                celestialObject2Id = null,
                eventType = 0,
                jd = dynamicJd
            )
        )

        // Hide dialog
        _objectTimeSelectionData.value = null
        Timber.tag("ObjectDetailViewModel").d("Object time selection dialog hidden")

        // Navigate to SkyView
        navigator.navigateTo(NavigationDestination.SkyView, 0, false)
        Timber.tag("ObjectDetailViewModel").d("Navigated to SkyView with object: $objectId at JD: $julianDay")
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Error navigating to SkyView for object")
    }
}

/*
 * Routes a selected object by two view-model flags. When pendingFlag is set, the object id goes to
 * dateSelectionCallback. When only pendingToggle is set, it goes to resultCallback. Otherwise a
 * single-object centering request at the current Julian date is submitted to
 * eventCenteringManager. Exceptions are logged, not rethrown.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import timber.log.Timber

internal fun SearchViewModelImpl.centerObjectAtCurrentTime(celestialObject: CelestialObject) {
    try {
        val objectId = celestialObject.basis.objectId

        Timber.tag("SearchViewModelImpl").d("centerObjectAtCurrentTime - isPlanisphereMode: $pendingFlag, objectId: $objectId")

        if (pendingFlag) {
            // Planisphere mode: Just mark the object without centering
            Timber.tag("SearchViewModelImpl").d("Planisphere mode: Marking object without centering: $objectId")
            // If the callback is null, the selection is dropped without any effect.
            dateSelectionCallback?.invoke(objectId)
        } else if (!pendingToggle) {
            // Map mode: Center the object at current time
            val currentDate = jdPositionManager.currentDatePosition
            // Without a current date there is no time to center at, so the function returns early
            // and submits nothing.
            if (currentDate == null) {
                Timber.tag("SearchViewModelImpl").w("Cannot center object: date position is null")
                return
            }
            // The Julian date comes from the same snapshot checked for null above.
            val jd = currentDate.jd

            // Pass the object ID directly to the centering system
            eventCenteringManager.submit(
                EventCenteringDetails(
                    celestialObject1Id = objectId,
                    celestialObject2Id = null, // Single object centering
                    eventType = 0,
                    jd = jd
                )
            )

            Timber.tag("SearchViewModelImpl").d("Set pending centering for object: $objectId at current time (JD: $jd)")
        } else {
            // SolarSystem3D mode: Select object in 3D
            Timber.tag("SearchViewModelImpl").d("SolarSystem3D mode: Selecting object: $objectId")
            resultCallback?.invoke(objectId)
        }
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error handling object selection at current time")
    }
}

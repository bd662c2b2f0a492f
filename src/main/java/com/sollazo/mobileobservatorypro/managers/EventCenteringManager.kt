/*
 * Holds at most one pending request to center the view on an event, and builds the celestial
 * objects such a request names. setPendingCentering stores details in a volatile field and mirrors
 * them into a StateFlow for observers. consumePendingCentering takes them once and clears both.
 * createCelestialObjects does not touch that state: it resolves the first and the optional second
 * object ID through the factory at a given date position.
 */
package com.sollazo.mobileobservatorypro.managers

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@Singleton
class EventCenteringManager @Inject constructor() {

    /**
     * Mirrors pendingDetails for observers. It is written only inside the synchronized setter and
     * consumer, so the flow and the field hold the same value after each call.
     */
    private val pendingDetailsState = MutableStateFlow<EventCenteringDetails?>(null)
    val detailsFlow: StateFlow<EventCenteringDetails?> = pendingDetailsState.asStateFlow()

    /**
     * Helper to create celestial objects from event details
     */
    fun createCelestialObjects(
        details: EventCenteringDetails,
        context: Context,
        datePosition: DatePosition
    ): Pair<CelestialObject?, CelestialObject?> {
        val object1Id = details.celestialObject1Id
        var celestialObject1: CelestialObject? = null
        
        Timber.Forest.tag("EventCenteringManager")
        Timber.Forest.d("createCelestialObjects called with JD=${datePosition.getJD()}, details.jd=${details.jd}")

        // Any exception while building the first object is logged and becomes a null first element
        // instead of propagating. Callers must therefore handle null in either slot of the
        // returned pair.
        try {
            Timber.Forest.tag("EventCenteringManager")
            Timber.Forest.d("Attempting to create celestial object with ID: $object1Id")
            celestialObject1 = CelestialObjectFactory.createCelestialObjectAtDate(
                context,
                object1Id,
                datePosition
            )
            
            if (celestialObject1 == null) {
                Timber.Forest.tag("EventCenteringManager")
                Timber.Forest.d("CelestialObjectFactory returned null for ID: $object1Id")
            } else {
                Timber.Forest.tag("EventCenteringManager")
                Timber.Forest.d("Successfully created object: ${celestialObject1.getDisplayName(context)} (objectId: ${celestialObject1.getName()})")
                
                // Compute the satellite's position for the given date
                if (celestialObject1 is ArtificialSatelliteObject) {
                    // Only satellite objects get an explicit position update for the date; every
                    // other type is returned as the factory built it, and the coordinates read
                    // next are only logged.
                    celestialObject1.updateForDatePosition(datePosition)
                    val coords = celestialObject1.equatorialCoordinates
                    Timber.Forest.tag("EventCenteringManager")
                    Timber.Forest.d("ISS position at JD=${datePosition.getJD()}: RA=${coords.x}, Dec=${coords.y}")
                }
            }
        } catch (e: Exception) {
            Timber.Forest.tag("EventCenteringManager")
            Timber.Forest.e(e, "Exception creating celestial object 1: $object1Id")
            celestialObject1 = null
        }

        var celestialObject2: CelestialObject? = null
        // The second object is attempted only when an ID is given, and a failure there leaves it
        // null without affecting the first.
        if (details.celestialObject2Id != null) {
            try {
                celestialObject2 = CelestialObjectFactory.createCelestialObjectAtDate(
                    context,
                    details.celestialObject2Id,
                    datePosition
                )
            } catch (e: Exception) {
                Timber.Forest.tag("EventCenteringManager")
                Timber.Forest.e(e, "Failed to create celestial object 2: ${details.celestialObject2Id}")
            }
        }
        
        return Pair(celestialObject1, celestialObject2)
    }

    @Volatile
    private var pendingDetails: EventCenteringDetails? = null

    @Synchronized
    fun setPendingCentering(details: EventCenteringDetails) {
        Timber.Forest.tag("EventCenteringManager")
        Timber.Forest.d(
            "Setting pending centering: object1=%s, object2=%s, eventType=%s, jd=%s, scenic=%s, flatHorizon=%s, illustration=%s",
            details.celestialObject1Id,
            details.celestialObject2Id,
            details.eventType,
            details.jd,
            details.forceScenicDisplay,
            details.forceFlatHorizon,
            details.forceIllustrationDisplay
        )
        // Overwrites any request not yet consumed, so only the latest one survives.
        pendingDetails = details
        pendingDetailsState.value = details
    }

    @Synchronized
    fun consumePendingCentering(): EventCenteringDetails? {
        // Read and clear run under the same monitor as the setter, so each stored request is
        // handed to one caller. Later calls get null until a new request is set.
        val details = pendingDetails
        if (details != null) {
            Timber.Forest.tag("EventCenteringManager")
            Timber.Forest.d("Consuming pending centering: object1=${details.celestialObject1Id}")
            pendingDetails = null
            pendingDetailsState.value = null
        }
        return details
    }
}

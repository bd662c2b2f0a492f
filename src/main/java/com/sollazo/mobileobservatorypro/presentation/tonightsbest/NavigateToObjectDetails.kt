/*
 * Resolves an object ID into a celestial object at the current date position and opens its details
 * screen. When a callback is set, it receives the object's basis ID and a type name string.
 * Otherwise the legacy fragment path receives the full object. A missing date position or object
 * stops the call with a warning, and exceptions are logged, not rethrown.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Navigate to object details screen.
 */
suspend fun TonightsBestViewModel.navigateToObjectDetails(objectId: String) {
    delay(100)
    try {
        // Without a date position no object can be built, so the else branch only logs a warning.
        val datePosition = jdPositionManager.getDatePosition()
        if (datePosition != null) {
            val celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(
                context,
                objectId,
                datePosition
            )
            if (celestialObject != null) {
                // Copying the callback into a local gives a stable reference that can be
                // smart-cast to non-null for both the check and the call.
                val cb = callback
                if (cb != null) {
                    val basisId = celestialObject.basis.id
                    val typeName = when (val type = celestialObject.type) {
                        CelestialObjectFactory.Type.Star -> "Star"
                        CelestialObjectFactory.Type.DeepSky -> "DeepSky"
                        CelestialObjectFactory.Type.SolarSystem -> "SolarSystem"
                        CelestialObjectFactory.Type.MinorPlanet -> "MinorPlanet"
                        CelestialObjectFactory.Type.Comet -> "Comet"
                        CelestialObjectFactory.Type.Constellation -> "Constellation"
                        CelestialObjectFactory.Type.MeteorShower -> "MeteorShower"
                        CelestialObjectFactory.Type.ArtificialSatellite -> "ArtificialSatellite"
                        // The two remaining types reuse the DeepSky and SolarSystem names
                        else -> if (type.ordinal == 9) "DeepSky" else "SolarSystem"
                    }
                    cb(
                        basisId,
                        typeName
                    )
                    Timber.tag("TonightsBestViewModel").d("Navigating to object details via Compose: $typeName/$basisId")
                } else {
                    Timber.tag("TonightsBestViewModel").d("Navigating to object details via legacy: $objectId")
                    navigationBridge.addFragmentCelestialObjectInfo(celestialObject, 0)
                }
            } else {
                Timber.tag("TonightsBestViewModel").w("Celestial object is null for ID: $objectId")
            }
        } else {
            Timber.tag("TonightsBestViewModel").w("Date position is null, cannot navigate")
        }
    } catch (e: Exception) {
        Timber.tag("TonightsBestViewModel").e(e, "Failed to navigate to object details")
    }
}

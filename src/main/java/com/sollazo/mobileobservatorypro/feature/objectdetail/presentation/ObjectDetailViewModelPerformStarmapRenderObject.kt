/*
 * Builds a new object for the given position. The factory creates one by name at that position; if
 * it returns null, the passed object's createEphemerisObject result is used instead.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

internal suspend fun ObjectDetailViewModel.renderObject(celestialObject: CelestialObject, jdPosition: JDPosition): CelestialObject {
    val appContext = context
    
    val scenicJdPosition = jdPosition
    
    val ephemerisObject = CelestialObjectFactory.createCelestialObjectAtJD(appContext, celestialObject.name, scenicJdPosition)
        ?: celestialObject.createEphemerisObject(appContext)
    
    // The returned object's ephemerisObject field is cleared before it is handed back.
    ephemerisObject.ephemerisObject = null
    return ephemerisObject
}

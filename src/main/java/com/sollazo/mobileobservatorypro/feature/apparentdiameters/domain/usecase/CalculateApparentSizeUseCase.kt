package com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.model.ApparentDiameterInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Computes the apparent diameter and magnitude for a given solar-system
 * object (by index) at the supplied position.
 */
class CalculateApparentSizeUseCase @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
) {

    /**
     * Calculates the apparent diameter and magnitude of a solar system object.
     *
     * The object is updated for the given position before its diameter is read.
     * Objects that are not solar system objects get a diameter of 0.
     *
     * @param index Index of the object in the solar system array.
     * @param position The date and observer position to calculate for.
     * @return The calculated diameter and magnitude.
     */
    fun calculate(index: Int, position: DatePosition): ApparentDiameterInfo {
        val solarSystem = ObjectCoordinatesManager.getInstance(appContext, position).solarSystemArray
        // An entry that is not a SolarSystemObject gives null here, so the update is skipped and
        // the diameter falls back to 0.0.
        val solarSystemObject = solarSystem.objects[index] as? SolarSystemObject
        solarSystemObject?.update(position)
        val objectDiam = solarSystemObject?.let { Math.toDegrees(it.getAngularDiameter()) * 3600.0 } ?: 0.0

        // calculate magnitude
        val objectMag = solarSystem.getMagnitude(index)

        // Physical diameter and distance are always null; only the diameter and magnitude are
        // filled in.
        return ApparentDiameterInfo(
            objectId = index,
            apparentDiameterArcsec = objectDiam,
            physicalDiameterKm = null,
            magnitude = objectMag,
            distance = null,
        )
    }
}

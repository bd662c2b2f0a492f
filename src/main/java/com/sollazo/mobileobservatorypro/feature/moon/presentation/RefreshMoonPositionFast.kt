/*
 * Recomputes the Moon's sky position, phase, illumination and apparent size for the given date. It
 * writes only those fields into the UI state and leaves every other field as it was. Any exception
 * is logged and leaves the state unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import java.util.Locale
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.AstroMath

/** Partial update of moon position data. */
internal fun MoonViewModel.refreshMoonPositionFast(position: DatePosition) {
    val ctx = appContext

    try {
        val moon = CelestialObjectFactory.createCelestialObjectAtDate(
            ctx,
            "ID10SolarSystem1",
            position
        ) as? MoonObject ?: return
        moon.update(position)

        val name = moon.getDisplayName(ctx)
        // The fraction is rounded to a whole percent, so 0.734 becomes "73%".
        val illum = String.format(Locale.US, "%.0f%%", moon.illuminatedFraction() * 100)

        // Position on sky
        val jdPos = JDPosition(position)
        moon.computeHorizontalPosition(jdPos)
        // The coordinates are stored in radians and converted to degrees here, after the
        // horizontal-position call above.
        val ra = Math.toDegrees(moon.equatorialCoordinates.x).toFloat()
        val dec = Math.toDegrees(moon.equatorialCoordinates.y).toFloat()

        // Moon phase
        val phase = AstroMath.periodicPhase(jdPos.getJd(), 2451545.5, 360.0, 27.321661547, 55.0).toFloat()
        // The apparent diameter in arcseconds divided by 3600, e.g. 1860 becomes about 0.517 degrees.
        val diameter = (moon.getApparentDiameter() / 3600.0).toFloat()

        // The copy replaces only the Moon fields, so a concurrent update to other fields is not
        // lost.
        _uiState.update { state ->
            state.copy(
                moonRaDegrees = ra,
                moonDecDegrees = dec,
                moonPhase = phase,
                moonDisplayName = name,
                moonIlluminationFormatted = illum,
                moonAngularDiameter = diameter
            )
        }
    } catch (e: Exception) {
        Timber.tag("MoonViewModel").e(e, "Failed to update moon position (fast)")
    }
}

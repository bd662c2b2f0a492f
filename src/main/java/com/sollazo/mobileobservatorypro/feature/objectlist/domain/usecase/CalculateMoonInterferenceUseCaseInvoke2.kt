/*
 * Rates how much the Moon interferes with observing a given object at a given date and position.
 * The code finds the Moon's altitude and illuminated fraction and returns a no-interference result
 * early when the Moon is below the horizon or nearly new. Otherwise it scores the object from its
 * angular distance to the Moon, the Moon's illumination and the object's sensitivity. That score
 * is mapped to a level, and the message comes from the passed use case. Any exception gives NONE,
 * 180° and a false flag.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.MoonInterferenceData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.MoonInterferenceLevel
import timber.log.Timber
import kotlin.math.roundToInt

internal object CalculateMoonInterferenceUseCaseInvoke2 {
    operator fun invoke(
        moonObject: MoonObject?,
        position: DatePosition,
        useCase: CalculateMoonInterferenceUseCase,
        celestialObject: CelestialObject,
    ): MoonInterferenceData {
        val context = useCase.context
        // If no Moon object is supplied, a fresh MoonObject is created.
        var moonCorry = moonObject
        try {
            moonCorry = moonCorry ?: MoonObject()
            moonCorry.update(position)
            moonCorry.update(position)

            val moonPos = moonCorry.getCoordinatesAt(position)
            val moonHorizontal = Coordinates3D()
            Ephemeris.setHorizontalFromRADecNow(
                position,
                moonPos.x,
                moonPos.y,
                moonHorizontal,
                ObjectCoordinatesManager.altitudeRefractionCalculator
            )
            val moonAlt = moonHorizontal.y
            val illumination = moonCorry.illuminatedFraction() // 0.0=new, 1.0=full
            val illuminationPercent = (illumination * 100.0).roundToInt()

            // moonAlt is in radians, so any negative value means the Moon is below the horizon.
            if (moonAlt < 0.0) {
                return useCase.resultFor(CalculateMoonInterferenceUseCase.NoInterferenceReason.BELOW_HORIZON, illuminationPercent)
            }
            // An illuminated fraction under 0.05 is reported as a new moon.
            if (illumination < 0.05) {
                return useCase.resultFor(CalculateMoonInterferenceUseCase.NoInterferenceReason.NEW_MOON, illuminationPercent)
            }

            celestialObject.update(position)
            val objectCoords = celestialObject.getCoordinatesAt(position)
            val angularDistanceDeg = Math.toDegrees(SphericalMath.angularSeparationOf(moonPos, objectCoords))
            val sensitivity = CalculateMoonInterferenceUseCase.sensitivityOf(celestialObject)

            // The affected radius grows with illumination, from 15° plus 75° times the fraction. A
            // full Moon gives 90°, so an object 45° away gets a factor of 0.5. With sensitivity
            // 0.8 that produces a dataScore of 0.4, which is MODERATE.
            val distanceFactor = (1.0 - angularDistanceDeg / (15.0 + 75.0 * illumination)).coerceIn(0.0, 1.0)
            val dataScore = Math.sqrt(illumination) * distanceFactor * sensitivity.n

            // This term applies only when illumination is above 0.5 and sensitivity is at least
            // 0.6. The altitude penalty runs from 0.3 at the horizon to 1.0 at the zenith. A full
            // Moon at 45° with sensitivity 0.8 gives 1 × 0.65 × 0.8 × 0.65 ≈ 0.34.
            val criticalScore = if (!(illumination > 0.5) || !(sensitivity.n >= 0.6)) 0.0
            else {
                val illuminationNorm = (illumination - 0.5) / 0.5
                val altitudePenalty =
                    (Math.toDegrees(moonAlt) / 90.0 * 0.7 + 0.3).coerceIn(0.3, 1.0)
                illuminationNorm * altitudePenalty * sensitivity.n * 0.65
            }

            // Taking the maximum means a bright, high Moon rates an object at least at its
            // critical score, even when the two are far apart in the sky.
            val totalScore = Math.max(dataScore, criticalScore)
            // The bands are half-open, so a score of exactly 0.25 is MODERATE, not MINIMAL.
            val level = when {
                totalScore < 0.1 -> MoonInterferenceLevel.NONE
                totalScore < 0.25 -> MoonInterferenceLevel.MINIMAL
                totalScore < 0.45 -> MoonInterferenceLevel.MODERATE
                totalScore < 0.7 -> MoonInterferenceLevel.SIGNIFICANT
                else -> MoonInterferenceLevel.SEVERE
            }

            val message = useCase.describe(level, angularDistanceDeg, illuminationPercent, sensitivity)
            Timber.tag("MoonInterferenceCalc")
            Timber.d(
                "Moon interference for %s: dist=%s°, illum=%s%%, sensitivity=%s, score=%.2f, level=%s",
                celestialObject.getDisplayName(context),
                angularDistanceDeg.roundToInt(),
                illuminationPercent,
                sensitivity.name,
                totalScore,
                level.name
            )

            return MoonInterferenceData(level, angularDistanceDeg, illuminationPercent, true, message)

        } catch (e: Exception) {
            Timber.tag("MoonInterferenceCalc")
            Timber.e(e, "Error calculating moon interference")
            // On any exception the result is NONE at 180° with the flag set to false.
            return MoonInterferenceData(
                MoonInterferenceLevel.NONE, 180.0, 0, false,
                context.getString(R.string.moon_no_interference)
            )
        }
    }
}

package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.MoonInterferenceData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.MoonInterferenceLevel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * How much the Moon's light spoils an object at a moment: its illumination, its altitude and its
 * distance from the object, weighed by how sensitive the object is to a bright sky
 * (CalculateMoonInterferenceUseCaseInvoke2 does the work).
 */
class CalculateMoonInterferenceUseCase @Inject constructor(
    @param:ApplicationContext val context: Context,
) {
    /** Sensitivity to a bright sky; [n] scales the interference score. */
    enum class Sensitivity(val n: Double) {
        /** Bright targets (Solar-system bodies, artificial satellites): moonlight hardly matters. */
        LOW(0.3),
        /** Stars, star patterns and meteor showers. */
        MEDIUM(0.6),
        /** Faint diffuse targets (deep-sky objects, comets, minor planets). */
        HIGH(1.0),
    }

    /** Why an early result reports no interference. */
    enum class NoInterferenceReason { BELOW_HORIZON, NEW_MOON }

    /** The interference on [celestialObject] at [position]; [moon] is reused when given (it is updated to [position]). */
    fun calculate(celestialObject: CelestialObject, position: DatePosition, moon: MoonObject?): MoonInterferenceData =
        CalculateMoonInterferenceUseCaseInvoke2(moon, position, this, celestialObject)

    internal fun resultFor(reason: NoInterferenceReason, illuminationPercent: Int): MoonInterferenceData =
        MoonInterferenceData(
            MoonInterferenceLevel.NONE,
            180.0,
            illuminationPercent,
            reason != NoInterferenceReason.BELOW_HORIZON,
            context.getString(R.string.moon_no_interference),
        )

    internal fun describe(
        level: MoonInterferenceLevel,
        angularDistanceDeg: Double,
        illuminationPercent: Int,
        sensitivity: Sensitivity,
    ): String {
        val levelRes = when (level) {
            MoonInterferenceLevel.NONE -> return context.getString(R.string.moon_no_interference)
            MoonInterferenceLevel.MINIMAL -> R.string.moon_interference_minimal
            MoonInterferenceLevel.MODERATE -> R.string.moon_interference_moderate
            MoonInterferenceLevel.SIGNIFICANT -> R.string.moon_interference_significant
            MoonInterferenceLevel.SEVERE -> R.string.moon_interference_severe
        }
        return context.getString(
            R.string.moon_interference_note,
            context.getString(levelRes),
            illuminationPercent,
            angularDistanceDeg.roundToInt(),
        )
    }

    companion object {
        fun sensitivityOf(celestialObject: CelestialObject): Sensitivity = when (celestialObject.type) {
            CelestialObjectFactory.Type.DeepSky, CelestialObjectFactory.Type.Comet,
            CelestialObjectFactory.Type.MinorPlanet -> Sensitivity.HIGH
            CelestialObjectFactory.Type.Star, CelestialObjectFactory.Type.Asterism,
            CelestialObjectFactory.Type.Constellation, CelestialObjectFactory.Type.MeteorShower -> Sensitivity.MEDIUM
            else -> Sensitivity.LOW
        }
    }
}

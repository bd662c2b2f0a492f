/*
 * Models what the user has picked for framing: a preset, a search hit or raw coordinates. Each
 * kind gives a display name and a selection key whose prefix keeps the three kinds apart.
 * Coordinates get their name by formatting right ascension in hours and declination in degrees,
 * minutes and seconds.
 */
package com.sollazo.feature.equipment.domain.model

import java.util.Locale
import kotlin.math.abs

sealed class SelectedFramingObject {
    abstract val displayName: String
    abstract val selectionKey: String

    data class Preset(
        val framingObject: FramingObject,
    ) : SelectedFramingObject() {
        override val displayName: String get() = framingObject.displayName
        override val selectionKey: String get() = "preset:${framingObject.name}"
    }

    data class SearchResult(
        override val displayName: String,
        val celestialObjectId: String,
        val objectType: String,
    ) : SelectedFramingObject() {
        override val selectionKey: String get() = "search:$celestialObjectId"
    }

    data class CustomCoordinates(
        val raRadians: Float,
        val decRadians: Float,
    ) : SelectedFramingObject() {
        override val displayName: String
            get() {
                val raDeg = Math.toDegrees(raRadians.toDouble())
                // Normalize right ascension into [0, 24) hours
                var raHours = raDeg / 15.0
                while (raHours < 0.0) raHours += 24.0
                while (raHours >= 24.0) raHours -= 24.0
                // Each part is truncated rather than rounded, so a value a hair below a whole
                // minute shows the lower minute and 59 seconds.
                val raHours_int = raHours.toInt()
                val raMin = abs((raHours - raHours_int) * 60.0)
                val raMin_int = raMin.toInt()
                val raSec = abs((raMin - raMin_int) * 60.0).toInt()
                val decDeg = Math.toDegrees(decRadians.toDouble())
                // The minus sign is U+2212, and since the sign is handled apart from the digits, a
                // declination of −0.5° still reads −0° 30′ 00″.
                val decSign = if (decDeg >= 0) "+" else "\u2212"
                val decAbs = abs(decDeg)
                val decDeg_int = decAbs.toInt()
                val decMin = (decAbs - decDeg_int) * 60.0
                val decMin_int = decMin.toInt()
                val decSec = ((decMin - decMin_int) * 60.0).toInt()
                return String.format(
                    Locale.US,
                    "%dʰ %02dᵐ %02dˢ   %s%d° %02d′ %02d″",
                    raHours_int, raMin_int, raSec, decSign, decDeg_int, decMin_int, decSec,
                )
            }

        /**
         * Built from the raw float radians, so two picks match only if both floats are equal.
         */
        override val selectionKey: String get() = "custom:$raRadians,$decRadians"
    }

    companion object {
        val defaultPreset = Preset(FramingObject.ANDROMEDA_M31)
    }
}

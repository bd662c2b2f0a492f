package com.sollazo.mobileobservatorypro.satellites

import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType

/**
 * Klassifikation:
 * – Name-basiert für ISS/HST/Starlink.
 * – GEO nur, wenn die TLE-Zeile 2 auswertbar ist.
 * – Sonst:
 *   - VISUAL, wenn satelliteType == VISUAL
 *   - OTHER sonst
 */
object SatelliteDisplayGroupClassifier {
    fun classify(entity: SatelliteEntity): SatelliteDisplayGroup {
        val name = entity.name.uppercase()
        val line2 = entity.line2

        // Earlier checks win, so an entity matching several tests gets the first matching group.
        if (entity.satelliteType == SatelliteType.ISS || entity.noradId == 25544 || name == "ISS (ZARYA)") {
            return SatelliteDisplayGroup.ISS
        }

        if (entity.satelliteType == SatelliteType.HST || entity.noradId == 20580 || name.contains("HST") || name.contains("HUBBLE")) {
            return SatelliteDisplayGroup.HST
        }

        if (entity.satelliteType == SatelliteType.STARLINK || name.contains("STARLINK")) {
            return SatelliteDisplayGroup.STARLINK
        }

        val isGeo = run {
            val parts = line2.trim().split(Regex("\\s+"))
            val inclIdx = 2
            val eccIdx = 4
            val mmIdx = 7

            val inclination = parts.getOrNull(inclIdx)?.toDoubleOrNull()
                ?: substringTrimmed(8, 16, line2)?.toDoubleOrNull()
                ?: return@run false

            val eccentricity = parts.getOrNull(eccIdx)?.let(::parseFraction)
                ?: substringTrimmed(26, 33, line2)?.let(::parseFraction)
                ?: return@run false

            val meanMotion = parts.getOrNull(mmIdx)?.toDoubleOrNull()
                ?: substringTrimmed(52, 63, line2)?.toDoubleOrNull()
                ?: return@run false

            // Example: mean motion 1.0027, eccentricity 0.0002 and inclination 0.05 give GEO,
            // while 2.0 revolutions per day does not.
            meanMotion in 0.95..1.10 && eccentricity <= 0.02 && inclination <= 15.0
        }
        if (isGeo) return SatelliteDisplayGroup.GEO

        return when (entity.satelliteType) {
            SatelliteType.VISUAL -> SatelliteDisplayGroup.VISUAL
            else -> SatelliteDisplayGroup.OTHER
        }
    }

    fun substringTrimmed(start: Int, endExclusive: Int, text: String): String? {
        // A short line yields null, so that field's fallback fails and the GEO test is false.
        if (text.length < endExclusive) return null
        return text.substring(start, endExclusive).trim()
    }

    // TLE eccentricity is stored without the leading "0."
    fun parseFraction(token: String): Double? {
        val trimmed = token.trim()
        if (trimmed.isEmpty()) return null
        // Example: "0001234" becomes "0.0001234", which is 0.0001234.
        return if ('.' in trimmed) trimmed.toDoubleOrNull() else "0.$trimmed".toDoubleOrNull()
    }
}

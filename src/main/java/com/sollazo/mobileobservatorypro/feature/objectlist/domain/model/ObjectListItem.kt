/*
 * Holds one row of the object list as an immutable value and turns its optional ephemeris, star
 * catalog, satellite, variable star and binary star data into display strings. Most formatters
 * first return an empty string when their source data block is absent, then map the missing-value
 * sentinel or an out-of-range value to "-", and only then format. Ephemeris angles are stored in
 * radians and converted with Math.toDegrees. The ephemeris formatters written here follow the
 * device locale, so some locales print a decimal comma, while the parallax, variable star and
 * binary star formatters use Locale.US.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.VariabilityType
import com.sollazo.mobileobservatorypro.astronomy.VariabilityTypeMap
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.formatter.HourAngleFormatter
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.formatter.LightTravelTimeFormatter
import com.sollazo.mobileobservatorypro.feature.search.domain.model.ObservingQualityBadge
import com.sollazo.mobileobservatorypro.format.DateFormats
import java.util.Locale

// Values equal to -9999999.0 in the ephemeris data mark a missing value and are shown as "-".
data class ObjectListItem(
    val id: String,
    val cacheId: String,
    val name: String,
    val subtitle: String? = null,
    val iconResId: Int,
    val objectType: String,
    val needsDynamicIcon: Boolean,
    val ephemerisData: ObjectEphemerisData? = null,
    val dynamicBitmap: Bitmap? = null,
    val asterismGeometry: AsterismGeometry? = null,
    val description: String? = null,
    val visibilityReport: String? = null,
    val visibilityBarData: VisibilityBarData? = null,
    val yearVisibilityBarData: YearVisibilityBarData? = null,
    val meteorShowerData: MeteorShowerData? = null,
    val naturalSatelliteData: NaturalSatelliteData? = null,
    val binaryStarData: BinaryStarData? = null,
    val variableStarData: VariableStarListData? = null,
    val starCatalogData: StarCatalogData? = null,
    val observingQualityBadges: List<ObservingQualityBadge> = emptyList(),
    val recommendationScore: Double? = null,
    val isFavorite: Boolean = false,
    val dateFormats: DateFormats
) {

    val hasEphemeris: Boolean get() = ephemerisData != null
    /**
     * False when there is no ephemeris, so callers need not null-check ephemerisData first.
     */
    val isEphemerisFlagSet: Boolean get() = ephemerisData?.isAboveHorizon ?: false

    fun formatRightAscension(): String {
        if (ephemerisData == null) return ""

        val raRads = ephemerisData.ra

        if (raRads == -9999999.0) return "-"

        val raDeg = Math.toDegrees(raRads)
        val raHoursTotal = raDeg / 15.0
        val hours = raHoursTotal.toInt()
        // Hours and minutes are truncated, not rounded: 1.0 rad is 57.2958°, which is 3.8197 h, so
        // the result is "3ʰ 49ᵐ".
        val minutes = ((raHoursTotal - hours) * 60).toInt()

        return String.format(Locale.getDefault(), "%dʰ %02dᵐ", hours, minutes)
    }

    fun formatDeclinationDms(): String {
        if (ephemerisData == null) return ""

        val decRads = ephemerisData.declination

        if (decRads == -9999999.0) return "-"

        val decDeg = Math.toDegrees(decRads)
        val degrees = decDeg.toInt()
        // Minutes come from absolute values so they stay positive for southern declinations:
        // -12.75° gives degrees -12 and minutes 45.
        val minutes = ((kotlin.math.abs(decDeg) - kotlin.math.abs(degrees.toDouble())) * 60).toInt()

        // Sign taken from the full value so that declinations between -1° and 0° keep their minus sign
        val sign = if (decDeg < 0) "-" else "+"
        // Printing abs(degrees) stops a second minus sign, so -12.75° prints as "-12° 45'" rather
        // than "--12° 45'".
        return String.format(Locale.getDefault(), "%s%d° %02d'", sign, kotlin.math.abs(degrees), minutes)
    }

    /**
     * Shows the elongation value in whole degrees, for example 0.5 rad prints as "29°".
     */
    fun formatAltitude(): String {
        if (ephemerisData == null) return ""

        val elongDeg = ephemerisData.elongation

        if (elongDeg == -9999999.0) {
            return "-"
        } else {
            return String.format(Locale.getDefault(), "%.0f°", Math.toDegrees(elongDeg))
        }
    }

    fun formatSignedAngle(): String {
        if (ephemerisData == null) return ""

        val altRad = ephemerisData.altitude
        if (altRad == -9999999.0) return "-"

        val altDeg: Double = Math.toDegrees(altRad)
        // The + flag forces an explicit sign, so -0.1 rad prints as "-6°" and positive values get
        // a leading "+".
        return String.format(Locale.getDefault(), "%+.0f°", altDeg)
    }

    fun formatHourAngle(): String {
        if (ephemerisData == null) return ""

        val ha = ephemerisData.hourAngle

        // The sentinel is handled here, so HourAngleFormatter only receives real values.
        if (ha == -9999999.0) {
            return "-"
        }

        return HourAngleFormatter.formatHm(ha)
    }

    fun formatAngularSize(): String {
        if (ephemerisData == null) return ""

        val diam = ephemerisData.angularDiameter

        if (diam == -9999999.0) return "-"

        return when {
            // The unit labels treat the value as arcseconds: 4000 is 1 whole degree with 400 left
            // over, which is 6 whole minutes, giving "1° 06'"; 95.5 takes the next branch and
            // prints "1' 35\"".
            diam >= 3600 -> String.format(Locale.getDefault(), "%d° %02d'", (diam / 3600).toInt(), ((diam % 3600) / 60).toInt())
            diam >= 60 -> String.format(Locale.getDefault(), "%d' %02d\"", (diam / 60).toInt(), (diam % 60).toInt())
            else -> String.format(Locale.getDefault(), "%.1f\"", diam)
        }
    }

    /**
     * Shows ephemerisData.magnitude to one decimal place, for example 4.56 prints as "4.6".
     */
    fun formatElevation(): String {
        if (ephemerisData == null) return ""

        val magnitude = ephemerisData.magnitude

        if (magnitude == null) {
            return ""
        } else if (magnitude == -9999999.0 || magnitude > 90) {
            return "-"
        }
        return String.format(Locale.getDefault(), "%.1f", magnitude)
    }

    fun formatIlluminationPercent(): String {
        if (ephemerisData == null) return ""

        val fraction = ephemerisData.illuminatedFraction

        if (fraction == -9999999.0) return "-"

        // A fraction of 0.456 becomes "46%"; the doubled %% prints a literal percent sign.
        return String.format(Locale.getDefault(), "%.0f%%", fraction * 100.0)
    }

    fun formatDistanceAu(): String {
        if (ephemerisData == null) return ""

        val solarDistance = ephemerisData.solarDistance

        if (solarDistance == -9999999.0) return "-"

        // Prints the solar distance with three decimals and an AU suffix.
        return String.format(Locale.getDefault(), "%.3f AU", solarDistance)
    }

    fun formatLightTravelTime(context: android.content.Context): String {
        val dist = ephemerisData?.distance
        val starData = starCatalogData

        // Standard object: distance not set -> show LY for stars if available
        if (dist == null) {
            val dlY = starData?.distanceLy
            return if (dlY != null) NiceLayout.formatLightYears(context, dlY) else ""
        }

        // Ephemeris present
        if (dist == -9999999.0 || dist <= 0) {
            val dlY = starData?.distanceLy
            return if (dlY != null) NiceLayout.formatLightYears(context, dlY) else "-"
        }

        return LightTravelTimeFormatter.formatLightTravelTime(dist)
    }

    /**
     * Uses the same fallback order as formatLightTravelTime, except that only the sentinel
     * triggers it; zero or negative distances are printed in AU.
     */
    fun formatDistance(context: android.content.Context): String {
        val dist = ephemerisData?.distance
        val starData = starCatalogData

        // Standard object: distance not set -> show LY for stars if available
        if (dist == null) {
            val dlY = starData?.distanceLy
            return if (dlY != null) NiceLayout.formatLightYears(context, dlY) else ""
        }

        // Ephemeris present
        if (dist == -9999999.0) {
            return if (starData?.distanceLy != null) NiceLayout.formatLightYears(context, starData.distanceLy) else "-"
        }
        return "${String.format(Locale.getDefault(), "%.3f", dist)} AU"
    }

    /**
     * Returns the catalog distance in light-years through NiceLayout, or "-" when no catalog
     * distance exists.
     */
    fun formatStarMagnitude(context: android.content.Context): String {
        val dl = starCatalogData?.distanceLy
        return if (dl != null) NiceLayout.formatLightYears(context, dl) else "-"
    }

    fun formatStarAngularSize(): String {
        // Shows the parallax, giving "-" when there is no catalog data or the parallax is not
        // positive.
        val p = starCatalogData?.parallaxArcSec ?: return "-"
        if (p <= 0.0) return "-"
        // Values of 1" or more use two decimals and smaller ones use three, for example 0.379
        // prints as "0.379\"".
        return if (p >= 1.0) {
            String.format(Locale.US, "%.2f\"", p)
        } else {
            String.format(Locale.US, "%.3f\"", p)
        }
    }

    fun formatSatelliteDiameter(): String {
        val sat = naturalSatelliteData ?: return ""
        // Shows majorAxis rounded to a whole number, with no unit label.
        return String.format(Locale.getDefault(), "%.0f", sat.majorAxis)
    }

    fun formatSatelliteDistanceKm(): String {
        val sat = naturalSatelliteData ?: return ""
        // Shows the diameter field rounded to a whole number, with a km suffix.
        return String.format(Locale.getDefault(), "%.0f km", sat.diameter)
    }

    fun formatSatellitePeriod(): String {
        val sat = naturalSatelliteData ?: return ""
        // Shows the orbital period to two decimals, followed by "d".
        return String.format(Locale.getDefault(), "%.2f d", sat.orbitalPeriod)
    }

    fun getEphemerisName(): String {
        // Returns the constellation, or an empty string when there is no ephemeris or no
        // constellation.
        return ephemerisData?.constellation ?: ""
    }

    fun formatRiseSetTime(event: RiseSetEvent): String {
        // The sentinel check comes first. The isRise and isSet cases show an arrow, and only other
        // events are shown as a time through dateFormats.
        if (event.time == -9999999.0) return "-"
        if (event.isRise()) return "↑"
        if (event.isSet()) return "↓"
        return dateFormats.formatHours(event.time)
    }

    fun formatVariablePeriod(): String {
        val data = variableStarData ?: return ""
        val p = data.period
        // A period of zero or below gives "-". Otherwise Locale.US keeps the decimal point, so
        // 1.5f prints as "1.500 d".
        if (p <= 0f) return "-"
        return String.format(Locale.US, "%.3f d", p)
    }

    fun getVariabilityTypeName(context: android.content.Context): String {
        val data = variableStarData ?: return ""
        // A missing type string gives "-".
        val typeStr = data.variabilityType ?: return "-"

        val type = VariabilityTypeMap.parseType(typeStr)
        // A string that cannot be parsed, or that maps to Unknown, is shown as given instead of
        // being localized.
        return if (type != null && type != VariabilityType.Unknown) {
            context.getString(type.nameResId)
        } else {
            typeStr
        }
    }

    fun formatVariableMagnitudeRange(): String {
        val data = variableStarData ?: return ""
        val minM = data.magMin
        val maxM = data.magMax

        // If either bound is zero or below the result is "-"; otherwise 8.6 and 12.1 print as "8.6
        // - 12.1".
        if (minM <= 0f || maxM <= 0f) return "-"
        return String.format(Locale.US, "%.1f - %.1f", minM, maxM)
    }

    fun formatBinarySeparation(): String {
        val data = binaryStarData ?: return ""
        val sep = data.separationArcSec
        // Both -99.999 and any other negative value give "-".
        if (sep == -99.999f) return "-"
        if (sep < 0f) return "-"
        // Separations of 60" or more are shown in arcminutes, so 90 prints as "1.5'" and 45 prints
        // as "45.0\"".
        return if (sep >= 60f) {
            String.format(Locale.US, "%.1f'", sep / 60f)
        } else {
            String.format(Locale.US, "%.1f\"", sep)
        }
    }

    fun getPlainDescription(context: android.content.Context): String {
        val html = visibilityReport ?: return ""
        // Parses visibilityReport as HTML in legacy mode, then returns only the plain text with
        // the outer whitespace trimmed.
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY).toString().trim()
    }

    companion object {
        /**
         * Follows the same order of checks as formatRiseSetTime, but for other events it shows the
         * azimuth instead of a time: π rad prints as "180°" followed by the direction name from
         * Ephemeris.
         */
        fun formatRiseSetEvent(event: RiseSetEvent, context: android.content.Context): String {
            val time = event.time
            val azimuth = event.azimuth

            return when {
                time == -9999999.0 -> "-"
                event.isRise() -> "↑"
                event.isSet() -> "↓"
                else -> {
                    val azDeg = Math.toDegrees(azimuth)
                    val dirName = Ephemeris.getDirectionName(context, azimuth)
                    String.format(Locale.getDefault(), "%.0f° %s", azDeg, dirName)
                }
            }
        }

        fun formatDecimal2(value: Float): String {
            // Both -99.999 and anything below -30 give "-"; other values print with two decimals
            // in Locale.US, so 3.456f prints as "3.46".
            return if (value == -99.999f || value < -30f) {
                "-"
            } else {
                String.format(Locale.US, "%.2f", value)
            }
        }
    }
}

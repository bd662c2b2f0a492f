package com.sollazo.mobileobservatorypro.presentation.eclipses

import android.content.Context
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.model.EclipseEvent
import com.sollazo.feature.eclipses.domain.model.EclipseType
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.LunarEclipse
import com.sollazo.mobileobservatorypro.astronomy.SolarEclipse
import com.sollazo.mobileobservatorypro.localization.applyPreferredLocale

/**
 * Returns null when there is no maximum date or the type code is not 1 to 3. The id is built from
 * the Julian date of maximum, so the same eclipse always gets the same id.
 */
internal fun LunarEclipse.toLunarEclipseEvent(
    location: GeoLocation,
    context: Context,
): EclipseEvent? {
    // The summary is built from this context, so its text follows the preferred locale instead of
    // the one passed in.
    val localizedContext = context.applyPreferredLocale()
    val max = maxDate ?: return null
    val summary = describeVisibility(localizedContext, location).trim()
    val eventType = when (type) {
        1 -> EclipseType.PENUMBRAL
        2 -> EclipseType.PARTIAL
        3 -> EclipseType.TOTAL
        else -> return null
    }
    // Copying the nullable properties into locals lets the null checks below narrow them to
    // non-null for the subtraction.
    val partialStartDate = partialStart
    val partialEndDate = partialEnd
    val inShadowStartDate = inShadowStart
    val inShadowEndDate = inShadowEnd
    // Durations are Julian-date differences in days times 24, so 0.0625 days becomes 1.5 hours.
    // Either duration is null unless both of its bounds are present.
    return EclipseEvent(
        id = "lunar_${max.jd}",
        category = EclipseCategory.LUNAR,
        type = eventType,
        maxJulianDate = max.jd,
        centerJulianDate = null,
        umbralMagnitude = magnitude,
        magnitude = magnitude,
        shadowDistance = shadowDistance,
        innerShadowDurationHours = if (inShadowStartDate != null && inShadowEndDate != null) {
            (inShadowEndDate.jd - inShadowStartDate.jd) * 24.0
        } else {
            null
        },
        umbralDurationHours = if (partialStartDate != null && partialEndDate != null) {
            (partialEndDate.jd - partialStartDate.jd) * 24.0
        } else {
            null
        },
        obscuration = 0.0,
        isVisible = isVisible,
        summary = summary,
        penumbralStartJulianDate = penumbralStart?.jd,
        partialStartJulianDate = partialStart?.jd,
        partialEndJulianDate = partialEnd?.jd,
        penumbralEndJulianDate = penumbralEnd?.jd,
        shadowMaxJulianDate = inShadowStart?.jd,
        shadowMinJulianDate = inShadowEnd?.jd,
        penumbralStartVisible = penumbralStartVisible,
        partialStartVisible = partialStartVisible,
        maxVisible = maxVisible,
        partialEndVisible = partialEndVisible,
        penumbralEndVisible = penumbralEndVisible,
        shadowAxisDistanceDeg = 0,
        penumbralMagnitude = penumbralMagnitude,
        shadowInnerStartVisible = shadowInnerStartVisible,
        shadowInnerEndVisible = shadowInnerEndVisible,
        shadowRadiusSum = shadowRadiusSum,
        latitudeDeg = location.latitudeDeg,
        longitudeDeg = location.longitudeDeg,
    )
}

internal fun SolarEclipse.toSolarEclipseEvent(
    location: GeoLocation,
    context: Context,
): EclipseEvent {
    val localizedContext = context.applyPreferredLocale()
    // Unlike the lunar mapping, this never returns null. The "solar_" and "lunar_" prefixes keep
    // ids apart even when the Julian dates match.
    return EclipseEvent(
        id = "solar_${maxDate.jd}",
        category = EclipseCategory.SOLAR,
        type = when (eclipseType) {
            // An unrecognised global type code falls back to PARTIAL.
            2 -> EclipseType.PARTIAL
            3 -> EclipseType.ANNULAR
            4 -> EclipseType.TOTAL
            5 -> EclipseType.ANNULAR_TOTAL
            else -> EclipseType.PARTIAL
        },
        maxJulianDate = maxDate.jd,
        centerJulianDate = centerDate?.jd,
        umbralMagnitude = extraDuration,
        magnitude = obscuration,
        shadowDistance = shadowAxisDistance,
        innerShadowDurationHours = totalityDuration.takeIf { it > 0.0 },
        umbralDurationHours = eclipseDuration.takeIf { it > 0.0 },
        obscuration = maxObscuration,
        isVisible = hasEclipseAtLocation,
        summary = getVisibilityText(localizedContext).trim(),
        penumbralStartJulianDate = firstContactDate?.jd,
        partialStartJulianDate = secondContactDate?.jd,
        partialEndJulianDate = thirdContactDate?.jd,
        penumbralEndJulianDate = lastContactDate?.jd,
        shadowMaxJulianDate = secondContactDate?.jd,
        shadowMinJulianDate = thirdContactDate?.jd,
        penumbralStartVisible = firstContactVisible,
        partialStartVisible = secondContactVisible,
        maxVisible = maxEclipseVisible,
        partialEndVisible = thirdContactVisible,
        penumbralEndVisible = lastContactVisible,
        shadowAxisDistanceDeg = hemisphereNameId(),
        penumbralMagnitude = null,
        localEclipseType = when (localEclipseType) {
            // An unrecognised local type code becomes null instead of PARTIAL.
            2 -> EclipseType.PARTIAL
            3 -> EclipseType.ANNULAR
            4 -> EclipseType.TOTAL
            5 -> EclipseType.ANNULAR_TOTAL
            else -> null
        },
        shadowInnerStartVisible = secondContactVisible,
        shadowInnerEndVisible = thirdContactVisible,
        latitudeDeg = location.latitudeDeg,
        longitudeDeg = location.longitudeDeg,
        localPenumbralStartJulianDate = visibleStartDate?.jd,
        localPenumbralEndJulianDate = visibleEndDate?.jd,
    )
}

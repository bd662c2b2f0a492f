/*
 * Turns the app's lunar and solar eclipse calculation objects into the shared EclipseEvent model,
 * with one extension function per kind. Each function first applies the preferred locale to the
 * Context so the visibility text is localized. It then copies contact times as Julian days, maps
 * integer type codes to EclipseType and stores the observer's coordinates. The lunar conversion
 * can reject an eclipse by returning null, while the solar conversion always builds an event.
 */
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
 * Returns null when maxDate is missing or the type code is not 1, 2 or 3, so callers must skip
 * such eclipses.
 */
internal fun LunarEclipse.toLunarEclipseEvent(
    location: GeoLocation,
    context: Context,
): EclipseEvent? {
    // The localized context must exist before describeVisibility runs, otherwise the summary would
    // use the default locale.
    val localizedContext = applyPreferredLocale(context)
    // The maximum is required because both the id and dateMaximumJd are built from its Julian day.
    val max = maxDate ?: return null
    val summary = describeVisibility(localizedContext, location).trim()
    // Codes 1 to 3 map to penumbral, partial and total. Any other code rejects the whole eclipse.
    val eventType = when (type) {
        1 -> EclipseType.PENUMBRAL
        2 -> EclipseType.PARTIAL
        3 -> EclipseType.TOTAL
        else -> return null
    }
    // Umbral contacts bound the partial phase and inner shadow contacts bound totality. Both
    // durations are end minus start in days times 24, so 0.0625 days gives 1.5 hours.
    val partialStartDate = umbralStart
    val partialEndDate = umbralEnd
    val inShadowStartDate = shadowInnerStart
    val inShadowEndDate = shadowInnerEnd
    // The id is "lunar_" followed by the maximum's Julian day, so two eclipses with the same
    // maximum would share an id.
    return EclipseEvent(
        id = "lunar_${max.jd}",
        eclipseCategory = EclipseCategory.LUNAR,
        eclipseType = eventType,
        dateMaximumJd = max.jd,
        dateMaximumLocalJd = null,
        magnitude = umbralMagnitude,
        magnitudeLocal = umbralMagnitude,
        gamma = offsetFromShadowCenter,
        durationTotality = if (inShadowStartDate != null && inShadowEndDate != null) {
            (inShadowEndDate.jd - inShadowStartDate.jd) * 24.0
        } else {
            // Null when either inner shadow time is absent, as in penumbral or partial eclipses.
            null
        },
        durationPartial = if (partialStartDate != null && partialEndDate != null) {
            (partialEndDate.jd - partialStartDate.jd) * 24.0
        } else {
            // Null when either umbral time is absent, as in a purely penumbral eclipse.
            null
        },
        obscuration = 0.0,
        isVisible = visible,
        visibilityDescription = summary,
        dateFirstContactJd = penumbralStart?.jd,
        dateSecondContactJd = umbralStart?.jd,
        dateThirdContactJd = umbralEnd?.jd,
        dateLastContactJd = penumbralEnd?.jd,
        dateTotalityStartJd = shadowInnerStart?.jd,
        dateTotalityEndJd = shadowInnerEnd?.jd,
        visibleFirstContact = penumbralStartVisible,
        visibleSecondContact = umbralStartVisible,
        visibleMaximum = maxVisible,
        visibleThirdContact = umbralEndVisible,
        visibleLastContact = penumbralEndVisible,
        hemisphereOfMaximum = 0,
        magnitudePenumbral = penumbralMagnitude,
        visibleTotalityStart = shadowInnerStartVisible,
        visibleTotalityEnd = shadowInnerEndVisible,
        lunarShadowU = shadowRadiusSum,
        observerLatitude = location.latitudeDeg.toDouble(),
        observerLongitude = location.longitudeDeg.toDouble(),
    )
}

/**
 * Never returns null: an unknown global type code falls back to PARTIAL instead of dropping the
 * event.
 */
internal fun SolarEclipse.toSolarEclipseEvent(
    location: GeoLocation,
    context: Context,
): EclipseEvent {
    val localizedContext = applyPreferredLocale(context)
    // takeIf turns zero or negative durations into null. Totality start and end reuse the second
    // and third contacts.
    return EclipseEvent(
        id = "solar_${maxDate.jd}",
        eclipseCategory = EclipseCategory.SOLAR,
        eclipseType = when (eclipseType) {
            2 -> EclipseType.PARTIAL
            3 -> EclipseType.ANNULAR
            4 -> EclipseType.TOTAL
            5 -> EclipseType.HYBRID
            else -> EclipseType.PARTIAL
        },
        dateMaximumJd = maxDate.jd,
        dateMaximumLocalJd = centerDate?.jd,
        magnitude = extraDuration,
        magnitudeLocal = obscuration,
        gamma = shadowAxisDistance,
        durationTotality = totalityDuration.takeIf { it > 0.0 },
        durationPartial = eclipseDuration.takeIf { it > 0.0 },
        obscuration = maxObscuration,
        isVisible = hasEclipseAtLocation,
        visibilityDescription = getVisibilityText(localizedContext).trim(),
        dateFirstContactJd = firstContactDate?.jd,
        dateSecondContactJd = secondContactDate?.jd,
        dateThirdContactJd = thirdContactDate?.jd,
        dateLastContactJd = lastContactDate?.jd,
        dateTotalityStartJd = secondContactDate?.jd,
        dateTotalityEndJd = thirdContactDate?.jd,
        visibleFirstContact = firstContactVisible,
        visibleSecondContact = secondContactVisible,
        visibleMaximum = maxEclipseVisible,
        visibleThirdContact = thirdContactVisible,
        visibleLastContact = lastContactVisible,
        hemisphereOfMaximum = hemisphereNameId,
        magnitudePenumbral = null,
        localEclipseType = when (localEclipseType) {
            // Unlike the global type, an unrecognized local code yields null rather than PARTIAL.
            2 -> EclipseType.PARTIAL
            3 -> EclipseType.ANNULAR
            4 -> EclipseType.TOTAL
            5 -> EclipseType.HYBRID
            else -> null
        },
        visibleTotalityStart = secondContactVisible,
        visibleTotalityEnd = thirdContactVisible,
        observerLatitude = location.latitudeDeg.toDouble(),
        observerLongitude = location.longitudeDeg.toDouble(),
        localVisibilityStartJd = visibleStartDate?.jd,
        localVisibilityEndJd = visibleEndDate?.jd,
    )
}

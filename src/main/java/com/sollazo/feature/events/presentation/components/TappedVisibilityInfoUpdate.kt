/*
 * Turns a tap on the lunar eclipse visibility map into a TappedVisibilityInfo written into
 * infoState. It first resolves the tapped point's time zone and drops the result if
 * selectedIndexState has moved on. It then picks the zone label and summary and keeps the eclipse
 * contacts whose Moon is above the tapped point's horizon. From those it builds text on the depth
 * reached, the phases at moonrise and moonset, and the local visibility window, and adds a
 * hemisphere-labelled coordinate string.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

internal suspend fun updateTappedVisibilityInfo(
    context: Context,
    latitude: Float,
    longitude: Float,
    selectedIndex: Int,
    zone: VisibilityZone,
    firstZoneLabel: String,
    secondZoneLabel: String,
    thirdZoneLabel: String,
    fourthZoneLabel: String,
    data: LunarEclipseVisibilityMapData,
    strings: TappedVisibilityStrings,
    northLabel: String,
    southLabel: String,
    eastLabel: String,
    westLabel: String,
    secondaryColor: Long,
    selectedIndexState: MutableIntState,
    infoState: MutableState<TappedVisibilityInfo?>
) {
    // If no time zone is found for the coordinates, the function returns and infoState keeps its
    // previous value.
    val timeZone = lookupTimeZoneForCoordinates(context, latitude, longitude) ?: return
    // The lookup suspends, so another tap may change the selection meanwhile; a mismatch marks
    // this result as stale and it is discarded.
    if (selectedIndexState.intValue != selectedIndex) return

    val zoneLabel = when (zone) {
        VisibilityZone.FULL -> firstZoneLabel
        VisibilityZone.MOONRISE -> secondZoneLabel
        VisibilityZone.MOONSET -> thirdZoneLabel
        VisibilityZone.NONE -> fourthZoneLabel
    }
    val summary = when (zone) {
        VisibilityZone.FULL -> strings.fullSummary
        VisibilityZone.MOONRISE -> strings.moonriseSummary
        VisibilityZone.MOONSET -> strings.moonsetSummary
        VisibilityZone.NONE -> strings.noneSummary
    }
    // Each contact's sub-lunar point is tested as a unit-vector dot product with the observer: at
    // 0°,0°, a contact at 0°,90° gives cos(-90°)·1·1 + 0 = 0, which is not above zero, so a Moon
    // exactly on the horizon is excluded. The filter keeps data.contacts order.
    val visibleContacts = data.contacts.filter { contact ->
        val latRad = Math.toRadians(latitude.toDouble())
        val lonRad = Math.toRadians(longitude.toDouble())
        val contactLatRad = Math.toRadians(contact.latitude)
        val contactLonRad = Math.toRadians(contact.longitude)
        // The Moon is above the horizon when the sub-lunar point lies within 90° of the observer
        cos(lonRad - contactLonRad) * (cos(contactLatRad) * cos(latRad)) + sin(contactLatRad) * sin(latRad) > 0.0
    }
    val textualSummary = if (visibleContacts.isNotEmpty()) {
        // The first and last surviving contacts supply the moonrise and moonset times, formatted
        // in the local zone.
        val moonriseTime = formatEclipseTime(context, visibleContacts.first().jd, timeZone)
        val moonsetTime = formatEclipseTime(context, visibleContacts.last().jd, timeZone)
        val totalityType = when {
            // Depth follows which sub-lunar latitudes are present: U2 and U3 together give TOTAL,
            // otherwise U1 and U4 together give PARTIAL.
            data.subLunarU2Lat != null && data.subLunarU3Lat != null -> EclipseDepth.TOTAL
            data.subLunarU1Lat != null && data.subLunarU4Lat != null -> EclipseDepth.PARTIAL
            else -> EclipseDepth.PENUMBRAL
        }
        val phaseSummary = if (totalityType == EclipseDepth.PENUMBRAL) {
            null
        } else {
            val ids = visibleContacts.map { it.id }.toSet()
            // Any contact id starting with U, or MAX, counts as seeing the umbral phase.
            val hasUmbral = ids.any { it.startsWith("U") } || ids.contains("MAX")
            when (totalityType) {
                EclipseDepth.TOTAL -> when {
                    ids.contains("U2") && ids.contains("U3") -> strings.totalityFull
                    // For example, visible ids {U3, U4, P4} lack U2, so the first case fails and
                    // U3 selects totalityPartial.
                    ids.any { it == "U2" || it == "MAX" || it == "U3" } -> strings.totalityPartial
                    hasUmbral -> strings.partialOnly
                    else -> strings.penumbralOnly
                }

                EclipseDepth.PARTIAL -> if (hasUmbral) strings.umbralVisible else strings.penumbralOnly
                EclipseDepth.PENUMBRAL -> null
            }
        }
        val phaseDuringVisibility = when {
            // No phase sentence is added when the first and last visible contacts are the
            // eclipse's own first and last, so the whole event is visible.
            visibleContacts.isEmpty() ||
                (
                visibleContacts.first().id == data.contacts.firstOrNull()?.id &&
                    visibleContacts.last().id == data.contacts.lastOrNull()?.id
                ) -> null

            else -> {
                // Depth is recomputed here from contact ids rather than sub-lunar latitudes, and
                // it only picks the wording for moonrise at U4 and moonset at U1.
                val worldTotal = data.contacts.any { it.id == "U2" } && data.contacts.any { it.id == "U3" }
                val worldPartial = data.contacts.any { it.id == "U1" } || data.contacts.any { it.id == "U4" }
                val worldType = when {
                    worldTotal -> EclipseDepth.TOTAL
                    worldPartial -> EclipseDepth.PARTIAL
                    else -> EclipseDepth.PENUMBRAL
                }
                // The first part names the phase under way at moonrise from the first visible
                // contact, and the second names the phase at moonset from the last. P1 first and
                // P4 last give the beginning and end phrases, and distinct() drops a repeated
                // phrase.
                val summaryParts = listOfNotNull(
                    when (visibleContacts.first().id) {
                        "P1" -> strings.startsAtBeginning
                        "P4" -> String.format(strings.moonriseDuring, strings.finalPenumbralPhase)
                        "U1" -> String.format(strings.moonriseDuring, strings.initialPenumbralPhase)
                        "U2" -> String.format(strings.moonriseDuring, strings.partialBeforeTotalityPhase)
                        "MAX" -> String.format(strings.moonriseDuring, strings.greatestEclipsePhase)
                        "U3" -> String.format(strings.moonriseDuring, strings.totalityAfterMaximumPhase)
                        "U4" -> String.format(
                            strings.moonriseDuring,
                            if (worldType == EclipseDepth.TOTAL) {
                                strings.partialAfterTotalityPhase
                            } else {
                                strings.umbralAfterMaximumPhase
                            }
                        )

                        else -> null
                    },
                    when (visibleContacts.last().id) {
                        "P1" -> String.format(strings.moonsetDuring, strings.initialPenumbralPhase)
                        "U1" -> String.format(
                            strings.moonsetDuring,
                            if (worldType == EclipseDepth.TOTAL) {
                                strings.partialBeforeTotalityPhase
                            } else {
                                strings.umbralBeforeMaximumPhase
                            }
                        )

                        "U2" -> String.format(strings.moonsetDuring, strings.totalityBeforeMaximumPhase)
                        "MAX" -> String.format(strings.moonsetDuring, strings.greatestEclipsePhase)
                        "U3" -> String.format(strings.moonsetDuring, strings.partialAfterTotalityPhase)
                        "U4" -> String.format(strings.moonsetDuring, strings.finalPenumbralPhase)
                        "P4" -> strings.visibleUntilEnd
                        else -> null
                    }
                ).distinct()
                // When neither id matches, both parts are null and the joined text is blank, so no
                // sentence is added.
                summaryParts.joinToString(" ").ifBlank { null }
            }
        }
        buildString {
            append(summary)
            phaseSummary?.let { append(" ").append(it) }
            phaseDuringVisibility?.let { append(" ").append(it) }
            append(" ")
            // Equal formatted times, as with a single visible contact, give the single-time
            // sentence instead of a window.
            if (moonriseTime == moonsetTime) {
                append(String.format(strings.visibilitySingleTimeSentence, moonriseTime))
            } else {
                append(String.format(strings.visibilityWindowSentence, moonriseTime, moonsetTime))
            }
        }
    } else {
        // With no contact above the horizon, only the zone summary is shown.
        summary
    }

    // Absolute values are paired with hemisphere labels, so latitude -33.87 and longitude 151.21
    // give 33.9° with southLabel and 151.2° with eastLabel. Zero counts as north or east, and the
    // decimal separator follows the default locale.
    val coordinateText = String.format(
        Locale.getDefault(),
        "%.1f° %s, %.1f° %s",
        kotlin.math.abs(latitude),
        if (latitude >= 0f) northLabel else southLabel,
        kotlin.math.abs(longitude),
        if (longitude >= 0f) eastLabel else westLabel
    )
    // The NONE zone gets a fixed color, and the other zones use their own accent color at 0.95
    // alpha.
    infoState.value = TappedVisibilityInfo(
        zoneLabel = zoneLabel,
        summary = textualSummary,
        coordinateText = coordinateText,
        accentColor = if (zone == VisibilityZone.NONE) Color(0xFF90A4AE) else zone.accentColor.copy(alpha = 0.95f),
        localTimeZoneId = secondaryColor
    )
}

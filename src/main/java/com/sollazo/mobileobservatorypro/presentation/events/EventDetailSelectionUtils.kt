/*
 * Turns event data into display values for the event detail view. It maps an angle in radians to a
 * compass label and parses coordinate text into a number. It also gives an event's Julian date and
 * object id, and makes a copy of an event whose label falls back to formatted coordinates.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import android.content.Context
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.peakJd
import com.sollazo.feature.events.presentation.peakTimeText
import com.sollazo.mobileobservatory.R
import java.util.Locale
import kotlin.math.abs

/**
 * Sixteen labels in clockwise order from north, each covering 22.5 degrees.
 */
private val directionLabelIds = intArrayOf(
    R.string.event_preview_direction_north,
    R.string.event_preview_direction_north_northeast,
    R.string.event_preview_direction_northeast,
    R.string.event_preview_direction_east_northeast,
    R.string.event_preview_direction_east,
    R.string.event_preview_direction_east_southeast,
    R.string.event_preview_direction_southeast,
    R.string.event_preview_direction_south_southeast,
    R.string.event_preview_direction_south,
    R.string.event_preview_direction_south_southwest,
    R.string.event_preview_direction_southwest,
    R.string.event_preview_direction_west_southwest,
    R.string.event_preview_direction_west,
    R.string.event_preview_direction_west_northwest,
    R.string.event_preview_direction_northwest,
    R.string.event_preview_direction_north_northwest
)

internal fun getCompassDirection(context: Context, radians: Double): String {
    val degrees = Math.toDegrees(radians)
    // The double modulo keeps negative angles in the range 0 to 360, so -30 becomes 330.
    val normalized = ((degrees % 360.0) + 360.0) % 360.0
    // Adding half a sector centres each label on its heading: 350° gives 361.25 / 22.5 = 16, which
    // % 16 wraps to 0, north.
    val index = (((normalized + 11.25) / 22.5).toInt()) % 16
    return context.getString(directionLabelIds[index])
}

// Parses a value given in degrees, in minutes/seconds notation or as a plain number.
internal fun parseCoordinate(value: String?): Double? {
    if (value == null) return null
    return try {
        // Only the text before the degree sign is read, so any minutes or seconds after it are
        // ignored.
        if (value.contains("°")) {
            val degreesPart = value.substringBefore("°")
            degreesPart.trim().replace(',', '.').toDoubleOrNull()
        } else if (value.contains("'") || value.contains("\"")) {
            val minMatch = Regex("([\\d.,]+)'").find(value)
            val secMatch = Regex("([\\d.,]+)\"").find(value)

            val min = minMatch?.groupValues?.get(1)?.replace(',', '.')?.toDouble() ?: 0.0
            val sec = secMatch?.groupValues?.get(1)?.replace(',', '.')?.toDouble() ?: 0.0

            min / 60.0 + sec / 3600.0
        } else {
            value.trim().replace(',', '.').toDoubleOrNull()
        }
    } catch (e: Exception) {
        null
    }
}

internal fun getEventValue(model: EventUiModel): Double = model.peakJd()

/**
 * Eclipses and event types 35 and 37 map to a fixed solar-system id. Other events use the first
 * object's id, or an empty string when it is null.
 */
internal fun getObjectId(model: EventUiModel): String = when {
    model.eclipseDetails != null || 
    model.eventType.contains("Eclipse", ignoreCase = true) || 
    model.eventTypeInt == 35 ||
    model.eventTypeInt == 37 -> "ID10SolarSystem10"
    else -> model.celestialObject1Id ?: ""
}

internal fun withCoordinatesLabel(model: EventUiModel, label: String, latitude: Double, longitude: Double): EventUiModel {
    // A blank or "Unknown" label is replaced by coordinates, so -33.87, 151.21 gives "33.87°S,
    // 151.21°E", with the decimal separator of the default locale.
    val fallbackLabel = label.takeIf { it.isNotBlank() && !it.equals("Unknown", ignoreCase = true) } 
        ?: String.format(Locale.getDefault(), "%.2f°%s, %.2f°%s", 
            abs(latitude), if (latitude >= 0) "N" else "S",
            abs(longitude), if (longitude >= 0) "E" else "W")

    return model.copy(
        angularDistanceLabel = fallbackLabel,
        dateTime = model.peakTimeText()
    )
}

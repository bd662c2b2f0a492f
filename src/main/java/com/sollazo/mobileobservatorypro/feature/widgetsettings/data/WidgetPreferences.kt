/*
 * Immutable bundle of one widget's settings, whose defaults give a half-transparent background,
 * light gray text, no fixed location and an empty object list.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.data

import androidx.compose.ui.graphics.Color
import com.sollazo.mobileobservatorypro.GeoLocation

data class WidgetPreferences(
    val backgroundAlpha: Float = 0.5f,
    val textColor: Color = Color.LightGray,
    val followLocation: Boolean = false,
    val selectedLocation: GeoLocation? = null,
    val useTopographicTimes: Boolean = false,
    val widgetObjects: List<WidgetObjectItem> = emptyList()
) {
    companion object
}

/*
 * Holds the display data for one selected solar-system body as an immutable value: identifiers,
 * sky position, brightness, optional times, image sources and distances. Its companion turns a
 * distance in AU into a labelled text.
 */
package com.sollazo.feature.solarsystem3d.presentation

import android.graphics.Bitmap

import java.util.Locale

data class SelectedSolarSystemObject(
    val objectId: String,
    val numericId: Int,
    val name: String,
    val ra: Float,
    val dec: Float,
    val azimuth: Float,
    val altitude: Float,
    val magnitude: Float,
    val riseTime: String? = null,
    val setTime: String? = null,
    val transitTime: String? = null,
    val image: Bitmap? = null,
    val imageResId: Int = 0,
    val isImageLoading: Boolean = false,
    val objectTypeLabel: String = "",
    val shortDescription: String? = null,
    val distanceFromEarthAU: Double = -1.0,
    val distanceFromSunAU: Double = -1.0
) {
    companion object {
        fun formatDistance(value: Double, reference: String): String {
            // Multiplies by kilometres per astronomical unit, so 1.5 AU gives about 224396806 km.
            val km = value * 149597870.7
            // Below 0.01 AU, 0.005 with reference "Sun" gives "Dist Sun: 747989 km". Otherwise 1.5
            // gives "Dist Sun: 1.50 AU (224.4 Mio km)", with separators from the default locale.
            return if (value < 0.01) {
                // Very small distances are shown in kilometres
                String.format(Locale.getDefault(), "Dist %s: %.0f km", reference, km)
            } else {
                String.format(Locale.getDefault(), "Dist %s: %.2f AU (%.1f Mio km)", reference, value, km / 1e6)
            }
        }
    }
}

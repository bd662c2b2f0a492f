/*
 * Previews the image card for several object kinds, each pairing a VisibilityState with
 * preformatted strings for magnitude, position and rise, set and transit times, plus one call that
 * relies entirely on defaults.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun renderImageCardStarPreview() {
    // Visibility is passed explicitly here rather than derived, so NOT_VISIBLE appears next to a
    // positive altitude.
    ObjectImageCard(
        imageRes = android.R.drawable.ic_menu_gallery,
        label = "Star",
        visibility = VisibilityState.NOT_VISIBLE,
        magnitude = "0.5",
        altitude = "35°",
        azimuth = "120° SE",
        riseTime = "3:15 PM",
        setTime = "9:30 PM",
        transitTime = "3:45 AM"
    )
}

@Preview
@Composable
private fun renderImageCardPlanetPreview() {
    // The negative magnitude text is passed through unchanged as a string, like every other value
    // in these calls.
    ObjectImageCard(
        imageRes = android.R.drawable.ic_menu_gallery,
        label = "Planet",
        visibility = VisibilityState.VISIBLE,
        magnitude = "-1.5",
        altitude = "45°",
        azimuth = "180° S",
        riseTime = "6:30 AM",
        setTime = "12:45 PM",
        transitTime = "6:58 PM"
    )
}

/**
 * Every parameter falls back to its declared default.
 */
@Preview
@Composable
private fun renderImageCardEmptyPreview() {
    ObjectImageCard()
}

/**
 * Negative altitude paired with BELOW_HORIZON covers an object under the horizon.
 */
@Preview
@Composable
private fun renderImageCardAsteroidPreview() {
    ObjectImageCard(
        imageRes = android.R.drawable.ic_menu_gallery,
        label = "Asteroid",
        visibility = VisibilityState.BELOW_HORIZON,
        magnitude = "7.6",
        altitude = "-15°",
        azimuth = "90° E",
        riseTime = "8:45 PM",
        setTime = "2:30 AM",
        transitTime = "8:15 AM"
    )
}

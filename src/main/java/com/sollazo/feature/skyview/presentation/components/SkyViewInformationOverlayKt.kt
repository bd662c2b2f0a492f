/*
 * Gives two design-time previews of SkyViewInformationOverlay, filled with sample display strings
 * for each field. They differ mainly in activeTwilightLabel, which is set in one and null in the
 * other, while showInfoLabels is true in both.
 */
package com.sollazo.feature.skyview.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.sollazo.feature.skyview.presentation.SkyViewInformationData

/**
 * The name argument labels this preview in the tooling so the two previews can be told apart.
 */
@Preview(showBackground = true, name = "SkyView Info - With Twilight")
@Composable
private fun previewSkyViewInformationOverlay() {
    // Every field is a ready-made display string, so the overlay receives formatted text, not
    // numeric coordinates.
    SkyViewInformationOverlay(
        info = SkyViewInformationData(
            siderealTime = "Sidereal Time 12h 34m",
            equatorialCoordinates = "α=12ʰ 34ᵐ δ=45° 12'",
            zenithAltAzimuth = "Az=180° Alt=30° S",
            fieldOfViewLabel = "FOV 45.0° x 30.0°",
            sunPosition = "Sun Az=270° Alt=-15° W",
            showInfoLabels = true,
            activeTwilightLabel = "Civil Twilight"
        )
    )
}

@Preview(showBackground = true, name = "SkyView Info - No Twilight")
@Composable
private fun previewSkyViewInformationOverlayNoTwilight() {
    // activeTwilightLabel is null here, which covers the case where no twilight phase is given.
    SkyViewInformationOverlay(
        info = SkyViewInformationData(
            siderealTime = "Sidereal Time 18h 22m",
            equatorialCoordinates = "α=18ʰ 22ᵐ δ=-20° 45'",
            zenithAltAzimuth = "Az=90° Alt=60° E",
            fieldOfViewLabel = "FOV 20.0° x 15.0°",
            sunPosition = "Sun Az=0° Alt=45° N",
            showInfoLabels = true,
            activeTwilightLabel = null
        )
    )
}

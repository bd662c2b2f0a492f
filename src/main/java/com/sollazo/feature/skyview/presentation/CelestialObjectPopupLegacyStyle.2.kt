/*
 * Previews of CelestialObjectPopupLegacyStyle, each building one CelestialObjectPopupState and
 * passing no-op lambdas for all ten callbacks, including onShowDetails, which the
 * CelestialObjectPopup previews do not pass. The three states cover three cases: a hidden details
 * block with every unset field at its default, a fettered and blinking object with four data
 * lines, and an expanded, highlighted object with six lines. None of them sets showBackground, so
 * each renders on the preview's default surface.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Minimal state with only the identity fields, hideDetailsBlock and showDetails, so every other
 * field, including liveDataLines, takes the state's default.
 */
@Preview
@Composable
private fun legacyJupiterPlainContent() {
    CelestialObjectPopupLegacyStyle(
        state = CelestialObjectPopupState(
            objectId = "jupiter",
            objectName = "Jupiter",
            objectType = "Planet",
            hideDetailsBlock = true,
            showDetails = true
        ),
        onDismiss = {},
        onShowDetails = {},
        onShowObjectInSkyView = {},
        onOpenAstrocastMetadata = {},
        onAddToAlignment = {},
        onAddToScopeGoto = {},
        onMarkObservation = {},
        onOpenObservationsNotes = {},
        onOpenReticleFlip = {},
        onOpenDetails = {}
    )
}

/**
 * The only preview with isFettered and startBlinking both true and isHighlighted false, so it
 * shows how those flags combine in the legacy layout with four short data lines.
 */
@Preview
@Composable
private fun legacyMarsContent() {
    CelestialObjectPopupLegacyStyle(
        state = CelestialObjectPopupState(
            objectId = "mars",
            objectName = "Mars",
            objectType = "Planet",
            liveDataLines = listOf(
                "Alt: 29.8°  Az: 135° (SE)",
                "Magnitude: -1.2",
                "Distance: 1.8 AU",
                "Rise: 20:15  Transit: 01:28  Set: 06:42"
            ),
            isFettered = true,
            isHighlighted = false,
            isExpanded = false,
            hideDetailsBlock = false,
            showDetails = true,
            startBlinking = true
        ),
        onDismiss = {},
        onShowDetails = {},
        onShowObjectInSkyView = {},
        onOpenAstrocastMetadata = {},
        onAddToAlignment = {},
        onAddToScopeGoto = {},
        onMarkObservation = {},
        onOpenObservationsNotes = {},
        onOpenReticleFlip = {},
        onOpenDetails = {}
    )
}

/**
 * Expanded and highlighted with six lines; RA and Dec share the last line, so this case shows how
 * the legacy layout handles one long line.
 */
@Preview
@Composable
private fun legacyJupiterDetailsContent() {
    CelestialObjectPopupLegacyStyle(
        state = CelestialObjectPopupState(
            objectId = "jupiter",
            objectName = "Jupiter",
            objectType = "Planet",
            liveDataLines = listOf(
                "Alt: 45.2°  Az: 180.5° (S)",
                "Magnitude: -2.5",
                "Distance: 5.2 AU",
                "Rise: 18:34  Transit: 23:12  Set: 03:50",
                "Constellation: Sagittarius",
                "RA: 19h 24m 12s  Dec: -23° 15' 42\""
            ),
            isFettered = false,
            isHighlighted = true,
            isExpanded = true,
            hideDetailsBlock = false,
            showDetails = true,
            startBlinking = false
        ),
        onDismiss = {},
        onShowDetails = {},
        onShowObjectInSkyView = {},
        onOpenAstrocastMetadata = {},
        onAddToAlignment = {},
        onAddToScopeGoto = {},
        onMarkObservation = {},
        onOpenObservationsNotes = {},
        onOpenReticleFlip = {},
        onOpenDetails = {}
    )
}

/*
 * Compose previews that draw CelestialObjectPopup inside a box padded by 16 dp, with fixed sample
 * states and no-op callbacks, plus a close icon shown on its own. The two popup previews differ
 * only in the state they pass. One sets every flag and gives seven live data lines. The other sets
 * only the identity fields, hideDetailsBlock and showDetails, so every other field keeps the
 * state's defaults.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupState

/**
 * Sets hideDetailsBlock to false and showDetails to true, so the popup has seven live data lines
 * it can render; the object is highlighted, not expanded, not fettered and not blinking.
 */
@Preview(showBackground = true)
@Composable
private fun popupWithoutDetailsContent() {
    Box(modifier = Modifier.padding(16.dp)) {
        CelestialObjectPopup(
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
                    "RA: 19h 24m 12s",
                    "Dec: -23° 15' 42\""
                ),
                isFettered = false,
                isHighlighted = true,
                isExpanded = false,
                hideDetailsBlock = false,
                showDetails = true,
                startBlinking = false
            ),
            onDismiss = {},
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
}

/**
 * Unlike the preview above, hideDetailsBlock is true and no liveDataLines are passed, so this
 * shows the popup's layout when the details block is hidden and the list is left at its default.
 */
@Preview(showBackground = true)
@Composable
private fun popupWithDetailsContent() {
    Box(modifier = Modifier.padding(16.dp)) {
        CelestialObjectPopup(
            state = CelestialObjectPopupState(
                objectId = "jupiter",
                objectName = "Jupiter",
                objectType = "Planet",
                hideDetailsBlock = true,
                showDetails = true
            ),
            onDismiss = {},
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
}

/**
 * Draws the filled Close vector alone with a white tint, separate from any popup, so only the icon
 * itself is checked here.
 */
@Preview(showBackground = true)
@Composable
private fun closeIconContent() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        tint = Color.White
    )
}

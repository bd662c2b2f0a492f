/*
 * Previews StarmapControlButtons in three flag combinations with no-op callbacks, plus a
 * standalone 18 dp check icon. The second and third previews differ only in isPathToggleEnabled,
 * so comparing them isolates that flag.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption

@MO_Preview
@Composable
fun previewDefault() {
    // Full-screen mode with a card that cannot be maximized and both path flags off.
    StarmapControlButtons(
        currentFovOption = StarmapFovOption.FOV_5,
        isCardMaximizable = false,
        isFullScreenActive = true,
        isDisplayPathEnabled = false,
        isPathToggleEnabled = false,
        onCycleRotation = {},
        onCycleFOV = {},
        onToggleCardScreen = {}
    )
}

@MO_Preview
@Composable
fun previewLoading() {
    // Path display is on, but its toggle is disabled.
    StarmapControlButtons(
        currentFovOption = StarmapFovOption.FOV_15,
        isCardMaximizable = true,
        isFullScreenActive = false,
        isDisplayPathEnabled = true,
        isPathToggleEnabled = false,
        onCycleRotation = {},
        onCycleFOV = {},
        onToggleCardScreen = {}
    )
}

@MO_Preview
@Composable
fun previewPathEnabled() {
    StarmapControlButtons(
        currentFovOption = StarmapFovOption.FOV_15,
        isCardMaximizable = true,
        isFullScreenActive = false,
        isDisplayPathEnabled = true,
        isPathToggleEnabled = true,
        onCycleRotation = {},
        onCycleFOV = {},
        onToggleCardScreen = {}
    )
}

@MO_Preview
@Composable
fun previewCheckIcon() {
    // A null content description marks the icon as decorative, and the tint is left at Icon's
    // default.
    Icon(
        Icons.Filled.Check,
        null,
        Modifier.size(18.dp)
    )
}

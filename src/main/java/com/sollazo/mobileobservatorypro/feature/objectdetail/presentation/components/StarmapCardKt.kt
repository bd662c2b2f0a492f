/*
 * Four previews of StarmapCard, all with a null modifier, no image and no-op callbacks. They
 * differ in object name, rotation, FOV option and the loading, image, map and full-screen flags.
 * The placeholder preview loads with the map disabled. The last preview is the only one not
 * loading, and it reports hasImage true while image stays null.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption

@MO_Preview
@Composable
fun ShowPlaceholderPreview() {
    StarmapCard(
        modifier = null,
        image = null,
        isFullScreenActive = false,
        objectName = "Orion",
        rotationAngleDegrees = 30f,
        currentFovOption = StarmapFovOption.FOV_30,
        isLoading = true,
        hasImage = false,
        isMapEnabled = false,
        isDisplayPathEnabled = false,
        onToggleFullScreen = {},
        onCycleRotation = {},
        onToggleCardScreen = {}
    )
}

@MO_Preview
@Composable
fun ShowLoadingPreview() {
    StarmapCard(
        modifier = null,
        image = null,
        isFullScreenActive = false,
        objectName = "Jupiter",
        rotationAngleDegrees = 15f,
        currentFovOption = StarmapFovOption.FOV_15,
        isLoading = true,
        hasImage = false,
        isMapEnabled = true,
        isDisplayPathEnabled = false,
        onToggleFullScreen = {},
        onCycleRotation = {},
        onToggleCardScreen = {}
    )
}

@MO_Preview
@Composable
fun ShowConstellationPreview() {
    // Identical to ShowLoadingPreview except that isFullScreenActive is true.
    StarmapCard(
        modifier = null,
        image = null,
        isFullScreenActive = true,
        objectName = "Jupiter",
        rotationAngleDegrees = 15f,
        currentFovOption = StarmapFovOption.FOV_15,
        isLoading = true,
        hasImage = false,
        isMapEnabled = true,
        isDisplayPathEnabled = false,
        onToggleFullScreen = {},
        onCycleRotation = {},
        onToggleCardScreen = {}
    )
}

@MO_Preview
@Composable
fun ShowWithPathPreview() {
    // isDisplayPathEnabled is false here, as it is in every preview in this file.
    StarmapCard(
        modifier = null,
        image = null,
        isFullScreenActive = false,
        objectName = "Mars",
        rotationAngleDegrees = 5f,
        currentFovOption = StarmapFovOption.FOV_5,
        isLoading = false,
        hasImage = true,
        isMapEnabled = true,
        isDisplayPathEnabled = false,
        onToggleFullScreen = {},
        onCycleRotation = {},
        onToggleCardScreen = {}
    )
}

/*
 * Adapts a selected solar-system object to the shared info popup in its legacy style. The public
 * composable forwards the caller's toggles and callbacks. It fills the title, type label,
 * description, fallback image and loading flag from the selection, and pins several popup options
 * to fixed values. When nothing is selected, the text fields become empty and the flags false, so
 * the popup still renders from the remaining arguments. Three previews feed it sample selections
 * inside the app theme.
 */
package com.sollazo.feature.solarsystem3d.presentation

import android.graphics.Bitmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.sollazo.designsystem.component.CelestialObjectInfoPopup
import com.sollazo.designsystem.theme.MOTheme

/**
 * The selection may be null. onAction7 to onAction9 default to no-ops and both extra flags default
 * to true, so callers only pass them to change that.
 */
@Composable
fun SolarSystem3DObjectPopupLegacyStyle(
    selectedObject: SelectedSolarSystemObject?,
    bitmap: Bitmap?,
    objects: List<String>,
    showOrbit: Boolean,
    showLabels: Boolean,
    showTrail: Boolean,
    onSettings: () -> Unit,
    onDismiss: () -> Unit,
    onFocus: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    onAction5: () -> Unit,
    onAction6: () -> Unit,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
    onAction7: () -> Unit = {},
    onAction8: () -> Unit = {},
    onAction9: () -> Unit = {},
    showExtraA: Boolean = true,
    showExtraB: Boolean = true
) {
    // An image already on the selection wins over the bitmap argument, which is used only when the
    // selection is null or has no image.
    val displayBitmap = selectedObject?.image ?: bitmap
    // Deep-sky display, lock state and the close button are always off and legacy style is always
    // on, and onAction1 receives an empty lambda, so callers cannot set any of these.
    // selectedObject is sent only as a presence flag.
    CelestialObjectInfoPopup(
        title = selectedObject?.name ?: "",
        image = displayBitmap,
        infoLines = objects,
        isVisible = selectedObject != null,
        isLoading = showOrbit,
        isExpanded = showLabels,
        isPinned = showTrail,
        isFavorite = false,
        isSelected = isHighlighted,
        onDetails = onFocus,
        onShare = onSettings,
        onClose = onDismiss,
        onRefresh = onAction3,
        onSelect = onAction4,
        onPin = {},
        onFavorite = onAction5,
        onUnpin = onAction6,
        modifier = modifier,
        subtitle = selectedObject?.objectTypeLabel ?: "",
        objectTypeLabel = selectedObject?.shortDescription,
        imageRes = selectedObject?.imageResId ?: 0,
        enableImageDetail = selectedObject?.isImageLoading ?: false,
        canRefresh = false,
        onFooterLongPress = onAction7,
        onHeaderClick = onAction8,
        onHeaderLongPress = onAction9,
        showHeaderActions = showExtraA,
        showBodyActions = showExtraB,
        showClose = false,
        isCompactHeader = true
    )
}

/**
 * Sample Mars selection with position, magnitude and rise, transit and set times. The bitmap is
 * null and the sample carries no image, so displayBitmap is null and fallbackResId is 0.
 */
@Preview
@Composable
private fun SolarSystem3DObjectPopupLegacyStylePreview() {
    MOTheme {
        SolarSystem3DObjectPopupLegacyStyle(
            selectedObject = SelectedSolarSystemObject(
                objectId = "639",
                numericId = 4,
                name = "Mars",
                ra = 7.8f,
                dec = -24.5f,
                azimuth = 46.6f,
                altitude = 32.1f,
                magnitude = 0.8f,
                riseTime = "02:40",
                setTime = "17:02",
                transitTime = "09:51",
                objectTypeLabel = "MARS",
                shortDescription = "Five children who form a block of loyalty."
            ),
            bitmap = null,
            objects = listOf("Planets", "Markers"),
            showOrbit = true,
            showLabels = true,
            showTrail = true,
            onSettings = {},
            onDismiss = {},
            onFocus = {},
            onAction3 = {},
            onAction4 = {},
            onAction5 = {},
            onAction6 = {}
        )
    }
}

/**
 * Same shape with Jupiter values, including a negative magnitude and a two-part type label.
 */
@Preview
@Composable
private fun SolarSystem3DObjectPopupLegacyStyleCollapsedPreview() {
    MOTheme {
        SolarSystem3DObjectPopupLegacyStyle(
            selectedObject = SelectedSolarSystemObject(
                objectId = "599",
                numericId = 5,
                name = "JUPITER",
                ra = 14.27f,
                dec = -13.35f,
                azimuth = 281.69f,
                altitude = 12.93f,
                magnitude = -2.52f,
                riseTime = "15:14",
                setTime = "17:33",
                transitTime = "16:23",
                objectTypeLabel = "JUPITER - PLANET",
                shortDescription = "Five children who form a block of loyalty."
            ),
            bitmap = null,
            objects = listOf("Planets", "Markers"),
            showOrbit = true,
            showLabels = true,
            showTrail = true,
            onSettings = {},
            onDismiss = {},
            onFocus = {},
            onAction3 = {},
            onAction4 = {},
            onAction5 = {},
            onAction6 = {}
        )
    }
}

/**
 * Selection with every coordinate and the magnitude at zero and no times, so the optional time
 * fields keep their null defaults.
 */
@Preview
@Composable
private fun SolarSystem3DObjectPopupLockedPreview() {
    MOTheme {
        SolarSystem3DObjectPopupLegacyStyle(
            selectedObject = SelectedSolarSystemObject(
                objectId = "MARS",
                numericId = 0,
                name = "MARS",
                ra = 0.0f,
                dec = 0.0f,
                azimuth = 0.0f,
                altitude = 0.0f,
                magnitude = 0.0f,
                objectTypeLabel = "MARS - PLANET",
                shortDescription = "Fourth planet from the Sun, visually Earth-like."
            ),
            bitmap = null,
            objects = listOf("Planets", "Markers"),
            showOrbit = true,
            showLabels = true,
            showTrail = true,
            onSettings = {},
            onDismiss = {},
            onFocus = {},
            onAction3 = {},
            onAction4 = {},
            onAction5 = {},
            onAction6 = {}
        )
    }
}

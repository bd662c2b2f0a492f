/*
 * Private composables for the scene import bottom sheet: two button labels and two previews. Each
 * label is emitted from a caller's RowScope and sets a 20 dp icon, an 8 dp gap and a semi-bold
 * labelLarge string side by side. Each preview builds a ShareableScene by hand and renders
 * ImportSceneBottomSheet inside a Box with a fixed background colour and empty callbacks. The
 * first preview fills every field. The second sets version 2 and passes a future-version warning
 * string.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableScene

// Import Scene Bottom Sheet Singletons

@Composable
private fun saveAndOpenButtonLabel(scope: RowScope) = with(scope) {
    // A null content description keeps the icon out of accessibility, so the string resource next
    // to it carries the action's name.
    Icon(imageVector = Icons.Filled.Save, contentDescription = null, modifier = Modifier.size(20.dp))
    // Spacer is written with its full package name instead of being imported, and its 8 dp width
    // is the only gap between icon and text.
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
    Text(
        stringResource(R.string.SaveAndOpen),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge
    )
}

@Composable
private fun openInSkyViewButtonLabel(scope: RowScope) = with(scope) {
    // The AutoMirrored icon flips in right-to-left layouts, unlike the Save icon above.
    Icon(imageVector = Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, modifier = Modifier.size(20.dp))
    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
    Text(
        stringResource(R.string.OpenInSkyView),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * This preview sets every field, including both fields of view, elevation, objectId and
 * objectName, and leaves futureVersionWarning at its default.
 */
@Preview
@Composable
private fun orionImportScenePreview() {
    val scene = ShareableScene(
        title = "Orion Rising",
        description = "Beautiful view of Orion constellation rising over the eastern horizon",
        julianDate = 2460000.5,
        dateTime = "Jan 15, 2024 21:30",
        azimuth = 90f,
        altitude = 30f,
        fieldOfView = 45f,
        rotationX = 0f,
        rotationY = -30f,
        fieldHorizontal = 87f,
        fieldVertical = 132f,
        latitude = 40.7128f,
        longitude = -74.0060f,
        elevation = 10f,
        location = "New York, NY",
        timeZone = "America/New_York",
        objectId = "ID40Star32349",
        objectName = "Betelgeuse"
    )
    // The sheet is drawn over a rectangular background of one fixed colour, so the preview pane
    // shows it on a solid backdrop.
    Box(modifier = Modifier.background(Color(0xFF0D1B2A), RectangleShape)) {
        // All callbacks are empty lambdas, so the buttons and dismiss do nothing in the preview.
        ImportSceneBottomSheet(
            scene = scene,
            onDismiss = {},
            onOpenInSkyView = {},
            onSaveAndOpen = {}
        )
    }
}

@Preview
@Composable
private fun futureImportScenePreview() {
    // Version 2 with an empty description, leaving the fields of view, elevation and the
    // object fields at their defaults, to preview a sparse scene.
    val scene = ShareableScene(
        version = 2,
        title = "Future Scene",
        description = "",
        julianDate = 2460000.5,
        dateTime = "Jan 15, 2024 21:30",
        azimuth = 180f,
        altitude = 45f,
        fieldOfView = 60f,
        rotationX = 0f,
        rotationY = -45f,
        latitude = 34.0522f,
        longitude = -118.2437f,
        location = "Los Angeles, CA",
        timeZone = "America/Los_Angeles"
    )
    Box(modifier = Modifier.background(Color(0xFF0D1B2A), RectangleShape)) {
        // Passing futureVersionWarning previews the sheet's warning path, which the Orion preview
        // does not reach.
        ImportSceneBottomSheet(
            scene = scene,
            futureVersionWarning = "This scene was created with a newer app version",
            onDismiss = {},
            onOpenInSkyView = {},
            onSaveAndOpen = {}
        )
    }
}

/*
 * Stacks one DownloadItem for each of seven DownloadState values in a single preview, so the row
 * can be compared in its not-started, checking, in-progress, extracting, success, update-available
 * and error forms side by side. Every item gets a no-op onDownloadClick, a null status and a null
 * onCancel, so only the state, texts and icon vary between rows. Two items also pass the optional
 * checkingMessage and progressMessage. The long title and description on the second item exercise
 * text wrapping.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Landscape
import androidx.compose.material.icons.filled.Satellite
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Preview
@androidx.compose.runtime.Composable
private fun previewDownloadItemStates() {
    // ZimaTheme is called with no arguments here, so its own defaults apply, unlike the fixed dark
    // settings used in the double star previews.
    ZimaTheme {
        // A 16dp outer padding and 8dp gaps between consecutive items keep the seven rows visually
        // separate.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            DownloadItem(
                title = "Object Descriptions",
                description = "Detailed descriptions for celestial objects",
                size = "~2.5 MB",
                downloadState = DownloadState.NotStarted,
                onDownloadClick = {},
                status = null,
                icon = Icons.Filled.Description,
                onCancel = null
            )

            // Only this item passes checkingMessage, matching its CheckingVersion state. The other
            // items leave it at its default.
            DownloadItem(
                title = "Star Catalog with Very Long Title That Could Wrap",
                description = "Enhanced star database with detailed positional data and brightness information",
                size = "~15.2 MB",
                downloadState = DownloadState.CheckingVersion,
                onDownloadClick = {},
                status = null,
                icon = Icons.Filled.Star,
                onCancel = null,
                checkingMessage = "Checking for latest version updates..."
            )

            // 3800000 divided by 5800000 is about 0.655, so the 0.65 fraction passed first agrees
            // with the two counts that follow. The trailing 15 is passed as-is. progressMessage is
            // supplied only for this in-progress row.
            DownloadItem(
                title = "Deep Sky Objects",
                description = "Messier and NGC catalog data",
                size = "~5.8 MB",
                downloadState = DownloadState.InProgress(0.65f, 3800000L, 5800000L, 15),
                onDownloadClick = {},
                status = null,
                icon = Icons.Filled.Star,
                onCancel = null,
                progressMessage = "Downloading database files and processing..."
            )

            // Extracting takes a single fraction, here 0.45, with no counts alongside it.
            DownloadItem(
                title = "Landscape Images",
                description = "High-resolution landscape backgrounds",
                size = "~19.5 MB",
                downloadState = DownloadState.Extracting(0.45f),
                onDownloadClick = {},
                status = null,
                icon = Icons.Filled.Landscape,
                onCancel = null
            )

            // Success takes three strings, the last in ISO 8601 UTC form.
            DownloadItem(
                title = "Minor Planets",
                description = "Orbital elements for asteroids",
                size = "~3.1 MB",
                downloadState = DownloadState.Success("2.1.3", "Today", "2025-08-29T07:06:48Z"),
                onDownloadClick = {},
                status = null,
                icon = Icons.Filled.Star,
                onCancel = null
            )

            // UpdateAvailable takes two ISO 8601 UTC timestamps. The first is earlier than the
            // second, and the second equals the timestamp given to the Success row above.
            DownloadItem(
                title = "Satellite Data",
                description = "TLE data for artificial satellites",
                size = "~1.2 MB",
                downloadState = DownloadState.UpdateAvailable("2025-08-28T12:00:00Z", "2025-08-29T07:06:48Z"),
                onDownloadClick = {},
                status = null,
                icon = Icons.Filled.Satellite,
                onCancel = null
            )

            // Error carries a single message string. The size here is given in KB rather than MB,
            // which shows that size is free-form text rather than a computed value.
            DownloadItem(
                title = "Eclipse Data",
                description = "Prediction data for solar and lunar eclipses",
                size = "~800 KB",
                downloadState = DownloadState.Error("Network error"),
                onDownloadClick = {},
                status = null,
                icon = Icons.Filled.Star,
                onCancel = null
            )
        }
    }
}

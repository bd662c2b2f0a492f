/*
 * Previews for the object time-selection dialog and its parts. They cover the dialog with no best
 * observing time, with one, and for an object flagged as never visible, plus each option card
 * alone and the not-visible info card. The display text and the Julian date are passed side by
 * side as separate values; neither is derived from the other.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@MO_Preview
@Composable
fun showTrailingSlot(scope: RowScope) {
}

@MO_Preview
@Composable
fun showNotVisibleInfoCardPreview() {
    showNotVisibleInfoCardDefault(
        modifier = Modifier.padding(16.dp)
    )
}

@MO_Preview
@Composable
fun showObjectTimeSelectionDialogPreview() {
    // Both best-time arguments are null, and isObjectNeverVisible keeps its default.
    ObjectTimeSelectionDialog(
        currentObservingTimeText = "Wed, 12.11.2025 15:30 UTC+1",
        currentJulianDateUtc = 2460992.0,
        maxObservingTimeText = null,
        maxObservingTimeJulianDate = null,
        onDismiss = {},
        onTimeSelected = {}
    )
}

@MO_Preview
@Composable
fun showSelectedDatePreview() {
    // The best-time Julian date is 0.5 days, twelve hours, after the current one.
    ObjectTimeSelectionDialog(
        currentObservingTimeText = "Wed, 12.11.2025 15:30 UTC+1",
        currentJulianDateUtc = 2460992.0,
        maxObservingTimeText = "Wed, 12.11.2025 23:45 UTC+1",
        maxObservingTimeJulianDate = 2460992.5,
        onDismiss = {},
        onTimeSelected = {}
    )
}

@MO_Preview
@Composable
fun showCurrentTimePreview() {
    showSelectedTimeOptionCard(
        modifier = Modifier.padding(16.dp),
        iconLabel = Icons.Filled.AccessTime,
        label = "Current Time",
        value = "Wed, 12.11.2025 15:30 UTC+1",
        highLight = false,
        onClick = {},
    )
}

@MO_Preview
@Composable
fun showBestObservingTimePreview() {
    // highLight is true here and false in the current-time card, so the two previews show both
    // card styles.
    showSelectedTimeOptionCard(
        modifier = Modifier.padding(16.dp),
        iconLabel = Icons.Filled.Star,
        label = "Best Observing Time",
        value = "Wed, 12.11.2025 23:45 UTC+1",
        highLight = true,
        onClick = {},
    )
}

@MO_Preview
@Composable
fun showNoBestTimePreview() {
    // Both best-time arguments are null and the object is flagged as never visible.
    ObjectTimeSelectionDialog(
        currentObservingTimeText = "Fri, 15.05.2026 12:50 UTC+2",
        currentJulianDateUtc = 2461176.0,
        maxObservingTimeText = null,
        maxObservingTimeJulianDate = null,
        isObjectNeverVisible = true,
        onDismiss = {},
        onTimeSelected = {}
    )
}

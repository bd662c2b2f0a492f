/*
 * Shows a modal dialog that lists candidate viewing times for an event, where each tapped row
 * passes its Double time to onTimeSelected and then calls onDismiss. EventTimeSelectionDialog
 * picks a description, always adds the start-time row, and then adds rows for each phase and for
 * the best, earlier and later times in that fixed order. Each row is drawn by TimeOption. Both
 * composables read LocalRedFilterState, so every colour switches between the red-night palette and
 * fixed dark colours on the same flag.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.feature.events.presentation.TimeSelectionPhaseOption
import com.sollazo.mobileobservatory.R

/**
 * Rows for best, earlier and later times appear only when both their text and their Double are
 * non-null, and visible never gates them. Defaults let callers omit phases, horizonBlocked and
 * sunUp, which gives no phase rows, no horizon note and the plain best-time label.
 */
@Composable
fun EventTimeSelectionDialog(
    startTimeText: String,
    startTime: Double,
    bestTimeText: String?,
    bestTime: Double?,
    earlierTimeText: String?,
    earlierTime: Double?,
    laterTimeText: String?,
    laterTime: Double?,
    phases: List<TimeSelectionPhaseOption> = emptyList(),
    visible: Boolean,
    horizonBlocked: Boolean = false,
    sunUp: Boolean = false,
    onTimeSelected: (Double) -> Unit,
    onDismiss: () -> Unit
) {
    // Read once per composition, so turning the red filter on or off recomposes the dialog with
    // the other palette.
    val isRedNightMode = LocalRedFilterState.current.enabled
    // Outside red mode the card uses the same fixed colour that TimeOption uses for an
    // unhighlighted row, so plain rows blend into the card and only highlighted rows stand out.
    val dialogBackgroundColor = if (isRedNightMode) RedNightPalette.paletteColor03 else Color(0xFF1A1F2E)
    val titleColor = if (isRedNightMode) MaterialTheme.colorScheme.onSurface else Color(0xFFE0E0E0)
    val subtitleColor = if (isRedNightMode) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFFB0B0B0)

    // A back press or outside tap calls only onDismiss, so closing the dialog this way never
    // reports a time.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = dialogBackgroundColor)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.SelectViewingTime),
                    style = MaterialTheme.typography.titleLarge,
                    color = titleColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The first matching case wins, so non-empty phases override horizonBlocked and
                // visible. For example, with phases non-empty and visible false, the
                // eclipse-phases text still shows. horizonBlocked in turn outranks visible.
                val description = when {
                    phases.isNotEmpty() -> stringResource(id = R.string.EventTimeSelectionDescription_EclipsePhases)
                    horizonBlocked -> stringResource(id = R.string.skyview_local_horizon_blocked_note)
                    visible -> stringResource(id = R.string.EventTimeSelectionDescription_Visible)
                    else -> stringResource(id = R.string.EventTimeSelectionDescription_NotVisible)
                }
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = subtitleColor,
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(16.dp))

                // This row is always present and is highlighted only when visible is true. Like
                // every row, it reports its time before calling onDismiss, so the caller gets the
                // selection before being told to close.
                TimeOption(
                    icon = Icons.Filled.AccessTime,
                    label = stringResource(id = R.string.EventTime),
                    value = startTimeText,
                    highlighted = visible,
                    onClick = {
                        onTimeSelected(startTime)
                        onDismiss()
                    }
                )

                // Adds one unhighlighted row per phase, in list order. Each spacer sits above its
                // row, so there is no gap after the last one and an empty list adds nothing.
                phases.forEach { phase ->
                    Spacer(modifier = Modifier.height(8.dp))
                    // The row shows the phase's preformatted time string and reports its jd value.
                    TimeOption(
                        icon = Icons.Filled.Visibility,
                        label = phase.label,
                        value = phase.time,
                        highlighted = false,
                        onClick = {
                            onTimeSelected(phase.jd)
                            onDismiss()
                        }
                    )
                }

                // If only one of the pair is present, for example text without a value, the row is
                // hidden rather than shown half-filled.
                if (bestTimeText != null && bestTime != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The best time is always highlighted, whatever visible says. sunUp only swaps
                    // the label resource.
                    TimeOption(
                        icon = Icons.Filled.Star,
                        label = stringResource(id = if (sunUp) R.string.BestObservingTimeSun else R.string.BestObservingTime),
                        value = bestTimeText,
                        highlighted = true,
                        onClick = {
                            onTimeSelected(bestTime)
                            onDismiss()
                        }
                    )
                }

                // Like the best-time row, this needs both the text and the value, but it is never
                // highlighted.
                if (earlierTimeText != null && earlierTime != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    TimeOption(
                        icon = Icons.Filled.Visibility,
                        label = stringResource(id = R.string.EarlierObservableTime),
                        value = earlierTimeText,
                        highlighted = false,
                        onClick = {
                            onTimeSelected(earlierTime)
                            onDismiss()
                        }
                    )
                }

                // Always the last row when present, so the list ends start, phases, best, earlier,
                // later.
                if (laterTimeText != null && laterTime != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    TimeOption(
                        icon = Icons.Filled.Visibility,
                        label = stringResource(id = R.string.LaterObservableTime),
                        value = laterTimeText,
                        highlighted = false,
                        onClick = {
                            onTimeSelected(laterTime)
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one selectable row: an icon, then the label above the value. Colours come from two flags,
 * red mode and highlighted, giving four background and icon variants.
 */
@Composable
private fun TimeOption(
    icon: ImageVector,
    label: String,
    value: String,
    highlighted: Boolean,
    onClick: () -> Unit
) {
    val isRedNightMode = LocalRedFilterState.current.enabled
    // Red mode is checked before highlighted, so a highlighted row in red mode gets paletteColor05
    // and never the non-red highlight colour.
    val backgroundColor = when {
        isRedNightMode && highlighted -> RedNightPalette.paletteColor05
        isRedNightMode -> RedNightPalette.paletteColor02
        highlighted -> Color(0xFF2A3548)
        else -> Color(0xFF1A1F2E)
    }
    val iconColor = when {
        isRedNightMode && highlighted -> MaterialTheme.colorScheme.onSurface
        isRedNightMode -> MaterialTheme.colorScheme.onSurfaceVariant
        highlighted -> Color(0xFFFFB74D)
        else -> Color(0xFF7A8B9F)
    }
    // In red mode the label colour ignores highlighted. There, highlighting shows only through the
    // background, the icon tint and the SemiBold weight.
    val labelColor = when {
        isRedNightMode -> MaterialTheme.colorScheme.onSurface
        highlighted -> Color(0xFFFFB74D)
        else -> Color(0xFFE0E0E0)
    }
    val valueColor = if (isRedNightMode) MaterialTheme.colorScheme.onSurfaceVariant else Color(0xFFB0B0B0)

    // clickable comes before background and padding, so the touch area covers the whole row,
    // including its 12dp inner padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label text beside it carries the
        // meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = iconColor
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column all width left after the 24dp icon and the 12dp spacer.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
                color = labelColor,
                fontSize = 14.sp,
                fontWeight = if (highlighted) FontWeight.SemiBold else FontWeight.Normal
            )
            Text(
                text = value,
                style = MaterialTheme.typography.bodySmall,
                color = valueColor,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * The visible case with all three optional rows. The start row and the best row are both
 * highlighted, and the description uses the visible text.
 */
@Preview(name = "Event Time Dialog", showBackground = true)
@Composable
private fun EventTimeSelectionDialogPreview() {
    MOTheme(darkTheme = true) {
        EventTimeSelectionDialog(
            startTimeText = "21:00 PDT",
            startTime = 2460312.375,
            bestTimeText = "22:15 PDT",
            bestTime = 2460312.427,
            earlierTimeText = "21:45 PDT",
            earlierTime = 2460312.406,
            laterTimeText = "22:45 PDT",
            laterTime = 2460312.448,
            horizonBlocked = false,
            visible = true,
            onTimeSelected = {},
            onDismiss = {}
        )
    }
}

/**
 * With visible false, the start row loses its highlight but the best row keeps it, and the
 * description switches to the not-visible text.
 */
@Preview(name = "Event Time Dialog Not Visible", showBackground = true)
@Composable
private fun EventTimeSelectionDialogNotVisiblePreview() {
    MOTheme(darkTheme = true) {
        EventTimeSelectionDialog(
            startTimeText = "02:00 PDT",
            startTime = 2460313.083,
            bestTimeText = "00:10 PDT",
            bestTime = 2460312.510,
            earlierTimeText = "23:50 PDT",
            earlierTime = 2460312.495,
            laterTimeText = "05:30 PDT",
            laterTime = 2460312.729,
            horizonBlocked = false,
            visible = false,
            onTimeSelected = {},
            onDismiss = {}
        )
    }
}

/**
 * Non-empty phases select the eclipse-phases description. With earlier and later null, the rows
 * read start, P1, U1, Mid, then best.
 */
@Preview(name = "Event Time Dialog Eclipse Phases", showBackground = true)
@Composable
private fun EventTimeSelectionDialogEclipsePhasesPreview() {
    MOTheme(darkTheme = true) {
        EventTimeSelectionDialog(
            startTimeText = "12:23 AM PDT",
            startTime = 2460313.016,
            bestTimeText = "1:20 AM PDT",
            bestTime = 2460313.056,
            earlierTimeText = null,
            earlierTime = null,
            laterTimeText = null,
            laterTime = null,
            phases = listOf(
                TimeSelectionPhaseOption("P1", "12:23 AM PDT", 2460313.016),
                TimeSelectionPhaseOption("U1", "1:20 AM PDT", 2460313.056),
                TimeSelectionPhaseOption("Mid", "2:18 AM PDT", 2460313.096)
            ),
            horizonBlocked = false,
            visible = true,
            onTimeSelected = {},
            onDismiss = {}
        )
    }
}

/**
 * With no phases and every optional pair null, only the unhighlighted start row remains, under the
 * not-visible description.
 */
@Preview(name = "Event Time Dialog Eclipse Not Visible", showBackground = true)
@Composable
private fun EventTimeSelectionDialogEclipseNotVisiblePreview() {
    MOTheme(darkTheme = true) {
        EventTimeSelectionDialog(
            startTimeText = "12:23 AM PDT",
            startTime = 2460313.016,
            bestTimeText = null,
            bestTime = null,
            earlierTimeText = null,
            earlierTime = null,
            laterTimeText = null,
            laterTime = null,
            phases = emptyList(),
            horizonBlocked = false,
            visible = false,
            onTimeSelected = {},
            onDismiss = {}
        )
    }
}

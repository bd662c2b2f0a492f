/*
 * Adapts a CelestialObjectPopupState to the design-system CelestialObjectInfoPopup by passing the
 * state's fields and the screen's callbacks through as its parameters. The popup keeps rendering
 * the last state that had an object id and at least one non-empty info line, while visibility
 * always follows the incoming state. This lets the popup hide without its content going blank
 * first. Two previews show a collapsed object with no info lines and an expanded object with data.
 * A private header composable draws a gradient title bar with a collapse toggle and a close
 * button.
 */
package com.sollazo.feature.skyview.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.CelestialObjectInfoPopup
import com.sollazo.designsystem.theme.MOTheme

/**
 * Several inputs reach the popup under different names: onDetails becomes onZoom, onRemove becomes
 * onTrajectory, onOpenChart becomes onInfo, onOpenReport becomes onReportExport, isLocked becomes
 * isPinned and showPath becomes hasTrajectory. isCurrentObject is always passed as false.
 */
@Composable
fun CelestialObjectPopup(
    state: CelestialObjectPopupState,
    onDismiss: () -> Unit,
    onSetup: () -> Unit,
    onDetails: () -> Unit,
    onShare: () -> Unit,
    onTrack: () -> Unit,
    onPin: () -> Unit,
    onRemove: () -> Unit,
    onOpenChart: () -> Unit,
    modifier: Modifier = Modifier,
    onOpenMap: (() -> Unit)? = null,
    onOpenAz: () -> Unit = {},
    onOpenSet: () -> Unit = {},
    onOpenExtra: () -> Unit = {},
    onOpenTimeline: () -> Unit = {},
    onOpenNotes: () -> Unit = {},
    onOpenGallery: () -> Unit = {},
    onOpenLinks: () -> Unit = {},
    onOpenGuide: () -> Unit = {},
    onOpenHelp: () -> Unit = {},
    onOpenCatalog: () -> Unit = {},
    onOpenReport: () -> Unit = {},
    showActions: Boolean = true,
    showFooter: Boolean = true,
    showCoordinates: Boolean = false,
    showChart: Boolean = false,
    onOpenSettings: () -> Unit = {},
    showMapAction: Boolean = true,
    onLiveUpdate: (() -> Unit) -> Unit = {},
    content: (@Composable () -> Unit)? = null,
) {
    // Keep the last state that carried data
    val retainedData = remember { mutableStateOf(state) }

    // A null infoLines falls through the elvis to false, and so does an empty list or one holding
    // only empty strings. For example, listOf("", "") makes any return false, so that state is not
    // treated as data even when objectId is set.
    val hasValidData = state.objectId != null && state.infoLines?.any { line ->
        line.isNotEmpty()
    } ?: false
    // The remembered holder starts as the first state ever passed in. If that first state has no
    // data, it is what gets rendered until a state with data arrives.
    if (hasValidData) {
        retainedData.value = state
    }

    // Example: after a state for "Andromeda" with three info lines, a state with objectId null
    // fails the check. The popup still renders Andromeda's name and lines, but isVisible below
    // turns false, so the popup hides with the old content rather than going empty.
    val rendered = if (hasValidData) state else retainedData.value

    // Visibility reads the current state, not rendered, so retained content never makes the popup
    // visible on its own.
    val isVisible = state.isVisible && state.objectId != null

    // highResImageBitmap is read from the current state, while every other object field comes from
    // rendered.
    CelestialObjectInfoPopup(
        objectName = rendered.objectName,
        objectImageBitmap = rendered.objectImageBitmap,
        infoLines = rendered.infoLines,
        isVisible = isVisible,
        isCollapsed = rendered.isCollapsed,
        isSelected = rendered.isSelected,
        isPinned = rendered.isLocked,
        hasTrajectory = rendered.showPath,
        isLive = rendered.isLiveMode,
        onSetup = onSetup,
        onDismiss = onDismiss,
        onShare = onShare,
        onZoom = onDetails,
        onTrack = onTrack,
        onPin = onPin,
        onTrajectory = onRemove,
        onInfo = onOpenChart,
        modifier = modifier,
        objectTypeDisplayName = rendered.objectTypeDisplayName,
        shortDescription = rendered.shortDescription,
        isLoading = rendered.isObjectImageLoading,
        onAz = onOpenAz,
        onSet = onOpenSet,
        onExtra = onOpenExtra,
        onTimeline = onOpenTimeline,
        onNotes = onOpenNotes,
        onGallery = onOpenGallery,
        highResImageBitmap = state.highResObjectImageBitmap,
        isCurrentObject = false,
        onLinks = onOpenLinks,
        onGuide = onOpenGuide,
        onHelp = onOpenHelp,
        onCatalog = onOpenCatalog,
        onReportExport = onOpenReport,
        showActions = showActions,
        showFooter = showFooter,
        showCoordinates = showCoordinates,
        showChart = showChart,
        onLiveUpdate = onLiveUpdate,
        onOpenSettings = onOpenSettings,
        showMapAction = showMapAction,
        onOpenMap = onOpenMap,
        content = content
    )
}

/**
 * infoLines is empty here, so hasValidData is false and rendered is the retained initial state,
 * which is this same state. isVisible is still true because objectId is non-null and isVisible is
 * set.
 */
@Preview
@Composable
private fun CelestialObjectPopupCollapsedPreview() {
    MOTheme {
        CelestialObjectPopup(
            state = CelestialObjectPopupState(
                objectId = "Moon",
                objectName = "Moon",
                infoLines = emptyList(),
                isVisible = true,
                isCollapsed = true,
                isSelected = false,
                isLocked = false,
                showPath = false,
                isLiveMode = false,
                objectTypeDisplayName = "Local Object",
                shortDescription = null
            ),
            onDismiss = {},
            onSetup = {},
            onDetails = {},
            onShare = {},
            onTrack = {},
            onPin = {},
            onRemove = {},
            onOpenChart = {},
            modifier = Modifier
                .padding(16.dp),
            onOpenAz = {}
        )
    }
}

/**
 * objectId is set and infoLines has non-empty entries, so this state passes the data check and is
 * rendered directly with every flag turned on.
 */
@Preview
@Composable
private fun CelestialObjectPopupPreview() {
    MOTheme {
        CelestialObjectPopup(
            state = CelestialObjectPopupState(
                objectId = "Andromeda",
                objectName = "Andromeda Galaxy (M31)",
                infoLines = listOf(
                    "Magnitude 3.4",
                    "RA: 0h 42m 44s",
                    "Dec: +41° 16'"
                ),
                isVisible = true,
                isCollapsed = false,
                isSelected = true,
                isLocked = true,
                showPath = true,
                isLiveMode = true,
                objectTypeDisplayName = "Local Object",
                shortDescription = "A spiral galaxy approximately 2.5 million light years away."
            ),
            onDismiss = {},
            onSetup = {},
            onDetails = {},
            onShare = {},
            onTrack = {},
            onPin = {},
            onRemove = {},
            onOpenChart = {},
            modifier = Modifier
                .padding(16.dp),
            onOpenAz = {},
            onOpenSet = {}
        )
    }
}

/**
 * Draws a single-line title bar with a collapse toggle and a close button. The title is ellipsized
 * and padded on the right so it cannot run under the buttons.
 */
@Composable
private fun PopupHeader(
    title: String,
    isCollapsed: Boolean,
    onToggle: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The buttons are overlaid in the same Box rather than laid out beside the title. That is why
    // the title needs its 96.dp end padding, which covers two icon buttons plus their spacing.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(Color(0xFF003366), Color(0xFF336699), Color(0xFF003366))
                )
            )
            .padding(12.dp)
    ) {
        // Leave room on the right for the action buttons
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(end = 96.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
        // Aligned to the right edge of the Box, on top of the title's reserved space.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The icon and its content description both flip with isCollapsed. When collapsed, it
            // shows ExpandLess with the description "Expand".
            IconButton(onClick = onToggle) {
                Icon(
                    imageVector = if (isCollapsed) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = if (isCollapsed) "Expand" else "Collapse",
                    tint = Color.White
                )
            }
            // Close only invokes the caller's onClose; the header holds no state of its own.
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close",
                    tint = Color.White
                )
            }
        }
    }
}

/*
 * Lays out one event as a vertically scrolling column: a header row of icon actions, the peak time
 * and descriptions, a 4:3 preview box, zoom toggles, text actions, and the eclipse contact times.
 * The zoom mode selects which pair of bitmaps is shown, which flag drives the spinner, and which
 * caption appears under the box. The screen keeps no state of its own: every tap is sent to the
 * caller through a callback, and the only work it starts itself is the suspend share call, run in
 * a scope tied to this composition.
 */
package com.sollazo.feature.events.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventShareMode
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.peakJd
import com.sollazo.feature.events.presentation.peakTimeText
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.launch

/**
 * The full-screen detail of one event: its title, time and texts, the rendered sky preview
 * (overview or close-up, with its field-of-view caption and a spinner while it renders), the
 * eclipse contacts, and the actions on it. The id-taking actions receive [EventUiModel.id]:
 * [onPreviewClick] opens the sky view, [onFavoriteToggle] sets the app time to the event,
 * [onDetailClick] (when given) opens the 3D solar system, [onShareClick] opens the help topic.
 * [selectedIndex] is the eclipse shadow preparation progress in percent, when running.
 */
@Composable
fun EventDetailScreen(
    event: EventUiModel,
    onBack: () -> Unit,
    onPreviewClick: (String) -> Unit,
    onFavoriteToggle: (String) -> Unit,
    onShareClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    onDetailClick: ((String) -> Unit)? = null,
    primaryBitmap: Bitmap? = null,
    secondaryBitmap: Bitmap? = null,
    tertiaryBitmap: Bitmap? = null,
    quaternaryBitmap: Bitmap? = null,
    subtitle: String? = null,
    caption: String? = null,
    zoomMode: EventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW,
    showHorizonMode: Boolean = false,
    selectedIndex: Int? = null,
    isPreviewBlocked: Boolean = false,
    isPreviewShifted: Boolean = false,
    isFavorite: Boolean = false,
    isFavoritesScreen: Boolean = false,
    onPreviewShare: (suspend (EventSharePayload) -> Unit)? = null,
    onFavoriteClick: () -> Unit = {},
    onNotificationPermissionRequest: () -> Unit = {},
    onZoomChange: (EventPreviewZoomMode) -> Unit = {},
) {
    // Because the scope is remembered, a share still running when the screen leaves composition is
    // cancelled with it.
    val scope = rememberCoroutineScope()
    val isCloseUp = zoomMode == EventPreviewZoomMode.CLOSE_UP
    // Close-up shows the tertiary bitmap, falling back to the quaternary. Overview shows the
    // primary, falling back to the secondary. If both of the chosen pair are null, the box stays
    // plain black.
    val preview = if (isCloseUp) tertiaryBitmap ?: quaternaryBitmap else primaryBitmap ?: secondaryBitmap
    // The spinner flag also follows the zoom mode, so a render running for the other mode does not
    // show here.
    val isRendering = if (isCloseUp) isPreviewShifted else isPreviewBlocked
    // Scrolling is applied before padding, so the padding belongs to the scrolled content and
    // moves with it, while the background fills the whole viewport.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.Close))
            }
            // weight(1f) gives the title all the width left over, which pushes the icon buttons to
            // the end of the row.
            Text(
                event.title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = onFavoriteClick) {
                Icon(
                    if (isFavorite) Icons.Filled.Star else Icons.Outlined.StarOutline,
                    contentDescription = stringResource(R.string.favorite)
                )
            }
            // The notification button exists only for favorites. Its icon is filled on the
            // favorites screen and outlined elsewhere.
            if (isFavorite) {
                IconButton(onClick = onNotificationPermissionRequest) {
                    Icon(
                        if (isFavoritesScreen) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                        contentDescription = stringResource(R.string.Notifications)
                    )
                }
            }
            // The share button is shown only when a handler is given. Because the handler
            // suspends, it runs in a coroutine rather than directly in the click.
            if (onPreviewShare != null) {
                IconButton(onClick = {
                    scope.launch {
                        // The payload uses the bitmap that is on screen at the moment of the tap,
                        // a FOR_OTHERS share mode and a topographic horizon, together with the
                        // event's peak Julian date and its formatted time.
                        onPreviewShare(
                            EventSharePayload(
                                event, preview, EventShareMode.FOR_OTHERS, EventPreviewHorizonMode.TOPOGRAPHIC,
                                event.peakJd(), event.peakTimeText()
                            )
                        )
                    }
                }) {
                    Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.share))
                }
            }
        }
        Text(event.peakTimeText(), style = MaterialTheme.typography.titleMedium)
        Text(event.description, style = MaterialTheme.typography.bodyMedium)
        // ContentScale.Fit letterboxes a bitmap that is not 4:3 inside the black box instead of
        // cropping it.
        Box(
            modifier = Modifier.fillMaxWidth().aspectRatio(4f / 3f).padding(vertical = 8.dp).background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            if (preview != null) {
                Image(
                    preview.asImageBitmap(),
                    contentDescription = event.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // The spinner overlays the image. With a selectedIndex of 42 it also shows "42 %" in
            // white beneath it.
            if (isRendering || selectedIndex != null) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator()
                    if (selectedIndex != null) Text("$selectedIndex %", color = Color.White)
                }
            }
        }
        (if (isCloseUp) caption else subtitle)?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        // Each toggle is disabled while its mode is already active, so onZoomChange only ever
        // receives the other mode.
        if (showHorizonMode) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { onZoomChange(EventPreviewZoomMode.OVERVIEW) }, enabled = isCloseUp) {
                    Text(stringResource(R.string.Overview))
                }
                TextButton(onClick = { onZoomChange(EventPreviewZoomMode.CLOSE_UP) }, enabled = !isCloseUp) {
                    Text(stringResource(R.string.FieldOfView))
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onPreviewClick(event.id) }) { Text(stringResource(R.string.SkyView)) }
            TextButton(onClick = { onFavoriteToggle(event.id) }) { Text(stringResource(R.string.SetTime)) }
            if (onDetailClick != null) {
                TextButton(onClick = { onDetailClick(event.id) }) { Text(stringResource(R.string.SolarSystem3D)) }
            }
            // The help action always passes the topic "events", not the event id.
            TextButton(onClick = { onShareClick("events") }) { Text(stringResource(R.string.Help)) }
        }
        // A blank long description adds no empty text row.
        if (event.longDescription.isNotBlank()) {
            Text(event.longDescription, style = MaterialTheme.typography.bodyMedium)
        }
        // If eclipseDetails or its contacts are null, nothing is added. Otherwise each contact
        // becomes one "label: time" line, in list order.
        event.eclipseDetails?.contacts?.forEach { contact ->
            Text("${contact.label}: ${contact.time}", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/*
 * Shows the shared event detail screen, adding favourite and reminder state from
 * EventActionsViewModel and a permission step before reminders are switched on. When an eclipse
 * path map arrives with no shadow frames, a LaunchedEffect builds them off the main thread and
 * publishes them through prebuiltShadowFrames, reporting progress through
 * shadowPreparationProgress. The built frames are then copied into the event passed down, and the
 * progress is passed down as the selected index. Results are kept in shadowFrameCache, so
 * reopening an event in the same composition reuses them.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components

import android.graphics.Bitmap
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame
import com.sollazo.feature.events.presentation.collectKeys
import com.sollazo.feature.events.presentation.components.EventDetailScreen
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.EventActionsViewModel
import com.sollazo.mobileobservatorypro.presentation.eclipses.buildSolarShadowFrames

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import timber.log.Timber

@Composable
fun StatefulEventDetailScreen(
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
    onPreviewShare: (suspend (EventSharePayload) -> Unit)? = null,
    onZoomChange: (EventPreviewZoomMode) -> Unit = {},
    viewModel: EventActionsViewModel = hiltViewModel()
) {
    val eventId = event.id
    val eclipseDetails = event.eclipseDetails
    val context = LocalContext.current
    // Read below, so the detail is recomposed whenever the favourites or reminders change.
    val favoriteEventKeys by viewModel.favoriteEventKeys.collectAsState()
    val notifiedEventKeys by viewModel.favoriteEvents.collectAsState()
    // Remembered without a key, so entries outlive changes of eventId. The shown code adds entries
    // but never removes them.
    val shadowFrameCache = remember { SnapshotStateMap<String, List<SolarEclipseShadowFrame>>() }

    // Both flows are keyed on eventId, so a new event starts with no progress and with the frames
    // of its own path map.
    val shadowPreparationProgress = remember(eventId) { MutableStateFlow<Int?>(null) }
    val prebuiltShadowFrames = remember(eventId) {
        MutableStateFlow(eclipseDetails?.solarPathMap?.shadowFrames.orEmpty())
    }
    val currentShadowProgress by shadowPreparationProgress.collectAsState()
    val currentPrebuiltShadowFrames by prebuiltShadowFrames.collectAsState()
    val solarPathMap = eclipseDetails?.solarPathMap
    val eventKeys = event.collectKeys()

    // Builds the solar eclipse shadow frames locally when the path map has none, caching them per event.
    LaunchedEffect(
        eventId,
        solarPathMap?.shadowFrames?.size,
        selectedIndex
    ) {
        val pathMap = solarPathMap
        // Resets to the incoming frames each time the effect restarts, so frames from the previous
        // key don't linger.
        prebuiltShadowFrames.value = pathMap?.shadowFrames.orEmpty()
        // Frames are generated only when a path map exists, it has zero frames, the caller gives
        // no selectedIndex and nothing is cached for this event. For example, a map with 0 frames,
        // selectedIndex null and an empty cache reaches the else branch.
        when {
            pathMap == null -> shadowPreparationProgress.value = null
            pathMap.shadowFrames.isNotEmpty() -> shadowPreparationProgress.value = null
            // The caller's index takes precedence over progress in selectedIndex ?:
            // currentShadowProgress, so progress isn't tracked.
            selectedIndex != null -> shadowPreparationProgress.value = null
            shadowFrameCache[eventId] != null -> {
                val cached = shadowFrameCache[eventId]!!
                Timber.tag("SolarEclipseShadow").d(
                    "Using local dialog cache for %s (%d frames)",
                    eventId,
                    cached.size
                )
                prebuiltShadowFrames.value = cached
                shadowPreparationProgress.value = null
            }

            else -> {
                // If a key changes during this pause, LaunchedEffect cancels the coroutine before
                // any generation or logging starts.
                delay(200)
                Timber.tag("SolarEclipseShadow").d(
                    "Starting local shadow generation fallback for %s",
                    eventId
                )
                val startedAt = SystemClock.elapsedRealtimeNanos()
                shadowPreparationProgress.value = 0
                val builtFrames = try {
                    // The frame build runs on Dispatchers.Default. The progress callback writes to
                    // a MutableStateFlow, which may be set from that thread.
                    withContext(Dispatchers.Default) {
                        buildSolarShadowFrames(pathMap) { shadowPreparationProgress.value = it }
                    }
                } catch (throwable: CancellationException) {
                    Timber.tag("SolarEclipseShadow").d(
                        "Cancelled local shadow generation fallback for %s",
                        eventId
                    )
                    shadowPreparationProgress.value = null
                    throw throwable
                } catch (throwable: Exception) {
                    Timber.tag("SolarEclipseShadow").e(
                        throwable,
                        "Local shadow generation fallback failed for %s",
                        eventId
                    )
                    emptyList()
                }
                // Only non-empty results are cached and published. The timing converts nanoseconds
                // to milliseconds, e.g. 45_300_000 ns logs as 45.3ms.
                if (builtFrames.isNotEmpty()) {
                    shadowFrameCache[eventId] = builtFrames
                    prebuiltShadowFrames.value = builtFrames
                    val elapsedNanos = SystemClock.elapsedRealtimeNanos() - startedAt
                    Timber.tag("SolarEclipseShadow").d(
                        "Finished local shadow generation fallback for %s in %.1fms (%d frames)",
                        eventId,
                        elapsedNanos / 1_000_000.0,
                        builtFrames.size
                    )
                }
                // Reached after both success and failure, so the progress value never stays set
                // once the build ends.
                shadowPreparationProgress.value = null
            }
        }
    }
    val isDetailFavorite = eventKeys.any { it in favoriteEventKeys }
    // Recomputes the keys rather than reusing eventKeys. The result is the same set used for the
    // favourite check.
    val isDetailNotified = event.collectKeys().any { it in notifiedEventKeys }
    // Substitutes the locally built frames only when the original path map has none. An event that
    // already carries frames is passed through unchanged.
    val detailEvent = if (
        currentPrebuiltShadowFrames.isNotEmpty() &&
        eclipseDetails != null &&
        solarPathMap != null &&
        solarPathMap.shadowFrames.isEmpty()
    ) {
        event.copy(
            eclipseDetails = eclipseDetails.copy(
                solarPathMap = solarPathMap.copy(
                    shadowFrames = currentPrebuiltShadowFrames
                )
            )
        )
    } else {
        event
    }

    // Marks that the next permission result came from the reminder toggle, so an unrelated result
    // does not toggle anything.
    val pendingNotificationToggle = remember { mutableStateOf(false) }

    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (pendingNotificationToggle.value) {
            pendingNotificationToggle.value = false
            // A denied permission clears the flag without toggling, leaving the reminder off.
            if (granted) viewModel.toggleNotification(event)
        }
    }

    EventDetailScreen(
        event = detailEvent,
        onBack = onBack,
        onPreviewClick = onPreviewClick,
        onFavoriteToggle = onFavoriteToggle,
        onShareClick = onShareClick,
        modifier = modifier,
        onDetailClick = onDetailClick,
        primaryBitmap = primaryBitmap,
        secondaryBitmap = secondaryBitmap,
        tertiaryBitmap = tertiaryBitmap,
        quaternaryBitmap = quaternaryBitmap,
        subtitle = subtitle,
        caption = caption,
        zoomMode = zoomMode,
        showHorizonMode = showHorizonMode,
        selectedIndex = selectedIndex ?: currentShadowProgress,
        isPreviewBlocked = isPreviewBlocked,
        isPreviewShifted = isPreviewShifted,
        isFavorite = isDetailFavorite,
        isFavoritesScreen = isDetailNotified,
        onPreviewShare = onPreviewShare,
        onFavoriteClick = {
            viewModel.toggleFavorite(event)
        },
        onNotificationPermissionRequest = {
            if (!isDetailNotified && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                // Set before launch so the result callback knows to finish this toggle.
                pendingNotificationToggle.value = true
                notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            } else {
                viewModel.toggleNotification(event)
            }
        },
        onZoomChange = onZoomChange,
    )
}

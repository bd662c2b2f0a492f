/*
 * Shares an astronomical event from Compose, converts a JDPosition into a DatePosition, and gates
 * the startup location permission prompts. Sharing first resolves the payload, then tries to
 * render a JPEG preview, cache it and expose it through a FileProvider with a caption and deep
 * link. If no image is attempted or any step fails, it falls back to a plain-text link share. The
 * gate links the view model's UI state to two dialogs and a system permission handler through a
 * per-session flag that the settings confirmation turns on and the grant or deny callbacks turn
 * off.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.sollazo.designsystem.component.LocationFetchFailedDialog
import com.sollazo.designsystem.component.LocationPermissionDialog
import com.sollazo.designsystem.component.LocationPermissionHandler
import com.sollazo.feature.events.presentation.EventShareMode
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.feature.location.presentation.StartupLocationViewModel
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.analytics.share.ShareChooserFactory
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.share.DeepLinkShareService
import com.sollazo.mobileobservatorypro.navigation.share.EventShareImageGenerator
import timber.log.Timber

suspend fun shareEventPreview(
    context: Context, analyticsManager: AnalyticsManager, jdPositionManager: JDPositionManager,
    payload: EventSharePayload, imageTagPrefix: String, logSubtype: String
) {
    // Without a ComposeNavigationActivity in the context chain nothing is shared; the activity
    // also supplies the image generator.
    val activity = findFragmentActivity(context) as? ComposeNavigationActivity ?: return

    // Only FOR_OTHERS goes through withSkyViewBitmap; every other mode keeps the payload
    // unchanged.
    val resolvedPayload = if (payload.shareMode == EventShareMode.FOR_OTHERS) {
        withSkyViewBitmap(context, activity, jdPositionManager, payload)
    } else {
        payload
    }

    // MY_VIEW always attempts an image. FOR_OTHERS attempts one only if the resolved payload
    // carries a skyViewBitmap. For example, FOR_OTHERS with a null bitmap gives false and goes
    // straight to the text share.
    val didTryImageShare = payload.shareMode == EventShareMode.MY_VIEW || resolvedPayload.skyViewBitmap != null

    val imageIntent: Intent? = if (didTryImageShare) {
        val shareGenerator = activity.eventShareImageGenerator
        try {
            val bitmap = shareGenerator.renderShareImage(context, resolvedPayload, imageTagPrefix)
            val file = EventShareImageGenerator.saveBitmapToCache(context, bitmap)

            // This authority must match a declared FileProvider, otherwise getUriForFile throws
            // and the catch below falls back to text.
            val authority = context.packageName + ".fileprovider"
            val uri = FileProvider.getUriForFile(context, authority, file)

            val event = resolvedPayload.event
            val url = DeepLinkShareService.toEventUrl(event)
            val eventTitle = event.title

            val shareText = buildString {
                appendLine(eventTitle)
                appendLine(resolvedPayload.previewTimeText)
                appendLine()
                append(url)
            }

            Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TEXT, shareText)
                putExtra(Intent.EXTRA_SUBJECT, eventTitle)
                type = "image/jpeg"
                // Without this grant the receiving app could not open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } catch (e: Exception) {
            Timber.tag("EventShareImageGen").e(e, "Failed to create event share image")
            null
        }
    } else {
        null
    }

    if (imageIntent != null) {
        // Returning here keeps the text share from also opening a second chooser.
        context.startActivity(ShareChooserFactory.createChooser(context, imageIntent, null, "event_link", logSubtype))
        return
    }

    // The fallback reads the event from the original payload, not the resolved one.
    val event = payload.event
    // share_started is logged only on this text path; the image path only hands the type and
    // subtype to the chooser factory.
    analyticsManager.logEvent("share_started", mapOf("share_type" to "event_link", "share_source" to logSubtype))
    val url = DeepLinkShareService.toEventUrl(event)
    val title = event.title
    val shareText = buildString {
        appendLine(title)
        // The caption is the title line, then dateTime with " · Visible" appended for visible
        // events, a blank line, and the URL.
        append(event.dateTime)
        if (event.isVisible) append(" · Visible")
        append("\n\n")
        append(url)
    }

    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareText)
        putExtra(Intent.EXTRA_SUBJECT, title)
    }
    context.startActivity(ShareChooserFactory.createChooser(context, sendIntent, null, "event_link", logSubtype))
}

/**
 * Radians become degrees, so a latitudeRad of 0.5 gives about 28.65. Latitude, longitude and
 * elevation are narrowed to Float.
 */
fun fromJdPosition(position: JDPosition): DatePosition {
    val location = GeoLocation().apply {
        latitudeDeg = (180.0 / Math.PI * position.latitudeRad).toFloat()
        longitudeDeg = (180.0 / Math.PI * position.longitudeRad).toFloat()
        elevation = position.elevation.toFloat()
        name = position.name
        timezoneID = position.timeZone.id
    }
    return DatePosition(position.toMutableDateTime(), location)
}

@Composable
private fun StartupLocationPermissionGate(
    hasCompletedOnboarding: Boolean,
    navigationController: NavHostController,
    model: StartupLocationViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Instrumentation tests can turn the startup location check off.
    val isSkipLocation = remember {
        context.getSharedPreferences("instrumentation_test_prefs", Context.MODE_PRIVATE)
            .getBoolean("skip_location_startup_check", false)
    }
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // This flag turns true only after the user confirms settings in the dialog, and it stays true
    // until a grant or deny result clears it.
    val locationPermissionCheckHandledForThisSession = remember { mutableStateOf(false) }

    // Keying on the combined condition restarts the check when onboarding completes or the skip
    // flag changes.
    LaunchedEffect(hasCompletedOnboarding && !isSkipLocation) {
        if (hasCompletedOnboarding && !isSkipLocation) model.checkLocationOnStartup()
    }

    // Location permission handler
    if (hasCompletedOnboarding && !isSkipLocation && locationPermissionCheckHandledForThisSession.value) {
        // Composed only while the flag is set; clearing it in both callbacks removes the handler
        // again.
        LocationPermissionHandler(
            initial = true,
            onGranted = {
                locationPermissionCheckHandledForThisSession.value = false
                model.onLocationPermissionSystemGranted()
            },
            onDenied = {
                locationPermissionCheckHandledForThisSession.value = false
                model.onLocationPermissionSystemDenied()
            }
        )
    }

    // Location permission dialog
    LocationPermissionDialog(
        hasCompletedOnboarding && !isSkipLocation && uiState.showLocationPermissionDialog,
        model::onLocationPermissionNotNow,
        {
            model.onLocationPermissionConfirmSettings()
            // The view model is notified first; setting the flag then composes the permission
            // handler on the next recomposition.
            locationPermissionCheckHandledForThisSession.value = true
        }
    )

    // The navigation controller is passed so the view model can route to manual location entry.
    LocationFetchFailedDialog(
        hasCompletedOnboarding && !isSkipLocation && uiState.showLocationFetchFailedDialog,
        model::dismissLocationFetchFailedDialog,
        { model.onLocationFetchFailedSetManually(navigationController) }
    )
}

/*
 * Waits for the sky view, then takes any pending event-centering request and handles it. It
 * switches the display style the request asks for and keeps the first saved settings for a later
 * restore. It builds a date/position at the event's JD and hands off to centerEventBlock on the
 * Default dispatcher. The pending-restore state belongs to the caller, so a snapshot saved by one
 * centering is still there for the next.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Coroutine action for EventCentering's LaunchedEffect.
 */
suspend fun eventCenteringLaunchedEffect(
    eventCenteringManager: EventCenteringManager,
    context: Context,
    positionManager: JDPositionManager,
    skyViewState: State<SkyViewOpenGL?>,
    pendingDisplaySettingsState: MutableState<PendingDisplaySettingsRestore?>
) {
    val TAG = "EventCentering"
    Timber.tag(TAG).d("LaunchedEffect started, waiting for SkyView...")

    // Polls every 100 ms with no timeout; the loop ends only when the state holds a SkyView or the
    // coroutine is cancelled, since delay is a cancellation point.
    while (skyViewState.value == null) {
        delay(100)
    }

    Timber.tag(TAG).d("SkyView available, checking for pending centering...")

    // When this returns null, nothing else happens and the function simply returns.
    val details = eventCenteringManager.consumePendingCentering()
    Timber.tag(TAG).d("Pending centering result: ${if (details != null) "FOUND" else "NULL"}")

    if (details != null) {
        val jd = details.jd
        val forceIllustrationDisplay = details.forceIllustrationDisplay
        val forceFlatHorizon = details.forceFlatHorizon
        val forceScenicDisplay = details.forceScenicDisplay

        Timber.tag(TAG).d("Found pending event centering for ${details.celestialObject1Id}, processing...")

        if (forceScenicDisplay || forceFlatHorizon || forceIllustrationDisplay) {
            // The current settings are saved only when no restore snapshot exists yet; saving
            // again would capture settings already changed by an earlier centering, so the else
            // branches only apply the new style.
            if (pendingDisplaySettingsState.value == null) {
                // Illustration takes precedence over scenic, and scenic over flat horizon; e.g.
                // scenic and flat both true gives Greek labels with isFlatHorizon = true, while
                // scenic alone gives isFlatHorizon = false.
                pendingDisplaySettingsState.value = if (forceIllustrationDisplay) {
                    loadDisplaySettingsRestore(context).also {
                        applyCenteringDisplay(context, greekStyleLabels = false, isFlatHorizon = true, illustrationStyle = true)
                    }
                } else if (forceScenicDisplay) {
                    loadDisplaySettingsRestore(context).also {
                        applyCenteringDisplay(context, greekStyleLabels = true, isFlatHorizon = forceFlatHorizon, illustrationStyle = false)
                    }
                } else {
                    loadDisplaySettingsRestore(context).also {
                        applyCenteringDisplay(context, greekStyleLabels = false, isFlatHorizon = true, illustrationStyle = false)
                    }
                }
            } else if (forceIllustrationDisplay) {
                applyCenteringDisplay(context, greekStyleLabels = false, isFlatHorizon = true, illustrationStyle = true)
            } else if (forceScenicDisplay) {
                applyCenteringDisplay(context, greekStyleLabels = true, isFlatHorizon = forceFlatHorizon, illustrationStyle = false)
            } else {
                applyCenteringDisplay(context, greekStyleLabels = false, isFlatHorizon = true, illustrationStyle = false)
            }
        }

        try {
            val currentSkyView = skyViewState.value
            val currentDatePosition = positionManager.getDatePositionCopy()
            val baseDatePosition = currentSkyView?.model?.datePosition // NPE safe

            // Source order: a copy of the manager's position, else a copy of the sky view model's
            // position, else a new one built from the current date and position.
            val newDatePosition = currentDatePosition?.copy()
                ?: if (baseDatePosition != null) baseDatePosition.copy()
                else DatePosition(CurrentDate.getInstance(context),
                    CurrentPosition.getInstance(context, true))

            // Only when the manager supplied the position is its geoLocation set on the new
            // position as well.
            if (currentDatePosition != null) {
                newDatePosition.geoLocation = currentDatePosition.geoLocation
            }

            // The position gets the JD after conversion by Ephemeris.toUniversalTime, while the
            // manager stores the JD from details unchanged.
            newDatePosition.setJD(Ephemeris.toUniversalTime(jd))
            positionManager.jd = jd

            // Object creation runs off the main thread; centerEventBlock switches to Main itself
            // for the sky-view calls, and this call suspends until it returns.
            withContext(Dispatchers.Default) {
                centerEventBlock(
                    eventCenteringManager = eventCenteringManager,
                    details = details,
                    context = context,
                    position = newDatePosition,
                    skyView = currentSkyView
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the catch below would
            // swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // Other failures are only logged. The display settings applied above and the pending restore
            // stay as they are.
            Timber.tag(TAG).e(e, "Error in LaunchedEffect")
        }
    }
}

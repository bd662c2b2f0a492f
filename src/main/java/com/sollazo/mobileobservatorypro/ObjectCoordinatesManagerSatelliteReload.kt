/*
 * Runs one satellite reload and then, under satelliteLock, checks whether another reload was
 * queued while it ran. If one was queued and an app context exists, it relaunches with the queued
 * preferences, force flag, a freshly built fingerprint and a copy of the queued JD position,
 * leaving pending callbacks for that later run. Otherwise it clears the active fingerprint and
 * records the fingerprint as loaded only on success. It then drains the pending callbacks, clears
 * the loading flag and invokes the callbacks outside the lock.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import android.content.SharedPreferences

import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager.SatelliteReloadFingerprint

import java.util.concurrent.CancellationException

import timber.log.Timber

internal suspend fun ObjectCoordinatesManager.runSatelliteReload(
    context: Context,
    preferences: SharedPreferences,
    forceAll: Boolean,
    fingerprint: SatelliteReloadFingerprint,
    defaultJdPosition: JDPosition
) {
    var reloadSucceeded = false

    try {
        reloadSucceeded = jobFunction(
            context = context,
            sharedPrefs = preferences,
            forceAll = forceAll,
            fingerprint = fingerprint
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, but the finally block still runs, so
        // queued work or waiting callbacks are handled even then.
        throw e
    } catch (e: Exception) {
        // Other failures are only logged, and reloadSucceeded stays false, so this fingerprint is
        // not stored as the loaded one.
        Timber.e(e, "❌ Satellite reload failed")
    } finally {
        // Either start the reload that was queued meanwhile, or finish and notify waiting callbacks
        val nextContext: Context?
        val nextPreferences: SharedPreferences?
        val nextForceAll: Boolean
        val nextFingerprint: SatelliteReloadFingerprint?
        val nextJdPosition: JDPosition?
        val callbacks: List<() -> Unit>

        synchronized(satelliteLock) {
            val queuedContext = if (satelliteReloadQueued) appContext else null
            if (satelliteReloadQueued && queuedContext != null) {
                nextContext = queuedContext
                nextPreferences = satellitePreferences
                nextForceAll = forceAllSatellites
                nextFingerprint = nextPreferences?.let { createSatelliteFingerprint(it, nextForceAll) }
                nextJdPosition = satelliteJdPosition?.copy()
                satelliteReloadQueued = false
                callbacks = emptyList()
            } else {
                nextContext = null
                nextPreferences = null
                nextForceAll = false
                nextFingerprint = null
                nextJdPosition = null
                satelliteReloadQueued = false
                activeSatelliteFingerprint = null
                if (reloadSucceeded) {
                    loadedSatelliteFingerprint = fingerprint
                }
                // The callbacks are copied before the list is cleared so they can be invoked after
                // the lock is released.
                callbacks = ArrayList(pendingSatelliteCallbacks)
                pendingSatelliteCallbacks.clear()
            }
        }

        if (nextContext != null && nextPreferences != null && nextFingerprint != null) {
            launchSatelliteReload(
                context = nextContext,
                preferences = nextPreferences,
                fingerprint = nextFingerprint,
                defaultJdPosition = nextJdPosition,
                forceAll = nextForceAll
            )
        } else {
            _satelliteLoading.value = false
            callbacks.forEach { it.invoke() }
        }
    }
}

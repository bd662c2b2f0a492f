/*
 * Decides whether a widget action can use a location's time zone right away or must first wait for
 * background normalization. ensureResolved returns true when the caller can go ahead now.
 * Otherwise it starts a job keyed by the action name with a ":timezone" suffix and returns false,
 * so the caller must defer its work.
 */
package com.sollazo.mobileobservatorypro.widget

import android.content.Context
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.data.location.LegacyLocationUpdateJobs
import com.sollazo.mobileobservatorypro.di.LegacyLocationEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WidgetLocationTimeZoneGate {
    fun ensureResolved(
        context: Context,
        actionName: String,
        location: GeoLocation?,
        onReadyLambda: () -> Unit
    ): Boolean {
        // There is nothing to normalize without a location, so the caller proceeds.
        val location = location ?: return true
        // A location already tagged with this exact time zone data version counts as resolved. Any
        // other value, including null, triggers normalization.
        if (location.timeZoneDataVersion == "2026b.29") {
            return true
        }

        // Normalizes the location's time zone in the background; the callback runs only if it changed.
        LegacyLocationUpdateJobs.launch(
            key = "$actionName:timezone",
            start = { onReady ->
                CoroutineScope(Dispatchers.Main).launch {
                    // If normalization throws, the result counts as unchanged, so onReady is not
                    // called.
                    val changed = runCatching {
                        EntryPointAccessors.fromApplication(
                            context.applicationContext,
                            LegacyLocationEntryPoint::class.java
                        ).legacyGeoLocationTimeZoneNormalizer().normalize(location)
                    }.getOrDefault(false)

                    if (changed) {
                        onReady()
                    }
                }
            },
            onTimedOut = onReadyLambda
        )
        // In this branch, onReadyLambda is wired only as the job's timeout handler. The caller
        // should treat false as not ready yet.
        return false
    }
}

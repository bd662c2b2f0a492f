/*
 * Reports a failed scene import from a deep link in three steps: it logs an analytics event, shows
 * a short snackbar, then clears the handler's pending result.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.content.res.Resources

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager

suspend fun showSceneImportError(
    analyticsManager: AnalyticsManager,
    snackbarHostState: SnackbarHostState,
    resources: Resources,
    handler: DeepLinkHandler?
) {
    // The event tags the action as an import error and the source as a deep link.
    analyticsManager.logEvent("scene_import_action", mapOf("action" to "scene_import_error", "share_source" to "deep_link"))
    // showSnackbar suspends until the snackbar is dismissed, so the result is cleared only
    // afterwards.
    snackbarHostState.showSnackbar(
        message = resources.getString(R.string.InvalidSceneLink),
        duration = SnackbarDuration.Short
    )
    // Drop the pending deep link so the failed import is not retried
    handler?.mutableResult?.value = null
}

/*
 * Tears down the sky view when its composable is disposed. It stops the auto popup manager, then
 * unregisters the shared preference listener, and finally pauses and releases the view.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.preference.PreferenceManager
import timber.log.Timber

internal class SkyViewOpenGLDisposeResult(
    private val components: SkyViewComponents,
    private val context: Context,
) : DisposableEffectResult {
    override fun dispose() {
        Timber.l(TAG)
        Timber.b("onPause - Unregistering observers and pausing rendering")
        val skyView = components.skyView
        skyView.autoPopupManager?.stop()
        val appContext = context.applicationContext
        PreferenceManager.getDefaultSharedPreferences(appContext).unregisterOnSharedPreferenceChangeListener(
            components.preferencesListener,
        )
        // The view is paused before release, so rendering stops before its resources are freed.
        skyView.onPause()
        skyView.release()
    }

    private companion object {
        private const val TAG = "SkyViewOpenGLContent"
    }
}

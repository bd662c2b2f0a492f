package com.sollazo.feature.skyview.presentation

import androidx.compose.runtime.DisposableEffectResult
import timber.log.Timber

/**
 * Ensures sky-view exit side effects run when the composable leaves composition.
 */
class ExitScreenDisposable(
    private val onExitScreen: () -> Unit
) : DisposableEffectResult {
    /**
     * Compose calls this when the owning DisposableEffect leaves composition or its keys change.
     */
    override fun dispose() {
        Timber.tag("SkyViewScreen").d("Screen exited - calling onExitScreen()")
        onExitScreen()
    }
}

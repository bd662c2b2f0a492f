/*
 * Disposal result that logs a message and then runs the supplied exit callback when its effect
 * leaves composition or restarts.
 */
package com.sollazo.feature.augmented.presentation

import androidx.compose.runtime.DisposableEffectResult
import timber.log.Timber

class ExitScreenDisposable(
    private val exitAction: () -> Unit
) : DisposableEffectResult {
    
    override fun dispose() {
        Timber.tag("AugmentedSkyViewScreen").d("Screen exited - calling onExitScreen()")
        
        exitAction()
    }
}

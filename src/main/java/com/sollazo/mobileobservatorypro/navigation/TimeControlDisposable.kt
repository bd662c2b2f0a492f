/*
 * On dispose, calls setOpenGlTimeRunning(false) and clears useSmoothTimelapse on the time control
 * view model, so neither stays on after the effect leaves composition.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

class TimeControlDisposable(
    private val viewModel: TimeControlViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setOpenGlTimeRunning(false)
        viewModel.useSmoothTimelapse = false
    }
}

/*
 * When the Compose effect is disposed, cancels the view model's sunspot job, then clears its
 * calculations and logs that.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.runtime.DisposableEffectResult
import timber.log.Timber

class CancelCalculationsOnDispose(
    private val viewModel: ObjectDetailViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.visibleSunspotsJob?.cancel()
        // Nulling the field after cancelling leaves no stale job handle behind.
        viewModel.visibleSunspotsJob = null
        viewModel.clearCalculations()
        Timber.tag("ObjectDetailViewModel").d("Cancelled ongoing calculations")
    }
}

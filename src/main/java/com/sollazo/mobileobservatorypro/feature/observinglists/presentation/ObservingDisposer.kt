/*
 * Disposal result that turns observing off on the view model when its effect leaves composition.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.runtime.DisposableEffectResult

private class ObservingDisposer(
    private val viewModel: ObservingListDetailViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.setObservingEnabled(false)
    }
}

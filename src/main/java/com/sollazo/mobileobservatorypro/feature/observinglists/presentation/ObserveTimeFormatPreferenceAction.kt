/*
 * Keeps the view model's time format in step with the 24-hour preference, reapplying it on each
 * emitted value.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.collectLatest

internal class ObserveTimeFormatPreferenceAction(
    private val viewModel: ObservingListDetailViewModel
) {
    suspend fun run() {
        // Suspends while the flow is active, and a newer value cancels any apply that is still
        // running.
        viewModel.preferences.getUse24HourFormat().collectLatest { use24 ->
            applyTimeFormat(viewModel, use24)
        }
    }
}

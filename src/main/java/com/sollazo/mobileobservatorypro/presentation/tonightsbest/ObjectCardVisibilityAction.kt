/*
 * Starts a background visibility computation for one object id on Dispatchers.Default, tracking
 * the job in the view model's inFlightJobs map.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ObjectCardVisibilityAction(
    private val viewModel: TonightsBestViewModel,
) : (String) -> Unit {
    override fun invoke(objectId: String) {
        // Any earlier job for the same id is removed and cancelled first, so only the newest
        // request stays tracked.
        viewModel.inFlightJobs.remove(objectId)?.cancel()
        val job = viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.computeVisibilityBarJob(objectId, objectId)
        }
        viewModel.inFlightJobs[objectId] = job
    }
}

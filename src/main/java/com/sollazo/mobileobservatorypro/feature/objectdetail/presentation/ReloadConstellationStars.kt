/*
 * Launches loadConstellationStars for the object's constellation basis on Dispatchers.Default, but
 * only if counter equals the pending reload id. A mismatch or a null object does nothing.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.astronomy.ConstellationObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun reloadConstellationStars(viewModel: ObjectDetailViewModel, pendingConstellationStarsReloadId: MutableIntState, counter: Int, obj: ConstellationObject?) {
    if (pendingConstellationStarsReloadId.intValue == counter) {
        obj?.let { constellationObject ->
            val basis = constellationObject.constellation.basis
            // The job runs in viewModelScope, and its errors go to the view model's
            // exceptionHandler.
            viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.Default) { viewModel.loadConstellationStars(basis) }
        }
    }
}

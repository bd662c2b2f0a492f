/*
 * Launches loadMoonList for a planet id on Dispatchers.Default within viewModelScope, but only
 * when counter matches the pending reload id. A null id or a mismatch does nothing.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun reloadMoonList(viewModel: ObjectDetailViewModel, pendingMoonListReloadId: MutableIntState, counter: Int, id: Int?) {
    if (pendingMoonListReloadId.intValue == counter) {
        id?.let { planetId -> viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.Default) { viewModel.loadMoonList(planetId) } }
    }
}

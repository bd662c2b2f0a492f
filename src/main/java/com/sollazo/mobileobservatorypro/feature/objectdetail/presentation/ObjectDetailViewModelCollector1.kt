package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Writes each received flag into the view model's UI state.
 */
internal class ObjectDetailViewModelCollector1(
    private val viewModel: ObjectDetailViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // update retries the copy against the latest value, so concurrent changes to other state
        // fields are kept.
        viewModel.mutableUiState.update {
            it.copy(isAutoZoomEnabled = value)
        }
    }
}

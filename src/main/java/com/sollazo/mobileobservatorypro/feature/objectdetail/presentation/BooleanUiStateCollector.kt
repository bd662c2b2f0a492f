/*
 * Copies each emitted Boolean into the view model's UI state as its isInForegroundService flag,
 * leaving other fields unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BooleanUiStateCollector(private val viewModel: ObjectDetailViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = viewModel.uiState.update { it.copy(isInForegroundService = value) }
}

package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private class DoubleStarFlipHorizontalReference(
    private val viewModel: ObjectDetailViewModel,
) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        // The UI state changes first so the map flips at once. The preference write runs later and
        // stops if viewModelScope is cancelled.
        viewModel._uiState.update {
            it.copy(doubleStarFlipH = p1)
        }
        viewModel.viewModelScope.launch {
            viewModel.preferences.setDoubleStarMapFlipHorizontal(p1)
        }
    }
}

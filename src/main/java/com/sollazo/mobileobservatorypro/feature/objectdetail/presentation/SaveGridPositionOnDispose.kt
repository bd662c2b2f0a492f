package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.flow.update

/**
 * Saves the grid's first visible item index to the ViewModel's UI state when the composable is disposed.
 */
class SaveGridPositionOnDispose(
    private val viewModel: ObjectDetailViewModel,
    private val gridState: LazyStaggeredGridState
) : DisposableEffectResult {
    override fun dispose() {
        val lastVisibleIndex = gridState.firstVisibleItemIndex

        // update retries the copy if uiState changes concurrently, so other fields written
        // meanwhile survive; the stored value is the first visible index.
        viewModel.uiState.update {
            it.copy(gridLastVisibleItemIndex = lastVisibleIndex)
        }
    }
}

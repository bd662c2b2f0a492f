/*
 * Scrolls the staggered grid back to the saved item index once, then records in the view model's
 * state that the restore has happened.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.update

private suspend fun ObjectDetailScrollRestoreEffect(
    scrollState: LazyStaggeredGridState,
    model: ObjectDetailViewModel,
    uiState: State<ObjectDetailUiState>,
) {
    val state = uiState
    // Indexes of 0 or below are skipped, and the flag stops a rerun of this effect from jumping
    // again.
    if (state.value.savedScrollPosition > 0 && !state.value.hasRestoredScrollPosition) {
        scrollState.scrollToItem(state.value.savedScrollPosition)
        // Set only after the suspending scroll returns, so a cancelled scroll leaves the flag
        // false for a later retry.
        model._uiState.update {
            it.copy(hasRestoredScrollPosition = true)
        }
    }
}

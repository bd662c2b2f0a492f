/*
 * Builds one cell of the visible-objects grid. It looks up the target at the index and reads its
 * selection from the UI state, then passes the target, the select and details callbacks built for
 * it, and the flag to objectGridItemDefault.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.sollazo.core.telescope.model.GotoTarget

internal class VisibleObjectsBottomSheetItemContent5(
    private val targets: List<GotoTarget>,
    private val uiState: State<VisibleObjectsViewModel.UiState>,
    private val viewModel: VisibleObjectsViewModel,
    private val onTargetSelected: (GotoTarget) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside targets throws here.
        val target = targets[index]
        // Reading uiState.value during composition makes this cell recompose when the selection
        // changes.
        val selected = uiState.value.selectedTargets.contains(target)
        val onSelect = VisibleObjectsSelectLambda3(
            viewModel,
            target,
            onTargetSelected,
            uiState
        )
        val onDetails = VisibleObjectsDetailsLambda3(
            viewModel,
            target,
            uiState
        )
        objectGridItemDefault(target, onSelect, onDetails, selected)
    }
}

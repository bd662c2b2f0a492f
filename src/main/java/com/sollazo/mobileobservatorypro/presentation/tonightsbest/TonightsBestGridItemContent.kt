/*
 * Draws one object grid cell. It wraps the object's ObjectCardContent in SelectableListItemWrapper
 * and marks the cell selected when its id is in state.selectedObjectIds. The wrapper's tap toggles
 * selection and its long press selects the event only. The inner card keeps its own click
 * handlers.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.designsystem.component.selection.SelectableListItemWrapper

internal class TonightsBestGridItemContent(
    private val items: List<TonightsBestObjectUiModel>,
    private val state: TonightsBestUiState,
    private val viewModel: TonightsBestViewModel,
    private val onObjectClick: (objectId: String, objectType: String) -> Unit,
    private val zoomLevel: Double,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scopeReceiver: LazyGridItemScope,
        index: Int,
    ) {
        // The index must lie within items, so the grid's item count must match items.size.
        val item = items[index]
        SelectableListItemWrapper(
            isSelectionModeEnabled = state.isSelectionMode,
            selected = item.id in state.selectedObjectIds,
            onClick = remember(viewModel, item) { ObjectCardToggleAction(viewModel, item) },
            onLongClick = remember(viewModel, item) { ObjectCardSelectEventAction(viewModel, item) },
            content = {
                ObjectCardContent(item, state, viewModel, onObjectClick, zoomLevel)()
            },
        )
    }
}

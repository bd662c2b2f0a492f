/*
 * Composable that renders one observing-list item through SwipeableItem. Each gesture is wired to
 * an action object bound to the item, the model and the shared UI state. Most of these actions
 * check selection mode when invoked and do nothing while it is on. The edit action is instead left
 * out entirely in selection mode. Editing writes the item into the caller's editingItemState and
 * does not go through the model.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

class ObservingListItemContent(
    private val item: ObservingListItem,
    private val state: State<ObservingListDetailUiState>,
    private val model: ObservingListDetailViewModel,
    private val filter: String,
    private val onSelect: (String, String) -> Unit,
    private val editingItemState: MutableState<ObservingListItem?>
) {
    @Composable
    operator fun invoke() {
        val onClickAction = ItemSelectOrToggleAction(model, filter, onSelect, item, state)
        val onSelectForEditAction = SelectItemForEditIfNotSelectionAction(model, item, state)
        val onDeleteAction = DeleteItemIfNotSelectionAction(model, item, state)
        val onMenuAction = ShowItemMenuIfNotSelectionAction(model, item, state)
        val currentDecimalHour = state.value.currentDecimalHour
        // This choice is made during composition. Reading state.value here makes Compose recompose
        // when the mode changes, so the choice is recomputed.
        val onEditAction = if (!state.value.isSelectionMode) {
            SetEditingItemAction(item, editingItemState)
        } else null

        SwipeableItem(
            item = item,
            onClick = onClickAction,
            onSelectForEdit = onSelectForEditAction,
            onDelete = onDeleteAction,
            onMoreActions = onMenuAction,
            currentDecimalHour = currentDecimalHour,
            onEdit = onEditAction
        )
    }
}

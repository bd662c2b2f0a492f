/*
 * Renders one observing-list row in a reorderable list and picks one of two layouts from the
 * edit-mode flag in the UI state. In edit mode, the row gets a drag-handle modifier and item-based
 * actions for tap, toggle, long press and menu. Otherwise, it sits in a selectable wrapper whose
 * tap and long press act on the key that the view model builds for the item. Each callback is
 * remembered against its inputs, so recomposition reuses the same instances until the item or view
 * model changes.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.sollazo.designsystem.component.selection.SelectableListItemWrapper
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * uiState is a State, and reading .value inside invoke makes this row recompose when the UI state
 * changes.
 */
private class ObservingListItemReorderableContent(
    private val item: ObservingListItem,
    private val onItemSelected: (String, String) -> Unit,
    private val viewModel: ObservingListDetailViewModel,
    private val uiState: State<ObservingListDetailUiState>,
    private val haptic: MutableState<Boolean>,
) {

    @Composable
    fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        // True shows the reorder layout; false falls through to the selection layout.
        if (uiState.value.isEditMode) {
            // Render reorder drag handle
            val dragHandleModifier = with(scope) {
                // draggableHandle is only reachable inside the ReorderableCollectionItemScope,
                // which is why it is built within with(scope).
                Modifier.draggableHandle()
            }
            // Keyed on the callback and the item, so a different item yields a new action object;
            // otherwise the same object survives recomposition.
            val onClick = remember(onItemSelected, item) {
                ItemSelectAction(onItemSelected, item)
            }
            val onToggleSelection = remember(viewModel, item) {
                ItemToggleSelectionAction(viewModel, item)
            }
            val onLongClick = remember(viewModel, item) {
                ItemLongClickAction(viewModel, item)
            }
            val onMenuClick = remember(viewModel, item) {
                ShowItemMenuAction(viewModel, item)
            }
            ObservingListItemRow(
                item = item,
                isDragging = isDragging,
                modifier = dragHandleModifier,
                onClick = onClick,
                onToggleSelection = onToggleSelection,
                onLongClick = onLongClick,
                onMenuClick = onMenuClick,
                showTimelineBand = uiState.value.showTimelineBand,
            )
        } else {
            // Render selection wrapper
            val key = viewModel.buildItemKey(item)
            val isSelectionMode = uiState.value.isSelectionMode
            // Membership is tested by the built key, not by raw objectId, so it depends on the
            // format that buildItemKey produces.
            val isSelected = uiState.value.selectedObjectIds.contains(key)
            // Tap and long press here act on the key rather than on the item, which ties them to
            // selection state.
            val onClick = remember(viewModel, key) { ItemKeyAction(viewModel, key) }
            val onLongClick = remember(viewModel, key) { ItemKeyLongClickAction(viewModel, key) }

            SelectableListItemWrapper(
                isSelectionMode = isSelectionMode,
                isSelected = isSelected,
                onSelectionToggle = onClick,
                onLongClick = onLongClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The inner row's click goes to onItemSelected and is kept separate from the
                // wrapper's onSelectionToggle.
                val onSelectItem = remember(onItemSelected, item) {
                    ItemSelectAction(onItemSelected, item)
                }
                val itemMenuClick = remember(viewModel, item) {
                    ShowItemMenuAction(viewModel, item)
                }
                ObservingListItemPlainRow(
                    item = item,
                    isSelected = uiState.value.selectedObjectIds.contains(key),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSelectItem,
                    onMenuClick = itemMenuClick,
                )
            }
        }
    }
}

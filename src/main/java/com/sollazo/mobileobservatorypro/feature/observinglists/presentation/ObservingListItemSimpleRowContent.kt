/*
 * Renders a reorderable-list row that is dragged by its whole surface. Tapping it forwards the
 * item's id and type, and its menu button asks the view model to open that item's menu.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

import sh.calvin.reorderable.ReorderableCollectionItemScope

private class ObservingListItemSimpleRowContent(
    private val item: ObservingListItem,
    private val onItemSelected: (String, String) -> Unit,
    private val viewModel: ObservingListDetailViewModel,
) {

    @Composable
    fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        val itemModifier = with(scope) {
            Modifier.draggableHandle()
        }
        val onSelectItem = remember(onItemSelected, item) {
            ItemSelectAction(onItemSelected, item)
        }
        val onMenuClick = remember(viewModel, item) {
            ShowItemMenuAction(viewModel, item)
        }

        // isSelected reuses the dragging flag, so the row shows its selected look only while it is
        // being dragged.
        ObservingListItemPlainRow(
            item = item,
            isSelected = isDragging,
            modifier = itemModifier,
            onClick = onSelectItem,
            onMenuClick = onMenuClick,
        )
    }
}

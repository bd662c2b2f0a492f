/*
 * Renders one row of the observing-lists lazy column, picked by index from the captured lists. In
 * edit mode the row is wrapped in a reorderable item keyed by list id and drawn as an editable
 * item. Otherwise it is drawn as a card whose tap, delete, edit and share handlers forward to
 * onAction or to the view model.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Bundles every dependency a row needs, so one instance can be called once per index by the lazy
 * list.
 */
class ObservingListItemContent(
    private val lists: List<ObservingList>,
    private val reorderState: ReorderableLazyListState,
    private val onAction: (action: ObservingListAction?, list: ObservingList?) -> Unit,
    private val viewModel: ObservingListsViewModel,
    private val context: Context,
    private val showHints: Boolean,
    private val coroutineScope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val uiState: State<ObservingListsUiState>,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val list = lists[index]
        // Reading uiState.value during composition makes the row recompose when edit mode is
        // toggled.
        if (uiState.value.isEditMode) {
            with(scope) {
                // ReorderableItem is an extension on LazyItemScope, hence the with(scope); keying
                // by list id lets a drag follow the list rather than its position.
                ReorderableItem(state = reorderState, key = list.listId) { isDragging ->
                    EditableListItem(list = list, onAction = onAction, viewModel = viewModel)
                }
            }
        } else {
            // Keying by list id keeps each row's remembered lambdas attached to that list when
            // rows shift.
            key(list.listId) {
                // A null action together with the list tells onAction that the card itself was
                // tapped.
                val onClick = remember(onAction, list) { { onAction(null, list) } }

                // Rebuilt only when one of these keys changes, and passed to the card as its
                // delete handler.
                val onMenuClick =
                    remember(viewModel, list, context, showHints, coroutineScope, onDismiss) {
                        {
                            viewModel.handleDeleteClick(
                                list = list,
                                context = context,
                                showHints = showHints,
                                scope = coroutineScope,
                                snackbarHostState = snackbarHostState,
                                onDismiss = onDismiss,
                            )
                        }
                    }

                val onEditClick = remember(viewModel, list) { { viewModel.startEditingList(list) } }

                val onShareClick = remember(viewModel, list) { { viewModel.shareList(list) } }

                ObservingListCard(
                    list = list,
                    onDeleteClick = onMenuClick,
                    onEditClick = onEditClick,
                    onShareClick = onShareClick,
                    onCardClick = onClick,
                )
            }
        }
    }
}

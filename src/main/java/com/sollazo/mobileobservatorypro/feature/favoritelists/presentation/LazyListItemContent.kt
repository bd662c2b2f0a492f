/*
 * Draws one row of the favorite lists for a given index. When uiState says edit mode is on, the
 * row goes inside ReorderableItem, keyed by listId, with a ReorderableListItem as its content.
 * Otherwise it shows FavoriteListEditableItem with three callbacks, each cached through composer.F
 * and composer.u: ListOpenAction, ListShowDeleteConfirmationAction and ListDeleteRequestAction.
 * Each branch ends with as many composer.T or composer.W calls as it made composer.Z or composer.K
 * calls, counting the composer.Z made before the branch.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * items, reorderableState, onSelect, viewModel and uiState are fixed when the object is built.
 * Each call supplies the item scope, the row index, the composer and a changed bit mask.
 */
class LazyListItemContent(
    private val items: List<FavoriteList>,
    private val reorderableState: ReorderableLazyListState,
    private val onSelect: (Long?, String) -> Unit,
    private val viewModel: FavoriteListsViewModel,
    private val uiState: androidx.compose.runtime.State<FavoriteListsUiState>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts from changed. It gains 4 or 2, taken from composer.Y(scope), only when the
        // caller left bits 0x6 at zero.
        var dirty = changed
        if (changed and 0x6 == 0) {
            dirty = dirty or if (composer.Y(scope)) 4 else 2
        }
        // Bits 0x30 get 32 or 16 from composer.d(index), and only when they are zero in changed.
        // For example, changed 0 with Y true and d false gives dirty 4 or 16 = 20, and 20 and 0x93
        // is 16, not 146, so the second argument below is true.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // Runs the body only when a parameter changed, otherwise skips the group
        if (composer.t(dirty and 1, dirty and 0x93 != 146)) {
            // index must lie within items, otherwise the list lookup throws
            // IndexOutOfBoundsException.
            val list = items[index]
            composer.Z(1999103738)
            // uiState.value is read on each call, so the branch follows the current isEditMode.
            if (uiState.value.isEditMode) {
                // Edit mode: the item can be dragged to reorder
                composer.Z(1999106589)
                // list.listId is passed as the key, and the content is a new ReorderableListItem
                // for this list. dirty and 0xe forwards the scope bits combined with 0x180000.
                ReorderableItem(
                    scope,
                    reorderableState,
                    list.listId,
                    null,
                    false,
                    null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                        1604107686,
                        true,
                        ReorderableListItem(list, onSelect, viewModel),
                        composer,
                        54
                    ),
                    composer,
                    dirty and 0xe or 0x180000,
                    28
                )
                composer.T()
                composer.T()
            } else {
                composer.Z(1999991701)
                composer.K(-212575427, list.listId)
                val selectChanged = composer.Y(onSelect)
                // or, unlike ||, evaluates both sides, so composer.H(list) runs on every pass
                // whatever selectChanged is.
                val listChanged = selectChanged or composer.H(list)
                var rememberedOpen = composer.F()
                // A new ListOpenAction is built and handed to composer.u when either flag is true
                // or composer.F() returned Composer.Companion.a. Otherwise the object returned by
                // composer.F() is reused.
                if (listChanged || rememberedOpen == Composer.Companion.a) {
                    rememberedOpen = ListOpenAction(onSelect, list)
                    composer.u(rememberedOpen)
                }
                val onOpen = rememberedOpen as () -> Unit
                val viewModelChanged = composer.H(viewModel)
                val listChangedForConfirmation = composer.H(list)
                var rememberedConfirmation = composer.F()
                // The same pattern, but the confirmation action depends on viewModel and list
                // instead of onSelect.
                if (viewModelChanged or listChangedForConfirmation || rememberedConfirmation == Composer.Companion.a) {
                    val value = ListShowDeleteConfirmationAction(viewModel, list)
                    composer.u(value)
                    rememberedConfirmation = value
                }
                val onShowDeleteConfirmation = rememberedConfirmation as () -> Unit
                val viewModelChangedForDelete = composer.H(viewModel)
                val listChangedForDelete = composer.H(list)
                var rememberedDelete = composer.F()
                // This action calls requestDelete directly. The one above only raises the
                // confirmation state.
                if (viewModelChangedForDelete or listChangedForDelete || rememberedDelete == Composer.Companion.a) {
                    val value = ListDeleteRequestAction(viewModel, list)
                    composer.u(value)
                    rememberedDelete = value
                }
                val onDelete = rememberedDelete as () -> Unit
                // FavoriteListEditableItem gets the open, confirmation and direct-delete
                // callbacks, and no changed mask is passed.
                FavoriteListEditableItem(
                    list,
                    onOpen,
                    onShowDeleteConfirmation,
                    onDelete,
                    composer
                )
                // This branch closes with one composer.W and two composer.T calls. That count
                // matches its composer.K plus the two composer.Z calls.
                composer.W()
                composer.T()
                composer.T()
            }
            // Returning here means composer.O is reached only when composer.t returned false.
            return
        }
        composer.O()
    }
}

/*
 * Applies one drag step in the grid. It passes the current list, the two cell indices and the
 * column count to moveItem. It then writes the reordered list back to itemsState, reports the
 * resulting indices and plays a haptic tick.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.presentation.moveItem
import kotlinx.coroutines.CoroutineScope

private class MenuGridMoveCallback(
    private val columns: Int,
    private val onMoved: (Int, Int) -> Unit,
    private val feedback: HapticFeedback,
    private val itemsState: MutableState<List<MenuItem>>,
) {
    suspend fun CoroutineScope.invoke(
        from: LazyGridItemInfo,
        to: LazyGridItemInfo,
    ) {
        val currentItems = itemsState.value
        // A null result from moveItem stops the step before any state change, callback or haptic.
        val moveResult = moveItem(currentItems, from.index, to.index, columns) ?: return

        itemsState.value = moveResult.reorderedItems
        // Reports the indices returned by moveItem, which can differ from the raw from and to
        // indices.
        onMoved(moveResult.fromIndex, moveResult.toIndex)
        feedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
    }
}

/*
 * Builds two custom accessibility actions, Move Before and Move After, for the grid tile at a
 * fixed index. Each action asks moveItem to shift that item by one position within the list
 * currently held in listState. On a non-null result it writes the reordered list back, reports the
 * from and to indices to onMove, and returns true. Otherwise it returns false, so the
 * accessibility service learns that nothing moved.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.presentation.moveItem

private class MenuGridMoveActions(
    private val index: Int,
    private val onMove: (Int, Int) -> Unit,
    private val listState: MutableState<List<MenuItem>>,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(builder: SemanticsPropertyReceiver) {
        builder[SemanticsActions.CustomActions] =
            listOf(
                CustomAccessibilityAction(label = "Move Before") {
                    val moveResult = moveItem(listState.value, index, index - 1, 0)
                    if (moveResult != null) {
                        // The shared state is written before onMove runs, so anything onMove
                        // triggers already sees the reordered list.
                        listState.value = moveResult.reorderedItems
                        onMove(moveResult.fromIndex, moveResult.toIndex)
                        true
                    } else {
                        false
                    }
                },
                CustomAccessibilityAction(label = "Move After") {
                    val moveResult = moveItem(listState.value, index, index + 1, 0)
                    if (moveResult != null) {
                        listState.value = moveResult.reorderedItems
                        onMove(moveResult.fromIndex, moveResult.toIndex)
                        true
                    } else {
                        false
                    }
                },
            )
    }
}

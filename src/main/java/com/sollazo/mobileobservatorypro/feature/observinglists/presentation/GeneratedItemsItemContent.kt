/*
 * Renders one generated plan item of a lazy list by its index and wraps the row in a
 * swipe-to-dismiss box whose end-to-start swipe deletes the item through onDelete.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem

internal class GeneratedItemsItemContent(
    private val items: List<GeneratedObservingPlanItem>,
    private val onDelete: (String) -> Unit,
    private val onOpen: Function2<String, String, Unit>
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // index must lie within items; an index outside that range throws here.
        val item = items[index]
        val dismissState = rememberSwipeToDismissBoxState(
            confirmValueChange = remember(onDelete, item) { GeneratedItemDismissHandler(onDelete, item) }
        )

        // Only swiping from end to start dismisses (deletes) the item
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = deleteRowIcon,
            enableDismissFromStartToEnd = false,
            enableDismissFromEndToStart = true,
            content = { GeneratedItemRowContent(item, onDelete, onOpen).invoke(this) }
        )
    }

}

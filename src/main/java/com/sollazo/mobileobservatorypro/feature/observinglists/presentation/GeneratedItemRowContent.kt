/*
 * Composable row content for one generated plan item: it builds the item's click handlers and
 * hands them, together with the item, to showGeneratedItem.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanItem

internal class GeneratedItemRowContent(
    private val item: GeneratedObservingPlanItem,
    private val onDelete: (String) -> Unit,
    private val onOpen: (String, String) -> Unit
) {
   @Composable
   operator fun invoke(
    rowScope: RowScope
) {
    // Both handlers are remembered and keyed on their callback and the item, so recomposition
    // reuses them until either one changes.
    val onObjectIdClick = remember(onDelete, item) { GeneratedItemObjectIdClick(onDelete, item) }
    val onNameClick = remember(onOpen, item) { GeneratedItemNameClick(onOpen, item) }
    showGeneratedItem(
        item = item,
        onObjectIdClick = onObjectIdClick,
        onNameClick = onNameClick
    )
}
}

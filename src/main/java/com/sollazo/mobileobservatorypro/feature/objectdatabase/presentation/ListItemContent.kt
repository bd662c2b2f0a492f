/*
 * Draws one row of a lazy list of database categories from its index in items. Each expandable
 * card's open flag is kept in the shared selections map under its title. Expanding a card also
 * launches a coroutine on the class's CoroutineScope, which scrolls listState so that row comes
 * into view.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class ListItemContent(
    private val items: List<DatabaseCategory>,
    private val selections: MutableMap<String, Boolean>,
    private val colors: DatabaseScreenColors,
    private val haptics: HapticFeedback,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val onCategoryClick: (DatabaseCategory) -> Unit,
    private val selectedRoute: String?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val item = items[idx]
        when (item) {
            is DatabaseCategory.ExpandableCategory -> {
                // Unknown titles read as collapsed. Expanding clears every title already in
                // selections before marking this one true, so at most one tracked card stays open.
                showExpandableCategoryCardDefault(
                    category = item,
                    isExpanded = selections[item.title] ?: false,
                    colors = colors,
                    onToggle = { expanded ->
                        haptics.performHapticFeedback(PlatformHapticFeedbackType.i)
                        if (expanded) {
                            selections.keys.forEach { title -> selections[title] = false }
                        }
                        selections[item.title] = expanded
                        if (expanded) {
                            // The qualified name is needed because the LazyItemScope parameter
                            // named scope shadows the CoroutineScope property. Only an expand
                            // scrolls: after a 150 ms delay, scrollToItem jumps without animation
                            // and makes item idx the first visible row.
                            this@ListItemContent.scope.launch {
                                delay(150)
                                listState.scrollToItem(idx)
                            }
                        }
                    },
                    onCategoryClick = onCategoryClick,
                    selectedRoute = selectedRoute
                )
            }

            else -> {
                // Highlighted when the category's route equals selectedRoute.
                showSimpleCategoryCardDefault(
                    category = item,
                    colors = colors,
                    selected = item.navigationRoute == selectedRoute,
                    onClick = { onCategoryClick(item) }
                )
            }
        }
    }
}

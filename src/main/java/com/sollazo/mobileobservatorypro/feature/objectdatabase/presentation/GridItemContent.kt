/*
 * Draws one cell of a lazy staggered grid of database categories from its index in items.
 * Expandable categories become a tile whose open flag is kept in the shared selections map under
 * the category title. Other categories become a plain tile that reports clicks through
 * onCategoryClick.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType

private class GridItemContent(
    private val items: List<DatabaseCategory>,
    private val selections: MutableMap<String, Boolean>,
    private val colors: DatabaseScreenColors,
    private val haptics: HapticFeedback,
    private val onCategoryClick: (DatabaseCategory) -> Unit,
    private val selectedRoute: String?
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope, idx: Int) {
        val item = items[idx]
        when (item) {
            is DatabaseCategory.ExpandableCategory -> {
                // A title with no entry in selections reads as collapsed. Expanding first clears
                // every key already present and then stores true for this title, so at most one
                // tracked category is open: {A=true, B=false} becomes {A=false, B=true} when B
                // expands. Collapsing writes false for this title only.
                showExpandableCategoryTileDefault(
                    category = item,
                    isExpanded = selections[item.title] ?: false,
                    colors = colors,
                    onToggle = { expanded ->
                        haptics.performHapticFeedback(PlatformHapticFeedbackType.i)
                        if (expanded) {
                            // Collapse all other categories
                            selections.keys.forEach { title -> selections[title] = false }
                        }
                        selections[item.title] = expanded
                    },
                    onCategoryClick = onCategoryClick,
                    selectedRoute  = selectedRoute
                )
            }

            else -> {
                // The tile is highlighted when the category's route equals selectedRoute.
                showCategoryTileDefaultModifier(
                    category = item,
                    colors = colors,
                    selected = item.navigationRoute == selectedRoute,
                    onClick = { onCategoryClick(item) }
                )
            }
        }
    }
}

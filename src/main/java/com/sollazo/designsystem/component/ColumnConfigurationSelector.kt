/*
 * Two composables draw a horizontally scrolling row of filter chips, one per string resource id in
 * items, and scroll the selected chip toward the middle of the viewport. Each chip writes its x
 * offset and width into two remembered lists from its layout callback. An effect keyed on
 * selectedIndex reads those lists to compute a scroll target. Because the lists fill only after
 * layout, scrolling can happen only for an index that has already been measured.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Horizontally scrolling row of [MOChip]s with the [MOChipVariant.Filter] variant, one per option
 * titled from [items]. The chip at [selectedIndex] is shown as selected and scrolled to the center;
 * tapping a chip invokes [onSelect] with its index.
 */
@Composable
fun ColumnConfigurationSelector(
    items: List<Int>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // Indexed by chip position and filled from onGloballyPositioned, not during composition, so it
    // is empty at first composition. Writing to it does not trigger recomposition.
    val itemStartPositions = remember { mutableListOf<Float>() }
    val itemWidths = remember { mutableListOf<Float>() }
    val density = LocalDensity.current

    // Center the selected chip in the viewport once its position is known.
    LaunchedEffect(selectedIndex) {
        // At first composition nothing has been laid out, so the lists are empty and no scroll
        // happens. After that the effect reruns only when selectedIndex changes.
        if (selectedIndex in itemStartPositions.indices) {
            val startPosition = itemStartPositions[selectedIndex]
            val itemWidth = itemWidths[selectedIndex]
            val itemCenter = startPosition + itemWidth / 2f
            val viewportCenter = scrollState.viewportSize / 2f
            // Example: a chip at x=300 with width 100 has its center at 350. With a 200px viewport
            // the target is 350-100=250. If maxValue is 180, the target is clamped to 180. A chip
            // near the start that gives a negative target is clamped to 0.
            val targetScroll = (itemCenter - viewportCenter).coerceIn(
                0f,
                scrollState.maxValue.toFloat(),
            )
            coroutineScope.launch {
                scrollState.animateScrollTo(targetScroll.toInt())
            }
        }
    }

    Row(
        modifier = modifier
            .horizontalScroll(scrollState)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // item is passed to stringResource as a resource id. index, not item, is what onSelect
        // receives and what is compared with selectedIndex.
        items.forEachIndexed { index, item ->
            MOChip(
                label = stringResource(item),
                onClick = { onSelect(index) },
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    while (itemStartPositions.size <= index) itemStartPositions.add(0f)
                    while (itemWidths.size <= index) itemWidths.add(0f)
                    // The loops above pad both lists with zeros up to index, so these indexed
                    // writes stay in bounds even when a later chip reports before an earlier one.
                    // An entry not yet measured reads as start 0 and width 0.
                    itemStartPositions[index] = layoutCoordinates.positionInParent().x
                    // Stored in pixels, the same unit as scrollState values and viewportSize.
                    itemWidths[index] = layoutCoordinates.size.width.toFloat()
                },
                selected = index == selectedIndex,
                variant = MOChipVariant.Filter,
            )
        }
    }
}

/**
 * Same chip row and centering as ColumnConfigurationSelector, but with smaller outer padding (4dp
 * by 2dp) and 6dp gaps between chips.
 */
@Composable
fun CompactColumnConfigurationSelector(
    items: List<Int>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    val itemStartPositions = remember { mutableListOf<Float>() }
    val itemWidths = remember { mutableListOf<Float>() }

    // Center the selected chip in the viewport once its position is known.
    LaunchedEffect(selectedIndex) {
        // As in the full-size selector, this is skipped until the chip at selectedIndex has
        // reported its layout.
        if (selectedIndex in itemStartPositions.indices) {
            val startPosition = itemStartPositions[selectedIndex]
            val itemWidth = itemWidths[selectedIndex]
            val itemCenter = startPosition + itemWidth / 2f
            val viewportCenter = scrollState.viewportSize / 2f
            // The result is clamped to the scrollable range, so the chips at either end stop at
            // the row's edge instead of reaching the center.
            val targetScroll = (itemCenter - viewportCenter).coerceIn(
                0f,
                scrollState.maxValue.toFloat(),
            )
            coroutineScope.launch {
                scrollState.animateScrollTo(targetScroll.toInt())
            }
        }
    }

    Row(
        modifier = modifier
            .horizontalScroll(scrollState)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEachIndexed { index, item ->
            MOChip(
                label = stringResource(item),
                onClick = { onSelect(index) },
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    while (itemStartPositions.size <= index) itemStartPositions.add(0f)
                    while (itemWidths.size <= index) itemWidths.add(0f)
                    // These writes keep the two lists the same length and aligned by index with
                    // items, which the effect relies on when reading both lists at selectedIndex.
                    itemStartPositions[index] = layoutCoordinates.positionInParent().x
                    itemWidths[index] = layoutCoordinates.size.width.toFloat()
                },
                selected = index == selectedIndex,
                variant = MOChipVariant.Filter,
            )
        }
    }
}

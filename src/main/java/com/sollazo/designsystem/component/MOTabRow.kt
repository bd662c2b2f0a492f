/*
 * Draws a themed row of text tabs in two forms: a fixed-width row and a row that scrolls sideways.
 * Both are built the same way. Each reads the red-filter flag and the window width class from
 * composition locals, picks the container, selected, unselected and indicator colors from them,
 * and passes those to a Material 3 secondary tab row. Selection is not held here: the caller
 * passes the selected index and receives the clicked index through onTabSelected, so it must store
 * and pass back the new index for the highlight to move.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.Blue300
import com.sollazo.designsystem.theme.Gray600
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * MOTabRow
 *
 * A reusable themed TabRow that follows the app's typography and LocalRedFilterState colors.
 *
 * @param index index of the currently selected tab
 * @param tabs list of tab titles to display
 * @param onTabSelected callback when a tab is clicked; receives index
 * @param modifier optional modifier for TabRow
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun MOTabRow(
    index: Int,
    tabs: List<String>,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both locals are read on each recomposition, so turning the red filter on or off, or resizing
    // across the Expanded width class, recolors the row without any extra state.
    val redFilterEnabled = LocalRedFilterState.current.enabled
    val isExpanded = LocalMOAdaptiveInfo.current.windowWidthClass == MOWindowWidthClass.Expanded
    val colorScheme = MaterialTheme.colorScheme
    // The branches are tested in order, so the red filter wins over the width class: with the
    // filter on and an Expanded window, the container is surfaceVariant. Without the filter, both
    // remaining branches give brandSecondary.
    val containerColor =
        when {
            redFilterEnabled -> colorScheme.surfaceVariant
            isExpanded -> MOColors.brandSecondary
            else -> MOColors.brandSecondary
        }
    // Without the red filter, wide windows use near-opaque white (alpha 0.94) passed through
    // nightAwareNeutral, and other widths use Blue300.
    val contentColor =
        when {
            redFilterEnabled -> colorScheme.onSurface
            isExpanded -> Color.White.copy(alpha = 0.94f).nightAwareNeutral(true)
            else -> Blue300
        }
    // Unselected tabs use the same source as the selected color at a lower alpha: 0.62 white on
    // Expanded windows and 0.78 Blue300 otherwise; under the red filter they use onSurfaceVariant
    // instead.
    val unselectedContentColor =
        when {
            redFilterEnabled -> colorScheme.onSurfaceVariant
            isExpanded -> Color.White.copy(alpha = 0.62f).nightAwareNeutral(true)
            else -> Blue300.copy(alpha = 0.78f)
        }
    val indicatorColor =
        when {
            redFilterEnabled -> colorScheme.onSurface
            isExpanded -> Gray600
            else -> Blue300
        }

    // Each title becomes one Tab, and its position in the list is the index compared with index
    // for the selected style and weight and passed to onTabSelected on click.
    SecondaryTabRow(
        selectedTabIndex = index,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        indicator = {
            if (index < tabs.size) {
                // The guard above skips the indicator when index is at or past tabs.size, for
                // example index 3 with three titles or any index with an empty list. The false
                // argument makes the indicator span the whole tab width rather than match the
                // width of the text.
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(index, false),
                    color = indicatorColor,
                )
            }
        },
        tabs = {
            tabs.forEachIndexed { tabIndex, title ->
                Tab(
                    selected = index == tabIndex,
                    onClick = { onTabSelected(tabIndex) },
                    text = {
                        Text(
                            text = title,
                            style =
                                MaterialTheme.typography.titleMedium.copy(
                                    fontWeight = if (index == tabIndex) FontWeight.SemiBold else FontWeight.Medium,
                                ),
                        )
                    },
                    selectedContentColor = contentColor,
                    unselectedContentColor = unselectedContentColor,
                )
            }
        },
    )
}

/**
 * Interactive preview: the selected index lives in remembered state and onTabSelected writes the
 * clicked index back, so clicking a tab moves the indicator and switches that title to SemiBold.
 */
@Suppress("ktlint:standard:function-naming")
@Preview(showBackground = true)
@Composable
fun MOTabRowPreview() {
    MOTheme {
        val tabs = listOf("About", "Files", "History")
        var selected by remember { mutableIntStateOf(0) }
        MOTabRow(
            index = selected,
            tabs = tabs,
            onTabSelected = { selected = it },
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * Fixed preview with the second tab selected; the callback does nothing, so clicks leave the
 * selection on index 1.
 */
@Suppress("ktlint:standard:function-naming")
@Preview(showBackground = true)
@Composable
fun MOTabRowSelectedPreview() {
    MOTheme {
        val tabs = listOf("Live", "Series", "Movies")
        MOTabRow(
            index = 1,
            tabs = tabs,
            onTabSelected = {},
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * Uses the same color rules, font weights and selection contract as MOTabRow, but each tab sizes
 * to its title and the row scrolls sideways when the tabs are wider than the space given.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun MOScrollableTabRow(
    index: Int,
    tabs: List<String>,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val redFilterEnabled = LocalRedFilterState.current.enabled
    val isExpanded = LocalMOAdaptiveInfo.current.windowWidthClass == MOWindowWidthClass.Expanded
    val colorScheme = MaterialTheme.colorScheme
    val containerColor =
        when {
            redFilterEnabled -> colorScheme.surfaceVariant
            isExpanded -> MOColors.brandSecondary
            else -> MOColors.brandSecondary
        }
    val contentColor =
        when {
            redFilterEnabled -> colorScheme.onSurface
            isExpanded -> Color.White.copy(alpha = 0.94f).nightAwareNeutral(true)
            else -> Blue300
        }
    val unselectedContentColor =
        when {
            redFilterEnabled -> colorScheme.onSurfaceVariant
            isExpanded -> Color.White.copy(alpha = 0.62f).nightAwareNeutral(true)
            else -> Blue300.copy(alpha = 0.78f)
        }
    val indicatorColor =
        when {
            redFilterEnabled -> colorScheme.onSurface
            isExpanded -> Gray600
            else -> Blue300
        }

    // edgePadding keeps 16dp between the row's edges and its first and last tabs; this is inside
    // any padding applied through modifier, such as the horizontal padding in the previews.
    SecondaryScrollableTabRow(
        selectedTabIndex = index,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        edgePadding = 16.dp,
        indicator = {
            if (index < tabs.size) {
                // Same guard as the fixed row: an index at or past tabs.size, or an empty tab
                // list, draws no indicator.
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(index, false),
                    color = indicatorColor,
                )
            }
        },
        tabs = {
            tabs.forEachIndexed { tabIndex, title ->
                Tab(
                    selected = index == tabIndex,
                    onClick = { onTabSelected(tabIndex) },
                    text = {
                        Text(
                            text = title,
                            maxLines = 1,
                            style =
                                MaterialTheme.typography.titleMedium.copy(
                                    fontWeight = if (index == tabIndex) FontWeight.SemiBold else FontWeight.Medium,
                                ),
                        )
                    },
                    selectedContentColor = contentColor,
                    unselectedContentColor = unselectedContentColor,
                )
            }
        },
    )
}

@Suppress("ktlint:standard:function-naming")
@Preview(showBackground = true)
@Composable
fun MOScrollableTabRowPreview() {
    MOTheme {
        val tabs =
            listOf(
                "About",
                "Details",
                "Progress",
                "Reviews",
                "People",
                "Relations",
                "Extra",
            )
        // As in the fixed preview, remembered state plus the write-back callback makes selection
        // interactive across the seven titles, so scrolling and selecting can be tried together.
        var selected by remember { mutableIntStateOf(0) }
        MOScrollableTabRow(
            index = selected,
            tabs = tabs,
            onTabSelected = { selected = it },
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

@Suppress("ktlint:standard:function-naming")
@Preview(showBackground = true)
@Composable
fun MOScrollableTabRowSelectedPreview() {
    MOTheme {
        val tabs =
            listOf(
                "Videos",
                "Pictures",
                "Music",
                "Extras",
            )
        // The third tab is fixed as selected with a no-op callback, showing the SemiBold selected
        // title among Medium unselected ones.
        MOScrollableTabRow(
            index = 2,
            tabs = tabs,
            onTabSelected = {},
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

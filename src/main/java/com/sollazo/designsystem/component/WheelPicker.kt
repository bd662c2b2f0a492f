package com.sollazo.designsystem.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlin.math.abs

/** A Wheel Picker Composable for use as a component in a
 * vertical, "time clock" -like user input form that allows scrolling items using
 * wheel gestures/flinging, with snapping to individual items as a selection and
 * relative text formatting.
 *
 * @param items List of items.
 * @param selectedIndex Initial index to be used on visualizing selected item.
 * @param onItemSelected Callback for notifying selected item (by index).
 * @param modifier Optional Modifier to be applied to picker.
 * @param itemHeight Height of [WheelPicker] item rows.
 * @param visibleItemCount Number of items to be rendered at once (odd only).
 * @param textStyle Text style used for items labels.
 * @param selectedTextStyle Text style used for selected item label.
 * @param selectedColor Item selected color.
 * @param unselectedColor Regular items (not selected) color.
 * @param itemLabelProvider Function for converting item (of type [T]) to [String].
 */
@Composable
fun <T> WheelPicker(
    items: List<T>,
    selectedIndex: Int,
    onItemSelected: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 48.dp,
    visibleItemCount: Int = 5,
    textStyle: TextStyle = LocalTextStyle.current,
    selectedTextStyle: TextStyle = textStyle.copy(
        fontWeight = FontWeight.Bold,
        color = Color.Unspecified, // We'll override this in the scope
    ),
    selectedColor: Color = Color.Unspecified,
    unselectedColor: Color = LocalContentColor.current.copy(alpha = .4f),
    itemLabelProvider: (T) -> String = { it.toString() }
) {
    // An odd count leaves the same number of rows above and below the centre row. For example, 5
    // gives indexOffset 2 and a height of 5 × 48dp = 240dp.
    require(visibleItemCount % 2 == 1) {
        "visibleItemsCount must be odd for proper centering"
    }

    // Every index mapping below takes a remainder by items.size, which would divide by zero on an
    // empty list.
    require(items.isNotEmpty()) {
        "items list must not be empty"
    }

    val scope = rememberCoroutineScope()

    /*
    Offset from the first visible item to the centred (selected) one.
    */
    val indexOffset = visibleItemCount / 2

    /*
    Repeat the items 1000 times so the list can be scrolled almost indefinitely.
    */
    val repeatedItems = remember(items) {
        // For example, 24 items give 24000 rows. Only the rows on screen are composed, so the
        // length does not cost a composable per row.
        List(items.size * 1000) { items[it % items.size] }
    }

    val initialIndex = remember(items.size, selectedIndex) {
        // Start in the middle copy, so there are 500 full cycles of scroll room in each direction.
        // For example, with 24 items and selectedIndex 10 this gives 12010, and 12010 % 24 = 10.
        selectedIndex + 500 * items.size
    }

    // Placing the first visible row indexOffset rows before the target puts the selected item in
    // the centre row.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = (initialIndex - indexOffset).coerceAtLeast(0)
    )

    // Snapping stops every fling with a row aligned, so the centre row always shows exactly one
    // item.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    // Notify list-roll (selected item) when scrolled
    LaunchedEffect(listState) {
        // The centred row's index in the repeated list, reduced modulo items.size, gives the index
        // into the original items. drop(1) skips the first emission, so the starting position
        // never fires onItemSelected. distinctUntilChanged keeps the callback to one call per
        // newly centred item.
        snapshotFlow { listState.firstVisibleItemIndex + indexOffset }
            .map { it % items.size }
            .distinctUntilChanged()
            .drop(1)
            .collect { newIndex -> onItemSelected(newIndex) }
    }

    // Sync state if given selectedIndex changes
    LaunchedEffect(selectedIndex) {
        // Scroll only when the wheel is at rest and the centred item differs from selectedIndex. A
        // selectedIndex echoed back from onItemSelected then leaves the wheel where the user put
        // it, instead of jumping to the middle copy, and an echo that arrives while a fling has
        // already moved on does not cancel the fling.
        val centered = (listState.firstVisibleItemIndex + indexOffset) % items.size
        if (!listState.isScrollInProgress && centered != selectedIndex) {
            val targetIndex = initialIndex - indexOffset
            listState.scrollToItem(targetIndex.coerceAtLeast(0))
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LazyColumn(
            modifier = Modifier.height(itemHeight * visibleItemCount),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
            content = {
                items(repeatedItems.size) { index ->
                    val centerIndex = remember {
                        // derivedStateOf lets the row recompose only when the centred index
                        // changes, not on every scroll offset change.
                        derivedStateOf { listState.firstVisibleItemIndex + indexOffset }
                    }

                    // Distance is counted in repeated-list rows, so rows beyond two steps from the
                    // centre all share the lowest alpha.
                    val distance = abs(index - centerIndex.value)

                    val alpha = when (distance) {
                        0 -> 1f   // center
                        1 -> 0.6f
                        2 -> 0.3f
                        else -> 0.1f
                    }

                    // Separate state for animation so that we
                    // can settle on the target value and then animate later.
                    val animatedAlpha = remember { Animatable(alpha) }

                    // Animatable starts at the first computed alpha, so a newly composed row
                    // appears without a fade. Later changes animate over 150 ms.
                    LaunchedEffect(alpha) {
                        if (animatedAlpha.value != alpha) {
                            animatedAlpha.animateTo(alpha, tween(150))
                        }
                    }

                    val itemStyle = if (distance == 0) selectedTextStyle else textStyle
                    val color = if (distance == 0) selectedColor else unselectedColor

                    Box(
                        modifier = Modifier
                            .height(itemHeight)
                            .alpha(animatedAlpha.value),
                        contentAlignment = Alignment.Center // Centers the label inside the item
                    ) {
                        Text(
                            text = itemLabelProvider(repeatedItems[index]),
                            color = color,
                            textAlign = TextAlign.Center,
                            style = itemStyle,
                        )
                    }
                }
            }
        )
    }
}

/**
 * Simplified version of original WheelPicker, initialized using [IntRange].
 */
@Composable
fun NumericWheelPicker(
    minValue: Int,
    maxValue: Int,
    initialValue: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 48.dp,
    visibleItemCount: Int = 5,
    label: String = "%d",
) {
    val items = remember(minValue, maxValue) {
        (minValue..maxValue).toList()
    }

    // An out-of-range initialValue is clamped into the list. For example, 30 with 0..23 becomes
    // index 23. This needs minValue <= maxValue: an empty range gives coerceIn(0, -1), which
    // throws.
    val initialIndex = remember(minValue, initialValue) {
        (initialValue - minValue).coerceIn(0, items.size - 1)
    }

    // The index reported by WheelPicker maps back to the value through items. The label is a
    // format pattern, so "%02d" shows 7 as "07".
    WheelPicker(
        modifier = modifier,
        itemHeight = itemHeight,
        visibleItemCount = visibleItemCount,
        selectedIndex = initialIndex,
        items = items,
        onItemSelected = { index -> onValueChange(items[index]) },
        itemLabelProvider = { label.format(it) }
    )
}

/**
 * Helper composable for time-picker input that lays out several pickers
 * in a row, vertically centered.
 */
@Composable
fun WheelPickerRow(
    modifier: Modifier = Modifier,
    separator: @Composable () -> Unit = { Text(":", fontSize = 24.sp) },
    pickers: @Composable () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) { pickers() }
}


// region // PREVIEW
@Preview
@Composable
private fun WheelPickerPreview() {
    MOTheme(darkTheme = true) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            var selectedHour by remember { mutableIntStateOf(10) }

            NumericWheelPicker(
                minValue = 0,
                maxValue = 23,
                initialValue = selectedHour,
                onValueChange = { selectedHour = it },
                itemHeight = 48.dp,
                label = "%02d"
            )
        }
    }
}

@Preview
@Composable
private fun WheelPickerRowPreview() {
    MOTheme(darkTheme = true) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            var selectedHour by remember { mutableIntStateOf(10) }
            var selectedMinute by remember { mutableIntStateOf(45) }

            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surfaceContainerLow,
                tonalElevation = 2.dp,
                border = BorderStroke(
                    0.dp,
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
                ),
                modifier = Modifier.wrapContentSize()
            ) {
                WheelPickerRow {
                    NumericWheelPicker(
                        minValue = 0,
                        maxValue = 23,
                        initialValue = selectedHour,
                        onValueChange = { selectedHour = it },
                        label = "%02d"
                    )

                    Text(":", fontSize = 24.sp)

                    NumericWheelPicker(
                        minValue = 0,
                        maxValue = 59,
                        initialValue = selectedMinute,
                        onValueChange = { selectedMinute = it },
                        label = "%02d"
                    )
                }
            }
        }
    }
}
// endregion

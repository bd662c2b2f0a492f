/*
 * Lays out a sortable, horizontally scrolling table of sky objects as a header row over a lazy
 * list of rows. The header and every row share one horizontal scroll state, so the data columns
 * move together while the name column stays put. Each row's effects report to the caller when it
 * enters or leaves composition. The caller supplies all content through per-item lambdas and gets
 * sort requests back as column indexes.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A table of sky objects: a fixed name column and [dataColumnCount] data columns under
 * [columnHeaders] (name header first). Tapping a data header asks for sorting by that column
 * ([onSortColumnClick] gets the data column's index + 1, the name column being 0). Each row is
 * coloured by [rowColorOf], its name dimmed when [isAboveHorizonOf] is false; [onObjectVisible] runs when a
 * row comes on screen (again when [keys] change) and [onObjectHidden] when it leaves. While
 * [isLoading] the [loadingContent] stands in for the rows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> AstronomicalObjectTable(
    modifier: Modifier,
    items: List<T>,
    columnHeaders: List<String>,
    dataColumnCount: Int,
    onSortColumnClick: (Int) -> Unit,
    keyOf: (T) -> String,
    nameOf: (T) -> String,
    isFavoriteOf: (T) -> Boolean,
    isVisibleOf: (T) -> Boolean,
    subtitleOf: ((T) -> String?)?,
    rowColorOf: (T) -> Color,
    cellText: (T, Int) -> String,
    isAboveHorizonOf: (T) -> Boolean,
    loadingContent: @Composable () -> Unit,
    onObjectHidden: (T) -> Unit,
    isLoading: Boolean,
    onObjectVisible: (T) -> Unit = {},
    onObjectClick: ((T) -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
    onObjectLongClick: ((T) -> Unit)? = null,
    columnWidths: List<Dp> = emptyList(),
    keys: Array<out Any?> = emptyArray(),
) {
    // The name column has this same fixed width in the header and in every row, so the columns
    // line up.
    val nameWidth = 140.dp
    // Maps a data column index to its width, falling back to 64 dp when columnWidths is shorter.
    // For example, with two widths given, index 2 gets 64 dp. Header and cells both use it, so
    // they stay aligned.
    val widthOf = { index: Int -> columnWidths.getOrNull(index) ?: 64.dp }
    // This one scroll state is shared by the header's data row and every item's data row, so
    // scrolling any of them scrolls all of them in step.
    val horizontal = rememberScrollState()
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // A missing header list gives a blank name header; tapping it still reports column 0.
            Text(
                columnHeaders.firstOrNull().orEmpty(),
                Modifier.width(nameWidth).padding(start = 12.dp).clickable { onSortColumnClick(0) },
                style = MaterialTheme.typography.labelMedium,
            )
            // Only the data headers scroll; the name header sits outside this row.
            Row(Modifier.horizontalScroll(horizontal)) {
                // The header reports index + 1 for a tap, so the third data column (index 2) asks
                // for sort column 3.
                for (index in 0 until dataColumnCount) {
                    Text(
                        columnHeaders.getOrNull(index + 1).orEmpty(),
                        Modifier.width(widthOf(index)).clickable { onSortColumnClick(index + 1) },
                        style = MaterialTheme.typography.labelMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
        // While loading, the header stays visible and only the rows are replaced.
        if (isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { loadingContent() }
            // Returning here skips the LazyColumn entirely, so no row effects run while loading.
            return@Column
        }
        // Passing the caller's listState lets it keep or drive the vertical scroll position.
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            // keyOf must give each item a distinct key, since LazyColumn rejects duplicate keys.
            // The visible effect below reruns when the item key or any of keys changes, so
            // onObjectVisible can fire again for a row that never left the screen.
            items(items, key = { keyOf(it) }) { item ->
                LaunchedEffect(keyOf(item), *keys) { onObjectVisible(item) }
                // This effect is keyed on the item key alone, so onObjectHidden runs when the row
                // leaves composition (scrolled off or removed) or its key changes, but not when
                // keys change.
                androidx.compose.runtime.DisposableEffect(keyOf(item)) { onDispose { onObjectHidden(item) } }
                // Objects below the horizon draw their name and cells at 70% opacity; the subtitle
                // is always at 70%.
                val textAlpha = if (isAboveHorizonOf(item)) 1f else 0.7f
                // The row is clickable only when at least one handler is given; a null long-click
                // handler leaves long press unhandled.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(rowColorOf(item))
                        .combinedClickable(
                            enabled = onObjectClick != null || onObjectLongClick != null,
                            onClick = { onObjectClick?.invoke(item) },
                            onLongClick = onObjectLongClick?.let { { it(item) } },
                        )
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The name cell is outside the shared scroll, so it stays fixed while the data
                    // cells scroll.
                    Row(Modifier.width(nameWidth).padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                        if (isFavoriteOf(item)) {
                            // Favourites get a small amber star in front of the name.
                            Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color(0xFFFFC107))
                        }
                        Column {
                            Text(
                                nameOf(item),
                                color = Color.White.copy(alpha = textAlpha),
                                style = MaterialTheme.typography.bodyMedium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // No subtitle line is drawn when subtitleOf is null or returns null.
                            subtitleOf?.invoke(item)?.let { subtitle ->
                                Text(subtitle, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall, maxLines = 1)
                            }
                        }
                    }
                    // Uses the same scroll state as the header, so each row's cells scroll with
                    // it.
                    Row(Modifier.horizontalScroll(horizontal)) {
                        for (index in 0 until dataColumnCount) {
                            // cellText gets the zero-based data column index, not the header's
                            // index + 1.
                            Text(
                                cellText(item, index),
                                Modifier.width(widthOf(index)),
                                color = Color.White.copy(alpha = textAlpha),
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }
        }
    }
}

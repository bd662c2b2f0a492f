/*
 * Shows celestial-object search results in one of three states: a centered spinner while loading
 * with nothing to show, an empty-state message, or a scrolling list. In the list state it jumps
 * back to the top when results finish loading and change, and it calls onTap on every touch-down
 * and whenever a scroll starts. Each row looks up how the object matched label and shows the
 * matched term only when it adds something beyond the displayed name.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOProgressIndicator
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.search.searchMatchFor
import com.sollazo.mobileobservatorypro.feature.search.normalizeForSearch

/**
 * Renders an empty list that is not loading, so it shows the empty state inside the app theme.
 */
@Composable
private fun SearchResultsListPreview() {
    MOTheme {
        SearchResultsList(list = emptyList(), isLoading = false, onSelect = {})
    }
}

@Composable
fun SearchResultsList(
    list: List<CelestialObject>,
    isLoading: Boolean,
    onSelect: (CelestialObject) -> Unit,
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
    label: String = ""
) {
    // Both searchMatchFor and getDisplayName use this context for every row.
    val context = LocalContext.current

    Box(modifier = modifier.fillMaxSize()) {
        when {
            // When loading with results already present, this branch is skipped and the list stays
            // visible with a small spinner instead (see the isLoading check below).
            isLoading && list.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    MOProgressIndicator()
                }
            }
            // This branch is reached only when loading has finished, so the empty state never
            // shows while a search is still in progress.
            list.isEmpty() -> {
                EmptySearchState(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp)
                )
            }
            else -> {
                val listState = rememberLazyListState()
                // The effect restarts when the first name, the size or the loading flag changes,
                // and scrolls only after loading ends. For example, results shrinking from 20 to 5
                // change the size, so the list returns to the top. A new list with the same first
                // item and the same size does not restart the effect.
                LaunchedEffect(list.firstOrNull()?.getName(), list.size, isLoading) {
                    if (!isLoading && list.isNotEmpty()) {
                        listState.scrollToItem(0)
                    }
                }
                // This restarts each time scrolling starts or stops, but calls onTap only when it
                // starts, so one fling reports once.
                LaunchedEffect(listState.isScrollInProgress) {
                    if (listState.isScrollInProgress) {
                        onTap()
                    }
                }
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        // Report every touch on the list, including touches consumed by the items.
                        .pointerInput(onTap) {
                            // requireUnconsumed = false lets this see touch-downs that the
                            // clickable rows have already consumed. onTap fires once per gesture,
                            // and the loop waits for the finger to lift before it listens again.
                            awaitEachGesture {
                                awaitFirstDown(requireUnconsumed = false)
                                onTap()
                                waitForUpOrCancellation()
                            }
                        },
                    state = listState,
                    contentPadding = PaddingValues(vertical = 8.dp)
                ) {
                    // Rows are keyed by getName, so names must be unique in the list, because
                    // LazyColumn rejects duplicate keys.
                    items(
                        items = list,
                        key = { it.getName() }
                    ) { celestialObject ->
                        val match = searchMatchFor(context, celestialObject, label)
                        ObjectListItem(
                            celestialObject = celestialObject,
                            onClick = { onSelect(celestialObject) },
                            // Show the matched term only when it differs from the displayed name.
                            label = if (match != null) {
                                // A null display name is compared as an empty string.
                                val displayName = celestialObject.getDisplayName(context) ?: ""
                                val matchedTerm = match.matchedTerm
                                // Both sides are normalized, so a term that only repeats the
                                // displayed name is hidden.
                                if (matchedTerm != null && matchedTerm.normalizeForSearch() != displayName.normalizeForSearch()) {
                                    matchedTerm
                                } else null
                            } else null
                        )
                    }
                }
                // This is drawn after the LazyColumn, so it appears on top of the list in the
                // corner.
                if (isLoading) {
                    MOProgressIndicator(
                        modifier = Modifier.align(Alignment.TopEnd).padding(12.dp),
                        size = 24.dp,
                        strokeWidth = 2.dp
                    )
                }
            }
        }
    }
}

/**
 * Draws two centered lines: the no-results message and a prompt to type.
 */
@Composable
private fun EmptySearchState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.NoResults),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.TypeToSearch),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ObjectListItem(
    celestialObject: CelestialObject,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null
) {
    // Passes all arguments through unchanged in the same order.
    CelestialObjectListItem(celestialObject, onClick, modifier, label)
}

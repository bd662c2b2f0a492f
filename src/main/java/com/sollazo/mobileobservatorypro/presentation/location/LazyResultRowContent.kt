/*
 * Adds one clickable row per search result to a lazy list, each showing a location pin and the
 * result's display name clipped to two lines. Tapping a row runs a SearchResultSelectAction, which
 * selects that location in the view model and clears focus. Faint inset dividers separate the
 * rows, and whether a row gets one is decided by comparing its result with the last entry of the
 * UI state's result list rather than the passed list.
 */
package com.sollazo.mobileobservatorypro.presentation.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Renders the search result rows of the lazy list.
 */
internal fun LazyListScope.searchResultItems(
    results: List<SearchResult>,
    model: LocationPickerViewModel,
    focusManager: FocusManager,
    uiState: State<LocationPickerUiState>,
) {
    items(results) { result ->
        val onSelect =
            remember(model, result, focusManager) {
                // Remembered per model, result and focus manager, so a row keeps the same click
                // handler across recompositions until one of those changes.
                SearchResultSelectAction(model, result, focusManager)
            }
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onSelect)
                    .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.LocationOn,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = result.displayName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // No divider below the last result
        if (result != uiState.value.searchResults.last()) {
            // The comparison uses equality, so any result equal to the last one also gets no
            // divider. The last() call needs the state's result list to be non-empty while rows
            // render.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
            )
        }
    }
}

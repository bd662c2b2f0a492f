package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOChip
import com.sollazo.designsystem.component.MOChipVariant
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.mobileobservatory.R
import androidx.compose.material.icons.filled.FavoriteBorder

/**
 * Objekt-Suche: Kopf mit Suchfeld und Aktionen.
 */
@Composable
fun DashboardNavigatorSearchHeader(
    query: String,
    isLoading: Boolean,
    recentQueries: List<String>,
    favoriteQueries: List<String>,
    isCurrentQueryFavorite: Boolean,
    onQueryChange: (String) -> Unit,
    onSuggestionClick: (String) -> Unit,
    onFavoriteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Saveable, so an open examples dialog is still open after a configuration change.
    var showExampleDialog by rememberSaveable { mutableStateOf(false) }
    var isInputFocused by rememberSaveable { mutableStateOf(false) }
    // Kept as a local TextFieldValue so cursor and IME composition survive recomposition, and
    // saved with its Saver so they also survive configuration changes; the caller only ever sees
    // the plain string.
    var textState by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(text = query, selection = TextRange(query.length)))
    }
    // At most six chips: the first three recent queries, then up to three favourites that appear
    // nowhere in recentQueries. For example, recent [a, b, c, d] and favourites [b, d, e] give [a,
    // b, c, e]; d is left out even though it is not shown as a recent.
    val quickQueries = buildList {
        recentQueries.take(3).forEach { add(it) }
        favoriteQueries.filterNot { it in recentQueries }.take(3).forEach { add(it) }
    }
    // Copies an outside change of query into the field, with the cursor at the end. When the text
    // already matches, as when query is the echo of the user's own typing, nothing is replaced and
    // the cursor stays put.
    LaunchedEffect(query) {
        if (textState.text != query) {
            textState = TextFieldValue(
                text = query,
                selection = TextRange(query.length),
            )
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        MOTextField(
            value = textState,
            onValueChange = { next ->
                val same = next.text == textState.text &&
                    next.selection == textState.selection &&
                    next.composition == textState.composition
                if (!same) {
                    textState = next
                    onQueryChange(next.text)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isInputFocused = it.isFocused },
            placeholder = stringResource(R.string.dashboard_navigator_search_placeholder),
            leadingIcon = Icons.Filled.Search,
            trailingContent = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    if (isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = MaterialTheme.colorScheme.primary,
                            strokeWidth = 2.dp,
                        )
                    }
                    // Checks the local text rather than query, so the button appears as soon as
                    // something is typed. Blank or whitespace-only input never shows it.
                    if (textState.text.isNotBlank()) {
                        NavigatorFavoriteButton(
                            isFavorite = isCurrentQueryFavorite,
                            onClick = onFavoriteClick,
                            modifier = Modifier.size(40.dp),
                        )
                    }
                    IconButton(
                        onClick = { showExampleDialog = true },
                        modifier = Modifier.size(40.dp),
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Info,
                            contentDescription = stringResource(R.string.dashboard_navigator_examples_title),
                        )
                    }
                }
            },
            singleLine = true,
            maxLines = 1,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search,
        )
        // Vorschläge nur bei fokussiertem, leerem Suchfeld
        val showSuggestions = isInputFocused && textState.text.isBlank() && quickQueries.isNotEmpty()
        if (showSuggestions) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(quickQueries) { entry ->
                    MOChip(
                        label = entry,
                        onClick = { onSuggestionClick(entry) },
                        icon = if (entry in recentQueries) {
                            Icons.Filled.Favorite
                        } else {
                            Icons.Filled.History
                        },
                        variant = MOChipVariant.Suggestion,
                    )
                }
            }
        }
    }
    MOAlertDialog(
        isVisible = showExampleDialog,
        onDismiss = { showExampleDialog = false },
        title = stringResource(R.string.dashboard_navigator_examples_title),
        subtitle = stringResource(R.string.dashboard_navigator_examples_body),
        icon = Icons.Filled.Info,
        confirmText = stringResource(R.string.OK),
        onConfirm = { showExampleDialog = false },
    )
}

@Composable
fun NavigatorFavoriteButton(
    isFavorite: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = stringResource(
                if (isFavorite) R.string.remove_from_favorites else R.string.add_to_favorites,
            ),
            tint = if (isFavorite) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
    }
}

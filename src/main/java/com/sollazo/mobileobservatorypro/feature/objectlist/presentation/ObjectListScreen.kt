/*
 * Shows the objects of one list type with a search field, driven by ObjectListViewModel. The
 * screen hands the type to the view model in an effect keyed on that type. It then reads uiState
 * as Compose state, so each new state redraws the screen. The search field feeds
 * updateSearchQuery, and the rows come from getDisplayedObjects on the state, so filtering happens
 * in the state and not in this composable. The list area chooses between a spinner, a no-results
 * text and the rows. Tapping a row resolves the object's type through the view model before
 * calling onOpenObject.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType

/**
 * The object list of one [type] (catalogue lists, popular/previous objects, a favourite list, sky-area
 * results): a search field over the loaded rows and one row per object. A row opens the object's page
 * through [onOpenObject] (object id, object type name as CelestialObjectFactory.Type names it).
 * [onSelectDateTime] opens the date/time picker the rows are computed for.
 */
@Composable
fun ObjectListScreen(
    type: ObjectListType,
    onBack: () -> Unit,
    onOpenObject: (objectId: String, objectType: String) -> Unit,
    modifier: Modifier = Modifier,
    onSelectDateTime: (() -> Unit)? = null,
    viewModel: ObjectListViewModel = hiltViewModel(key = "object_list_$type"),
) {
    // Keyed on type, so setObjectListType runs again only when the type changes, not on every
    // recomposition. The default view model is also keyed per type ("object_list_" plus the type),
    // so each list type gets its own instance.
    LaunchedEffect(type) { viewModel.setObjectListType(type) }
    // collectAsState with no initial value reads a StateFlow; each new state it emits recomposes
    // the screen.
    val uiState by viewModel.uiState.collectAsState()
    // Favourite lists and sky-area searches carry their own names. A blank name (empty or only
    // spaces) falls back to the type's title resource, so a listName of "  " shows the titleRes
    // string.
    val title = when (type) {
        is ObjectListType.FavoriteList -> type.listName.ifBlank { stringResource(type.titleRes) }
        is ObjectListType.SkyAreaSearch -> type.title.ifBlank { stringResource(type.titleRes) }
        else -> stringResource(type.titleRes)
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            MOTopAppBar(
                title = title,
                onNavigationClick = onBack,
                actions = {
                    if (onSelectDateTime != null) {
                        // The date/time action exists only when a callback is passed;
                        // onSelectDateTime defaults to null, which hides the button.
                        IconButton(onClick = onSelectDateTime) {
                            Icon(Icons.Filled.DateRange, contentDescription = stringResource(R.string.SelectDateTime))
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            MOTextField(
                value = uiState.searchQuery,
                onValueChange = viewModel::updateSearchQuery,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = stringResource(R.string.Search),
                leadingIcon = Icons.Filled.Search,
                isSearch = true,
            )
            // An error wins over a notice, so at most one message line is shown.
            val message = uiState.error ?: uiState.noticeMessage
            if (message != null) {
                Text(message, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.bodySmall)
            }
            val rows = uiState.getDisplayedObjects()
            when {
                // An empty list shows a spinner while anything is pending. For example, no rows
                // with isFiltering true shows the spinner, and no rows with all three flags false
                // shows NoResults.
                rows.isEmpty() && (uiState.isLoading || uiState.isFirstLoad || uiState.isFiltering) ->
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                rows.isEmpty() ->
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.NoResults)) }
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    // The description sits inside the non-empty branch, so it appears only for
                    // types with a descriptionRes and only when there are rows.
                    type.descriptionRes?.let { descriptionRes ->
                        item(key = "description") {
                            Text(
                                stringResource(descriptionRes),
                                Modifier.padding(16.dp),
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 4,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                    // Rows are keyed by item.id so Compose keeps each row's state as the search
                    // changes the list. LazyColumn throws on duplicate keys, so ids must be unique
                    // among the displayed rows.
                    items(rows, key = { it.id }) { item ->
                        ObjectListRow(item) {
                            // The type of the cached celestial object found by cacheId comes
                            // first; if no object is found, the item's own objectType string is
                            // used. The id passed on is cacheId, not the row key id.
                            val typeName = viewModel.getCelestialObject(item.cacheId)?.type?.name ?: item.objectType
                            onOpenObject(item.cacheId, typeName)
                        }
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

/**
 * One tappable row showing an optional icon, the name, and a subtitle that falls back to the
 * object type. Name and subtitle are each cut to one ellipsised line.
 */
@Composable
private fun ObjectListRow(item: ObjectListItem, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A resource id of 0 means no icon. The spacer is skipped with it, so the text starts at
        // the row padding.
        if (item.iconResId != 0) {
            Image(painterResource(item.iconResId), contentDescription = null, modifier = Modifier.size(36.dp))
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) gives the text column the width left after the icon, which is what lets the
        // one-line texts ellipsise instead of overflowing.
        Column(Modifier.weight(1f)) {
            Text(item.name, style = MaterialTheme.typography.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            val subtitle = item.subtitle ?: item.objectType
            Text(subtitle, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

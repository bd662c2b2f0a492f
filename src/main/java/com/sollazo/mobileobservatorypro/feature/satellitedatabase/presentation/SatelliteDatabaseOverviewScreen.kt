/*
 * Shows the satellite database overview: a header with back, search and settings buttons, an
 * optional query field, and below it a loading spinner, an error with a retry button, or a list of
 * search results, three station shortcuts and the catalogue summary. The route collects the view
 * model's state and effects and passes them to the screen. The screen keeps no state of its own:
 * each action inside it becomes a SatelliteDatabaseOverviewEvent sent to onEvent, and the view
 * model's answer comes back as a new uiState. The private composables below are stateless rows and
 * blocks that the list draws.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteCount
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

/**
 * Route of the satellite database overview: hands the screen the view model's state and turns the
 * view model's OpenSatelliteDetails effects into [onOpenDetails] (objectId, objectType).
 */
@Composable
fun SatelliteDatabaseOverviewRoute(
    onBack: () -> Unit,
    onOpenDetails: (String, String) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    showSearch: Boolean = true,
    jdPositionManager: JDPositionManager? = null,
    viewModel: SatelliteDatabaseOverviewViewModel = hiltViewModel(),
) {
    // collectAsState with no initial value needs a StateFlow, and each new value it emits
    // recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on the view model, so collection starts once and restarts only when a different view
    // model instance is passed. It is cancelled when the route leaves composition.
    LaunchedEffect(viewModel) {
        // The collector captures the onOpenDetails given at launch. Because the effect is not
        // restarted, a new onOpenDetails lambda from a later recomposition does not reach it.
        viewModel.effects.collect(SatelliteDatabaseOverviewRouteCollector(onOpenDetails))
    }
    SatelliteDatabaseOverviewScreen(
        uiState = uiState,
        onEvent = viewModel::onEvent,
        onBack = onBack,
        onOpenSearch = onOpenSearch,
        onOpenSettings = onOpenSettings,
        modifier = modifier,
        showBackButton = showBackButton,
        showSearch = showSearch,
        jdPositionManager = jdPositionManager,
    )
}

/**
 * Every in-screen action is sent through onEvent, but the back, search and settings buttons call
 * their own callbacks directly and never reach the view model.
 */
@Composable
fun SatelliteDatabaseOverviewScreen(
    uiState: SatelliteDatabaseOverviewUiState,
    onEvent: (SatelliteDatabaseOverviewEvent) -> Unit,
    onBack: () -> Unit,
    onOpenSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    showSearch: Boolean = true,
    jdPositionManager: JDPositionManager? = null,
) {
    val textColor = Color.White
    // The secondary text colour is white at 65% opacity, for use on the fixed dark background set
    // on the column below, whatever the app theme.
    val secondary = Color.White.copy(alpha = 0.65f)
    Column(modifier.fillMaxSize().background(Color(0xFF0B1020))) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showBackButton) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = textColor)
                }
            }
            Text(
                stringResource(R.string.ArtificialSatellites),
                color = textColor,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            )
            IconButton(onClick = onOpenSearch) { Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.Search), tint = textColor) }
            IconButton(onClick = onOpenSettings) { Icon(Icons.Filled.Settings, contentDescription = null, tint = textColor) }
        }
        // This flag only hides the field. The result block below still depends on
        // uiState.searchQuery, so a query already in the state keeps showing results when the
        // field is hidden.
        if (showSearch) {
            MOTextField(
                value = uiState.searchQuery,
                onValueChange = { onEvent(SatelliteDatabaseOverviewEvent.SearchQueryChanged(it)) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = stringResource(R.string.satellite_norad_number_label),
                singleLine = true,
                isSearch = true,
            )
        }
        when {
            // The branches are checked in order: loading beats error, and error beats content. A
            // state with both isLoading and an errorMessage therefore shows only the spinner.
            uiState.isLoading ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

            uiState.errorMessage != null ->
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(uiState.errorMessage, color = secondary)
                    // Retry goes through the view model, which is expected to set isLoading or
                    // clear errorMessage to leave this branch.
                    TextButton(onClick = { onEvent(SatelliteDatabaseOverviewEvent.Retry) }) {
                        Text(stringResource(R.string.Retry))
                    }
                }

            else ->
                LazyColumn(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // A blank or whitespace-only query skips the whole search block, leaving only
                    // the shortcuts and the summary.
                    if (uiState.searchQuery.isNotBlank()) {
                        uiState.searchErrorMessage?.let { message ->
                            item { Text(message, color = secondary, modifier = Modifier.padding(16.dp)) }
                        }
                        // "No results" appears only after searching has finished without an error.
                        // While a search runs with an empty list, this block shows nothing.
                        if (!uiState.isSearching && uiState.searchErrorMessage == null && uiState.searchResults.isEmpty()) {
                            item { Text(stringResource(R.string.NoResults), color = secondary, modifier = Modifier.padding(16.dp)) }
                        }
                        // LazyColumn keys must be unique, so two results with the same norad in
                        // searchResults would fail at runtime.
                        items(uiState.searchResults, key = { it.norad }) { result ->
                            SearchResultRow(result, textColor, secondary) {
                                onEvent(SatelliteDatabaseOverviewEvent.SearchResultSelected(result))
                            }
                        }
                    }
                    // All three shortcuts sit in one list item, so they compose and scroll as a
                    // single block after any results.
                    item {
                        ShortcutRow(stringResource(R.string.satellite_group_iss_title), textColor) {
                            onEvent(SatelliteDatabaseOverviewEvent.IssDetailsSelected)
                        }
                        ShortcutRow(stringResource(R.string.satellite_group_hst_title), textColor) {
                            onEvent(SatelliteDatabaseOverviewEvent.HubbleDetailsSelected)
                        }
                        ShortcutRow("Tiangong", textColor) { onEvent(SatelliteDatabaseOverviewEvent.TiangongDetailsSelected) }
                    }
                    // The summary is added only once an overview is present, and it always comes
                    // after the shortcuts.
                    uiState.overview?.let { overview -> item { OverviewSummary(overview, textColor, secondary) } }
                }
        }
    }
}

@Composable
private fun ShortcutRow(title: String, color: Color, onClick: () -> Unit) {
    Text(
        title,
        color = color,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}

@Composable
private fun SearchResultRow(result: SatelliteSearchResult, color: Color, secondary: Color, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("${result.name} (${result.norad})", color = color)
        // Blank parts are dropped before joining. For example, orbitClass "LEO", operator "" and
        // purpose "Communications" give "LEO · Communications", and three blank parts give an
        // empty line.
        Text(listOf(result.orbitClass, result.operator, result.purpose).filter { it.isNotBlank() }.joinToString(" · "), color = secondary)
    }
}

@Composable
private fun OverviewSummary(overview: SatelliteDatabaseOverview, color: Color, secondary: Color) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("${overview.totalSatellites}", color = color, style = MaterialTheme.typography.headlineMedium)
        CountLines(stringResource(R.string.satellite_orbit_class_label), overview.orbitClassCounts, color, secondary)
        // The Starlink total is wrapped as one SatelliteCount with an empty label, so it draws as
        // a row with a blank label and the count at the right.
        CountLines(stringResource(R.string.satellite_group_starlink_title), listOf(SatelliteCount("", overview.starlinkCount)), color, secondary)
        // An empty title makes CountLines skip the heading, so the top purposes follow the
        // Starlink row without a title.
        CountLines("", overview.topPurposes, color, secondary)
        CountLines(stringResource(R.string.satellite_operator_label), overview.topUserGroups, color, secondary)
        Text(overview.coverage.checkedDate, color = secondary)
    }
}

@Composable
private fun CountLines(title: String, counts: List<SatelliteCount>, color: Color, secondary: Color) {
    // The heading is drawn only for a non-empty title, with extra top padding to separate it from
    // the previous group.
    if (title.isNotEmpty()) Text(title, color = color, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
    // Rows keep the order of the list passed in, and an empty list draws only the heading.
    counts.forEach { count ->
        Row(Modifier.fillMaxWidth()) {
            Text(count.label, color = secondary, modifier = Modifier.weight(1f))
            Text("${count.count}", color = color)
        }
    }
}

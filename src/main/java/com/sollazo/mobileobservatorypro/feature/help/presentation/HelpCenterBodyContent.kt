package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry
import com.sollazo.mobileobservatorypro.feature.help.presentation.model.HelpCenterUiState

/**
 * The dashboard's search results. Takes the State rather than its value, so the read happens here
 * and changes recompose only this function, not the caller.
 */
@Composable
fun HelpCenterBodyContent(
    helpViewModel: HelpCenterViewModel,
    onNavigate: (HelpEntry) -> Unit,
    onSearchOnline: (HelpDirectAction) -> Unit,
    onOpenDestination: (String, String) -> Unit,
    onOpenInlineContent: ((Double, CelestialObject, Boolean) -> Boolean)?,
    uiState: State<HelpCenterUiState>
) {
    // Remembering the bound references keyed on the ViewModel keeps the callbacks stable across
    // recompositions, so the results content is not recomposed just because a new lambda was
    // created.
    val onAcceptSuggestedQuery = remember(helpViewModel) { helpViewModel::applySuggestion }
    val onSelectSavedQuery = remember(helpViewModel) { helpViewModel::applySavedQuery }

    DashboardNavigatorResultsContent(
        state = uiState.value,
        onQueryChange = onAcceptSuggestedQuery,
        onSearch = onSelectSavedQuery,
        onEntryClick = { entry -> helpViewModel.openEntryInApp(entry); onNavigate(entry) },
        onDirectActionClick = { action -> helpViewModel.openDirectAction(action); onSearchOnline(action) },
        onObjectAction = onOpenDestination,
        onTimeSelection = onOpenInlineContent
    )
}

/**
 * Objekt-Suche: Treffer und Objekt-Aktionen.
 */
@Composable
fun DashboardNavigatorResultsContent(
    state: HelpCenterUiState,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onEntryClick: (HelpEntry) -> Unit,
    onDirectActionClick: (HelpDirectAction) -> Unit,
    onObjectAction: (action: String, objectName: String) -> Unit,
    modifier: Modifier = Modifier,
    onTimeSelection: ((julianDay: Double, target: CelestialObject, setAsStartTime: Boolean) -> Boolean)? = null,
) {
    val resultsListState: LazyListState = rememberLazyListState()
    // Each new query jumps the results list back to the first item, so fresh results are not shown
    // at the previous scroll offset.
    LaunchedEffect(state.query) {
        resultsListState.scrollToItem(0)
    }
    HelpCenterResultsContent(
        uiState = state,
        onTopicClick = onQueryChange,
        onQueryClick = onSearch,
        onItemClick = onEntryClick,
        onResultClick = onDirectActionClick,
        listState = resultsListState,
        modifier = modifier.fillMaxHeight(),
    )
}

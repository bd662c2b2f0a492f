/*
 * Builds the Tonight's best screen from TonightsBestViewModel's state. It has a top bar with the
 * date and time passed in, a scrollable row of TonightsBestTab pages, a show-only-visible
 * checkbox, and then either the events page or an objects page, with TimeControlBar at the bottom.
 * Tab taps reach the view model as an index. The row highlights whatever tab uiState holds, so the
 * view model decides the selection. The objects page asks the view model for a missing visibility
 * bar as each card is composed. A selected event opens a dialog that stays until hideEventDetail
 * clears it.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavOptions
import com.sollazo.designsystem.component.TimeControlBar
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.events.presentation.components.DayEventsCard
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.DayVisibilityCanvas
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.VisibilityBarMode

/**
 * Tonight's best: the night's events and, page by page, the objects best placed tonight, with the
 * app's time bar below. The time-bar parameters are the shared TimeControlBar's (step, active,
 * text, adjust, set step, play, drag) as the route hands them from its TimeControlViewModel.
 * [onClick] reports each page the user opens (its tab name) for analytics; [onSetLocation] opens
 * the place settings; [navigateTo] opens a route (an object's detail page).
 */
@Composable
fun TonightsBestScreen(
    onBack: () -> Unit,
    viewModel: TonightsBestViewModel = hiltViewModel(),
    currentTime: String = "",
    currentDate: String = "",
    currentTimeStep: TimeStep = TimeStep.HOURS,
    isPaused: Boolean = false,
    timelapseJD: String = "",
    onSetLocation: () -> Unit = {},
    onStartTimeLapse: (TimeAdjustment) -> Unit = {},
    updateTimeLapse: (TimeStep, TimeStep) -> Unit = { _, _ -> },
    toggleTimeLapse: () -> Unit = {},
    handleTimelapseButton: (Float, Float, Float) -> Unit = { _, _, _ -> },
    updateTime: (String, NavOptions?) -> Unit = { _, _ -> },
    navigateTo: (String, NavOptions?) -> Unit = { _, _ -> },
    addToFavourite: (String, NavOptions?) -> Unit = { _, _ -> },
    isLandscape: Boolean = false,
    handleClick: ((Boolean) -> Unit)? = null,
    onClick: (String) -> Unit = {},
) {
    // Lifecycle-aware collection stops reading the flow while the screen is below the STARTED
    // state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // indexOf returns -1 when the state's tab is not in TonightsBestTab.tabs. coerceAtLeast(0)
    // turns that into the first tab, so the tab row never gets a negative index.
    val selectedIndex = TonightsBestTab.tabs.indexOf(uiState.selectedTab).coerceAtLeast(0)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        Text(stringResource(R.string.drawer_menu_tonight))
                        // trim drops the joining space when one part is empty. For example, an
                        // empty date with time "21:00" shows "21:00", and both empty give a blank
                        // line.
                        Text("$currentDate $currentTime".trim(), style = MaterialTheme.typography.bodySmall)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.close))
                    }
                },
                actions = {
                    IconButton(onClick = onSetLocation) {
                        Icon(Icons.Filled.LocationOn, contentDescription = stringResource(R.string.Location))
                    }
                },
            )
        },
        bottomBar = {
            TimeControlBar(currentTimeStep, isPaused, timelapseJD, onStartTimeLapse, updateTimeLapse, toggleTimeLapse, handleTimelapseButton)
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            ScrollableTabRow(selectedTabIndex = selectedIndex, edgePadding = 8.dp) {
                // Selection is compared by index, the same way selectedIndex was found. A tap
                // first asks the view model to select the index and then reports the enum name in
                // lowercase, so EVENTS is reported as "events".
                TonightsBestTab.tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == selectedIndex,
                        onClick = {
                            viewModel.selectTab(index)
                            onClick(tab.name.lowercase())
                        },
                        text = { Text(stringResource(tab.titleRes)) },
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Bound to uiState, so the box changes only after updateShowOnlyVisible has
                // updated the state. It sits above both kinds of page.
                Checkbox(checked = uiState.showOnlyVisible, onCheckedChange = viewModel::updateShowOnlyVisible)
                Text(stringResource(R.string.show_only_visible))
            }
            // Every tab other than EVENTS shows uiState.objects whatever tab is picked, so which
            // objects appear depends on what the view model loaded for the selected tab.
            if (uiState.selectedTab == TonightsBestTab.EVENTS) {
                TonightsBestEventsPage(uiState, viewModel)
            } else {
                // remember keyed on the view model keeps one action object per view model, so the
                // callback stays the same instance across recompositions. A tap opens the route
                // built from id and objectType, for example object_detail/<id>/<objectType>, with
                // null nav options.
                TonightsBestObjectsPage(uiState, remember(viewModel) { ObjectCardVisibilityAction(viewModel) }) { item ->
                    navigateTo("object_detail/${item.id}/${item.objectType}", null)
                }
            }
        }
    }
    // Shown whenever the state holds a selected event, whatever tab is open. Both dismissal and
    // Close call hideEventDetail, which has to clear selectedEvent for the dialog to go. An empty
    // long description falls back to the short description.
    uiState.selectedEvent?.let { event ->
        AlertDialog(
            onDismissRequest = viewModel::hideEventDetail,
            title = { Text(event.title) },
            text = { Text("${event.dateTime}\n\n${event.longDescription.ifEmpty { event.description }}") },
            confirmButton = { TextButton(onClick = viewModel::hideEventDetail) { Text(stringResource(R.string.Close)) } },
        )
    }
}

/** The night's header text and its events, grouped by day as the events list shows them. */
@Composable
private fun TonightsBestEventsPage(uiState: TonightsBestUiState, viewModel: TonightsBestViewModel) {
    // Emitted into the caller's Column ahead of the LazyColumn, so the header stays put while the
    // events scroll.
    uiState.eventsHeaderText?.let { text ->
        Text(text, modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // At most one status row is added, by the first case that matches. Loading shows only
        // while no groups exist yet, and an error takes priority over the empty message. Any day
        // groups are still listed after an error row.
        when {
            uiState.isLoading && uiState.dayGroups.isEmpty() -> item { LoadingRow() }
            uiState.error != null -> item { Text(uiState.error) }
            uiState.dayGroups.isEmpty() -> item { Text(stringResource(R.string.NoEventsFound)) }
        }
        // Keyed by date, so dates must be unique across groups. Every card is expanded, and each
        // card's onToggle is wired to showEventDetail.
        items(uiState.dayGroups, key = { it.date }) { group ->
            DayEventsCard(
                title = group.date,
                sunrise = group.sunRise,
                sunset = group.sunSet,
                moonrise = group.moonRise,
                moonset = group.moonSet,
                moonIconRes = group.moonPhaseIcon,
                events = group.events,
                expanded = true,
                onToggle = viewModel::showEventDetail,
            )
        }
    }
}

/**
 * The objects of the selected page, in order of their best time tonight, each with its night's
 * visibility bar ([onRequestVisibility] computes a bar the card does not hold yet).
 */
@Composable
private fun TonightsBestObjectsPage(
    uiState: TonightsBestUiState,
    onRequestVisibility: (String) -> Unit,
    onOpen: (TonightsBestObjectUiModel) -> Unit,
) {
    // The safe cast gives null when the application is not a MobileObservatoryApplication, and
    // nowHour then falls back to 0.0.
    val app = LocalContext.current.applicationContext as? MobileObservatoryApplication
    // Read from getDatePositionCopy when this page composes, not on a timer, so the value handed
    // to the bars changes only when the page recomposes.
    val nowHour = app?.jdPositionManager?.getDatePositionCopy()?.getDecimalHour() ?: 0.0
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Unlike the events page there is no empty-list message. A list that is empty, not loading
        // and free of errors shows nothing.
        when {
            uiState.isObjectListLoading && uiState.objects.isEmpty() -> item { LoadingRow() }
            uiState.objectListError != null -> item { Text(uiState.objectListError) }
        }
        // Keyed by id, so ids must be unique within the list. The same id is also the one passed
        // to onRequestVisibility.
        items(uiState.objects, key = { it.id }) { item ->
            Card(modifier = Modifier.fillMaxWidth().clickable { onOpen(item) }) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(item.name, style = MaterialTheme.typography.titleMedium)
                    // Each optional line is left out when its value is null. The present values
                    // are formatted into their string resources.
                    item.bestVisibilityTime?.let { Text(stringResource(R.string.tonights_best_best_time, it)) }
                    item.altitude?.let { Text(stringResource(R.string.tonights_best_now_altitude, it)) }
                    item.magnitude?.let { Text(stringResource(R.string.tonights_best_magnitude, it)) }
                    // The report is HTML. It is parsed in compact mode and reduced to plain text,
                    // so tags are dropped, entities become characters and styling is lost.
                    item.visibilityReport?.let { Text(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(), style = MaterialTheme.typography.bodySmall) }
                    val bar = item.visibilityBarData
                    if (bar != null) {
                        // The bar is drawn in NIGHTTIME_ONLY mode at a fixed 135 dp height, with
                        // the nowHour read above.
                        DayVisibilityCanvas(bar, nowHour, Modifier.fillMaxWidth(), height = 135.dp, mode = VisibilityBarMode.NIGHTTIME_ONLY)
                    }
                    // Keyed on id and bar. A card without a bar asks for one when it enters
                    // composition or when its bar turns null again; once the bar arrives the
                    // effect restarts and does nothing. A card scrolled off and back on runs the
                    // effect again, so the request can repeat until the state holds a bar.
                    LaunchedEffect(item.id, bar) {
                        if (bar == null) onRequestVisibility(item.id)
                    }
                }
            }
        }
    }
}

/**
 * A centred spinner row that both pages use as their single status item while they load with
 * nothing to show yet.
 */
@Composable
private fun LoadingRow() {
    Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

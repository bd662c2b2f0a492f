package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.feature.events.presentation.CalculationProgress
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.components.ObjectEventsCard
import com.sollazo.mobileobservatory.R

/** Sections a route's scrollTo argument can name, in screen order. */
private val sunSections = listOf("solar_status", "rise_transit_set", "equation_of_time", "events")

/**
 * The Sun page: the solar status line, today's rise, transit and set (with the local horizon's
 * when one is known), the Sun's place now, the equation of time and the Sun's coming events.
 * [scrollTo] names a section to open at; [onStateChange] hears the events calculation's progress,
 * [onEvent] a tapped event and [onNavigateToObject] the Sun's detail page.
 */
@Composable
fun SunScreen(
    onBackClick: () -> Unit,
    onStateChange: (CalculationProgress?) -> Unit,
    onNavigateToObject: (String) -> Unit,
    onEvent: (EventUiModel) -> Unit,
    showWaitDialog: Boolean,
    isLoading: Boolean,
    scrollTo: String?,
    modifier: Modifier = Modifier,
    viewModel: SunViewModel = hiltViewModel(),
) {
    val state by viewModel.uiStateFlow.collectAsState()
    val listState = rememberLazyListState()
    LaunchedEffect(state.eventsState.progress) { onStateChange(state.eventsState.progress) }
    LaunchedEffect(scrollTo) {
        val index = sunSections.indexOf(scrollTo)
        if (index >= 0) listState.scrollToItem(index)
    }
    MOScaffold(
        title = stringResource(R.string.Sun),
        subtitle = state.equationOfTime?.let { stringResource(R.string.EquationOfTime) + " " + it },
        modifier = modifier,
        onNavigationClick = onBackClick,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = listState,
            contentPadding = PaddingValues(16.dp),
        ) {
            item {
                Column(Modifier.fillMaxWidth().clickable { onNavigateToObject(SUN_ID) }) {
                    Text(state.statusText ?: stringResource(R.string.solar_status_loading))
                    if (isLoading || showWaitDialog || state.isLoading) {
                        CircularProgressIndicator(Modifier.padding(8.dp))
                    }
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
            item {
                Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    SunValueRow(stringResource(R.string.Rise), state.riseTime, state.riseAzimuth)
                    SunValueRow(stringResource(R.string.Transit), state.transitTime, state.transitAltitude)
                    SunValueRow(stringResource(R.string.Set), state.setTime, state.setAzimuth)
                    if (state.hasLocalHorizon) {
                        SunValueRow(stringResource(R.string.Rise), state.localHorizonRiseTime, state.localHorizonRiseAzimuth)
                        SunValueRow(stringResource(R.string.Set), state.localHorizonSetTime, state.localHorizonSetAzimuth)
                    }
                    state.timeUntilSunrise?.let { Text(it) }
                    state.timeUntilSunset?.let { Text(it) }
                    SunValueRow(stringResource(R.string.Altitude), state.currentAltitude, null)
                    SunValueRow(stringResource(R.string.Azimuth), state.currentAzimuth, null)
                    SunValueRow(stringResource(R.string.observation_log_right_ascension), state.currentRA, null)
                    SunValueRow(stringResource(R.string.Declination), state.currentDec, null)
                }
            }
            item {
                SunValueRow(stringResource(R.string.EquationOfTime), state.equationOfTime, null)
            }
            item {
                // The coming year's events, grouped by day as the view model hands them on.
                ObjectEventsCard(
                    state = state.eventsState,
                    modifier = Modifier.padding(top = 12.dp),
                    maxEventsPerGroup = 100,
                    onEventClick = onEvent,
                )
            }
        }
    }
}

private const val SUN_ID = "ID10SolarSystem0"

/** A label and its value (with an optional second value, e.g. the azimuth); "-" while unknown. */
@Composable
private fun SunValueRow(label: String, value: String?, detail: String?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value ?: "-", style = MaterialTheme.typography.bodyMedium)
        detail?.let { Text("  $it", style = MaterialTheme.typography.bodyMedium) }
    }
}

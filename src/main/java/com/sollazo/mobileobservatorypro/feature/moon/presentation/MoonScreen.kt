package com.sollazo.mobileobservatorypro.feature.moon.presentation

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
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOCelestialCalendarCard
import androidx.compose.ui.text.font.FontWeight
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.components.ObjectEventsCard
import com.sollazo.mobileobservatory.R
import java.util.Locale
import kotlin.math.abs

/** Sections a route's scrollTo argument can name, in screen order. */
private val moonSections = listOf("moon_phase", "moon_ephemeris", "moon_calendar", "lunar_terminator", "events")

/** Features whose Sun stands within this many degrees of their horizon lie on the terminator. */
private const val TERMINATOR_BAND_DEG = 3.0

/**
 * The Moon page: phase and illuminated fraction, a four-week calendar of phases and eclipses, the
 * Sun's colongitude with the named features that lie on the terminator now, and the Moon's coming
 * events. [scrollTo] names a section to open at; [onEvent] hears a tapped event and
 * [onNavigateToObject] opens the Moon's detail page.
 */
@Composable
fun MoonScreen(
    onBackClick: () -> Unit,
    scrollTo: String?,
    onNavigateToObject: (String) -> Unit,
    onEvent: (EventUiModel) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MoonViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    LaunchedEffect(scrollTo) {
        val index = moonSections.indexOf(scrollTo)
        if (index >= 0) listState.scrollToItem(index)
    }
    val onTerminator = state.terminatorFeatures.filter { abs(it.sunAltitudeDeg) <= TERMINATOR_BAND_DEG }
    MOScaffold(
        title = stringResource(R.string.Moon),
        modifier = modifier,
        onNavigationClick = onBackClick,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = listState,
            contentPadding = PaddingValues(16.dp),
        ) {
            item {
                Column(Modifier.fillMaxWidth().clickable { onNavigateToObject(MOON_ID) }) {
                    state.phaseName?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                    state.illuminatedFraction?.let { Text(it) }
                    if (state.isLoading) CircularProgressIndicator(Modifier.padding(8.dp))
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
            item {
                // Today's and the next two days' rise, transit and set, one column a day.
                MOCard(modifier = Modifier.padding(top = 12.dp), title = stringResource(R.string.Ephemeris)) {
                    val days = state.moonDayData
                    MoonDayRow("", days.map { it.dateLabel }, bold = true)
                    MoonDayRow(stringResource(R.string.Rise), days.map { listOfNotNull(it.riseTime, it.riseAzimuth).joinToString("\n") })
                    if (days.any { it.localRiseTime != null }) MoonDayRow(stringResource(R.string.Rise), days.map { it.localRiseTime })
                    MoonDayRow(stringResource(R.string.Transit), days.map { listOfNotNull(it.transitTime, it.transitAltitude).joinToString("\n") })
                    MoonDayRow(stringResource(R.string.Set), days.map { listOfNotNull(it.setTime, it.setAzimuth).joinToString("\n") })
                    if (days.any { it.localSetTime != null }) MoonDayRow(stringResource(R.string.Set), days.map { it.localSetTime })
                    MoonDayRow(stringResource(R.string.IlluminatedFraction), days.map { it.illuminatedFraction })
                    MoonDayRow(stringResource(R.string.MoonAge), days.map { it.moonAge })
                    MoonDayRow(stringResource(R.string.LibrationLat), days.map { it.librationLat })
                    MoonDayRow(stringResource(R.string.LibrationLon), days.map { it.librationLon })
                }
            }
            item {
                MOCelestialCalendarCard(
                    title = stringResource(R.string.moon_calendar_title),
                    calendarDays = state.calendarDays,
                    // The calendar's four weeks start on a Monday; the first week names the days.
                    weekDayLabels = state.calendarDays.take(7).map { it.weekdayName },
                    modifier = Modifier.padding(top = 12.dp),
                    subtitle = state.calendarSubtitle,
                )
            }
            item {
                Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    Row(Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.SunColongitude), Modifier.weight(1f))
                        Text(state.sunColongitudeDeg ?: "-")
                    }
                    onTerminator.forEach { feature ->
                        Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                            Text(feature.name, Modifier.weight(1f))
                            Text(String.format(Locale.getDefault(), "%.1f°", feature.sunAltitudeDeg))
                        }
                    }
                }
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

private const val MOON_ID = "ID10SolarSystem1"

/** One row of the day table: a label, then a value a day ("-" where there is none). */
@Composable
private fun MoonDayRow(label: String, values: List<String?>, bold: Boolean = false) {
    val weight = if (bold) FontWeight.Bold else FontWeight.Normal
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(label, Modifier.weight(1.2f), style = MaterialTheme.typography.bodySmall)
        values.forEach { Text(it ?: "-", Modifier.weight(1f), style = MaterialTheme.typography.bodySmall, fontWeight = weight) }
    }
}

package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.foundation.clickable
import com.sollazo.feature.events.presentation.EventSharePayload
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
import androidx.compose.runtime.DisposableEffect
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
import com.sollazo.feature.events.presentation.components.EventTimeSelectionDialog
import com.sollazo.feature.events.presentation.components.ObjectEventsCard
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.StatefulEventDetailScreen
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.mobileobservatory.R
import java.util.Locale

/** Sections a route's scrollTo argument can name, in screen order. */
private val moonSections = listOf("phase", "ephemeris", "calendar", "terminator_features", "lunar_landings", "events")

/**
 * The Moon page: phase and illuminated fraction, a four-week calendar of phases and eclipses, the
 * named features (those on the terminator first), the landing sites, and the Moon's coming
 * events. [scrollTo] names a section to open at; [onEvent] hears a tapped event, [onHelp] a help
 * topic asked for, and [onNavigateToObject] opens the Moon's detail page.
 */
@Composable
fun MoonScreen(
    onBackClick: () -> Unit,
    scrollTo: String?,
    onNavigateToObject: (String) -> Unit,
    onEvent: (EventUiModel) -> Unit,
    modifier: Modifier = Modifier,
    onHelp: (String) -> Unit = {},
    viewModel: MoonViewModel = hiltViewModel(),
    onShare: (suspend (EventSharePayload) -> Unit)? = null,
) {
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    DisposableEffect(Unit) {
        viewModel.onBackFromSkyView()
        onDispose { }
    }
    LaunchedEffect(scrollTo) {
        val index = moonSections.indexOf(scrollTo)
        if (index >= 0) listState.scrollToItem(index)
    }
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
                // The named features, those on the terminator first; a tap opens the feature's
                // picture, description and place on the Moon.
                LunarTerminatorCard(
                    items = state.terminatorFeatures,
                    dateLabel = state.sunColongitudeDeg,
                    modifier = Modifier.padding(top = 12.dp),
                    isLoadingEvents = state.isTerminatorNextEventsLoading,
                    offsetX = state.wDeg,
                    offsetY = state.moonRADeg,
                    scale = state.moonDecDeg,
                )
            }
            item {
                LunarLandingSitesCard(
                    modifier = Modifier.padding(top = 12.dp),
                    widthDp = state.wDeg,
                    heightDp = state.moonRADeg,
                    spacing = state.moonDecDeg,
                )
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
    // A tapped event's detail, with the sky at its time; its sky-view button offers the times to
    // show it at, and the time chosen opens the sky view there.
    state.selectedEvent?.let { event ->
        Dialog(
            onDismissRequest = viewModel::resetErrorFlags,
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            StatefulEventDetailScreen(
                event,
                viewModel::resetErrorFlags,
                viewModel::showTimeSelectionDialog,
                { viewModel.resetErrorFlags(); viewModel.jdPositionManager.setJD(event.jd) },
                { topic -> viewModel.resetErrorFlags(); onHelp(topic) },
                Modifier.fillMaxSize(),
                primaryBitmap = state.eventSkyViewBitmap,
                secondaryBitmap = state.eventSkyViewBaseBitmap,
                onPreviewShare = onShare,
            )
        }
    }
    val options = state.timeSelectionOptions
    if (state.showTimeSelectionDialog && options != null) {
        EventTimeSelectionDialog(
            options.eventTime,
            options.eventTimeJD,
            options.bestObservingTime,
            options.bestObservingTimeJD,
            options.earlierObservableTime,
            options.earlierObservableTimeJD,
            options.laterObservableTime,
            options.laterObservableTimeJD,
            options.phaseOptions,
            options.isVisible,
            horizonBlocked = options.isBlockedByLocalHorizonAtSelectedTime,
            sunUp = options.isSunEvent,
            onTimeSelected = viewModel::openSkyViewAt,
            onDismiss = viewModel::resetProgressFlags,
        )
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

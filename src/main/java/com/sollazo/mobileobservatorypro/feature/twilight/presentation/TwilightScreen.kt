/*
 * Renders the twilight screen: a yearly twilight diagram card plus three time tables (twilight
 * events, blue hour, golden hour) with one column per day, and placeholders while data first
 * loads. TwilightScreen collects the view model's UI state, time step and "now" flag, then picks
 * the error, skeleton, content, spinner or "not available" branch. TwilightContent lays out the
 * cards and owns the four info-dialog flags, and each card wrapper turns its list of per-day event
 * objects into rows for TwilightEventsCard. gradientColors maps a gradient drawable ID to the
 * colour pair shared by those rows. User actions flow back only through callbacks into the view
 * model.
 */
package com.sollazo.mobileobservatorypro.feature.twilight.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOProgressIndicator
import com.sollazo.designsystem.component.MOResponsiveCardLayout
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.TimeControlButtons
import com.sollazo.designsystem.component.TwilightEventData
import com.sollazo.designsystem.component.TwilightEventsCard
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.R as AppR
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.BlueHourEventTimes
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.GoldenHourEventTimes
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.SunEventTimes
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.TwilightDiagramModel
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightLegacyDiagramView
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState
import java.util.Locale
import kotlin.math.abs

/**
 * Translucent white fill for the placeholder bars in SkeletonTableCard, so the bars stay faint on
 * both the dark rows and the card surface.
 */
private val skeletonColor = Color.White.copy(alpha = 0.08f)

/**
 * Stateless content of the twilight screen, also rendered by the previews.
 */
@Composable
private fun TwilightContent(
    state: TwilightUiState,
    onRefresh: () -> Unit = {},
    onDateRangeChange: (DateRangeOption) -> Unit = {},
    onDiagramFullscreenClick: () -> Unit = {},
    onDiagramClick: (TwilightDiagramModel) -> Unit = {},
) {
    // Remembered so the grid keeps its scroll position when the state changes and this composable
    // recomposes.
    val lazyGridState = rememberLazyStaggeredGridState()
    
    // There are four independent flags, one per info dialog. They use plain remember, not
    // rememberSaveable, so an open dialog closes if the activity is recreated.
    val showTwilightDiagramInfoDialog = remember { mutableStateOf(false) }
    val showTwilightEventsInfoDialog = remember { mutableStateOf(false) }
    val showBlueHourInfoDialog = remember { mutableStateOf(false) }
    val showGoldenHourInfoDialog = remember { mutableStateOf(false) }

    // Cards appear in the order their addItem calls run: diagram, twilight events, blue hour,
    // golden hour.
    MOResponsiveCardLayout(
        modifier = Modifier.fillMaxSize(),
        state = lazyGridState,
        values = PaddingValues(top = 16.dp, bottom = 12.dp),
        verticalSpacing = 8.dp,
        content = {
            val datePosition = state.currentDatePosition
            if (datePosition != null) {
                // The diagram card is added only when a date position exists, so with a null
                // position the layout starts at the events card.
                addItem {
                    MOCard(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.TwilightDiagram) + " " + datePosition.dateTime.year,
                        subtitle = stringResource(R.string.twilight_diagram_description),
                        headerActions = {
                            Column(
                                horizontalAlignment = Alignment.End,
                                verticalArrangement = Arrangement.spacedBy(2.dp),
                            ) {
                                // The label shows which instant the diagram is centred on. Tapping
                                // the label (not the diagram) triggers onDiagramFullscreenClick.
                                val eventTypeText = if (state.diagramCenterOnMidnight) stringResource(R.string.Midnight) else stringResource(R.string.Noon)

                                Text(
                                    text = eventTypeText,
                                    modifier = Modifier
                                        .clickable { onDiagramFullscreenClick() }
                                        .padding(horizontal = 4.dp, vertical = 2.dp),
                                    color = Color.White.copy(alpha = 0.6f),
                                    style = MaterialTheme.typography.labelSmall,
                                )
                                // This refresh button calls the same onRefresh that TwilightScreen
                                // wires to viewModel.refresh(), the same call pull-to-refresh
                                // makes.
                                IconButton(onClick = onRefresh, modifier = Modifier.size(32.dp)) {
                                    Icon(imageVector = Icons.Default.Refresh, contentDescription = stringResource(R.string.twilight_diagram_refresh_action))
                                }
                                // Only sets the flag. The matching MOAlertDialog below reads it
                                // and clears it again on dismiss.
                                IconButton(onClick = { showTwilightDiagramInfoDialog.value = true }, modifier = Modifier.size(32.dp)) {
                                    Icon(
                                        imageVector = Icons.Outlined.Info,
                                        contentDescription = stringResource(R.string.twilight_diagram_info_title),
                                    )
                                }
                            }
                        },
                        background = Color(0xFF1A1A2E),
                        contentPadding = 8.dp,
                    ) {
                        // Touch is disabled here, so this view only displays. Each model it
                        // reports through onModelChanged goes up to TwilightScreen, which stores
                        // it in selectedDiagram.
                        TwilightLegacyDiagramView(
                            position = datePosition,
                            enableTouch = false,
                            centerOnMidnight = state.diagramCenterOnMidnight,
                            modifier = Modifier.fillMaxWidth().aspectRatio(1.6666666f),
                            diagramRefreshGeneration = state.diagramRefreshGeneration,
                            onModelChanged = onDiagramClick
                        )
                    }
                }
            }
            addItem {
                // Only this card carries the date range selector, beside its info button.
                TwilightEventsCardWrapper(
                    events = state.sunEvents,
                    state = state,
                    headerAction = {
                        DateRangeSelector(state.dateRange, onDateRangeChange)
                        IconButton(onClick = { showTwilightEventsInfoDialog.value = true }, modifier = Modifier.size(32.dp)) {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = stringResource(R.string.twilight_events_info_title),
                            )
                        }
                    }
                )
            }
            addItem {
                BlueHourEventsCardWrapper(
                    blueHourData = state.blueHourEvents,
                    state = state,
                    headerAction = {
                        IconButton(onClick = { showBlueHourInfoDialog.value = true }, modifier = Modifier.size(32.dp)) {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = stringResource(R.string.blue_hour_info_title),
                            )
                        }
                    }
                )
            }
            addItem {
                GoldenHourEventsCardWrapper(
                    goldenHourData = state.goldenHourEvents,
                    state = state,
                    headerAction = {
                        IconButton(onClick = { showGoldenHourInfoDialog.value = true }, modifier = Modifier.size(32.dp)) {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = stringResource(R.string.golden_hour_info_title),
                            )
                        }
                    }
                )
            }
        }
    )

    // The dialogs sit outside the card layout. Each one is always composed, and its visibility
    // comes only from its flag, so opening one does not change the grid.
    MOAlertDialog(
        isVisible = showTwilightDiagramInfoDialog.value,
        onDismiss = { showTwilightDiagramInfoDialog.value = false },
        title = stringResource(R.string.twilight_diagram_info_title),
        subtitle = stringResource(R.string.twilight_diagram_info_body),
        confirmText = stringResource(android.R.string.ok),
        textAlign = TextAlign.Start,
        isScrollable = true,
    )

    MOAlertDialog(
        isVisible = showTwilightEventsInfoDialog.value,
        onDismiss = { showTwilightEventsInfoDialog.value = false },
        title = stringResource(R.string.twilight_events_info_title),
        subtitle = stringResource(R.string.twilight_events_info_body),
        confirmText = stringResource(android.R.string.ok),
        textAlign = TextAlign.Start,
        isScrollable = true,
    )

    MOAlertDialog(
        isVisible = showBlueHourInfoDialog.value,
        onDismiss = { showBlueHourInfoDialog.value = false },
        title = stringResource(R.string.blue_hour_info_title),
        subtitle = stringResource(R.string.blue_hour_info_body),
        confirmText = stringResource(android.R.string.ok),
        textAlign = TextAlign.Start,
        isScrollable = true,
    )

    MOAlertDialog(
        isVisible = showGoldenHourInfoDialog.value,
        onDismiss = { showGoldenHourInfoDialog.value = false },
        title = stringResource(R.string.golden_hour_info_title),
        subtitle = stringResource(R.string.golden_hour_info_body),
        confirmText = stringResource(android.R.string.ok),
        textAlign = TextAlign.Start,
        isScrollable = true,
    )
}

/**
 * Maps a gradient drawable ID to its start and end colors.
 */
private fun gradientColors(drawableResId: Int?): Pair<Color, Color>? = when (drawableResId) {
    // The ID is compared against each drawable resource. Any other ID, including null, falls to
    // the null branch, which the card rows use to mean no gradient. Each "_reverse" entry is its
    // forward pair with start and end swapped.
    AppR.drawable.gradient_astronomical_twilight -> Pair(Color(0xFF000D31), Color(0xFF001655))
    AppR.drawable.gradient_astronomical_twilight_reverse -> Pair(Color(0xFF001655), Color(0xFF000D31))
    AppR.drawable.gradient_nautical_twilight -> Pair(Color(0xFF001655), Color(0xFF00258F))
    AppR.drawable.gradient_nautical_twilight_reverse -> Pair(Color(0xFF00258F), Color(0xFF001655))
    AppR.drawable.gradient_civil_twilight -> Pair(Color(0xFF00258F), Color(0xFF0032C3))
    AppR.drawable.gradient_civil_twilight_reverse -> Pair(Color(0xFF0032C3), Color(0xFF00258F))
    // The sunrise and sunset pairs are mirrors of each other, and transit uses the same colour at
    // both ends, so it draws a flat fill.
    AppR.drawable.gradient_sunrise -> Pair(Color(0xFF0032C3), Color(0xFF6372FF))
    AppR.drawable.gradient_sunset -> Pair(Color(0xFF6372FF), Color(0xFF0032C3))
    AppR.drawable.gradient_transit -> Pair(Color(0xFF6372FF), Color(0xFF6372FF))
    // Unlike the blue entries, the golden entries use a non-opaque alpha byte, so the row
    // background shows through.
    AppR.drawable.gradient_golden_morning_from -> Pair(Color(0x88DE6E00), Color(0x88CF8A06))
    AppR.drawable.gradient_golden_morning_from_reverse -> Pair(Color(0x88CF8A06), Color(0x88DE6E00))
    AppR.drawable.gradient_golden_morning_to -> Pair(Color(0x88CF8A06), Color(0x88EAB707))
    AppR.drawable.gradient_golden_morning_to_reverse -> Pair(Color(0x88EAB707), Color(0x88CF8A06))
    else -> null
}

/**
 * Builds the 13-row twilight table, one value per element of events in list order, from morning
 * twilight through night length and equation of time. The row count must stay equal to the 13
 * placeholder rows that TwilightSkeleton draws.
 */
@Composable
private fun TwilightEventsCardWrapper(
    events: List<SunEventTimes>,
    state: TwilightUiState,
    modifier: Modifier = Modifier,
    headerAction: (@Composable RowScope.() -> Unit)? = null
) {
    // If even one day has a local horizon, every day gets the extra row values, and days without a
    // value show "-".
    val showAlternateRows = events.any { it.hasLocalHorizon }

    // The first nine rows run in time order: three twilight starts, rise, transit, set, then three
    // twilight ends. The ends use the reversed gradients, so the colours retrace the morning
    // sequence.
    val eventItems = buildList {
        // Each row formats its field through the event object's own formatEventTime, so every
        // column is formatted by its own day's object.
        add(TwilightEventData(stringResource(R.string.Astronomical), events.map { it.formatEventTime(it.astronomicalTwilightStart) }, gradientColors = gradientColors(AppR.drawable.gradient_astronomical_twilight)))
        add(TwilightEventData(stringResource(R.string.Nautical), events.map { it.formatEventTime(it.nauticalTwilightStart) }, gradientColors = gradientColors(AppR.drawable.gradient_nautical_twilight)))
        add(TwilightEventData(stringResource(R.string.Civil), events.map { it.formatEventTime(it.civilTwilightStart) }, gradientColors = gradientColors(AppR.drawable.gradient_civil_twilight)))

        // This list is null unless showAlternateRows is true. A null tertiaryValues means the card
        // shows no third line for the rise row.
        val viewRise = if (showAlternateRows) events.map { it.localHorizonRise?.let { r -> it.formatEventTime(r) } ?: "-" } else null
        // The rise row carries three values per day: the event time, the degrees from
        // formatDegrees, and the optional local-horizon rise time.
        add(TwilightEventData(stringResource(R.string.RiseShort), events.map { it.formatEventTime(it.rise) }, secondaryValues = events.map { SunEventTimes.formatDegrees(it.rise) }, tertiaryValues = viewRise, gradientColors = gradientColors(AppR.drawable.gradient_sunrise)))

        // Transit and anti-transit use formatSignedDegrees, unlike rise and set, which use the
        // unsigned formatDegrees.
        add(TwilightEventData(stringResource(R.string.Transit), events.map { it.formatEventTime(it.transit) }, secondaryValues = events.map { SunEventTimes.formatSignedDegrees(it.transit) }, gradientColors = gradientColors(AppR.drawable.gradient_transit)))

        val viewSet = if (showAlternateRows) events.map { it.localHorizonSet?.let { r -> it.formatEventTime(r) } ?: "-" } else null
        add(TwilightEventData(stringResource(R.string.SetShort), events.map { it.formatEventTime(it.set) }, secondaryValues = events.map { SunEventTimes.formatDegrees(it.set) }, tertiaryValues = viewSet, gradientColors = gradientColors(AppR.drawable.gradient_sunset)))

        add(TwilightEventData(stringResource(R.string.Civil), events.map { it.formatEventTime(it.civilTwilightEnd) }, gradientColors = gradientColors(AppR.drawable.gradient_civil_twilight_reverse)))
        add(TwilightEventData(stringResource(R.string.Nautical), events.map { it.formatEventTime(it.nauticalTwilightEnd) }, gradientColors = gradientColors(AppR.drawable.gradient_nautical_twilight_reverse)))
        add(TwilightEventData(stringResource(R.string.Astronomical), events.map { it.formatEventTime(it.astronomicalTwilightEnd) }, gradientColors = gradientColors(AppR.drawable.gradient_astronomical_twilight_reverse)))

        // Anti-transit and the three summary rows below have null gradients, so they render
        // without a coloured background.
        add(TwilightEventData(stringResource(R.string.AntiTransit), events.map { it.formatEventTime(it.antitransit) }, secondaryValues = events.map { SunEventTimes.formatSignedDegrees(it.antitransit) }, gradientColors = null))

        add(TwilightEventData(stringResource(R.string.LengthOfDay), events.map { SunEventTimes.formatHoursMinutes(it.getDaylightHours()) }, gradientColors = null))
        // Night length is the complement of daylight within 24 hours; for example, 9.5 hours of
        // daylight gives 14.5 hours of night.
        add(TwilightEventData(stringResource(R.string.LengthOfNight), events.map { SunEventTimes.formatHoursMinutes(24.0 - it.getDaylightHours()) }, gradientColors = null))

        // Converts hours to truncated minutes and seconds. For example, 0.0625 hours is 3.75
        // minutes, so mm = 3, ss = 45, giving "+03ᵐ 45ˢ". For -0.25 hours, absMinutes is 15.0,
        // giving "-15ᵐ 00ˢ". Zero counts as positive.
        fun formatEquationOfTime(hours: Double): String {
            val sign = if (hours < 0) "-" else "+"
            val absMinutes = abs(hours) * 60.0
            val mm = absMinutes.toInt()
            // toInt truncates toward zero, so a fractional second is dropped rather than rounded.
            val ss = ((absMinutes - mm) * 60).toInt()
            // The default locale decides the digit form; the superscript unit letters stay fixed.
            return String.format(Locale.getDefault(), "%s%02dᵐ %02dˢ", sign, mm, ss)
        }

        // The formatter is local to buildList, so only this table uses it.
        add(TwilightEventData(stringResource(R.string.EquationOfTime), events.map { formatEquationOfTime(it.equationOfTime) }, gradientColors = null))
    }

    // When the state supplies no headers, the card falls back to three fixed labels: today,
    // tomorrow and in two days.
    val dayHeaders = state.columnHeaders.ifEmpty { listOf(stringResource(R.string.Today), stringResource(R.string.Tomorrow), stringResource(R.string.InTwoDays)) }

    TwilightEventsCard(
        headers = dayHeaders,
        rows = eventItems,
        modifier = modifier,
        title = stringResource(R.string.Twilight),
        subtitle = stringResource(R.string.twilight_card_description),
        actions = headerAction
    )
}

/**
 * The opt-in is needed for PullToRefreshBox, an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TwilightScreen(
    onBackClick: () -> Unit,
    viewModel: TwilightViewModel = hiltViewModel(),
) {
    // Keyed on the view model: the screen counts as visible while this is in composition, and
    // leaving it stops pending calculations.
    DisposableEffect(viewModel) {
        // Marks the screen visible as soon as the effect enters composition, before any state is
        // collected below.
        viewModel.onScreenVisible()
        // This call's return value is the effect's dispose result, so it runs when the screen
        // leaves composition or viewModel changes.
        TwilightScreenOnDispose(viewModel)
    }

    // The lifecycle-aware collection stops updates while the lifecycle is below started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The time step and the "now" flag are collected separately from the main UI state, so the
    // bottom bar updates on its own.
    val isAtCurrentTime by viewModel.screenActive.collectAsStateWithLifecycle()
    val timeStep by viewModel.timeStep.collectAsStateWithLifecycle()

    // Reset the selected diagram whenever the date, place, time zone or diagram settings change
    var selectedDiagram by remember(
        state.currentDatePosition?.dateTime?.year,
        state.currentDatePosition?.geoLocation?.latitudeDeg,
        state.currentDatePosition?.geoLocation?.longitudeDeg,
        state.currentDatePosition?.dateTime?.zone?.id,
        state.diagramCenterOnMidnight,
        state.diagramRefreshGeneration,
    ) { mutableStateOf<TwilightDiagramModel?>(null) }

    // The bottom bar sends every time action to the view model. The second argument of
    // onTimeStepSelected is ignored, and only the step is passed to setTimeStep.
    Scaffold(
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.Twilight),
                subtitle = state.location,
                primaryLabel = state.dateTime,
                showBackButton = true,
                onNavigationClick = onBackClick,
            )
        },
        content = { innerPadding ->
            PullToRefreshBox(
                isRefreshing = state.isLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                indicator = {},
            ) {
                // All state branches share this full-size Box, so each message or indicator can be
                // centred with align.
                Box(modifier = Modifier.fillMaxSize()) {
                    // The order of the branches matters: an error hides everything else, and the
                    // skeleton only appears on the first load. On later loads, existing sun events
                    // stay visible while isLoading is true. The spinner only shows when loading
                    // with no events.
                    when {
                        // Inside this branch the error is non-null, so the error text itself is
                        // always shown.
                        state.error != null -> {
                            Text(
                                text = state.error ?: stringResource(R.string.Error),
                                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyLarge.copy(
                                    color = MOColors.statusError,
                                    fontSize = MOTextSizes.textSize16,
                                ),
                            )
                        }
                        // Both flags must be true. A refresh after the first load skips the
                        // skeleton and keeps the previous content.
                        state.isFirstLoad && state.isLoading -> {
                            TwilightSkeleton(Modifier.fillMaxSize())
                        }
                        // Content is chosen by whether sunEvents has entries, not by the loading
                        // flag. The diagram card inside depends separately on currentDatePosition.
                        state.sunEvents.isNotEmpty() -> {
                            TwilightContent(
                                state = state,
                                onRefresh = { viewModel.refresh() },
                                onDateRangeChange = { viewModel.onDateRangeChange(it) },
                                onDiagramFullscreenClick = { viewModel.showDiagramFullscreen() },
                                onDiagramClick = { selectedDiagram = it }
                            )
                        }
                        // Reached only when loading with no events and not on the first load. The
                        // pull indicator is an empty lambda, so this spinner is the only loading
                        // cue here.
                        state.isLoading -> MOProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        else -> Text(
                            text = stringResource(R.string.NotAvailable),
                            modifier = Modifier.align(Alignment.Center).padding(16.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                color = MOColors.textSecondary,
                                fontSize = MOTextSizes.textSize16,
                            ),
                        )
                    }
                }
            }
        },
        bottomBar = {
            TimeControlButtons(
                isAtCurrentTime = isAtCurrentTime,
                activeTimeStep = timeStep,
                onTimeAdjust = { viewModel.adjustTime(it) },
                onTimeStepSelected = { step, _ -> viewModel.setTimeStep(step) },
                onNowClick = { viewModel.goToNow() }
            )
        }
    )
}

/**
 * Builds the four-row blue hour table: morning start and end, then evening start and end, one
 * value per day in blueHourData order.
 */
@Composable
private fun BlueHourEventsCardWrapper(
    blueHourData: List<BlueHourEventTimes>,
    state: TwilightUiState,
    modifier: Modifier = Modifier,
    headerAction: (@Composable RowScope.() -> Unit)? = null
) {
    // Only the "from" rows name the period. The "to" rows show just the shared "to" label, so the
    // rows only read correctly in this order.
    val morning = stringResource(R.string.Morning) + " " + stringResource(R.string.from)
    val morningTo = stringResource(R.string.to)
    val evening = stringResource(R.string.Evening) + " " + stringResource(R.string.from)
    val eveningTo = stringResource(R.string.to)
    
    // These rows reuse the twilight palette: civil colours at the outer edges and the sunrise and
    // sunset colours next to the sun events.
    val eventItems = listOf(
        TwilightEventData(morning, blueHourData.map { it.formatEventTime(it.morningFrom) }, gradientColors = gradientColors(AppR.drawable.gradient_civil_twilight)),
        TwilightEventData(morningTo, blueHourData.map { it.formatEventTime(it.morningTo) }, gradientColors = gradientColors(AppR.drawable.gradient_sunrise)),
        TwilightEventData(evening, blueHourData.map { it.formatEventTime(it.eveningFrom) }, gradientColors = gradientColors(AppR.drawable.gradient_sunset)),
        TwilightEventData(eveningTo, blueHourData.map { it.formatEventTime(it.eveningTo) }, gradientColors = gradientColors(AppR.drawable.gradient_civil_twilight_reverse))
    )

    // Uses the same three-day header fallback as the twilight table, so all three cards label
    // their columns the same way.
    val dayHeaders = state.columnHeaders.ifEmpty { listOf(stringResource(R.string.Today), stringResource(R.string.Tomorrow), stringResource(R.string.InTwoDays)) }

    TwilightEventsCard(
        headers = dayHeaders,
        rows = eventItems,
        modifier = modifier,
        title = stringResource(R.string.BlueHour),
        subtitle = stringResource(R.string.blue_hour_description),
        actions = headerAction
    )
}


/**
 * Builds the four-row golden hour table, shaped like the blue hour table but with the golden
 * gradients.
 */
@Composable
private fun GoldenHourEventsCardWrapper(
    goldenHourData: List<GoldenHourEventTimes>,
    state: TwilightUiState,
    modifier: Modifier = Modifier,
    headerAction: (@Composable RowScope.() -> Unit)? = null
) {
    val morning = stringResource(R.string.Morning) + " " + stringResource(R.string.from)
    val morningTo = stringResource(R.string.to)
    val evening = stringResource(R.string.Evening) + " " + stringResource(R.string.from)
    val eveningTo = stringResource(R.string.to)

    // The evening rows reuse the morning golden gradients in reverse order, so the evening colours
    // mirror the morning ones.
    val eventItems = listOf(
        TwilightEventData(morning, goldenHourData.map { it.formatEventTime(it.morningFrom) }, gradientColors = gradientColors(AppR.drawable.gradient_golden_morning_from)),
        TwilightEventData(morningTo, goldenHourData.map { it.formatEventTime(it.morningTo) }, gradientColors = gradientColors(AppR.drawable.gradient_golden_morning_to)),
        TwilightEventData(evening, goldenHourData.map { it.formatEventTime(it.eveningFrom) }, gradientColors = gradientColors(AppR.drawable.gradient_golden_morning_to_reverse)),
        TwilightEventData(eveningTo, goldenHourData.map { it.formatEventTime(it.eveningTo) }, gradientColors = gradientColors(AppR.drawable.gradient_golden_morning_from_reverse))
    )

    // Uses the same header fallback as the other two cards.
    val dayHeaders = state.columnHeaders.ifEmpty { listOf(stringResource(R.string.Today), stringResource(R.string.Tomorrow), stringResource(R.string.InTwoDays)) }

    TwilightEventsCard(
        headers = dayHeaders,
        rows = eventItems,
        modifier = modifier,
        title = stringResource(R.string.GoldenHour),
        subtitle = stringResource(R.string.golden_hour_description),
        actions = headerAction
    )
}


/**
 * Shows a dropdown of every date range option. The current one is marked with a check, and picking
 * one reports it upward.
 */
@Composable
private fun DateRangeSelector(
    selectedOption: DateRangeOption,
    onOptionSelected: (DateRangeOption) -> Unit
) {
    // The open or closed state is local to this composable, so the menu closes whenever the
    // selector leaves composition.
    var expanded by remember { mutableStateOf(false) }

    Box {
        // The arrow button only opens the menu; nothing changes until an item is chosen.
        IconButton(onClick = { expanded = true }, modifier = Modifier.size(32.dp)) {
            Icon(
                imageVector = Icons.Default.ArrowForwardIos,
                contentDescription = stringResource(R.string.Next)
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // values() lists every enum constant in declaration order, so adding a constant adds a
            // menu item automatically.
            DateRangeOption.values().forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = stringResource(option.labelRes),
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    },
                    onClick = {
                        onOptionSelected(option)
                        expanded = false
                    },
                    leadingIcon = if (option == selectedOption) {
                        { Icon(Icons.Default.Check, contentDescription = null) }
                    } else {
                        // Unselected items get no leading icon, so only the selected option's
                        // label is shifted by the check mark.
                        null
                    }
                )
            }
        }
    }
}

/**
 * Draws a placeholder table laid out like TwilightEventsCard: a 120dp label column followed by
 * three equal day columns.
 */
@Composable
private fun SkeletonTableCard(title: String, description: String, rowCount: Int, modifier: Modifier = Modifier) {
    MOCard(
        modifier = modifier,
        title = title,
        subtitle = description,
        contentPadding = 0.dp,
    ) {
        // The header row uses the primary colour and a 1dp divider before each day column, to
        // match the real table header.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
                .padding(horizontal = 4.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This empty 120dp box sits above the label column, so the day placeholders start
            // where real day headers would.
            Box(modifier = Modifier.width(120.dp))
            // The count is fixed at three, matching the three fallback day headers used by the
            // real cards.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(20.dp)
                        .background(Color.Gray.copy(alpha = 0.3f))
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(14.dp)
                        .padding(horizontal = 16.dp)
                        .background(Color.White.copy(alpha = 0.15f), MaterialTheme.shapes.small)
                )
            }
        }

        // rowCount sets the number of body rows. Each row repeats the label-and-three-cells
        // layout.
        repeat(rowCount) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF1A1A1A))
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 120dp width matches the header spacer, so label bars line up under it.
                Box(modifier = Modifier.width(120.dp).padding(start = 4.dp)) {
                    Box(
                        modifier = Modifier
                            .width(80.dp)
                            .height(14.dp)
                            .background(skeletonColor, MaterialTheme.shapes.small)
                    )
                }

                // The 1dp spacer takes the place of the header's 1dp divider, so the body cells
                // stay under the header cells.
                repeat(3) {
                    Spacer(Modifier.width(1.dp))
                    // Each cell takes an equal share of the remaining width, and its bar is
                    // centred in it.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        Box(
                            modifier = Modifier
                                .width(50.dp)
                                .height(14.dp)
                                .background(skeletonColor, MaterialTheme.shapes.small)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun TwilightSkeleton(modifier: Modifier = Modifier) {
    // A plain single-column list is used here instead of the responsive card layout, with the same
    // top and bottom padding as the real layout.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(top = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // Placeholders of the three tables, with as many rows as each table shows.
        item { SkeletonTableCard(stringResource(R.string.Twilight), stringResource(R.string.twilight_card_description), 13) }
        // Four rows, matching the four rows built by BlueHourEventsCardWrapper.
        item { SkeletonTableCard(stringResource(R.string.BlueHour), stringResource(R.string.blue_hour_description), 4) }
        // Four rows, matching GoldenHourEventsCardWrapper.
        item { SkeletonTableCard(stringResource(R.string.GoldenHour), stringResource(R.string.golden_hour_description), 4) }
    }
}

@Composable
@Preview(
    name = "Twilight - Loading",
    showBackground = true,
    device = "id:pixel_tablet"
)
/**
 * This preview calls TwilightContent directly and skips the branch choice in TwilightScreen. The
 * loading flags therefore never select the skeleton here, and what renders depends only on the
 * other fields of TwilightUiState.
 */
private fun TwilightScreenLoadingPreview() {
    MOTheme {
        val state = TwilightUiState(
            isLoading = true,
            isFirstLoad = true,
        )
        Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // There is no view model, so every callback uses TwilightContent's empty default
            // lambdas.
            TwilightContent(state = state)
        }
    }
}

@Composable
@Preview(
    name = "Twilight - Default",
    showBackground = true,
    device = "id:pixel_tablet"
)
/**
 * Like the loading preview, this renders TwilightContent with the default TwilightUiState fields
 * apart from isLoading.
 */
private fun TwilightScreenPreview() {
    MOTheme {
        val state = TwilightUiState(
            isLoading = false,
        )
        Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // The 16dp padding is on top of the layout's own content padding.
            TwilightContent(state = state)
        }
    }
}

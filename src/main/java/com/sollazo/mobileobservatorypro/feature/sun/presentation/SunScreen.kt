/*
 * Collects SunViewModel's uiStateFlow and lays the Sun page out as the items of one LazyColumn, in
 * the same order as sunSections, so a section name maps to an item index for scrollTo. Taps go
 * back into the view model (choosing an image source or an aurora hemisphere, closing an event,
 * opening the sky view at a time) or out through the screen's callbacks. Two overlays sit outside
 * the scaffold and both read the same state: the event detail dialog while an event is selected,
 * and the time-selection dialog while its flag and options are set. Private helpers build the
 * sunspot, X-ray and aurora cards and the label-value rows.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.feature.events.presentation.EventSharePayload
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.asImageBitmap
import com.sollazo.designsystem.component.MOCard
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraHemisphere
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraUiState
import com.sollazo.mobileobservatorypro.feature.sun.data.KpLevel
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryUiState
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxUiState
import java.util.Locale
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
import com.sollazo.feature.events.presentation.components.EventTimeSelectionDialog
import com.sollazo.feature.events.presentation.components.ObjectEventsCard
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.StatefulEventDetailScreen
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.mobileobservatory.R

/** Sections a route's scrollTo argument can name, in screen order. */
private val sunSections = listOf(
    "hero", "wavelength_gallery", "solar_status", "rise_transit_set", "equation_of_time",
    "sunspot_history", "xray_flux", "aurora_activity", "space_weather_alerts", "events",
)

/**
 * The Sun page: the solar status line, today's rise, transit and set (with the local horizon's
 * when one is known), the Sun's place now, the equation of time and the Sun's coming events.
 * [scrollTo] names a section to open at; [onStateChange] hears the events calculation's progress,
 * [onEvent] a tapped event, [onHelp] a help topic asked for and [onNavigateToObject] the Sun's detail page.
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
    onHelp: (String) -> Unit = {},
    viewModel: SunViewModel = hiltViewModel(),
    onShare: (suspend (EventSharePayload) -> Unit)? = null,
) {
    // Every emission of the flow recomposes the whole screen, including the dialogs below.
    val state by viewModel.uiStateFlow.collectAsState()
    val listState = rememberLazyListState()
    // Re-runs only when the progress value changes (and once at first composition), so the host
    // hears each step once rather than on every recomposition.
    LaunchedEffect(state.eventsState.progress) { onStateChange(state.eventsState.progress) }
    // Keyed on scrollTo, so a new section name scrolls again; indexOf gives -1 for null or an
    // unknown name, and then nothing scrolls. Adding, removing or reordering an item below needs
    // the same change in sunSections, or "xray_flux" (index 6) would land on another card.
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
                // The selected source's image (SDO's visible light first) and its time.
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // Without an image yet, only the selected source's title is shown; the image
                    // is drawn full width as a square.
                    state.mainImage?.let {
                        Image(it.asImageBitmap(), stringResource(state.selectedSource.titleResId), Modifier.fillMaxWidth().aspectRatio(1f))
                    } ?: Text(stringResource(state.selectedSource.titleResId))
                    state.imageTimestamp?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
                }
            }
            item {
                // The wavelength gallery: a tap shows that source's image above.
                LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One 96dp preview per entry; a tap hands its source to the view model, and
                    // the preview's image is skipped while null.
                    items(state.previews) { preview ->
                        Column(
                            Modifier.width(96.dp).clickable { viewModel.onSunSourceSelected(preview.source) },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            preview.image?.let { Image(it.asImageBitmap(), null, Modifier.size(96.dp)) }
                            Text(preview.title, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
            item {
                // Tapping anywhere in the status block opens the Sun's detail page through
                // onNavigateToObject with SUN_ID.
                Column(Modifier.fillMaxWidth().clickable { onNavigateToObject(SUN_ID) }) {
                    Text(state.statusText ?: stringResource(R.string.solar_status_loading))
                    // The spinner shows if any of the three loading flags is set: the host's
                    // isLoading, showWaitDialog or the view model's own loading state.
                    if (isLoading || showWaitDialog || state.isLoading) {
                        CircularProgressIndicator(Modifier.padding(8.dp))
                    }
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
            item {
                Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                    // Rise and set carry their azimuth as the second value and transit its
                    // altitude; the rows after them have no second value.
                    SunValueRow(stringResource(R.string.Rise), state.riseTime, state.riseAzimuth)
                    SunValueRow(stringResource(R.string.Transit), state.transitTime, state.transitAltitude)
                    SunValueRow(stringResource(R.string.Set), state.setTime, state.setAzimuth)
                    // The local-horizon times reuse the Rise and Set labels, so they show as a
                    // second Rise/Set pair that appears only when a horizon is known.
                    if (state.hasLocalHorizon) {
                        SunValueRow(stringResource(R.string.Rise), state.localHorizonRiseTime, state.localHorizonRiseAzimuth)
                        SunValueRow(stringResource(R.string.Set), state.localHorizonSetTime, state.localHorizonSetAzimuth)
                    }
                    // Each countdown line appears only while its text is non-null.
                    state.timeUntilSunrise?.let { Text(it) }
                    state.timeUntilSunset?.let { Text(it) }
                    SunValueRow(stringResource(R.string.Altitude), state.currentAltitude, null)
                    SunValueRow(stringResource(R.string.Azimuth), state.currentAzimuth, null)
                    SunValueRow(stringResource(R.string.observation_log_right_ascension), state.currentRA, null)
                    SunValueRow(stringResource(R.string.Declination), state.currentDec, null)
                }
            }
            item {
                // The same equation-of-time text also feeds the scaffold's subtitle, where a null
                // value leaves the subtitle out.
                SunValueRow(stringResource(R.string.EquationOfTime), state.equationOfTime, null)
            }
            item { SunspotHistorySection(state.sunspotHistoryState) }
            item { XrayFluxSection(state.xrayFluxState) }
            item { AuroraCard(state.auroraState, onHemisphere = viewModel::onAuroraHemisphereSelected) }
            item {
                // "No alerts" is shown only once loading has finished, so an empty list during a
                // fetch shows no message.
                MOCard(title = stringResource(R.string.Spaceweather), isLoading = state.isAlertsLoading) {
                    if (state.spaceWeatherAlerts.isEmpty() && !state.isAlertsLoading) {
                        Text(stringResource(R.string.space_weather_no_alerts))
                    }
                    state.spaceWeatherAlerts.forEach { alert ->
                        Text(alert.issueDatetime, style = MaterialTheme.typography.labelMedium)
                        Text(alert.message, Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.bodySmall)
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
    // A tapped event's detail, with the sky at its time; its sky-view button offers the times to
    // show it at, and the time chosen opens the sky view there.
    state.selectedEvent?.let { event ->
        Dialog(
            onDismissRequest = viewModel::hideEventDetail,
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            // The third argument hides the detail and then moves the view model's
            // jdPositionManager to the event's JD. The fourth hides the detail before passing the
            // help topic on to onHelp.
            StatefulEventDetailScreen(
                event,
                viewModel::hideEventDetail,
                viewModel::showTimeSelectionDialog,
                { viewModel.hideEventDetail(); viewModel.jdPositionManager.setJD(event.jd) },
                { topic -> viewModel.hideEventDetail(); onHelp(topic) },
                Modifier.fillMaxSize(),
                primaryBitmap = state.eventSkyViewBitmap,
                secondaryBitmap = state.eventSkyViewBaseBitmap,
                onPreviewShare = onShare,
            )
        }
    }
    // Copied into a local val so the null check below smart-casts it for the argument list.
    val options = state.timeSelectionOptions
    if (state.showTimeSelectionDialog && options != null) {
        // Each time is passed with its JD; the chosen time goes to viewModel.openSkyViewAt and a
        // dismiss calls viewModel.resetErrorFlag.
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
            onDismiss = viewModel::resetErrorFlag,
        )
    }
}

/**
 * Catalogue id passed to onNavigateToObject when the status block is tapped.
 */
private const val SUN_ID = "ID10SolarSystem0"

/** The monthly mean sunspot number: the latest month, its 13-month running mean and the cycle's peak. */
@Composable
private fun SunspotHistorySection(state: SunspotHistoryUiState) {
    // With no chart data the subtitle falls back to its default text and the trend and peak lines
    // are left out.
    val data = state.chartData
    val latest = data?.getLatestPoint()
    // The device locale sets the decimal separator of every number in this card, so 123.4 may show
    // as "123,4".
    val locale = Locale.getDefault()
    MOCard(
        title = stringResource(R.string.sunspot_history_title),
        subtitle = latest?.let { stringResource(R.string.sunspot_history_subtitle, it.formatMonthYear(locale), String.format(locale, "%.1f", it.monthlyMean)) }
            ?: stringResource(R.string.sunspot_history_subtitle_default),
        isLoading = state.isLoading,
    ) {
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The last entry of averagedValues gives the trend row; its second component is the value,
        // shown with one decimal.
        data?.averagedValues?.lastOrNull()?.let { SunValueRow(stringResource(R.string.sunspot_history_badge_trend), String.format(locale, "%.1f", it.second), null) }
        // The peak line shows the peak point's monthly mean and its month and year.
        data?.getPeakPoint()?.let {
            Text(stringResource(R.string.sunspot_history_peak_summary, String.format(locale, "%.1f", it.monthlyMean), it.formatMonthYear(locale)))
        }
        Text(stringResource(R.string.sunspot_history_description), style = MaterialTheme.typography.bodySmall)
        Text(stringResource(R.string.source_silso), style = MaterialTheme.typography.labelSmall)
    }
}

/** The GOES X-ray flux: the flares of the last 24 hours and the class the flux stands at now. */
@Composable
private fun XrayFluxSection(state: XrayFluxUiState) {
    // The subtitle is null until the 24-hour analysis exists.
    val analysis = state.chartData?.analysis24h
    MOCard(
        title = stringResource(R.string.xray_flux_title),
        subtitle = analysis?.let {
            // The subtitle text follows the flare count: zero, exactly one, or several with the
            // count. A missing max class is passed as an empty string.
            when {
                it.flareCount == 0 -> stringResource(R.string.xray_status_no_flares_24h)
                it.flareCount == 1 -> stringResource(R.string.xray_status_one_flare_with_max_24h, it.maxClassification ?: "")
                else -> stringResource(R.string.xray_status_flares_with_max_24h, it.flareCount, it.maxClassification ?: "")
            }
        },
        isLoading = state.isLoading,
    ) {
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Both class rows show "-" through SunValueRow while their value is null.
        SunValueRow(stringResource(R.string.XRayFlux), state.chartData?.latestFlareClass, null)
        SunValueRow(stringResource(R.string.xray_24h_max_label), analysis?.maxClassification, null)
        Text(stringResource(R.string.xray_flux_description), style = MaterialTheme.typography.bodySmall)
    }
}

/** The geomagnetic activity behind the aurora: the latest planetary Kp index, its band and the last days' series. */
@Composable
fun AuroraCard(uiState: AuroraUiState, modifier: Modifier = Modifier, onHemisphere: (AuroraHemisphere) -> Unit = {}) {
    // The subtitle appears only once a latest Kp value exists; it is shown with two decimals next
    // to its band's label.
    val kp = uiState.kpChartData?.getLatestKp()
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.aurora_card_title),
        subtitle = kp?.let { stringResource(R.string.aurora_kp_now, String.format(Locale.getDefault(), "%.2f", it), uiState.classifyKp()!!.label()) },
        isLoading = uiState.isLoading || uiState.isKpLoading,
    ) {
        // One chip per hemisphere, in enum order (north, then south), selected when it matches
        // selectedHemisphere. onHemisphere defaults to a no-op, so the chips do nothing unless a
        // handler is passed; SunScreen passes the view model's.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AuroraHemisphere.entries.forEach { hemisphere ->
                FilterChip(
                    selected = hemisphere == uiState.selectedHemisphere,
                    onClick = { onHemisphere(hemisphere) },
                    label = { Text(stringResource(if (hemisphere == AuroraHemisphere.NORTH) R.string.North else R.string.South)) },
                )
            }
        }
        (uiState.error ?: uiState.kpError)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The last day's three-hourly values, newest first.
        uiState.kpChartData?.measurements?.takeLast(8)?.asReversed()?.forEach {
            // takeLast(8) keeps the last eight measurements and asReversed lists the newest first:
            // with ten measurements, rows run from the tenth back to the third.
            SunValueRow(it.timeTag, String.format(Locale.getDefault(), "%.2f", it.kp), null)
        }
    }
}

/**
 * Maps each Kp band to its string. The when is exhaustive over KpLevel, so a new band will not
 * compile until it gets a branch here.
 */
@Composable
private fun KpLevel.label(): String = stringResource(
    when (this) {
        KpLevel.QUIET -> R.string.kp_level_quiet
        KpLevel.UNSETTLED -> R.string.kp_level_unsettled
        KpLevel.ACTIVE -> R.string.kp_level_active
        KpLevel.MINOR_STORM -> R.string.kp_level_minor_storm
        KpLevel.MODERATE_STORM -> R.string.kp_level_moderate_storm
        KpLevel.STRONG_STORM -> R.string.kp_level_strong_storm
        KpLevel.SEVERE_STORM -> R.string.kp_level_severe_storm
        KpLevel.EXTREME_STORM -> R.string.kp_level_extreme_storm
    },
)

/** A label and its value (with an optional second value, e.g. the azimuth); "-" while unknown. */
@Composable
private fun SunValueRow(label: String, value: String?, detail: String?) {
    // The label takes the free width, which pushes the value and its optional detail to the end of
    // the row.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value ?: "-", style = MaterialTheme.typography.bodyMedium)
        // The detail follows the value after two spaces and is left out when null.
        detail?.let { Text("  $it", style = MaterialTheme.typography.bodyMedium) }
    }
}

/*
 * Builds the detail page for one sky object. ObjectDetailScreen reads state from
 * ObjectDetailViewModel, both StateFlows collected with the lifecycle and LiveData observed as
 * state. It works out what kind of object it is from the route's objectType, prefixes of objectId
 * and the runtime type of the loaded object, and keeps the page's own mutable UI state. Everything
 * goes into a Scaffold: a top bar with the focus button and overflow menu, a bottom strip for
 * weather loading or errors, and a staggered grid of cards, each added only when its data exists.
 * The view model is told to load when the id, type or subtitle changes, to refresh on resume and
 * to pause on pause. On disposal it receives the grid's scroll position and a cancel call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.text.HtmlCompat
import com.sollazo.designsystem.component.DoubleStarCard
import com.sollazo.designsystem.component.DayVisibilityCard
import androidx.compose.foundation.clickable
import com.sollazo.feature.events.presentation.components.ObjectEventsCard
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.StatefulEventDetailScreen
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.NextKeyDatesCard
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialog
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.DayVisibilityCanvas
import com.sollazo.designsystem.component.DoubleStarData
import com.sollazo.designsystem.component.FunFactsCard
import com.sollazo.designsystem.component.SolarSystemEphemerisCard
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOCard
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.style.TextAlign
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.ObjectImageCard
import com.sollazo.designsystem.component.RiseSetCard
import com.sollazo.designsystem.component.variablestar.MOCometObservedLightCurveCard
import com.sollazo.designsystem.component.variablestar.VariableStarCard
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.DeepSky
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.projectAsterismGeometry
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCard
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteEarthMapCard
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale
import com.sollazo.mobileobservatorypro.skyviewopengl.AsterismStylePreferences

/**
 * Screen entry point. It gathers the view model's streams, derives the object-kind flags, colours
 * and layout policy, and creates the UI-local MutableState holders: menu, date picker, tab,
 * timestamp, expanded section, fullscreen image, chart expansion and pending texts. Those holders
 * are passed down as MutableState objects, so the top bar and the content write them directly
 * rather than through callbacks. A selected event from uiState is drawn as a dialog over the whole
 * Scaffold.
 */
@Composable
fun ObjectDetailScreen(
    objectId: String,
    objectType: String,
    objectName: String? = null,
    objectSubtitle: String? = null,
    onBack: () -> Unit,
    onIndexSelected: (Int) -> Unit = {},
    showFacts: Boolean = false,
    onEventShare: (String, String, String?, Long) -> Unit = { _, _, _, _ -> },
    onDismiss: () -> Unit = {},
    onItemClick: ((Long, String) -> Unit)? = null,
    onItemLongClick: ((Long, String) -> Unit)? = null,
    showDetails: Boolean = false,
    onCoordinatesChanged: ((Double, Double) -> Unit)? = null,
    onShare: (suspend (EventSharePayload) -> Unit)? = null,
    viewModel: ObjectDetailViewModel = hiltViewModel(),
) {
    // The context is the key of the remember below, so the shared preference is read once per
    // context. A colour stored while this screen is showing is not picked up until the context
    // changes.
    val context = LocalContext.current
    // Stored line color is forced to full opacity
    val asterismLineColor = remember(context) {
        // The OR sets the top byte of whatever sanitizeColor returns to 0xFF. For example,
        // 0x00112233 becomes 0xFF112233, so even a stored value with zero alpha draws opaque.
        Color(
            AsterismStylePreferences.sanitizeColor(
                PreferenceManager.getDefaultSharedPreferences(context).getInt(
                    "AsterismLineColor",
                    0xDAA520
                )
            ) or 0xFF000000.toInt()
        )
    }

    val platformLocale = currentPlatformLocale()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value. Every uiState read further down therefore follows the view
    // model only while the screen is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val selectDateTimeTitle = stringResource(R.string.SelectDateTime)

    // The grid's first visible item index and offset are saved on dispose. The view model later
    // hands the index back as savedScrollPosition for the one-time restore.
    val gridState = rememberLazyStaggeredGridState()

    // Each requester is handed down to the content. A card whose modifier carries one can be
    // scrolled into view of the grid by calling bringIntoView() on that requester.
    val conditionsBringIntoViewRequester = remember { BringIntoViewRequester() }
    val playAudioBringIntoViewRequester = remember { BringIntoViewRequester() }
    val solarSystemBringIntoViewRequester = remember { BringIntoViewRequester() }
    val optionsBringIntoViewRequester = remember { BringIntoViewRequester() }
    val chartBringIntoViewRequester = remember { BringIntoViewRequester() }
    val weatherBringIntoViewRequester = remember { BringIntoViewRequester() }
    val descriptionBringIntoViewRequester = remember { BringIntoViewRequester() }
    val imageBringIntoViewRequester = remember { BringIntoViewRequester() }

    val lazyListState = rememberLazyListState()

    // The LiveData starts from "" here, so the first frames show an empty title and subtitle. The
    // top bar then falls back to the loaded state's name and type name.
    val titleText by viewModel.titleText.observeAsState("")
    val subtitleText by viewModel.subtitleText.observeAsState("")
    val weatherError by viewModel.weatherErrorState.collectAsStateWithLifecycle()
    // Seeded with false so the bottom strip shows no progress bar before the LiveData emits.
    val weatherLoading by viewModel.isLoadingWeather.observeAsState(false)
    val visibilityReport by viewModel.visibilityReport.collectAsStateWithLifecycle()
    val observationNotes by viewModel.observationNotes.collectAsStateWithLifecycle()
    val eventStatusText by viewModel.eventStatusText.collectAsStateWithLifecycle()
    val cometGuideInfo by viewModel.cometGuideInfo.collectAsStateWithLifecycle()

    // Determine if this is an artificial satellite
    val satelliteObject = uiState.celestialObject as? ArtificialSatelliteObject
    // Three sources can set the flag: the route's type string, the id prefix, or the loaded object
    // being an ArtificialSatelliteObject. For example, a route with objectType "Star" whose loaded
    // object turns out to be a satellite still counts as a satellite once uiState has it.
    val isArtificialSatellite =
        objectType == "ArtificialSatellite" || objectId.startsWith("ID90ArtificialSatellite") ||
                satelliteObject != null

    // Determine if this is a star
    val isStar = objectType == "Star" || objectId.startsWith("ID40Star")
    // Unlike the satellite flag, isStar and isDeepSky come from the route's type and id prefix
    // only, never from the loaded object.
    val isDeepSky = objectType == "DeepSky" || objectId.startsWith("ID50DeepSky")
    // The geometry is recomputed from the loaded object on every recomposition. The UI model is
    // remembered with the geometry and the state's name as keys, so the projection runs again only
    // when one of them changes.
    val asterismGeometry = uiState.celestialObject?.let { asterismGeometryFor(it) }
    val asterismUiModel = remember(asterismGeometry, uiState.objectName) {
        asterismGeometry?.let {
            buildAsterismGeometryUiModel(name = uiState.objectName, geometry = it)
        }
    }
    // The accessibility description joins the projected points' labels with joinToString's default
    // ", " separator. For example, labels A, B and C give "A, B, C", formatted together with the
    // model's canonical name.
    val asterismDescription = asterismUiModel?.let { model ->
        stringResource(
            R.string.asterism_chart_description,
            model.canonicalName,
            model.points.joinToString { it.label }
        )
    }

    // Comet and minor-planet detection relies only on the id prefix, not on objectType or the
    // loaded object.
    val isComet = objectId.startsWith("ID30Comet")
    val isMinorPlanet = objectId.startsWith("ID20MinorPlanet")
    // True for the exact id "ID10SolarSystem10", or when the loaded object is a SolarSystemObject
    // whose kind equals 10.
    val isPlanetTen =
        objectId == "ID10SolarSystem10" || (uiState.celestialObject as? SolarSystemObject)?.kind == 10
    // Initialize additional text contents
    val additionalText2 = if (isArtificialSatellite) null else eventStatusText
    // For comets the third text is the guide title string rather than the observation notes, so a
    // comet's notes never reach the page through this value.
    val additionalText3 = if (isComet) {
        stringResource(R.string.comet_visibility_guide_title)
    } else {
        observationNotes
    }

    // A satellite gets no chart image path; every other object gets the state's chartImagePath,
    // which may itself be null.
    val additionalText4 = if (isArtificialSatellite) null else uiState.chartImagePath
    val satelliteDetailContent = uiState.satelliteDetailContent
    val windowInfo = LocalMOAdaptiveInfo.current
    // An expanded window gives the policy 12.dp and a column count of 2. Other widths give 8.dp
    // and null, and the content turns null into a single column.
    val isExpanded = windowInfo.windowWidthClass == MOWindowWidthClass.Expanded
    val responsivePolicy = ObjectDetailResponsiveLayoutPolicy(
        if (isExpanded) 12.dp else 8.dp,
        if (isExpanded) 2 else null,
        Dp.Unspecified,
        false
    )

    // Each new snackbar text from the view model is shown by the LaunchedEffect in the content,
    // which uses the text as its key.
    val snackbarMessage by viewModel.imageCopySnackbarEventStream.collectAsStateWithLifecycle()
    val showMicrosoftAccessDialog by viewModel.showMicrosoftAccessDialog.collectAsStateWithLifecycle()
    val isMicrosoftLoginInProgress by viewModel.isMicrosoftLoginInProgress.collectAsStateWithLifecycle()

    // Storage for star chart status
    val starChartVisible = remember { mutableStateOf(false) }
    // Passed to the top bar as MutableState, so the star-chart flags can be flipped there and read
    // here without callbacks.
    val tiledStarChartVisible = remember { mutableStateOf(false) }

    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // These holders use plain remember, so they reset on configuration change. selectedTabIndex is
    // the only one saved across recreation.
    val isMenuExpanded = remember { mutableStateOf(false) }
    val showDatePicker = remember { mutableStateOf(false) }
    // rememberSaveable keeps the tab across configuration changes and process recreation. Because
    // objectId and objectType are its keys, opening a different object starts again at tab 0.
    val selectedTabIndex = rememberSaveable(objectId, objectType) { mutableIntStateOf(0) }
    val selectedTimestamp = remember { mutableStateOf<Long?>(null) }
    val expandedSectionKey = remember { mutableStateOf<String?>(null) }
    val fullscreenImageUrl = remember { mutableStateOf<String?>(null) }
    val isChartExpanded = remember { mutableStateOf(true) }
    val pendingShareText = remember { mutableStateOf<String?>(null) }
    val pendingDialogMessage = remember { mutableStateOf<String?>(null) }

    // Load object when the screen is first composed or parameters change
    LaunchedEffect(objectId, objectType, objectSubtitle) {
        // The tab index is read when the effect launches, not tracked. objectSubtitle is an effect
        // key although it is not passed on, so a new subtitle alone also triggers a reload.
        viewModel.loadObject(
            objectId,
            objectType,
            selectedTabIndex.intValue
        )
    }

    // One-time scroll position restore
    LaunchedEffect(uiState.savedScrollPosition, uiState.hasRestoredScrollPosition) {
        // Restores only when the saved index is above 0 and the state says it has not been
        // restored yet. markScrollPositionRestored then sets the flag, so the effect relaunches
        // with the new key and skips. For example, a saved 5 with the flag false scrolls to item 5
        // once. Only the index is restored, not the saved pixel offset.
        val savedIndex = uiState.savedScrollPosition
        if (savedIndex > 0 && !uiState.hasRestoredScrollPosition) {
            gridState.scrollToItem(savedIndex)
            viewModel.markScrollPositionRestored()
        }
    }
    // With Unit as key, onDispose runs once when the screen leaves composition. It reads the
    // grid's position at that moment so the view model can offer it back later.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.saveScrollPosition(
                gridState.firstVisibleItemIndex,
                gridState.firstVisibleItemScrollOffset
            )
        }
    }
    // Cleanup when leaving the screen
    DisposableEffect(Unit) {
        onDispose {
            viewModel.cancelPendingOperations()
        }
    }
    // The view model learns of a pause here. On ON_RESUME, which can also arrive as the screen
    // first appears, it refreshes using the tab index current at that time.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewModel.onScreenPaused()
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refreshData(selectedTabIndex.intValue)
    }
    // The neutral colours always call nightAwareNeutral(true). The accent, background and panel
    // colours switch to the theme's scheme only while the red filter is on, and use fixed literals
    // otherwise.
    val isRedFilterActive = LocalRedFilterState.current.enabled
    val neutralColor =
        Color.White.nightAwareNeutral(true)
    // The same white base at alpha 0.6 for cards and alpha 0.1 for selected cards, both adjusted
    // by nightAwareNeutral.
    val cardContainerColor =
        Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
    val cardSelectedContainerColor =
        Color.White.copy(alpha = 0.1f).nightAwareNeutral(true)
    val outlineColor =
        Color(0xFF64B5F6).nightAwareNeutral(true)

    val accentColor =
        if (isRedFilterActive) MaterialTheme.colorScheme.primary else Color(0xFF465488)
    val accentBorderColor =
        if (isRedFilterActive) MaterialTheme.colorScheme.primary else Color(0xFF465488)
    val backgroundColor =
        if (isRedFilterActive) MaterialTheme.colorScheme.background else Color(0xFF051A3A)
    val panelColor =
        if (isRedFilterActive) MaterialTheme.colorScheme.surface else Color(0xFF1A2332)

    // The Scaffold gives its bar insets to the content as paddingValues, and the content applies
    // them to the spinner, the error and the grid so none of them sits under the bars.
    Scaffold(
        topBar = {
            ObjectDetailTopBar(
                onBack = onBack,
                viewModel = viewModel,
                selectDateTimeTitle = selectDateTimeTitle,
                title = titleText,
                subtitle = subtitleText,
                uiState = uiState,
                objectId = objectId,
                objectType = objectType,
                onIndexSelected = onIndexSelected,
                isMinorPlanet = isMinorPlanet,
                isComet = isComet,
                isSatellite = isArtificialSatellite,
                isPlanetTen = isPlanetTen,
                showFacts = showFacts,
                contentColor = neutralColor,
                tiledStarChartVisible = tiledStarChartVisible,
                starChartVisible = starChartVisible,
                onEventShare = onEventShare,
                showDetails = showDetails,
                onCoordinatesChanged = onCoordinatesChanged,
                isMenuExpanded = isMenuExpanded,
                showDatePicker = showDatePicker
            )
        },
        bottomBar = {
            ObjectDetailBottomBar(
                viewModel = viewModel,
                isLoadingWeather = weatherLoading,
                weatherError = weatherError
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        ObjectDetailContent(
            paddingValues = paddingValues,
            objectId = objectId,
            uiState = uiState,
            viewModel = viewModel,
            objectType = objectType,
            objectName = objectName,
            satelliteObject = satelliteObject,
            isStar = isStar,
            isComet = isComet,
            isMinorPlanet = isMinorPlanet,
            isArtificialSatellite = isArtificialSatellite,
            isPlanetTen = isPlanetTen,
            satelliteDetailContent = satelliteDetailContent,
            conditionsBringIntoViewRequester = conditionsBringIntoViewRequester,
            playAudioBringIntoViewRequester = playAudioBringIntoViewRequester,
            solarSystemBringIntoViewRequester = solarSystemBringIntoViewRequester,
            optionsBringIntoViewRequester = optionsBringIntoViewRequester,
            chartBringIntoViewRequester = chartBringIntoViewRequester,
            weatherBringIntoViewRequester = weatherBringIntoViewRequester,
            descriptionBringIntoViewRequester = descriptionBringIntoViewRequester,
            imageBringIntoViewRequester = imageBringIntoViewRequester,
            gridState = gridState,
            scope = scope,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
            responsivePolicy = responsivePolicy,
            selectedTabIndex = selectedTabIndex,
            platformLocale = platformLocale,
            isDeepSky = isDeepSky,
            asterismUiModel = asterismUiModel,
            asterismLineColor = asterismLineColor,
            asterismDescription = asterismDescription,
            objectSubtitle = objectSubtitle,
            cardContainerColor = cardContainerColor,
            additionalText3 = additionalText3,
            additionalText4 = additionalText4,
            additionalText2 = additionalText2,
            visibilityReport = visibilityReport,
            onDismiss = onDismiss,
            onEventShare = onEventShare,
            accentColor = accentColor,
            cometGuideInfo = cometGuideInfo,
            panelColor = panelColor,
            selectedTimestamp = selectedTimestamp,
            isMenuExpanded = isMenuExpanded,
            showDatePicker = showDatePicker,
            snackbarMessage = snackbarMessage,
            lazyListState = lazyListState,
            fullscreenImageUrl = fullscreenImageUrl,
            isChartExpanded = isChartExpanded,
            expandedSectionKey = expandedSectionKey,
            outlineColor = outlineColor,
            cardSelectedContainerColor = cardSelectedContainerColor,
            showMicrosoftAccessDialog = showMicrosoftAccessDialog,
            isMicrosoftLoginInProgress = isMicrosoftLoginInProgress,
            onShare = onShare,
            snackbarHostState = snackbarHostState,
            showDetails = showDetails,
            onCoordinatesChanged = onCoordinatesChanged,
            pendingDialogMessage = pendingDialogMessage,
            pendingShareText = pendingShareText
        )
    }
    // A tapped event of the events card: its detail, whose share goes to onShare.
    uiState.selectedEvent?.let { event ->
        Dialog(
            onDismissRequest = viewModel::onEventDetailDismissed,
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        ) {
            // Both an outside dismiss and the screen's own close callback go to
            // onEventDetailDismissed, which is expected to clear selectedEvent and with it this
            // dialog. usePlatformDefaultWidth false lets the detail screen fill the window.
            StatefulEventDetailScreen(
                event,
                viewModel::onEventDetailDismissed,
                { viewModel.onEventSkyViewClick(event) },
                { viewModel.onEventSetTime(event) },
                viewModel::onEventHelp,
                Modifier.fillMaxSize(),
                onPreviewShare = onShare,
            )
        }
    }
}

/** A solar-system body's ephemeris (topocentric and geocentric place, distances, phase) with its info dialog. */
@Composable
private fun SolarSystemEphemerisSection(
    requester: BringIntoViewRequester,
    uiState: ObjectDetailUiState,
    tint: Color
) {
    // The Box carries the requester so the whole section, card and dialog host, can be brought
    // into view.
    Box(Modifier.bringIntoViewRequester(requester)) {
        // The dialog flag lives in this section's composition, so it is lost when the grid
        // disposes the item after it scrolls far off-screen.
        var isInfoDialogVisible by remember { mutableStateOf(false) }
        SolarSystemEphemerisCard(
            constellation = uiState.constellation,
            rightAscensionTopo = uiState.rightAscension,
            declinationTopo = uiState.declination,
            rightAscensionGeo = uiState.rightAscensionGeo,
            declinationGeo = uiState.declinationGeo,
            hourAngle = uiState.hourAngle,
            azimuth = uiState.azimuth,
            altitude = uiState.altitude,
            magnitude = uiState.magnitude,
            distanceEarth = uiState.distance,
            distanceSun = uiState.solarDistance,
            elongation = uiState.elongation,
            phaseAngle = uiState.phaseAngle,
            action = {
                IconButton(
                    onClick = { isInfoDialogVisible = true },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = stringResource(R.string.solar_system_ephemeris_info_title),
                        modifier = Modifier.size(20.dp),
                        tint = tint
                    )
                }
            }
        )
        // The dialog is always composed and shown through isVisible. Dismissing it and confirming
        // it both just clear the flag.
        MOAlertDialog(
            isVisible = isInfoDialogVisible,
            onDismiss = { isInfoDialogVisible = false },
            title = stringResource(R.string.solar_system_ephemeris_info_title),
            subtitle = stringResource(R.string.solar_system_ephemeris_info_body),
            confirmText = stringResource(android.R.string.ok),
            onConfirm = { isInfoDialogVisible = false },
            textAlign = TextAlign.Start,
            isScrollable = true,
            maxContentHeight = 400,
        )
    }
}

/**
 * The card's expanded flag follows uiState.isLoading, so it is expanded exactly while the state
 * reports loading.
 */
@Composable
private fun FunFactsSection(uiState: ObjectDetailUiState) {
    FunFactsCard(
        items = uiState.funFacts,
        expanded = uiState.isLoading
    )
}

/**
 * The WDS pairs of a double/multiple star: the card with its map and component tables, an info
 * button in its header opening the explanation. Flip flags are read from the UI state and written
 * back through the view model, not kept in local state, so they outlast this composable leaving
 * composition, unlike the dialog flag.
 */
@Composable
private fun DoubleStarSection(
    data: DoubleStarData,
    model: ObjectDetailViewModel,
    uiState: ObjectDetailUiState,
    tint: Color,
) {
    var isInfoDialogVisible by remember { mutableStateOf(false) }
    DoubleStarCard(
        data = data,
        firstPageChecked = uiState.doubleStarMapFlipHorizontal,
        secondPageChecked = uiState.doubleStarMapFlipVertical,
        onFirstPageCheckedChange = model::setDoubleStarMapFlipHorizontal,
        onSecondPageCheckedChange = model::setDoubleStarMapFlipVertical,
        configBlock = {
            IconButton(onClick = { isInfoDialogVisible = true }, modifier = Modifier.size(32.dp)) {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = stringResource(R.string.double_star_info_title),
                    modifier = Modifier.size(20.dp),
                    tint = tint,
                )
            }
        },
    )
    // Same pattern as the ephemeris info: the dialog is always composed, and both dismissal paths
    // clear the local flag.
    MOAlertDialog(
        isVisible = isInfoDialogVisible,
        onDismiss = { isInfoDialogVisible = false },
        title = stringResource(R.string.double_star_info_title),
        subtitle = stringResource(R.string.double_star_info_body),
        confirmText = stringResource(android.R.string.ok),
        onConfirm = { isInfoDialogVisible = false },
        textAlign = TextAlign.Start,
        isScrollable = true,
        maxContentHeight = 400,
    )
}

/** The asterism a deep-sky object draws, from its catalogue basis (null for every other object). */
private fun asterismGeometryFor(celestialObject: CelestialObject): AsterismGeometry? =
    ((celestialObject as? DeepSkyObject)?.basis as? DeepSky)?.asterismGeometry

/** The asterism's chart: its stars projected around their centre, named after the object. */
private fun buildAsterismGeometryUiModel(name: String, geometry: AsterismGeometry): AsterismGeometryUiModel =
    projectAsterismGeometry(asterismId = name, geometry = geometry)

/** Title bar of the page: back, the object's name and type. */
@Composable
private fun ObjectDetailTopBar(
    onBack: () -> Unit,
    viewModel: ObjectDetailViewModel,
    selectDateTimeTitle: String,
    title: String,
    subtitle: String,
    uiState: ObjectDetailUiState,
    objectId: String,
    objectType: String,
    onIndexSelected: (Int) -> Unit,
    isMinorPlanet: Boolean,
    isComet: Boolean,
    isSatellite: Boolean,
    isPlanetTen: Boolean,
    showFacts: Boolean,
    contentColor: Color,
    tiledStarChartVisible: MutableState<Boolean>,
    starChartVisible: MutableState<Boolean>,
    onEventShare: (String, String, String?, Long) -> Unit,
    showDetails: Boolean,
    onCoordinatesChanged: ((Double, Double) -> Unit)?,
    isMenuExpanded: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>,
) {
    // Until the name is known the bar shows the loaded state's name (or nothing).
    MOTopAppBar(
        title = title.ifEmpty { uiState.objectName },
        subtitle = subtitle.ifEmpty { uiState.objectTypeDisplayName }.ifEmpty { null },
        onNavigationClick = onBack,
        actions = {
            // The focus button: the sky view centred on the object, now or at its best observing time.
            IconButton(onClick = viewModel::onFocusClick) {
                // The click goes straight to the view model's onFocusClick; nothing here chooses
                // between the current time and the best time.
                Icon(
                    imageVector = Icons.Filled.CenterFocusStrong,
                    contentDescription = stringResource(R.string.center_in_sky_view),
                    tint = contentColor,
                )
            }
            // The overflow menu: a new observation log of the object, and the connected telescope's slew.
            Box {
                // The button toggles the shared menu flag. The menu's dismiss callback and each
                // item's click set it back to false.
                IconButton(onClick = { isMenuExpanded.value = !isMenuExpanded.value }) {
                    Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.more_options), tint = contentColor)
                }
                MODropdownMenu(isMenuExpanded.value, { isMenuExpanded.value = false }) {
                    // The screen's onEventShare callback is what the log item calls, with the
                    // object's id, name and type.
                    objectDetailHoistedNewLog(onEventShare, objectId, objectType, uiState, isMenuExpanded)
                    // showDetails acts as the permission flag for the slew item, with
                    // onCoordinatesChanged as the slew callback.
                    objectDetailHoistedNewSlewMenu(showDetails, onCoordinatesChanged, uiState, isMenuExpanded)
                }
            }
        },
        iconColor = contentColor,
    )
    // A non-null selection opens the time dialog. Its dismissal goes through the view model, which
    // is expected to null the value and close the dialog.
    val timeSelection by viewModel.objectTimeSelectionData.collectAsStateWithLifecycle()
    timeSelection?.let { data ->
        ObjectTimeSelectionDialog(
            currentTimeLabel = data.currentFormatted,
            currentTimeValue = data.currentJd,
            bestTimeLabel = data.bestObservingFormatted,
            bestTimeValue = data.bestObservingJd,
            onTimeChanged = viewModel::onObjectTimeSelected,
            onDismiss = viewModel::dismissObjectTimeSelection,
        )
    }
}

/** Bottom strip: the weather of the observing site while it loads, or why it could not. */
@Composable
private fun ObjectDetailBottomBar(
    viewModel: ObjectDetailViewModel,
    isLoadingWeather: Boolean,
    weatherError: String?,
) {
    // Loading takes priority over an error. The when has no else, so when neither applies the
    // bottom bar draws nothing.
    when {
        isLoadingWeather -> LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        weatherError != null -> Text(
            text = weatherError,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The page body: the object's image card with its data and rise/transit/set, the rise/set card, the
 * visibility report, the event status, notes and the description, in a staggered grid whose
 * columns follow the layout policy.
 */
@Composable
private fun ObjectDetailContent(
    paddingValues: PaddingValues,
    objectId: String,
    uiState: ObjectDetailUiState,
    viewModel: ObjectDetailViewModel,
    objectType: String,
    objectName: String?,
    satelliteObject: ArtificialSatelliteObject?,
    isStar: Boolean,
    isComet: Boolean,
    isMinorPlanet: Boolean,
    isArtificialSatellite: Boolean,
    isPlanetTen: Boolean,
    satelliteDetailContent: SatelliteDetailContent?,
    conditionsBringIntoViewRequester: BringIntoViewRequester,
    playAudioBringIntoViewRequester: BringIntoViewRequester,
    solarSystemBringIntoViewRequester: BringIntoViewRequester,
    optionsBringIntoViewRequester: BringIntoViewRequester,
    chartBringIntoViewRequester: BringIntoViewRequester,
    weatherBringIntoViewRequester: BringIntoViewRequester,
    descriptionBringIntoViewRequester: BringIntoViewRequester,
    imageBringIntoViewRequester: BringIntoViewRequester,
    gridState: LazyStaggeredGridState,
    scope: CoroutineScope,
    onItemClick: ((Long, String) -> Unit)?,
    onItemLongClick: ((Long, String) -> Unit)?,
    responsivePolicy: ObjectDetailResponsiveLayoutPolicy,
    selectedTabIndex: MutableIntState,
    platformLocale: Locale,
    isDeepSky: Boolean,
    asterismUiModel: AsterismGeometryUiModel?,
    asterismLineColor: Color,
    asterismDescription: String?,
    objectSubtitle: String?,
    cardContainerColor: Color,
    additionalText3: String?,
    additionalText4: String?,
    additionalText2: String?,
    visibilityReport: String?,
    onDismiss: () -> Unit,
    onEventShare: (String, String, String?, Long) -> Unit,
    accentColor: Color,
    cometGuideInfo: String?,
    panelColor: Color,
    selectedTimestamp: MutableState<Long?>,
    isMenuExpanded: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>,
    snackbarMessage: String?,
    lazyListState: LazyListState,
    fullscreenImageUrl: MutableState<String?>,
    isChartExpanded: MutableState<Boolean>,
    expandedSectionKey: MutableState<String?>,
    outlineColor: Color,
    cardSelectedContainerColor: Color,
    showMicrosoftAccessDialog: Boolean,
    isMicrosoftLoginInProgress: Boolean,
    onShare: (suspend (EventSharePayload) -> Unit)?,
    snackbarHostState: SnackbarHostState,
    showDetails: Boolean,
    onCoordinatesChanged: ((Double, Double) -> Unit)?,
    pendingDialogMessage: MutableState<String?>,
    pendingShareText: MutableState<String?>,
) {
    // A pending snackbar text from the view model is shown once per new text.
    LaunchedEffect(snackbarMessage) {
        // The text is the effect key, so the same text arriving twice in a row is not shown again.
        // A new text restarts the effect, and showSnackbar suspends until that snackbar ends.
        snackbarMessage?.let { snackbarHostState.showSnackbar(it) }
    }
    val error = uiState.error
    // The full-screen spinner appears only on the first load, before any object exists. Later
    // reloads keep the grid and let cards show their own isLoading.
    if (uiState.isLoading && uiState.celestialObject == null) {
        Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // The error is checked after loading, so a first load that has no object yet shows the spinner
    // even if an error is already set.
    if (error != null) {
        Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            Text(text = error, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
        }
        return
    }
    // A null column count from the policy becomes StaggeredGridCells.Fixed(1).
    val columns = responsivePolicy.maxColumnCount
    // One policy value is used for the outer content padding, the gap between columns and the gap
    // between items.
    LazyVerticalStaggeredGrid(
        columns = if (columns != null) StaggeredGridCells.Fixed(columns) else StaggeredGridCells.Fixed(1),
        state = gridState,
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentPadding = PaddingValues(responsivePolicy.horizontalSpacing),
        horizontalArrangement = Arrangement.spacedBy(responsivePolicy.horizontalSpacing),
        verticalItemSpacing = responsivePolicy.horizontalSpacing,
    ) {
        // Stable string keys keep each card's identity while optional cards appear and disappear.
        // The restored scroll index still counts items in this order, so its meaning depends on
        // which optional cards are present. When the state's name is empty, the caption falls back
        // to the route's objectName.
        item(key = "image") {
            ObjectImageCard(
                modifier = Modifier.bringIntoViewRequester(imageBringIntoViewRequester),
                isLoading = uiState.isLoading,
                imageRes = uiState.imageResId,
                image = uiState.dynamicImage,
                doubleStar = uiState.doubleStarData,
                visibility = uiState.visibilityState,
                magnitude = uiState.magnitude,
                altitude = uiState.altitude,
                azimuth = uiState.azimuth,
                riseTime = uiState.riseTime,
                transitTime = uiState.transitTime,
                setTime = uiState.setTime,
                imageCaption = uiState.objectName.ifEmpty { objectName },
            )
        }
        item(key = "riseSet") {
            RiseSetCard(
                rise = uiState.riseTime,
                transit = uiState.transitTime,
                set = uiState.setTime,
                riseAzimuth = uiState.riseAzimuth,
                transitAltitude = uiState.transitAltitude,
                setAzimuth = uiState.setAzimuth,
                isLoading = uiState.isLoading,
            )
        }
        // Each pass string becomes one line of the card's message.
        if (uiState.satellitePasses.isNotEmpty()) {
            item(key = "satellitePasses") {
                MOCard(title = stringResource(R.string.NextPasses), message = uiState.satellitePasses.joinToString("\n"))
            }
        }
        // A satellite's place over the Earth and its ground track.
        satelliteObject?.let { satellite -> item(key = "satelliteEarthMap") { SatelliteEarthMapCard(satellite = satellite) } }
        // Blank reports are skipped. Others have their HTML parsed in compact mode, flattened to
        // plain text and trimmed. This card carries the conditions requester.
        visibilityReport?.takeIf { it.isNotBlank() }?.let { report ->
            item(key = "visibility") {
                MOCard(
                    title = stringResource(R.string.VisibilityReport),
                    message = HtmlCompat.fromHtml(report, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(),
                    modifier = Modifier.bringIntoViewRequester(conditionsBringIntoViewRequester),
                )
            }
        }
        // The day's visibility from noon to noon: the object's altitude against the sky's darkness, now marked.
        uiState.visibilityBarData?.let { bar ->
            item(key = "dayVisibility") {
                DayVisibilityCard(title = stringResource(R.string.DayVisibility)) {
                    // The canvas gets the bar data and the state's current time as a decimal
                    // value, at full width and 180.dp high.
                    DayVisibilityCanvas(bar, uiState.currentTimeDecimal, Modifier.fillMaxWidth(), height = 180.dp)
                }
            }
        }
        // Night-vision mode for the key-dates card is read from the red-filter state at the point
        // of composition.
        if (uiState.nextKeyDates.isNotEmpty()) {
            item(key = "nextKeyDates") {
                NextKeyDatesCard(entries = uiState.nextKeyDates, isNightVisionEnabled = LocalRedFilterState.current.enabled)
            }
        }
        // A constellation's deep-sky objects; one opens its page.
        if (uiState.constellationDeepSkyList.isNotEmpty()) {
            item(key = "constellationDeepSky") {
                MOCard(title = stringResource(R.string.tab_deep_sky)) {
                    // Each row shows the name followed by a non-blank subtitle, joined with " · ".
                    // For example, name A and subtitle B give "A · B", while a blank subtitle
                    // leaves "A". Tapping a row calls openObject with that item.
                    uiState.constellationDeepSkyList.forEach { item ->
                        Text(
                            text = listOfNotNull(item.name, item.subtitle?.takeIf { it.isNotBlank() }).joinToString(" · "),
                            modifier = Modifier.fillMaxWidth().clickable { viewModel.openObject(item) }.padding(vertical = 8.dp),
                            color = outlineColor,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
        // The object's events of the coming year; one opens the sky view at its time.
        if (!isArtificialSatellite) {
            item(key = "events") {
                // The events flow is collected inside this item, so an event update recomposes
                // just this card rather than the whole screen.
                val events by viewModel.eventsState.collectAsStateWithLifecycle()
                ObjectEventsCard(state = events, onEventClick = viewModel::onEventClick)
            }
        }
        // Null and blank texts are dropped before numbering, so keys follow position. For example,
        // with additionalText2 blank and additionalText3 "x", only note0 exists and it holds "x".
        listOfNotNull(additionalText2, additionalText3).filter { it.isNotBlank() }.forEachIndexed { index, text ->
            item(key = "note$index") {
                Text(text = text, color = outlineColor, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // A known distance selects the full solar-system ephemeris. Without one, a known right
        // ascension gives a one-line coordinates card, and if both are null there is no
        // coordinates card.
        if (uiState.distance != null) {
            item(key = "solarSystemEphemeris") {
                SolarSystemEphemerisSection(solarSystemBringIntoViewRequester, uiState, outlineColor)
            }
        } else if (uiState.rightAscension != null) {
            item(key = "coordinates") {
                MOCard(
                    title = stringResource(R.string.Ephemeris),
                    message = "${stringResource(R.string.RAShort)} ${uiState.rightAscension}   " +
                        "${stringResource(R.string.DeclinationShort)} ${uiState.declination}",
                )
            }
        }
        // The user's favourite and observing lists holding this object (remove from a list here, or add it to one).
        item(key = "listMemberships") {
            // The sheet flags belong to this grid item and reset if the grid disposes it.
            var showFavoriteListSheet by remember { mutableStateOf(false) }
            var showObservingListSheet by remember { mutableStateOf(false) }
            // A favourite list tap goes to onItemClick and an observing list tap to
            // onItemLongClick. When either callback is null, its tap does nothing because of the
            // ?.invoke.
            ObjectListMembershipCard(
                memberships = uiState.listMemberships,
                onFavoriteListClick = { listId, listName -> onItemClick?.invoke(listId, listName) },
                onObservingListClick = { listId, listName -> onItemLongClick?.invoke(listId, listName) },
                onRemoveFromList = viewModel::removeObjectFromList,
                onAddToFavoriteList = { showFavoriteListSheet = true },
                onAddToObservingList = { showObservingListSheet = true },
            )
            if (showFavoriteListSheet) {
                // Either sheet gets the state's id and name, and its own dismiss callback clears
                // only its own flag.
                AddToFavoriteListBottomSheet(uiState.objectId, uiState.objectName, onDismiss = { showFavoriteListSheet = false })
            }
            if (showObservingListSheet) {
                AddToListBottomSheet(uiState.objectId, uiState.objectName, onDismiss = { showObservingListSheet = false })
            }
        }
        uiState.doubleStarData?.let { data ->
            item(key = "doubleStar") {
                DoubleStarSection(data = data, model = viewModel, uiState = uiState, tint = outlineColor)
            }
        }
        // A variable star's light curve, its diagram and its range and period, at the page's moment.
        uiState.variableStarData?.let { data ->
            item(key = "variableStar") {
                // If the state has no calculation Julian date, the card is given 0.0.
                VariableStarCard(data = data, julianDate = uiState.calculationJd ?: 0.0)
            }
        }
        // A satellite's catalogue facts (operator, purpose, orbit, launch) and their sources.
        satelliteDetailContent?.takeIf { it.hasFacts }?.let { content ->
            item(key = "satelliteDetails") { SatelliteDetailsCard(content = content) }
        }
        // A comet's observed magnitudes (with the curve its elements predict), the perihelion marked.
        uiState.cometObservedLightCurve?.let { data ->
            item(key = "cometLightCurve") {
                // The perihelion value passed is the comet's meanAnomalyEpoch, reached through a
                // chain of safe casts and calls. It falls back to 0.0 if the object is not a
                // CometObject or any link in the chain is null.
                MOCometObservedLightCurveCard(
                    observedLightCurveData = data,
                    perihelionJulianDay = (uiState.celestialObject as? CometObject)?.comet?.motion?.parameters?.meanAnomalyEpoch ?: 0.0,
                    predictedCurvePoints = uiState.cometPredictedCurve,
                )
            }
        }
        // Added only when facts exist; FunFactsSection then ties the card's expansion to
        // isLoading.
        if (uiState.funFacts.isNotEmpty()) {
            item(key = "funFacts") { FunFactsSection(uiState) }
        }
        // Blank descriptions are skipped. Others are converted from HTML to trimmed plain text,
        // and the card carries the description requester.
        uiState.description.takeIf { it.isNotBlank() }?.let { description ->
            item(key = "description") {
                MOCard(
                    title = stringResource(R.string.Description),
                    message = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(),
                    modifier = Modifier.bringIntoViewRequester(descriptionBringIntoViewRequester),
                )
            }
        }
    }
}

/**
 * The menu entry that starts an observation log. Its click closes the shared menu before calling
 * the callback, so the menu is gone whatever the callback opens.
 */
@Composable
private fun objectDetailHoistedNewLog(
    onLogObservation: (String, String, String?, Long) -> Unit,
    objectId: String,
    objectType: String,
    uiState: ObjectDetailUiState,
    menuExpanded: MutableState<Boolean>
) {
    // The callback receives the object id, the state's name, the route's type and -1L, in that
    // order.
    MODropdownMenuItem(
        text = {
            objectDetailHoistedNewLogText()
        },
        onClick = {
            menuExpanded.value = false
            // No log id yet (-1): the observation log is a new one.
            onLogObservation(objectId, uiState.objectName, objectType, -1L)
        },
        leadingIcon = {
            objectDetailHoistedNewLogLead()
        }
    )
}

/**
 * The slew entry appears only when the caller allows it, a callback exists and both raw
 * coordinates are known. In any other case nothing is composed, so the menu shows the log item
 * alone.
 */
@Composable
private fun objectDetailHoistedNewSlewMenu(
    canSlew: Boolean,
    onSlewTelescope: ((Double, Double) -> Unit)?,
    uiState: ObjectDetailUiState,
    menuExpanded: MutableState<Boolean>
) {
    if (canSlew && onSlewTelescope != null) {
        val ra = uiState.raHoursRaw
        val dec = uiState.decDegreesRaw
        // Copying the coordinates into vals lets the click lambda use non-null values. The
        // callback receives (ra, dec) in that order, and the menu closes first.
        if (ra != null && dec != null) {
            MODropdownMenuItem(
                text = {
                    objectDetailSlewTextNew()
                },
                onClick = {
                    menuExpanded.value = false
                    onSlewTelescope(ra, dec)
                },
                leadingIcon = {
                    objectDetailSlewIcon()
                }
            )
        }
    }
}

/**
 * The label is a literal string here, while the screen's other labels come through stringResource.
 */
@Composable
private fun objectDetailHoistedNewLogText() {
    Text(
        text = "Log Observation"
    )
}

@Composable
private fun objectDetailHoistedNewLogLead() {
    // contentDescription is null because the item's text already names the action.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.PlaylistAdd, 
        contentDescription = null 
    )
}

/**
 * The slew label is also a literal string rather than a resource.
 */
@Composable
private fun objectDetailSlewTextNew() {
    Text(
        text = "Slew Telescope"
    )
}

@Composable
private fun objectDetailSlewIcon() {
    // A decorative icon with no content description, like the log item's.
    Icon(
        imageVector = Icons.Default.Explore, 
        contentDescription = null 
    )
}

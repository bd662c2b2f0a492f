/*
 * Renders the body of the object-detail screen. When the UI state carries an error it shows only
 * an error message; otherwise it shows an optional list-navigation strip, a tab row and the
 * content of the selected tab. The tabs are built from the kind of object shown (constellation,
 * planet with a moon list, or planet with moon views). The tab indices, lazy loads and tab reset
 * logic are all derived from the same flags, so they stay in step. A requested section name is
 * turned into a grid card index and a BringIntoViewRequester, and the screen scrolls there once
 * after loading finishes. After the main content come the dialogs, the event banner and the bottom
 * sheets. They are opened and closed only by setting or clearing MutableState holders passed in by
 * the caller, while user actions go back to the ViewModel.
 */
@file:JvmName("ObjectDetailScreenKt")

package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.designsystem.component.AstronomicalObjectTable
import com.sollazo.designsystem.component.CompactColumnConfigurationSelector
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOObjectActionsBottomSheet
import com.sollazo.designsystem.component.MOResponsiveCardLayout
import com.sollazo.designsystem.component.MOScrollableTabRow
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.components.EventCalculationTopProgress
import com.sollazo.feature.events.presentation.components.EventTimeSelectionDialog
import com.sollazo.feature.telescope.presentation.control.ListNavigation
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel
import com.sollazo.mobileobservatorypro.astronomy.ConstellationObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialog
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogDetailBottomSheet
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheet
import com.sollazo.mobileobservatorypro.presentation.components.position.MoonPositionTab
import com.sollazo.mobileobservatorypro.presentation.components.spiral.MoonSpiralTab
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfigs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Every state holder comes from the caller, so this function keeps only the selected tab, the
 * scroll-done flag, the section map and the displayed banner event. Because uiState.value is read
 * throughout, any change to the UI state recomposes the whole body. The dialogs, banner and sheets
 * after the if/else sit outside the error branch, so they can still appear while the error message
 * replaces the tabs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun objectDetailScreenContent(
    objectId: String,
    uiState: State<ObjectDetailUiState>,
    viewModel: ObjectDetailViewModel,
    sourceKey: String?,
    scrollToSection: String?,
    satellite: ArtificialSatelliteObject?,
    isAsterism: Boolean,
    isVariableStar: Boolean,
    isDoubleStar: Boolean,
    isArtificialSatellite: Boolean,
    hideSkySections: Boolean,
    satelliteDetailContent: SatelliteDetailContent?,
    descriptionRequester: BringIntoViewRequester,
    riseSetRequester: BringIntoViewRequester,
    ephemerisRequester: BringIntoViewRequester,
    observingTipsRequester: BringIntoViewRequester,
    visibilityRequester: BringIntoViewRequester,
    orbitalElementsRequester: BringIntoViewRequester,
    physicalDataRequester: BringIntoViewRequester,
    moonPhasesRequester: BringIntoViewRequester,
    gridState: LazyStaggeredGridState,
    coroutineScope: CoroutineScope,
    onOpenFavoriteList: (String, String) -> Unit,
    onOpenObservingList: (String, String) -> Unit,
    layoutPolicy: ObjectDetailResponsiveLayoutPolicy,
    generalInfoState: MutableIntState,
    locale: Locale,
    showAsterismGeometry: Boolean,
    asterismGeometry: AsterismGeometryUiModel?,
    timestamp: Long,
    dateLabel: String?,
    infoLabel: String?,
    secondaryTimestamp: Long,
    riseTimeText: String?,
    transitTimeText: String?,
    setTimeText: String?,
    satellitePassesState: State<*>,
    onOpenSkyView: () -> Unit,
    onLogObservation: (String, String?, ObservationLog?, Boolean) -> Unit,
    tableAccentColor: Color,
    listNavState: State<ListNavUiState?>,
    navigationStripColor: Color,
    selectedObservationLog: MutableState<ObservationLog?>,
    showFavoriteListSheet: MutableState<Boolean>,
    showObservingListSheet: MutableState<Boolean>,
    eventsUiState: State<ObjectEventsUiState>,
    eventsListState: LazyListState,
    telescopeItemIndex: MutableState<Int?>,
    telescopeItemIsStar: MutableState<Boolean>,
    actionsSheetItem: MutableState<ObjectListItem?>,
    satelliteSheetPrimaryColor: Color,
    satelliteSheetSecondaryColor: Color,
    eventTimeSelection: State<TimeSelectionOptions?>,
    objectTimeSelection: State<ObjectDetailViewModel.ObjectTimeSelectionData?>,
    onOpenEvent: (String, EventUiModel) -> Unit,
    snackbarHostState: SnackbarHostState,
    canShowInSkyView: Boolean,
    onShowInSkyView: ((String, String) -> Unit)?,
    observingListSheetItem: MutableState<ObjectListItem?>,
    favoriteListSheetItem: MutableState<ObjectListItem?>,
    paddingValues: PaddingValues,
) {
    // A non-null errorMessage takes priority over any data already loaded. In that case neither
    // the navigation strip nor the tab row is composed.
    if (uiState.value.errorMessage != null) {
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Error: ${uiState.value.errorMessage}",
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    } else {
        val solarSystemObject = uiState.value.celestialObject as? SolarSystemObject
        // isJupiter and isSaturn are tested against planet index values 5 and 6. The same two
        // flags choose PlanetSpiralConfigs.JUPITER or SATURN further down, so those configs and
        // the moon tabs always appear together.
        val isJupiter = solarSystemObject != null && solarSystemObject.getPlanetIndex() == 5
        val isSaturn = solarSystemObject != null && solarSystemObject.getPlanetIndex() == 6
        val hasMoonViews = isJupiter || isSaturn
        val planetIndex: Int? = solarSystemObject?.getPlanetIndex()
        // hasMoonList depends only on membership in PLANETS_WITH_MOON_LIST and does not depend on
        // hasMoonViews. A planet can therefore get the moons-list tab without the Moons and Spiral
        // tabs.
        val hasMoonList = planetIndex != null && planetIndex in ObjectDetailViewModel.PLANETS_WITH_MOON_LIST
        val constellation = uiState.value.celestialObject as? ConstellationObject
        val isConstellation = constellation != null
        // A non-null result here adds one card to the general info grid, and sectionIndices below
        // counts that card.
        val mythResId = ConstellationMythResources.mythResId(constellation?.getAbbreviation())

        // The saved tab is keyed by both the navigation objectId and the objectId in the loaded
        // state. Moving to another object, for example through the list strip, resets it to the
        // first tab, while a configuration change keeps it.
        val selectedTab = rememberSaveable(objectId, uiState.value.objectId) { mutableIntStateOf(0) }

        // The tab order is fixed: General info (0), Events (1), then Stars and Deep sky for
        // constellations, then Moons list, then Moons and Spiral. For example, a Jupiter that also
        // has a moon list gets General, Events, Moons list (2), Moons (3) and Spiral (4). The
        // index values below and in the else branch assume this exact order.
        val tabTitles = buildList {
            add(stringResource(R.string.tab_general_info))
            add(stringResource(R.string.tab_events))
            if (isConstellation) {
                add(stringResource(R.string.tab_stars))
                add(stringResource(R.string.tab_deep_sky))
            }
            if (hasMoonList) {
                add(stringResource(R.string.tab_moons_list))
            }
            if (hasMoonViews) {
                add(stringResource(R.string.tab_moons))
                add(stringResource(R.string.SpiralView))
            }
        }

        val spiralConfig: PlanetSpiralConfig? = when {
            isJupiter -> PlanetSpiralConfigs.JUPITER
            isSaturn -> PlanetSpiralConfigs.SATURN
            else -> null
        }
        // A value of -1 marks an absent tab. selectedTab only holds indices set from the tab row
        // or 0, so a -1 index never matches it.
        val constellationTabCount = if (isConstellation) 2 else 0
        val starsTabIndex = if (isConstellation) 2 else -1
        val deepSkyTabIndex = if (isConstellation) 3 else -1
        // For a non-constellation planet with a moon list this gives 0 + 2 = 2, right after
        // Events.
        val moonsListTabIndex = if (hasMoonList) constellationTabCount + 2 else -1

        LaunchedEffect(uiState.value.celestialObject, hasMoonList, hasMoonViews, isConstellation) {
            // tabCount repeats the size of tabTitles. If the object changes to one with fewer
            // tabs, a leftover index would match no branch and draw an empty area, so it is reset
            // to 0. For example, Spiral (4) followed by a star with only 2 tabs gives 4 >= 2,
            // which resets the tab to 0.
            val tabCount = 2 + (if (isConstellation) 2 else 0) + (if (hasMoonList) 1 else 0) +
                (if (hasMoonViews) 2 else 0)
            if (selectedTab.intValue >= tabCount) {
                selectedTab.intValue = 0
            }
            // Moon positions are requested only once the celestial object has loaded and it is one
            // of the two planets with moon views. The effect runs again whenever the object or any
            // of the flags changes.
            if (hasMoonViews && uiState.value.celestialObject != null) {
                viewModel.loadMoonViews()
            }
        }
        // The natural satellites load lazily, only when their tab is selected. Because selectedTab
        // is a key, leaving the tab and coming back calls loadNaturalSatellites again.
        LaunchedEffect(selectedTab.intValue, moonsListTabIndex, planetIndex) {
            if (selectedTab.intValue == moonsListTabIndex && planetIndex != null) {
                viewModel.loadNaturalSatellites(planetIndex)
            }
        }
        LaunchedEffect(selectedTab.intValue, starsTabIndex) {
            // starsTabIndex is 2 only when constellation is non-null, so the null check here also
            // satisfies the smart cast needed by the load call.
            if (selectedTab.intValue == starsTabIndex && constellation != null) {
                viewModel.loadConstellationStars(constellation)
            }
        }
        // This effect follows the same lazy pattern as the stars tab, keyed on the deep-sky index
        // (3 for constellations).
        LaunchedEffect(selectedTab.intValue, deepSkyTabIndex) {
            if (selectedTab.intValue == deepSkyTabIndex && constellation != null) {
                viewModel.loadConstellationDeepSkyObjects(constellation)
            }
        }

        // The flag is saved per object, source and requested section. The jump therefore happens
        // once and is not repeated after rotation, while a new section request starts over with
        // false.
        val hasScrolledToSection = rememberSaveable(objectId, sourceKey, scrollToSection) { mutableStateOf(false) }
        // Locale.ROOT keeps the lowercase result independent of the device locale, so the section
        // names below match in every locale.
        val targetSection = scrollToSection?.lowercase(Locale.ROOT)
        val hasSatellite = satellite != null
        // Asterisms, constellations, variable stars and double stars count as having an ephemeris
        // card even when ephemerisRows is empty. showEphemeris also counts the additional rows.
        val hasEphemerisCard = uiState.value.ephemerisRows.isNotEmpty() || isAsterism || isConstellation ||
            isVariableStar || isDoubleStar
        val showEphemeris = hasEphemerisCard || uiState.value.additionalEphemerisRows.isNotEmpty()
        // The description card is hidden only for an artificial satellite whose description is
        // blank. Every other object keeps the card even when the text is blank.
        val showDescription = !(isArtificialSatellite && uiState.value.description.isBlank())
        val showObservingTips = !hideSkySections && !uiState.value.observingTips.isNullOrBlank()
        // Satellite detail content is dropped unless the object is an artificial satellite and the
        // content reports data.
        val satelliteContent = satelliteDetailContent?.takeIf { isArtificialSatellite && it.hasData() }
        val hasSatelliteContent = satelliteContent != null
        val showVisibility = !hideSkySections
        val showAltitudeChart = !isArtificialSatellite && !hideSkySections
        val showRiseSet = !isArtificialSatellite && !hideSkySections
        val hasOrbitalElements = uiState.value.orbitalElements.isNotEmpty()
        val hasPhysicalData = uiState.value.physicalData.isNotEmpty()

        // Position of each scroll target among the general info cards
        val sectionIndices = remember(
            uiState.value.images, mythResId, hideSkySections, uiState.value.catalogDesignations, showObservingTips,
            showDescription, satelliteDetailContent, hasSatellite, showVisibility, showAltitudeChart, showRiseSet,
            isArtificialSatellite, hasEphemerisCard, uiState.value.additionalEphemerisRows, isAsterism,
            isConstellation, isVariableStar, isDoubleStar, uiState.value.physicalData, uiState.value.doubleStarData,
            uiState.value.variableStarData, uiState.value.observedLightCurve, uiState.value.orbitalElements,
            uiState.value.moonPhases,
        ) {
            // Each skipSection or registerSection call stands for one card emitted by
            // generalInfoCards, and cardIndex holds that card's position, which is later passed to
            // gridState.scrollToItem. The calls must therefore follow the same conditions and
            // order as the cards. Adding, removing or reordering a card without changing this list
            // makes the jump land on the wrong card.
            buildMap {
                val cardIndex = Ref.IntRef()
                // This unconditional skip stands for a card that always comes before the
                // description.
                skipSection(this, cardIndex)
                if (showDescription) {
                    registerSection(this, cardIndex, "description")
                }
                if (uiState.value.images.isNotEmpty()) {
                    skipSection(this, cardIndex)
                }
                if (mythResId != null) {
                    skipSection(this, cardIndex)
                }
                // This card and the visibility card registered below share the !hideSkySections
                // condition, so both appear or neither does.
                if (!hideSkySections) {
                    skipSection(this, cardIndex)
                }
                if (uiState.value.catalogDesignations.isNotEmpty()) {
                    skipSection(this, cardIndex)
                }
                if (showObservingTips) {
                    registerSection(this, cardIndex, "observing_tips")
                }
                if (hasSatelliteContent) {
                    skipSection(this, cardIndex)
                }
                if (hasSatellite) {
                    skipSection(this, cardIndex)
                }
                if (!hideSkySections) {
                    registerSection(this, cardIndex, "visibility")
                }
                if (showAltitudeChart) {
                    skipSection(this, cardIndex)
                }
                if (showRiseSet) {
                    registerSection(this, cardIndex, "rise_set")
                }
                // Up to four registrations below use the "ephemeris" key. A map keeps one value
                // per key, so only a single index is left for that section.
                if (uiState.value.ephemerisRows.isNotEmpty()) {
                    registerSection(this, cardIndex, "ephemeris")
                }
                if (uiState.value.additionalEphemerisRows.isNotEmpty()) {
                    registerSection(this, cardIndex, "ephemeris")
                }
                if (isAsterism || isConstellation) {
                    registerSection(this, cardIndex, "ephemeris")
                }
                if (isVariableStar || isDoubleStar) {
                    registerSection(this, cardIndex, "ephemeris")
                }
                if (hasPhysicalData) {
                    registerSection(this, cardIndex, "physical_data")
                }
                // The double star, variable star and light-curve cards only take a position here
                // and cannot be reached by section name.
                if (uiState.value.doubleStarData != null) {
                    skipSection(this, cardIndex)
                }
                if (uiState.value.variableStarData != null) {
                    skipSection(this, cardIndex)
                }
                if (isVariableStar && uiState.value.observedLightCurve != null) {
                    skipSection(this, cardIndex)
                }
                if (hasOrbitalElements) {
                    registerSection(this, cardIndex, "orbital_elements")
                }
                if (uiState.value.moonPhases.isNotEmpty()) {
                    registerSection(this, cardIndex, "moon_phases")
                }
            }
        }

        // An unknown or null section name gives a null requester, which makes the scroll effect
        // return without doing anything.
        val sectionRequester = when (targetSection) {
            "description" -> descriptionRequester
            "observing_tips" -> observingTipsRequester
            "moon_phases" -> moonPhasesRequester
            "rise_set" -> riseSetRequester
            "orbital_elements" -> orbitalElementsRequester
            "ephemeris" -> ephemerisRequester
            "physical_data" -> physicalDataRequester
            "visibility" -> visibilityRequester
            else -> null
        }
        // The index is null when the section was never registered under the current conditions,
        // for example "orbital_elements" when there are no orbital elements.
        val sectionIndex = targetSection?.let { sectionIndices[it] }
        // Visibility is checked on its own, apart from the map lookup. For example, "ephemeris"
        // counts as visible when only additional ephemeris rows exist, through showEphemeris.
        val isSectionVisible = when (targetSection) {
            "description" -> showDescription
            "observing_tips" -> showObservingTips
            "moon_phases" -> uiState.value.moonPhases.isNotEmpty()
            "rise_set" -> showRiseSet
            "orbital_elements" -> hasOrbitalElements
            "ephemeris" -> showEphemeris
            "physical_data" -> hasPhysicalData
            "visibility" -> showVisibility
            else -> false
        }

        // The keys include the loading flag and every visibility flag, so the effect retries until
        // the data is loaded and the section exists. Setting selectedTab to 0 inside the effect is
        // itself a key change, so the current run may be cancelled and relaunched. The relaunched
        // run finds tab 0 and goes on.
        LaunchedEffect(
            targetSection, hasScrolledToSection.value, selectedTab.intValue, uiState.value.isLoading, sectionIndex,
            showDescription, showEphemeris, showObservingTips, showVisibility, showRiseSet, hasOrbitalElements,
            hasPhysicalData,
        ) {
            if (hasScrolledToSection.value || sectionRequester == null || !isSectionVisible || sectionIndex == null) {
                return@LaunchedEffect
            }
            // Comparing with == true means a null loading value counts as not loading.
            if (uiState.value.isLoading == true) {
                return@LaunchedEffect
            }
            if (selectedTab.intValue != 0) {
                selectedTab.intValue = 0
            }
            // scrollToItem runs first so the card is composed and its requester attached.
            // bringIntoView then aligns that card's content. The done flag is set only after both
            // succeed, so a cancelled run leaves the jump to be retried.
            gridState.scrollToItem(sectionIndex)
            sectionRequester.bringIntoView()
            hasScrolledToSection.value = true
        }

        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The strip is shown only when the caller supplies list navigation state. Its arrows
            // step through the list in the ViewModel.
            listNavState.value?.let { listNav ->
                ObjectListNavigationStrip(
                    listNav.listName,
                    listNav.objectName,
                    listNav.currentIndex,
                    listNav.totalCount,
                    { viewModel.navigateToPreviousListObject() },
                    { viewModel.navigateToNextListObject() },
                    navigationStripColor,
                )
            }

            MOScrollableTabRow(
                selectedTab.intValue,
                tabTitles,
                { index ->
                    selectedTab.intValue = index
                    // The ViewModel receives the same flags used to build tabTitles, so it can
                    // read the index against the same tab layout.
                    viewModel.onTabSelected(index, hasMoonList, hasMoonViews, isConstellation)
                },
            )

            when (selectedTab.intValue) {
                0 -> {
                    // gridState is the same state the scroll effect drives, so the section jump
                    // only works while this grid is on screen.
                    MOResponsiveCardLayout(
                        Modifier.fillMaxSize(),
                        gridState,
                        PaddingValues(vertical = 8.dp),
                        8.dp,
                        layoutPolicy.minColumnWidth,
                        layoutPolicy.maxColumnCount,
                        layoutPolicy.maxContentWidth,
                    ) {
                        // Arguments are passed by position, so their order must match the
                        // parameter list of generalInfoCards.
                        generalInfoCards(
                            showDescription, mythResId, hideSkySections, layoutPolicy, satelliteContent, satellite,
                            showAltitudeChart, showRiseSet, isAsterism, isConstellation, isVariableStar, isDoubleStar,
                            viewModel, generalInfoState, showAsterismGeometry, asterismGeometry, uiState, locale,
                            timestamp, dateLabel, descriptionRequester, infoLabel, observingTipsRequester,
                            secondaryTimestamp, visibilityRequester, riseTimeText, transitTimeText, setTimeText,
                            riseSetRequester, ephemerisRequester, hasEphemerisCard, physicalDataRequester,
                            satellitePassesState, orbitalElementsRequester, moonPhasesRequester, onOpenSkyView,
                            onLogObservation, objectId, sourceKey, selectedObservationLog, onOpenFavoriteList,
                            onOpenObservingList, showFavoriteListSheet, showObservingListSheet,
                        )
                    }
                }

                1 -> {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The top progress bar shows calculation progress. The refresh box below
                        // passes an empty indicator, so the bar is the only progress display for a
                        // refresh.
                        EventCalculationTopProgress(
                            eventsUiState.value.progress,
                            isCalculating = eventsUiState.value.isRefreshing,
                        )
                        // weight(1f) gives the refresh box the height left under the progress bar
                        // inside the Column.
                        PullToRefreshBox(
                            isRefreshing = eventsUiState.value.isRefreshing,
                            onRefresh = { viewModel.refreshEvents() },
                            modifier = Modifier.fillMaxSize().weight(1f),
                            indicator = {},
                        ) {
                            ObjectEventsContent(eventsListState, eventsUiState.value, viewModel)
                        }
                    }
                }

                else -> {
                    // The Moons tab follows the moons-list tab when both exist. For example, a
                    // non-constellation Jupiter with a moon list gets Moons = 3 and Spiral = 4,
                    // and without a moon list it gets 2 and 3.
                    val moonTabIndex = if (hasMoonViews && hasMoonList) {
                        constellationTabCount + 3
                    } else if (hasMoonViews) {
                        constellationTabCount + 2
                    } else {
                        -1
                    }
                    val spiralTabIndex = if (hasMoonViews && hasMoonList) {
                        constellationTabCount + 4
                    } else if (hasMoonViews) {
                        constellationTabCount + 3
                    } else {
                        -1
                    }
                    val columnConfiguration = uiState.value.columnConfiguration
                    val columnConfigurations = uiState.value.availableColumnConfigurations
                    val selectedConfigurationIndex =
                        columnConfigurations.indexOf(columnConfiguration).coerceAtLeast(0)

                    // Branches are matched in order against the computed indices. Absent tabs
                    // carry -1 and never match, and an index that matches nothing falls through to
                    // the empty else.
                    when (selectedTab.intValue) {
                        starsTabIndex -> {
                            val context = LocalContext.current
                            Column(modifier = Modifier.fillMaxSize()) {
                                CompactColumnConfigurationSelector(
                                    columnConfigurations.map { it.titleResId },
                                    selectedConfigurationIndex,
                                    { index -> viewModel.selectColumnConfiguration(columnConfigurations[index]) },
                                    Modifier.fillMaxWidth(),
                                )
                                // The first lambda stores the item's position in
                                // constellationStars for the telescope sheet below. If the item is
                                // not found, indexOf gives -1, and that sheet code clears the
                                // index because getOrNull returns null.
                                ConstellationObjectTable(
                                    uiState.value.constellationStars,
                                    columnConfiguration,
                                    viewModel,
                                    uiState.value.isLoadingConstellationStars,
                                    uiState.value.tableRowLimit,
                                    { item ->
                                        telescopeItemIndex.value = uiState.value.constellationStars.indexOf(item)
                                        // This flag tells the telescope sheet which list the
                                        // stored index points into.
                                        telescopeItemIsStar.value = true
                                    },
                                    { item -> actionsSheetItem.value = item },
                                )
                            }
                        }

                        deepSkyTabIndex -> {
                            Column(modifier = Modifier.fillMaxSize()) {
                                CompactColumnConfigurationSelector(
                                    columnConfigurations.map { it.titleResId },
                                    selectedConfigurationIndex,
                                    { index -> viewModel.selectColumnConfiguration(columnConfigurations[index]) },
                                    Modifier.fillMaxWidth(),
                                )
                                ConstellationObjectTable(
                                    uiState.value.constellationDeepSkyObjects,
                                    columnConfiguration,
                                    viewModel,
                                    uiState.value.isLoadingConstellationDeepSky,
                                    uiState.value.tableRowLimit,
                                    { item ->
                                        telescopeItemIndex.value =
                                            uiState.value.constellationDeepSkyObjects.indexOf(item)
                                        // A false flag points the same index holder at
                                        // constellationDeepSkyObjects.
                                        telescopeItemIsStar.value = false
                                    },
                                    { item -> actionsSheetItem.value = item },
                                )
                            }
                        }

                        moonsListTabIndex -> {
                            val naturalSatelliteColumns = ColumnConfiguration.NaturalSatellite
                            val naturalSatellites = uiState.value.naturalSatellites
                            // The Name header is added ahead of the configured headers, while
                            // columnCount counts only the configured ones. The header list is
                            // therefore one longer than columnCount.
                            val headers = listOf(stringResource(R.string.Name)) +
                                naturalSatelliteColumns.headerResIds.map { stringResource(it) }
                            val columnCount = naturalSatelliteColumns.headerResIds.size
                            val isLoadingSatellites = uiState.value.isLoadingNaturalSatellites
                            val columnWidths = naturalSatelliteColumns.columnWidths.map { it.dp }
                            // onSort ignores sort requests, so the satellite rows keep the order
                            // the ViewModel provides.
                            AstronomicalObjectTable(
                                Modifier.fillMaxSize(),
                                naturalSatellites,
                                headers,
                                columnCount,
                                { it.id },
                                { it.name },
                                { it.cellValues },
                                { it.sortValues },
                                { it.isFavorite },
                                rowColor = { tableAccentColor },
                                onSort = { _, _ -> },
                                isLoading = isLoadingSatellites,
                                loadingContent = { CircularProgressIndicator() },
                                onItemClick = { viewModel.selectNaturalSatellite(it) },
                                columnWidths = columnWidths,
                                stickyHeader = false,
                            )
                            // The detail sheet stays open while the ViewModel holds a selected
                            // satellite. Dismissing it clears that selection through the
                            // ViewModel.
                            uiState.value.selectedNaturalSatellite?.let { satelliteItem ->
                                MOBottomSheet(
                                    onDismissRequest = { viewModel.clearSelectedNaturalSatellite() },
                                    title = null,
                                    maxHeightFraction = 0.85f,
                                    skipPartiallyExpanded = true,
                                ) {
                                    NaturalSatelliteDetails(
                                        satelliteItem,
                                        uiState.value,
                                        satelliteSheetPrimaryColor,
                                        satelliteSheetSecondaryColor,
                                    )
                                }
                            }
                        }

                        moonTabIndex -> {
                            // spiralConfig is non-null exactly when hasMoonViews is true, which is
                            // also the only case where moonTabIndex is not -1, so this check
                            // always passes when the branch is reached.
                            if (spiralConfig != null) {
                                // Zoom, offset, highlight and animation state live in the
                                // ViewModel. Every gesture goes through a ViewModel call and comes
                                // back through uiState, and moon clicks are ignored.
                                MoonPositionTab(
                                    spiralConfig,
                                    uiState.value.moonPositions,
                                    viewModel.dateProvider.currentDatePosition(),
                                    uiState.value.moonViewLongitude,
                                    uiState.value.moonViewLatitude,
                                    uiState.value.showMoonLabels,
                                    uiState.value.showMoonOrbits,
                                    uiState.value.moonViewZoom,
                                    uiState.value.moonViewOffsetX,
                                    uiState.value.moonViewOffsetY,
                                    uiState.value.highlightedMoonIndex,
                                    uiState.value.moonEvents,
                                    uiState.value.isMoonAnimationRunning,
                                    uiState.value.isMoonPositionLoading,
                                    onToggleAnimation = { viewModel.toggleMoonAnimation() },
                                    onMoonClick = {},
                                    onZoomChange = { viewModel.setMoonViewZoom(it) },
                                    onHighlightMoon = { viewModel.highlightMoon(it) },
                                    onOffsetChange = { x, y -> viewModel.setMoonViewOffset(x, y) },
                                )
                            }
                        }

                        spiralTabIndex -> {
                            if (spiralConfig != null) {
                                // The Spiral tab uses the same planet config. Duration and display
                                // options go to the ViewModel, and date clicks are ignored.
                                MoonSpiralTab(
                                    spiralConfig,
                                    uiState.value.moonSpiralData,
                                    viewModel.dateProvider.currentDatePosition(),
                                    uiState.value.showMoonLabels,
                                    uiState.value.showSpiralDates,
                                    uiState.value.highlightedMoonIndex,
                                    uiState.value.isSpiralFlipped,
                                    uiState.value.isSpiralMirrored,
                                    null,
                                    onSpiralDurationChange = { viewModel.setSpiralDuration(it) },
                                    onOptionChange = { option, enabled -> viewModel.setSpiralOption(option, enabled) },
                                    onDateClick = { _, _ -> },
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    // The event time dialog appears whenever the events flow exposes options. Both the selection
    // and the dismissal go back to the ViewModel, which clears the options.
    eventTimeSelection.value?.let { options ->
        EventTimeSelectionDialog(
            options.title,
            options.currentTime,
            options.previousLabel,
            options.previousTime,
            options.nextLabel,
            options.nextTime,
            options.peakLabel,
            options.peakTime,
            options.additionalOptions,
            options.showNowOption,
            showCustomTime = options.showCustomTime,
            onTimeSelected = { viewModel.onEventTimeSelected(it) },
            onDismiss = { viewModel.dismissEventTimeSelection() },
        )
    }

    // The object time dialog works the same way, with its visibility following objectTimeSelection
    // alone.
    objectTimeSelection.value?.let { data ->
        ObjectTimeSelectionDialog(
            title = data.title,
            julianDate = data.julianDate,
            secondaryLabel = data.secondaryLabel,
            secondaryJulianDate = data.secondaryJulianDate,
            onTimeSelected = { viewModel.onObjectTimeSelected(it) },
            onDismiss = { viewModel.dismissObjectTimeSelection() },
        )
    }

    // Keeps the last event visible while the banner animates out
    val displayedEvent = remember { mutableStateOf<EventUiModel?>(null) }
    // The effect copies only non-null events. A null value therefore leaves the previous event in
    // place for the exit animation.
    LaunchedEffect(uiState.value.highlightedEvent) {
        uiState.value.highlightedEvent?.let { displayedEvent.value = it }
    }
    // The banner fades and slides in from above over 300 ms and leaves the same way over 200 ms.
    // The lambdas return -height, so the offset is one full banner height above its resting place.
    AnimatedVisibility(
        visible = uiState.value.highlightedEvent != null,
        enter = fadeIn(tween(300)) + slideInVertically(tween(300)) { -it },
        exit = fadeOut(tween(200)) + slideOutVertically(tween(200)) { -it },
    ) {
        // When an event first appears, visibility switches on in the same composition, but the
        // effect has not yet copied the event. The banner can therefore be empty for that first
        // frame.
        displayedEvent.value?.let { event ->
            EventHighlightBanner(
                event,
                onClick = { onOpenEvent(uiState.value.objectId, event) },
                onDismiss = { viewModel.dismissHighlightedEvent() },
            )
        }
    }

    if (showFavoriteListSheet.value) {
        // stringResource is called with a literal "%s" argument, so the resulting text keeps a %s
        // placeholder that format fills later inside the coroutine, where stringResource cannot be
        // called. For example, "Already in %1$s" becomes "Already in %s", and format with
        // "Jupiter" gives "Already in Jupiter".
        val alreadyInListMessage = stringResource(R.string.favorite_lists_already_in_list, "%s")
        val addedToListMessage = stringResource(R.string.added_to_list, "%s")
        val openActionLabel = stringResource(R.string.snackbar_action_open)
        AddToFavoriteListBottomSheet(
            objectId,
            uiState.value.name.takeIf { it.isNotEmpty() },
            { showFavoriteListSheet.value = false },
            { listName ->
                coroutineScope.launch { snackbarHostState.showSnackbar(alreadyInListMessage.format(listName)) }
            },
            { listId, listName ->
                coroutineScope.launch {
                    // showSnackbar suspends until the snackbar is dismissed or its action is
                    // tapped. Only a tap on the action opens the list the object was added to.
                    val result = snackbarHostState.showSnackbar(
                        message = addedToListMessage.format(listName),
                        actionLabel = openActionLabel,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        onOpenFavoriteList(listId, listName)
                    }
                }
            },
        )
    }

    // This observing-list sheet for the displayed object mirrors the favorite-list sheet above: it
    // has the same placeholder messages and opens the list on the snackbar action.
    if (showObservingListSheet.value) {
        val alreadyInListMessage = stringResource(R.string.observing_lists_already_in_list, "%s")
        val addedToListMessage = stringResource(R.string.added_to_list, "%s")
        val openActionLabel = stringResource(R.string.snackbar_action_open)
        AddToListBottomSheet(
            objectId,
            uiState.value.name.takeIf { it.isNotEmpty() },
            { showObservingListSheet.value = false },
            { listName ->
                coroutineScope.launch { snackbarHostState.showSnackbar(alreadyInListMessage.format(listName)) }
            },
            { listId, listName ->
                coroutineScope.launch {
                    val result = snackbarHostState.showSnackbar(
                        message = addedToListMessage.format(listName),
                        actionLabel = openActionLabel,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        onOpenObservingList(listId, listName)
                    }
                }
            },
        )
    }

    // The telescope sheet is driven by an index, so it follows the current contents of the star or
    // deep-sky list rather than a stored item.
    telescopeItemIndex.value?.let { index ->
        val items = if (telescopeItemIsStar.value) {
            uiState.value.constellationStars
        } else {
            uiState.value.constellationDeepSkyObjects
        }
        val item = items.getOrNull(index)
        if (item != null) {
            val ephemeris = item.ephemeris
            // Without ephemeris data the target gets right ascension 0, declination 0 and altitude
            // -90.
            val target = GotoTarget(
                item.name,
                ephemeris?.rightAscension ?: 0.0,
                ephemeris?.declination ?: 0.0,
                ephemeris?.altitude ?: -90.0,
                item.type,
                item.id,
            )
            // Details exist only with ephemeris data. A magnitude of 90 or more becomes null, and
            // rise, transit or set times that format to an empty string also become null.
            val details = if (ephemeris != null) {
                GotoTargetDetails(
                    item.typeDescription,
                    ephemeris.magnitude.takeIf { it < 90.0 },
                    ephemeris.rise?.let { item.formatEventTime(it) }?.takeIf { it.isNotEmpty() },
                    ephemeris.transit?.let { item.formatEventTime(it) }?.takeIf { it.isNotEmpty() },
                    ephemeris.set?.let { item.formatEventTime(it) }?.takeIf { it.isNotEmpty() },
                )
            } else {
                null
            }
            // Both neighbours wrap around. In a 5-item list, index 0 has previous 4, and index 4
            // has next 0.
            val previousIndex = if (index > 0) index - 1 else items.size - 1
            val nextIndex = if (index < items.size - 1) index + 1 else 0
            val navigation = ListNavigation(
                if (telescopeItemIsStar.value) {
                    stringResource(R.string.tab_stars)
                } else {
                    stringResource(R.string.tab_deep_sky)
                },
                emptyList(),
                index,
                items.getOrNull(previousIndex)?.name,
                items.getOrNull(nextIndex)?.name,
            ).takeIf { items.size > 1 }
            TelescopeObjectDetailBottomSheet(
                target,
                details,
                navigation,
                { telescopeItemIndex.value = if (index > 0) index - 1 else items.size - 1 },
                { telescopeItemIndex.value = if (index < items.size - 1) index + 1 else 0 },
                { telescopeItemIndex.value = null },
            )
        } else {
            // The index no longer points into the list, for example -1 from indexOf or a list that
            // reloaded shorter, so the sheet state is cleared.
            telescopeItemIndex.value = null
        }
    }

    actionsSheetItem.value?.let { item ->
        val onAddToObservingList: (() -> Unit)? = if (viewModel.featureFlags.flag("observing_lists").isEnabled) {
            {
                // The actions sheet is cleared before the list sheet is set, so the two sheets are
                // never open together.
                actionsSheetItem.value = null
                observingListSheetItem.value = item
            }
        } else {
            null
        }
        // The sky-view action is offered only when the screen allows it and the caller supplied a
        // callback.
        val onShowInSkyViewAction: (() -> Unit)? = if (canShowInSkyView && onShowInSkyView != null) {
            {
                actionsSheetItem.value = null
                onShowInSkyView(item.id, item.name)
            }
        } else {
            null
        }
        val addToFavoritesLabel = stringResource(R.string.favorite_lists_add_to_list)
        val removeFromFavoritesLabel = stringResource(R.string.remove_from_favorites)
        val showInSkyViewLabel = stringResource(R.string.show_in_sky_view)
        val addToObservingListLabel = stringResource(R.string.observing_lists_add_to_list)
        val logObservationLabel = stringResource(R.string.log_observation)
        val slewTelescopeLabel = stringResource(R.string.telescope_slew_telescope)
        MOObjectActionsBottomSheet(
            item.name,
            item.isFavorite,
            { actionsSheetItem.value = null },
            {
                // A favorite is removed directly. Adding one opens the favorite-list picker for
                // this item through favoriteListSheetItem. Either way, the actions sheet closes.
                if (item.isFavorite) {
                    viewModel.removeFromFavorites(item)
                } else {
                    favoriteListSheetItem.value = item
                }
                actionsSheetItem.value = null
            },
            {
                viewModel.slewTelescopeTo(item)
                actionsSheetItem.value = null
            },
            onAddToObservingList,
            {
                actionsSheetItem.value = null
                onLogObservation(item.id, item.name, null, false)
            },
            addToFavoritesLabel,
            removeFromFavoritesLabel,
            showInSkyViewLabel,
            addToObservingListLabel,
            logObservationLabel,
            onShowInSkyViewAction,
            slewTelescopeLabel,
        )
    }

    // This sheet serves a table item and is separate from showFavoriteListSheet, which serves the
    // displayed object itself. It uses the same snackbar and open-list flow.
    favoriteListSheetItem.value?.let { item ->
        val alreadyInListMessage = stringResource(R.string.favorite_lists_already_in_list, "%s")
        val addedToListMessage = stringResource(R.string.added_to_list, "%s")
        val openActionLabel = stringResource(R.string.snackbar_action_open)
        AddToFavoriteListBottomSheet(
            item.id,
            item.name,
            { favoriteListSheetItem.value = null },
            { listName ->
                coroutineScope.launch { snackbarHostState.showSnackbar(alreadyInListMessage.format(listName)) }
            },
            { listId, listName ->
                coroutineScope.launch {
                    val result = snackbarHostState.showSnackbar(
                        message = addedToListMessage.format(listName),
                        actionLabel = openActionLabel,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        onOpenFavoriteList(listId, listName)
                    }
                }
            },
        )
    }

    // This observing-list sheet for a table item is opened from the actions sheet and closed by
    // clearing observingListSheetItem.
    observingListSheetItem.value?.let { item ->
        val alreadyInListMessage = stringResource(R.string.observing_lists_already_in_list, "%s")
        val addedToListMessage = stringResource(R.string.added_to_list, "%s")
        val openActionLabel = stringResource(R.string.snackbar_action_open)
        AddToListBottomSheet(
            item.id,
            item.name,
            { observingListSheetItem.value = null },
            { listName ->
                coroutineScope.launch { snackbarHostState.showSnackbar(alreadyInListMessage.format(listName)) }
            },
            { listId, listName ->
                coroutineScope.launch {
                    val result = snackbarHostState.showSnackbar(
                        message = addedToListMessage.format(listName),
                        actionLabel = openActionLabel,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        onOpenObservingList(listId, listName)
                    }
                }
            },
        )
    }

    // The edit callback clears the selection and reopens the observation form with the existing
    // log for this object.
    selectedObservationLog.value?.let { log ->
        ObservationLogDetailBottomSheet(
            log,
            { selectedObservationLog.value = null },
            {
                selectedObservationLog.value = null
                onLogObservation(objectId, null, log, false)
            },
            {
                // The log is read before the selection is cleared. Doing it in the reverse order
                // would find null and delete nothing.
                selectedObservationLog.value?.let { viewModel.deleteObservationLog(it) }
                selectedObservationLog.value = null
            },
        )
    }
}

/*
 * Builds the search screen, which switches between a text search over objects and a sky-area
 * search form, both drawn from SearchViewModelImpl's uiState flow. Each user input is forwarded to
 * a view model method, and the screen recomposes from the resulting state. Dialogs and sheets
 * appear while their state field is set and close through the matching hide or dismiss call.
 * Navigation out of the screen goes through callbacks installed on the view model at each
 * composition, and area results reach their list route through SkyAreaSearchResultStore under a
 * fresh query id. A second view model, TimeControlViewModel, drives the time buttons shown for
 * horizontal area searches, and TextSearchField is the private query input used in text mode.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOTabRow
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.TimeControlButtons
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.events.presentation.components.DeletePresetConfirmDialog
import com.sollazo.feature.events.presentation.components.SavePresetDialog
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialog
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchResultStore
import com.sollazo.mobileobservatorypro.feature.search.domain.model.toSnapshot
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.FilterSection
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ObjectActionBottomSheet
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.RecentSearchesList
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultsList
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchPanel
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SolarSystemRow
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchMode
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import java.util.UUID

/**
 * Entry composable for search; the nullable navigation callbacks let hosts opt into each exit, and
 * the two view models default to Hilt-provided instances scoped to the current navigation entry.
 */
@Composable
fun SearchScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    searchMode: SearchMode = SearchMode.Text,
    onMenuClick: () -> Unit = {},
    onObjectClick: ((objectName: String, objectId: String) -> Unit)? = null,
    onListObservingAction: ((String, String, String) -> Unit)? =
        null,
    onShowFinderAction: ((objectName: String, objectId: String) -> Unit)? = null,
    hasListObservingAction: Boolean = false,
    onSearchQueryChange: ((String) -> Unit)? = null,
    onShowAreaResults: ((queryId: String, title: String) -> Unit)? = null,
    viewModel: SearchViewModelImpl = hiltViewModel(),
    timeControlViewModel: TimeControlViewModel = hiltViewModel(),
) {
    // The three-argument callback wins; otherwise the two-argument one is adapted.
    viewModel.onNavigateToObjectDetails =
        onListObservingAction?.let { action -> { id: String, type: String, alias: String? -> action(id, type, alias.orEmpty()) } }
            ?: if (onObjectClick != null) {
                { name: String, id: String, _: String? -> onObjectClick(name, id) }
            } else {
                // With neither callback supplied, as in the preview, the view model gets null and
                // has no object-detail navigation target; a null alias reaching the three-argument
                // action is passed on as an empty string.
                null
            }
    // Assigned on every recomposition, like the detail callback above, so the view model always
    // holds the lambdas from the latest call of this composable.
    viewModel.onNavigateToSkyView = onShowFinderAction

    // Keyed on searchMode, so the mode passed by the caller is applied once and again only when
    // that parameter changes; a tab the user picks afterwards is not overwritten by ordinary
    // recomposition.
    LaunchedEffect(searchMode, viewModel) {
        viewModel.onSearchModeChange(searchMode)
    }

    // Every branch below reads this single state snapshot, so one emission from the view model
    // updates tabs, panels and dialogs together.
    val uiState by viewModel.uiState.collectAsState()

    // Kept apart from uiState; a non-null value opens the time selection dialog near the end of
    // this function.
    val timeSelection by viewModel.timeSelectionData.collectAsState()
    // The four time-control flows are collected whatever the mode, although only the horizontal
    // area bottom bar reads them.
    val timeSliderValue by timeControlViewModel.timeStepFlow.collectAsState()
    val timeEnabled by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timeIsAdvancing by timeControlViewModel.tickerEnabledFlow.collectAsState()
    val selectedTimeStep by timeControlViewModel.siderealSourceFlow.collectAsState()

    // The top bar subtitle joins the view model's dateTime and location strings with two spaces,
    // and the floating action button slot is left empty.
    Scaffold(
        modifier = modifier,
        topBar = {
            MOTopAppBar(
                subtitle = "${uiState.dateTime}  ${uiState.location}",
                showNavigationIcon = true,
                onNavigationClick = onBack,
                title = stringResource(R.string.Search),
            )
        },
        bottomBar = {
            if (uiState.searchMode == SearchMode.Area &&
                uiState.areaSearchForm.coordinateSystem == SkyAreaCoordinateSystem.Horizontal
            ) {
                // Shown only for an area search in horizontal coordinates, whose altitude and
                // azimuth ranges depend on the moment chosen; isAtCurrentTime is fed from
                // sliderEnabledFlow and each button forwards straight to TimeControlViewModel.
                TimeControlButtons(
                    isAtCurrentTime = timeEnabled,
                    activeTimeStep = timeSliderValue,
                    onTimeAdjust = { adjustment -> timeControlViewModel.adjustTime(adjustment) },
                    onTimeStepSelected = { step, source -> timeControlViewModel.setTimeStep(step, source) },
                    onNowClick = { timeControlViewModel.resetToNow() },
                    onPlayPauseClick = { timeControlViewModel.toggleTimeAdvancement() },
                    isPlaying = timeIsAdvancing,
                    siderealSource = selectedTimeStep,
                )
            }
        },
        floatingActionButton = { },
    ) { innerPadding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
        ) {
            // Mode tabs — always visible.
            MOTabRow(
                index = if (uiState.searchMode == SearchMode.Text) 0 else 1,
                tabs =
                    listOf(
                        androidx.compose.ui.res.stringResource(R.string.search_mode_text),
                        androidx.compose.ui.res.stringResource(R.string.search_mode_area),
                    ),
                onTabSelected = { index ->
                    viewModel.onSearchModeChange(if (index == 0) SearchMode.Text else SearchMode.Area)
                },
            )

            // The query field exists only in text mode; in area mode the panel below takes the
            // space instead.
            if (uiState.searchMode == SearchMode.Text) {
                TextSearchField(
                    value = uiState.searchQuery,
                    onValueChange = { viewModel.onSearchQueryChange(it) },
                    placeholder =
                        androidx.compose.ui.res
                            .stringResource(R.string.SearchPlaceholder),
                )
            }

            // The tab row maps Text to index 0 and any other mode to index 1, and a tap maps 0
            // back to Text and anything else to Area, so the two tabs and these two branches must
            // stay in step.
            when (uiState.searchMode) {
                SearchMode.Area -> {
                    // Resolves the active preset id to its entry; it is null when no preset is
                    // active or when the id no longer matches any saved preset.
                    val editingPreset =
                        uiState.activeUserPresetId
                            ?.let { id -> uiState.userAreaPresets.firstOrNull { it.id == id } }
                    // hasUnsavedPresetChanges is true only if the active preset exists, carries a
                    // form snapshot, and that snapshot differs from the current form's; a preset
                    // without a snapshot therefore never reports changes. Weight 1f lets the panel
                    // fill the height left over above the summary button.
                    SkyAreaSearchPanel(
                        searchForm = uiState.areaSearchForm,
                        userPresets = uiState.userAreaPresets,
                        activeUserPresetId = uiState.activeUserPresetId,
                        hasUnsavedPresetChanges = editingPreset != null &&
                            editingPreset.formSnapshot != null &&
                            !uiState.areaSearchForm.toSnapshot().equals(editingPreset.formSnapshot),
                        editingPresetName = uiState.presetToEdit?.name,
                        isSearching = uiState.isSearching,
                        localSiderealTime = uiState.dateTime,
                        location = uiState.location,
                        onPresetSelected = { viewModel.onAreaPresetSelected(it) },
                        onUserPresetApplied = { viewModel.applyUserAreaPreset(it) },
                        onUserPresetEdit = { viewModel.editAreaPreset(it) },
                        onUserPresetRename = { viewModel.showAreaRenamePresetDialog(it) },
                        onUserPresetDelete = { viewModel.showAreaDeletePresetDialog(it) },
                        onSavePreset = { viewModel.showAreaSavePresetDialog() },
                        onUpdatePreset = { viewModel.updateCurrentAreaPreset() },
                        onCancelEdit = { viewModel.cancelAreaPresetEdit() },
                        onEquipmentSelected = { viewModel.onAreaEquipmentSelected(it) },
                        onResetDefaults = { viewModel.onAreaResetDefaults() },
                        onCoordinateSystemSelected = {
                            viewModel.onAreaCoordinateSystemSelected(it)
                        },
                        onRaMinChange = { viewModel.onAreaRaMinChange(it) },
                        onRaMaxChange = { viewModel.onAreaRaMaxChange(it) },
                        onDecMinChange = { viewModel.onAreaDecMinChange(it) },
                        onDecMaxChange = { viewModel.onAreaDecMaxChange(it) },
                        onAzMinChange = { viewModel.onAreaAzMinChange(it) },
                        onAzMaxChange = { viewModel.onAreaAzMaxChange(it) },
                        onAltMinChange = { viewModel.onAreaAltMinChange(it) },
                        onAltMaxChange = { viewModel.onAreaAltMaxChange(it) },
                        onMagnitudeMinChange = { viewModel.onAreaMagnitudeMinChange(it) },
                        onMagnitudeMaxChange = { viewModel.onAreaMagnitudeMaxChange(it) },
                        onFilterToggle = { viewModel.onAreaFilterToggle(it) },
                        onFilterToggleAll = { viewModel.onAreaFilterToggleAll() },
                        onVisibleSkyPreset = { viewModel.onAreaVisibleSkyPresetSelected() },
                        onTopographicVisibleSkyPreset = {
                            viewModel.onAreaTopographicVisibleSkyPresetSelected()
                        },
                        onRunSearch = { viewModel.onRunAreaSearch() },
                        modifier = Modifier.weight(1f),
                    )
                    // The finished search's summary opens its result list: the payload is stored
                    // under a new query id, which the list route (objects_sky_area/{queryId}) reads.
                    uiState.areaSearchResult?.let { payload ->
                        TextButton(onClick = {
                            val queryId = UUID.randomUUID().toString()
                            SkyAreaSearchResultStore.payloads[queryId] = payload
                            onShowAreaResults?.invoke(queryId, "")
                        }) {
                            // The summary counts differ by case: with more results than the limit,
                            // for example limit 500, the limited plural is formatted with 500;
                            // otherwise a payload of 12 items gives the plain plural with 12.
                            Text(
                                if (payload.hasMoreResults) {
                                    pluralStringResource(R.plurals.sky_area_search_limited_summary, payload.resultLimit, payload.resultLimit)
                                } else {
                                    pluralStringResource(R.plurals.sky_area_search_summary, payload.items.size, payload.items.size)
                                },
                            )
                        }
                    }
                }

                // Text mode shows the Solar System shortcuts, then either recent searches or
                // filters plus results, depending on the query.
                SearchMode.Text -> {
                    // Solar System object shortcuts
                    if (uiState.solarSystemObjects.isNotEmpty()) {
                        // The shortcut row is omitted entirely when the view model supplies no
                        // Solar System objects; tapping one goes through the same selection path
                        // as a search result.
                        SolarSystemRow(
                            items = uiState.solarSystemObjects,
                            onItemClick = { viewModel.onObjectSelected(it) },
                        )
                    }

                    // isBlank treats a whitespace-only query as empty here, while TextSearchField
                    // hides its placeholder on any character, so a query of two spaces shows no
                    // placeholder yet still lists recent searches.
                    if (uiState.searchQuery.isBlank()) {
                        // Weight 1f gives the recent list all remaining column height; only one
                        // weighted child is composed in each branch.
                        RecentSearchesList(
                            recentSearches = uiState.recentSearches,
                            onItemClick = { viewModel.onObjectSelected(it) },
                            modifier = Modifier.weight(1f),
                        )
                    } else {
                        // The filter section receives the unfiltered searchResults, while the list
                        // below shows visibleSearchResults, the set left after the active filters.
                        FilterSection(
                            objectLists = uiState.filters,
                            allEquipment = uiState.searchResults,
                            isExpanded = uiState.isFilterSectionExpanded,
                            onToggleExpanded = { viewModel.onFilterSectionToggle() },
                            onTypeClicked = { viewModel.onFilterToggle(it) },
                            onFilterPresetSelected = { viewModel.applyFilterPreset(it) },
                            showDegCloudOnlyVisible = uiState.areMinorBodiesAvailable,
                        )

                        // The busy indicator follows uiState.isSearching while catalogues are
                        // still being read.
                        SearchResultsList(
                            list = uiState.visibleSearchResults,
                            isLoading = uiState.isSearching,
                            onSelect = { viewModel.onObjectSelected(it) },
                            modifier = Modifier.weight(1f),
                            onTap = { viewModel.collapseFilterSection() },
                            label = uiState.searchQuery,
                        )
                    }
                }
            }
        }

        // Object action sheet
        if (uiState.showActionSheet) {
            // The sheet and dialogs below sit outside the Column and are composed over it whenever
            // their state field is set.
            val selectedObject = uiState.selectedObject
            // Starts as null and reruns the lookup in its producer coroutine whenever the selected
            // object changes, so the sheet sees null while the favourite status is unknown or no
            // object is selected.
            val isFavorite by produceState<Boolean?>(null, selectedObject) { value = selectedObject?.let { viewModel.isFavorite(it) } }
            // Closing the sheet and choosing an action are both routed to the view model, which
            // clears showActionSheet to remove it.
            ObjectActionBottomSheet(
                celestialObject = selectedObject,
                onClose = { viewModel.dismissActionSheet() },
                onAction = { viewModel.onActionSelected(it) },
                onSlewTelescope =
                    if (hasListObservingAction && onSearchQueryChange != null) {
                        {
                            // Hands the current query back to the host before closing the sheet;
                            // the action exists only when the host both declares a list-observing
                            // action and supplies onSearchQueryChange.
                            onSearchQueryChange(uiState.searchQuery)
                            viewModel.dismissActionSheet()
                        }
                    } else {
                        // Without both host inputs the sheet receives null for this action.
                        null
                    },
                isFavorite = isFavorite,
                showAddToList = true,
            )
        }

        // Save-preset dialog (area preset system).
        if (uiState.showSavePresetDialog) {
            // Confirming a name saves the current area form as a new preset and then hides the
            // dialog; dismissing only hides it.
            SavePresetDialog(
                nameLabelRes = R.string.sky_area_preset_name_placeholder,
                onNameChanged = { name -> viewModel.saveCurrentAreaFormAsPreset(name); viewModel.hideAreaSavePresetDialog() },
                onDismiss = { viewModel.hideAreaSavePresetDialog() },
            )
        }

        // Rename-preset dialog (reuses the save dialog with an existing name).
        uiState.presetToRename?.let { preset ->
            SavePresetDialog(
                initialName = preset.name,
                isOverwrite = true,
                nameLabelRes = R.string.sky_area_preset_name_placeholder,
                onNameChanged = { target -> viewModel.renameAreaPreset(preset.id, target); viewModel.hideAreaRenamePresetDialog() },
                onDismiss = { viewModel.hideAreaRenamePresetDialog() },
            )
        }

        // Delete-preset confirmation dialog.
        uiState.presetToDelete?.let { preset ->
            DeletePresetConfirmDialog(
                presetName = preset.name,
                onConfirm = { viewModel.deleteAreaPreset(preset.id); viewModel.hideAreaDeletePresetDialog() },
                onDismiss = { viewModel.hideAreaDeletePresetDialog() },
            )
        }

        // Choosing a time navigates to the sky view in live mode when enableLiveMode is set and
        // with a fixed time otherwise; the view model is asked to hide the dialog only on dismiss.
        timeSelection?.let { selection ->
            ObjectTimeSelectionDialog(
                currentTimeLabel = selection.currentTime,
                currentTimeValue = selection.currentTimeJD,
                bestTimeLabel = selection.bestObservingTime,
                bestTimeValue = selection.bestObservingTimeJD,
                isSelectedTime = selection.usesSelectedDateCopy,
                onTimeChanged = { jd ->
                    if (selection.enableLiveMode) viewModel.navigateToSkyViewWithLiveMode(jd) else viewModel.navigateToSkyViewWithTime(jd)
                },
                onDismiss = { viewModel.hideTimeSelectionDialog() },
            )
        }

        // Add-to-observing-list sheet
        uiState.showAddToObservingListFor?.let { (objectId, objectName) ->
            val context = androidx.compose.ui.platform.LocalContext.current
            // stringResource can't run inside the onSelect lambda, so it is resolved here with a
            // literal %s as its argument, which leaves %s in the message for format(listName) to
            // fill when a list is picked.
            val alreadyInListMessage =
                stringResource(R.string.observing_lists_already_in_list, "%s")
            // onSelect (called only for a list that already holds the object) is answered with a
            // short Toast, using the context captured during composition.
            AddToListBottomSheet(
                objectId = objectId,
                label = objectName,
                onDismiss = { viewModel.dismissAddToObservingList() },
                onSelect = { listName ->
                    android.widget.Toast.makeText(
                        context,
                        alreadyInListMessage.format(listName),
                        android.widget.Toast.LENGTH_SHORT,
                    ).show()
                },
            )
        }
    }
}

/**
 * Single-line query field drawn with BasicTextField on a translucent white strip, with a search
 * icon, a placeholder while empty and a clear button while not.
 */
@Composable
private fun TextSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    // Hardcoded white tones adapt to night mode via nightAwareNeutral.
    val textColor = Color.White.nightAwareNeutral(true)
    // Placeholder, icon and background use white at 50, 70 and 12 percent alpha, each passed
    // through the same night-mode adjustment as the text colour.
    val placeholderColor = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true)
    val iconColor = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)
    // Padding is applied after the background, so the 16 by 12 dp inset sits inside the coloured
    // strip.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    Color.White.copy(alpha = 0.12f).nightAwareNeutral(true),
                    RectangleShape,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder string doubles as the search icon's content description.
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = placeholder,
            modifier = Modifier.size(22.dp),
            tint = iconColor,
        )
        // Fixed 12 dp gap between icon and text.
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f lets the text take all width left beside the icon and the optional clear
        // button; the cursor brush uses the text colour so it stays visible on the strip.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = textColor),
            singleLine = true,
            cursorBrush = SolidColor(textColor),
            decorationBox = { innerTextField ->
                if (value.isEmpty()) {
                    // The placeholder is drawn before innerTextField in the same box, so the
                    // cursor shows on top of it; the decoration box must call innerTextField on
                    // every path, as it does below.
                    Text(
                        text = placeholder,
                        style = MaterialTheme.typography.bodyLarge,
                        color = placeholderColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                innerTextField()
            },
        )
        // The clear button appears only while there is text, so it never sends an empty value for
        // an already empty field.
        if (value.isNotEmpty()) {
            // Clearing goes through onValueChange like any edit, so the view model receives the
            // empty query and the screen switches back to recent searches.
            IconButton(
                onClick = { onValueChange("") },
                modifier = Modifier.size(32.dp),
            ) {
                // A 20 dp icon inside a 32 dp button keeps the tap area larger than the glyph.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription =
                        androidx.compose.ui.res
                            .stringResource(R.string.equipment_clear_search),
                    modifier = Modifier.size(20.dp),
                    tint = iconColor,
                )
            }
        }
    }
}

/**
 * Preview of the screen with only onBack set, leaving every optional navigation callback null.
 */
@Preview(showBackground = true)
@Composable
private fun SearchScreenPreview() {
    // Wrapped in MOTheme so the design system's colours and typography apply, as they do in the
    // app.
    MOTheme {
        SearchScreen(
            onBack = {},
        )
    }
}

/*
 * Shows the observer's current place, lets the user choose a new one and manages the recent and
 * favourite lists. State comes from the view model's state flow, and every action is passed back
 * as a view-model call. While the map picker is open it replaces the whole screen. Otherwise the
 * coordinate sheet, the clear-all confirmation and the horizon editor sit over a column with the
 * current place, the action buttons, the search field, the tabs and a lazy list. What that list
 * shows depends on the query first and the selected tab second. Choosing a row goes through the
 * view model, which also receives onLocationSelected.
 */
package com.sollazo.feature.location.presentation

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheet
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R
import java.util.Locale
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCard
import com.sollazo.feature.location.presentation.model.LocationUiState
import kotlin.math.abs

/**
 * The observer's place: the current location with the app's date, a search over the city
 * catalogue, and the recent and favourite places. Choosing a place makes it the current location
 * (the app's position follows it) and hands it to [onLocationSelected].
 *
 * Arguments in the graph's order: the date and location texts of the position manager, back,
 * the chosen place, the location-permission prompt and its answer (analytics), the sky-quality
 * map, the view model, the date/time picker and the location settings.
 */
@Composable
fun LocationScreen(
    formattedDate: String,
    locationText: String,
    onNavigateBack: () -> Unit,
    onLocationSelected: (UserLocation) -> Unit,
    onPermissionRequested: () -> Unit,
    onPermissionResult: (Boolean) -> Unit,
    onNavigateToSkyQualityMap: () -> Unit,
    viewModel: LocationViewModel = hiltViewModel(),
    onOpenDateTimePicker: () -> Unit,
    onNavigateToLocationSettings: () -> Unit,
) {
    // Each new state value recomposes the screen.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Runs only after the system permission prompt answers. The answer is reported first, and the
    // GPS fetch starts only if access was granted.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(granted)
        if (granted) viewModel.fetchGpsLocation()
    }
    // Remembered per view model and callback, so rows get the same lambda across recompositions.
    val select: (UserLocation) -> Unit = remember(viewModel, onLocationSelected) {
        { location -> viewModel.selectLocation(location, onLocationSelected) }
    }
    // The map picker covers the screen while open (from the map button or the coordinate entry).
    if (state.showMapPicker) {
        // A search result is routed through the same coordinate path as a map tap. Only its
        // latitude and longitude reach the view model, not its name.
        LocationMapPickerScreen(
            selectedLocation = state.mapPickerSelectedLocation,
            searchQuery = state.searchQuery,
            searchResults = state.searchResults,
            isSearching = state.isSearching,
            onSearchQueryChange = viewModel::onSearchQueryChange,
            onSearchResultSelected = { viewModel.selectLocationFromMapTap(it.latitude, it.longitude) },
            onMapClick = viewModel::selectLocationFromMapTap,
            onConfirm = viewModel::confirmMapPickerLocation,
            onMyLocationClick = viewModel::fetchGpsLocationForMapPicker,
            onNavigateBack = viewModel::closeMapPicker
        )
        // Returning early means nothing below is composed while the picker is open, including the
        // coordinate sheet and the dialogs.
        return
    }
    // Typed coordinates (a new place, or the place edited from a row's menu) are saved through the view model.
    MOCoordinateEntryBottomSheet(
        currentLatitudeDecimal = state.coordinateEntryLatitude,
        currentLongitudeDecimal = state.coordinateEntryLongitude,
        currentElevationMetersVal = state.coordinateEntryElevation,
        timeZoneId = state.coordinateEntryTimezone,
        onLocationConfirmed = { result ->
            viewModel.confirmCoordinateEntry(result.skyQualitySelection, result.name, result.latitude, result.longitude,
                result.elevation, result.timezone, result.automaticTimezone)
        },
        onDismiss = viewModel::closeCoordinateEntry,
        initialLocationName = state.coordinateEntryName,
        isVisible = state.showCoordinateEntry && !state.showHorizonEditor,
        skyQualitySelection = state.coordinateEntrySkyQualitySelection,
        showSkyQualitySection = true,
        onOpenMap = { viewModel.openMapPickerFromCoordinateEntry(true) }
    )
    Column(modifier = Modifier.fillMaxSize()) {
        // A blank date gives a null subtitle, so the bar shows no empty second line.
        MOTopAppBar(
            title = stringResource(R.string.drawer_menu_location),
            modifier = Modifier.statusBarsPadding(),
            subtitle = formattedDate.ifBlank { null },
            onNavigationClick = onNavigateBack,
            showNavigationIcon = true,
            actions = {
                IconButton(onClick = onNavigateToLocationSettings) {
                    Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.location_settings_title))
                }
            }
        )
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = stringResource(R.string.CurrentLocation), style = MaterialTheme.typography.labelMedium)
            val current = state.currentLocation
            // Before a current location exists, the position text passed in by the caller is shown
            // instead, without coordinates.
            Text(text = current?.name ?: locationText, style = MaterialTheme.typography.titleMedium)
            if (current != null) {
                Text(
                    text = "%.4f°, %.4f°".format(Locale.US, current.latitude, current.longitude),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Any error message held in the state is shown here in the error colour.
            state.error?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // With fine-location permission already held, the fetch starts at once. Otherwise
                // the prompt is reported and requested, and the launcher above decides whether to
                // fetch.
                MOButton(
                    onClick = {
                        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED
                        if (granted) {
                            viewModel.fetchGpsLocation()
                        } else {
                            onPermissionRequested()
                            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    },
                    text = stringResource(R.string.location_fetch_gps),
                    loading = state.isFetchingGpsLocation
                )
                MOButton(onClick = onNavigateToSkyQualityMap, text = stringResource(R.string.sky_quality_map_title),
                    variant = MOButtonVariant.Text)
                MOButton(onClick = onOpenDateTimePicker, text = stringResource(R.string.SelectDateTime),
                    variant = MOButtonVariant.Text)
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                MOButton(onClick = viewModel::openMapPicker, text = stringResource(R.string.SelectLocationFromMap),
                    variant = MOButtonVariant.Text)
                MOButton(onClick = viewModel::openCoordinateEntry, text = stringResource(R.string.EnterCoordinatesManually),
                    variant = MOButtonVariant.Text)
            }
            MOTextField(
                value = state.searchQuery,
                onValueChange = viewModel::onSearchQueryChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.search_hint),
                isSearch = true
            )
            if (state.isSearching) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
            }
            // Both reasons (offline and service failure) show the same message; the reason itself
            // is not read.
            state.searchUnavailableReason?.let {
                Text(text = stringResource(R.string.location_search_unavailable_service), style = MaterialTheme.typography.bodySmall)
            }
        }
        // Typing shows the catalogue's matches; otherwise the recent or favourite places, or (third
        // tab) the current place's sky quality.
        val shown = when {
            // A non-blank query shows the search results whatever tab is selected, and the tab row
            // is hidden meanwhile.
            state.searchQuery.isNotBlank() -> state.searchResults
            state.selectedTabIndex == 1 -> state.favoriteLocations
            // The sky-quality tab has no rows, which also hides the Clear All button below.
            state.selectedTabIndex == 2 -> emptyList()
            else -> state.recentLocations
        }
        if (state.searchQuery.isBlank()) {
            TabRow(selectedTabIndex = state.selectedTabIndex) {
                Tab(selected = state.selectedTabIndex == 0, onClick = { viewModel.selectTab(0) },
                    text = { Text(stringResource(R.string.tab_recent_locations)) })
                Tab(selected = state.selectedTabIndex == 1, onClick = { viewModel.selectTab(1) },
                    text = { Text(stringResource(R.string.favorites)) })
                Tab(selected = state.selectedTabIndex == 2, onClick = { viewModel.selectTab(2) },
                    text = { Text(stringResource(R.string.sky_quality_title)) })
            }
            if (state.selectedTabIndex == 2) {
                // Shown only when no query is typed, because this block is skipped while
                // searching.
                CurrentPlaceSkyQuality(state, viewModel, onNavigateToSkyQualityMap)
            }
        }
        // Row deletion and the clear dialog's target both depend on this: true only on the recent
        // tab with no query.
        val inRecentTab = state.searchQuery.isBlank() && state.selectedTabIndex == 0
        // Star and home markers are decided by coordinates, not by identity, so the same place
        // from search, recent or favourite lists matches.
        val actions: @Composable (UserLocation) -> Unit = { location ->
            LocationRowActions(
                isFavorite = state.favoriteLocations.any { it.sameCoordinates(location) },
                isHome = state.homeLocation?.sameCoordinates(location) == true,
                onToggleFavorite = { viewModel.toggleFavorite(location) },
                onSetHome = { viewModel.setAsHomeLocation(location) },
                onEdit = { viewModel.openCoordinateEntryForEdit(location) },
                onRemove = if (inRecentTab) ({ viewModel.removeRecentLocation(location) }) else null,
                // The local horizon is a premium feature, as its computation.
                onEditHorizon = if (state.isPremium) ({ viewModel.openHorizonEditor(location) }) else null
            )
        }
        // Plain remember, so an open confirmation does not survive the activity being recreated.
        var confirmClear by remember { mutableStateOf(false) }
        // Reached only on the recent or favourite tab with no query, since the search and the
        // sky-quality tab are excluded here and above.
        if (state.searchQuery.isBlank() && shown.isNotEmpty()) {
            MOButton(onClick = { confirmClear = true }, text = stringResource(R.string.ClearAll),
                variant = MOButtonVariant.Text, modifier = Modifier.padding(horizontal = 8.dp))
        }
        // Clears the list of the open tab (recent or favourite places) once confirmed.
        MOAlertDialog(
            isVisible = confirmClear,
            onDismiss = { confirmClear = false },
            title = stringResource(if (inRecentTab) R.string.DeleteLocations else R.string.DeleteAllFavorites),
            confirmText = stringResource(R.string.Delete),
            onConfirm = {
                confirmClear = false
                if (inRecentTab) viewModel.clearAllRecentLocations() else viewModel.clearAllFavorites()
            },
            dismissText = stringResource(R.string.Cancel),
            isWarning = true
        )
        // Each change in the editor is saved through the view model as it happens; there is no
        // separate confirm step here.
        if (state.showHorizonEditor) {
            HorizonEditorDialog(
                heights = state.editLocationHorizonAngles,
                onValueChange = viewModel::saveEditedHorizon,
                onDismiss = viewModel::closeHorizonEditor
            )
        }
        // Builds the row renderer once per composition. Each lazy item calls it with its item
        // scope and index into the shown list.
        val item = LocationListItemContent(shown, select, focusManager, shown, actions)
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The list is keyed by position only, so rows follow index order in the shown list.
            items(shown.size) { index -> item(this, index) }
        }
    }
}

/**
 * The current place's sky quality: a manual Bortle class, or (premium) the atlas estimate with its
 * calibration. The map and the locked automatic mode lead to the sky-quality map route, which
 * shows the paywall to a free user.
 */
@Composable
private fun CurrentPlaceSkyQuality(state: LocationUiState, viewModel: LocationViewModel, onOpenMap: () -> Unit) {
    // With no current location, every change below is dropped.
    val current = state.currentLocation
    // Takes an edit on the current selection. It builds the new selection from the current place's
    // one and hands both to the view model, so each callback states only what changes.
    val apply: (SkyQualitySelection.() -> SkyQualitySelection) -> Unit = { change ->
        current?.let { viewModel.applySkyQualityForCurrentLocation(it, it.skyQualitySelection.change()) }
    }
    // The map button and a tap on the locked automatic mode both open the same route.
    SkyQualitySummaryCard(
        selection = current?.skyQualitySelection,
        premium = state.isPremium,
        loading = state.isSkyQualityLoading,
        reason = state.skyQualityError,
        modifier = Modifier.padding(horizontal = 16.dp),
        onModeSelect = { mode -> apply { copy(mode = mode) } },
        onManualLimitChange = { bortle -> apply { copy(mode = SkyQualityMode.MANUAL, manualBortleClass = bortle) } },
        onAutomaticLimitChange = { offset -> apply { copy(calibrationOffset = offset) } },
        onRetry = { apply { copy(mode = SkyQualityMode.AUTOMATIC_LOCATION) } },
        onOpenMap = onOpenMap,
        onLockedClick = onOpenMap
    )
}

/**
 * Both axes must differ by less than 0.0001° (about 11 m of latitude). 48.12340 and 48.12345
 * differ by 0.00005 and match; 48.1234 and 48.1236 do not.
 */
private fun UserLocation.sameCoordinates(other: UserLocation): Boolean =
    abs(latitude - other.latitude) < 0.0001 && abs(longitude - other.longitude) < 0.0001

/** A row's star (favourite on/off) and its menu: home place for the notifications, the horizon editor, removal from the recent list. */
@Composable
private fun LocationRowActions(
    isFavorite: Boolean,
    isHome: Boolean,
    onToggleFavorite: () -> Unit,
    onSetHome: () -> Unit,
    onEdit: () -> Unit,
    onRemove: (() -> Unit)?,
    onEditHorizon: (() -> Unit)?,
) {
    // The home icon is shown only for the row matching the home place.
    if (isHome) {
        Icon(Icons.Filled.Home, contentDescription = stringResource(R.string.notifications_home_location_title),
            tint = MaterialTheme.colorScheme.primary)
    }
    IconButton(onClick = onToggleFavorite) {
        Icon(
            if (isFavorite) Icons.Filled.Star else Icons.Outlined.StarBorder,
            contentDescription = stringResource(if (isFavorite) R.string.remove_from_favorites else R.string.add_to_favorites)
        )
    }
    // Each row keeps its own menu state.
    var menuOpen by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { menuOpen = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more_options))
        }
        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
            // Every item closes the menu before running its action.
            DropdownMenuItem(text = { Text(stringResource(R.string.location_set_as_home)) },
                onClick = { menuOpen = false; onSetHome() })
            DropdownMenuItem(text = { Text(stringResource(R.string.Edit)) },
                onClick = { menuOpen = false; onEdit() })
            // The horizon item appears only when the caller passes a callback, which this screen
            // does for premium users.
            if (onEditHorizon != null) {
                DropdownMenuItem(text = { Text(stringResource(R.string.horizon_editor_title)) },
                    onClick = { menuOpen = false; onEditHorizon() })
            }
            // Delete appears only when a removal callback is given, which this screen does only on
            // the recent tab.
            if (onRemove != null) {
                DropdownMenuItem(text = { Text(stringResource(R.string.Delete)) },
                    onClick = { menuOpen = false; onRemove() })
            }
        }
    }
}

/*
 * Builds a searchable browser of astronomical object categories that switches between a category
 * list or grid and a table of search results. ObjectDatabaseScreen owns the search text, the map
 * of expanded categories and the highlighted route. While the query is blank it hands them to
 * DatabaseCategoryList on compact windows or DatabaseCategoryGrid otherwise. Once text is typed it
 * pushes the query into ObjectListViewModel and shows DatabaseObjectSearchResults, which renders
 * the view model's results and drives the action, favorite-list and observing-list bottom sheets.
 * Every tile and card draws its icon through DatabaseThumbnail, and all of them read one color set
 * from rememberDatabaseScreenColors.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.common.extensions.downscaleForRendering
import com.sollazo.designsystem.component.AstronomicalObjectTable
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.component.MOObjectActionsBottomSheet
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.MOTopAppBarLayoutMode
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.columnValues
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Frame color used for thumbnails when the red night filter is off; DatabaseThumbnail shows it as
 * the 2dp border around each icon.
 */
private val fallbackTint = Color(0xFF05070C)

/**
 * Every parameter has a default, so the preview can call this with no arguments. The nullable
 * callbacks are passed on to DatabaseObjectSearchResults unchanged, and each one decides there
 * whether a click handler or sheet action is built or left null.
 */
@Composable
fun ObjectDatabaseScreen(
    onBack: () -> Unit = {},
    showBackButton: Boolean = true,
    onCategorySelect: (DatabaseCategory) -> Unit = {},
    onSearchSelect: ((String, String) -> Unit)? = null,
    onSearchOpen: ((String, String) -> Unit)? = null,
    onSearchCategory: ((String, String, String) -> Unit)? = null,
    onFavoriteToggle: ((Long, String) -> Unit)? = null,
    onListToggle: ((Long, String) -> Unit)? = null,
    isTelescopeConnected: Boolean = false,
    onSlewTelescope: ((String) -> Unit)? = null,
) {
    val context = LocalContext.current

    val colors = rememberDatabaseScreenColors()
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    val isPreview = LocalInspectionMode.current

    // Width limit per window class, used by the content modifiers below. Compact yields
    // Dp.Unspecified, which those builders treat as "add no widthIn at all".
    val contentMaxWidth = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> Dp.Unspecified
        MOWindowWidthClass.Medium -> 980.dp
        MOWindowWidthClass.Expanded -> 1180.dp
    }
    // Applied only to the end edge of the content, so a Medium window loses 8dp on the right and
    // nothing on the left.
    val contentHorizontalPadding = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 0.dp
        MOWindowWidthClass.Medium -> 8.dp
        MOWindowWidthClass.Expanded -> 16.dp
    }

    // Saveable, so typed text survives rotation and process recreation. A blank value, including
    // whitespace only, shows the categories; anything else switches to search results and grid
    // mode is turned off.
    var searchQuery by rememberSaveable { mutableStateOf("") }

    // Previews run without a Hilt graph, so in inspection mode no view model is created. The
    // branch below then reads the UI state from a remembered default ObjectListUiState.
    val viewModel: ObjectListViewModel? = if (!isPreview) {
        hiltViewModel()
    } else {
        null
    }
    val uiState by if (viewModel != null) {
        viewModel.uiState.collectAsStateWithLifecycle()
    } else {
        remember { mutableStateOf(ObjectListUiState()) }
    }

    // Restarts on every change of searchQuery. Global search is marked active before the new text
    // is pushed, so each keystroke reaches the view model in that order. In previews viewModel is
    // null and both calls are skipped.
    LaunchedEffect(viewModel, searchQuery) {
        viewModel?.setGlobalSearchActive(true)
        viewModel?.updateSearchQuery(searchQuery)
    }

    // Maps a category's navigationRoute to its expanded flag. A SnapshotStateMap cannot be stored
    // in saved state directly, so the saver flattens it to a list of pairs and restore spreads
    // them into a new state map. A route that was never toggled has no entry and reads as
    // collapsed, because readers compare the value with true.
    val expandedCategories = rememberSaveable(
        saver = listSaver<SnapshotStateMap<String, Boolean>, Pair<String, Boolean>>(
            save = { map -> map.toList() },
            restore = { saved -> mutableStateMapOf(*saved.toTypedArray()) },
        ),
    ) { mutableStateMapOf<String, Boolean>() }
    // Held here rather than inside DatabaseCategoryList, so the list's scroll position outlives
    // the list leaving composition while a search is shown. The scope below is what
    // DatabaseCategoryList uses to animate scrolling.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val haptics = LocalHapticFeedback.current

    // Each category is constructed from the context, so the list is rebuilt only when the context
    // changes. Its order is the display order in both the grid and the list.
    val categories = remember(context) {
        listOf(
            DatabaseCategory.SolarSystem(context),
            DatabaseCategory.Satellites(context),
            DatabaseCategory.NaturalSatellitesCategory(context),
            DatabaseCategory.MinorPlanetsCategory(context),
            DatabaseCategory.DwarfPlanets(context),
            DatabaseCategory.Comets(context),
            DatabaseCategory.InterstellarObjects(context),
            DatabaseCategory.MeteorShowers(context),
            DatabaseCategory.Constellations(context),
            DatabaseCategory.Asterisms(context),
            DatabaseCategory.StarsCategory(context),
            DatabaseCategory.BinaryStarsCategory(context),
            DatabaseCategory.VariableStarsCategory(context),
            DatabaseCategory.DeepSkyTypesCategory(context),
            DatabaseCategory.DeepSkyCatalogsCategory(context),
        )
    }

    // Holds the navigationRoute of the last category clicked on this screen. Tiles and sub-items
    // whose route equals it are drawn with the selected styling. It is saveable, so the highlight
    // survives recreation.
    var selectedObjectFilter by rememberSaveable { mutableStateOf("") }
    // Records the route before forwarding the click, so the highlight updates even when the host
    // does nothing with onCategorySelect.
    val onCategoryClick: (DatabaseCategory) -> Unit = { category ->
        selectedObjectFilter = category.navigationRoute
        onCategorySelect(category)
    }

    // The grid layout is only used on wider windows while no search is active
    val useGrid = adaptiveInfo.windowWidthClass != MOWindowWidthClass.Compact && searchQuery.isBlank()

    // The top bar hosts the search field and writes every edit straight into searchQuery. Its
    // loading indicator shows only while a query is present and the view model reports a global
    // search in progress.
    Scaffold(
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.ObjectTypes),
                subtitle = stringResource(R.string.ObjectTypesSubTitle),
                showLoadingIndicator = searchQuery.isNotBlank() && uiState.isGlobalSearchInProgress,
                showBackButton = showBackButton,
                onNavigationClick = onBack,
                searchQuery = searchQuery,
                onSearchQueryChange = { query: String ->
                    searchQuery = query
                },
                placeholder = stringResource(R.string.SearchObjects),
                layoutMode = MOTopAppBarLayoutMode.Standard,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.screenBackground),
        ) {
            // Applies the Scaffold insets so content starts below the top bar, then adds the
            // end-only padding chosen for the width class.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(end = contentHorizontalPadding),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    if (searchQuery.isBlank()) {
                        // Chains widthIn only when a limit exists; otherwise it appends the empty
                        // Modifier, which leaves fillMaxSize as the only sizing. The search branch
                        // below builds the same chain.
                        val contentModifier = Modifier
                            .fillMaxSize()
                            .then(
                                if (contentMaxWidth != Dp.Unspecified) {
                                    Modifier.widthIn(max = contentMaxWidth)
                                } else {
                                    Modifier
                                },
                            )
                        // Both layouts receive the same expandedCategories map and selected route,
                        // so a category expanded in one layout is still expanded after a resize
                        // switches to the other.
                        if (useGrid) {
                            DatabaseCategoryGrid(
                                categories = categories,
                                expandedCategories = expandedCategories,
                                colors = colors,
                                selectedObjectFilter = selectedObjectFilter,
                                haptics = haptics,
                                onCategoryClick = onCategoryClick,
                                modifier = contentModifier,
                            )
                        } else {
                            // Receives the screen-level listState and scope, so the list can
                            // scroll a newly expanded card into view.
                            DatabaseCategoryList(
                                categories = categories,
                                listState = listState,
                                expandedCategories = expandedCategories,
                                colors = colors,
                                selectedObjectFilter = selectedObjectFilter,
                                haptics = haptics,
                                scope = scope,
                                onCategoryClick = onCategoryClick,
                                modifier = contentModifier,
                            )
                        }
                    } else if (viewModel != null) {
                        // Reached only with a non-blank query and a real view model. In a preview
                        // with text typed, this area stays empty.
                        DatabaseObjectSearchResults(
                            state = uiState,
                            viewModel = viewModel,
                            onItemClick = onSearchSelect,
                            onOpenWikipedia = onSearchOpen,
                            onNavigateToCategory = onSearchCategory,
                            onFavoriteToggle = onFavoriteToggle,
                            onListToggle = onListToggle,
                            isTelescopeConnected = isTelescopeConnected,
                            onSlewTelescope = onSlewTelescope,
                            modifier = Modifier
                                .fillMaxSize()
                                .then(
                                    if (contentMaxWidth != Dp.Unspecified) {
                                        Modifier.widthIn(max = contentMaxWidth)
                                    } else {
                                        Modifier
                                    },
                                ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Runs the inspection-mode path: no view model, a default UI state and a blank query, so it shows
 * the category layout for the preview's window class.
 */
@Preview(showBackground = true, name = "Object Database Screen")
@Composable
fun ObjectDatabaseScreenPreview() {
    MOTheme {
        ObjectDatabaseScreen()
    }
}

/**
 * Shows one selected tile, which exercises the top selection strip, the selected gradient and the
 * selected chevron tint.
 */
@Preview(showBackground = true)
@Composable
private fun DatabaseCategoryTilePreview() {
    MOTheme {
        val context = LocalContext.current
        CategoryTile(
            category = DatabaseCategory.SolarSystem(context),
            colors = rememberDatabaseScreenColors(),
            isSelected = true,
            onClick = {},
        )
    }
}

/**
 * Shows search hits in an AstronomicalObjectTable and owns the action flow for each row. A long
 * press stores the row in selectedActionItem, which opens MOObjectActionsBottomSheet. Choosing
 * favorites or observing lists there stores the row in favoriteListItem or observingListItem,
 * which opens the matching list picker. Confirmations appear in the local SnackbarHost. The three
 * item states use plain remember, so an open sheet does not survive recreation.
 */
@Composable
private fun DatabaseObjectSearchResults(
    state: ObjectListUiState,
    viewModel: ObjectListViewModel,
    onItemClick: ((String, String) -> Unit)?,
    onOpenWikipedia: ((String, String) -> Unit)?,
    onNavigateToCategory: ((String, String, String) -> Unit)?,
    onFavoriteToggle: ((Long, String) -> Unit)?,
    onListToggle: ((Long, String) -> Unit)?,
    isTelescopeConnected: Boolean,
    onSlewTelescope: ((String) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Read once per composition; the row color function below is rebuilt only when this flag
    // flips.
    val isRedFilter = LocalRedFilterState.current.enabled
    val listState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // A non-null value here opens the corresponding sheet below; each sheet's dismiss callback
    // sets it back to null, which removes that sheet from composition.
    var selectedActionItem by remember { mutableStateOf<ObjectListItem?>(null) }
    var favoriteListItem by remember { mutableStateOf<ObjectListItem?>(null) }
    var observingListItem by remember { mutableStateOf<ObjectListItem?>(null) }

    // Search results always use this fixed column set; only the sort column and direction come
    // from the view model.
    val columnConfiguration = ColumnConfiguration.GeneralEphemeris
    // Collected so that a sort change recomposes this function and produces new keys for the
    // table.
    val sortState by viewModel.sortState.collectAsStateWithLifecycle()
    // The Name column is put in front of the configured headers, so columnHeaders holds one more
    // title than columnConfiguration.headers. Only the configured count is passed to the table as
    // the data column count; for example, four configured headers give five titles and a count of
    // four.
    val columnHeaders = listOf(stringResource(R.string.Name)) +
        columnConfiguration.headers.map { stringResource(it) }

    // The empty-state text appears only when no search is running. While a search runs and no rows
    // exist yet, the table is shown with its loading content instead. The early return also leaves
    // out the snackbar host and all three sheets.
    if (!state.isGlobalSearchInProgress && state.searchResults.isEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.NoResults),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MOColors.textSecondary,
                    fontSize = MOTextSizes.textSize16,
                ),
            )
        }
        return
    }

    Box(modifier = modifier) {
        // The configuration stores widths as plain numbers; they become dp here, one entry per
        // configured column.
        val columnWidths = columnConfiguration.widths.map { it.dp }
        // Null when the host gave no item handler, so the table receives no click callback.
        // Otherwise a click forwards the row's cacheId and name.
        val onRowClick: ((ObjectListItem) -> Unit)? = if (onItemClick != null) {
            { item -> onItemClick(item.cacheId, item.name) }
        } else {
            null
        }
        // Row background depends on visibility, horizon and the red night filter
        val rowColor: (ObjectListItem) -> Color = remember(isRedFilter) {
            { item ->
                when {
                    isRedFilter && item.isEphemerisFlagSet && item.isEphemerisFlagSet -> Color(0xFF2A090A)
                    isRedFilter && item.isEphemerisFlagSet && !item.isEphemerisFlagSet -> Color(0xFF120304)
                    isRedFilter -> Color(0xFF240708)
                    item.isEphemerisFlagSet && item.isEphemerisFlagSet -> Color(0xFF465488)
                    item.isEphemerisFlagSet && !item.isEphemerisFlagSet -> Color(0xFF051A3A)
                    else -> Color(0xFF465488)
                }
            }
        }

        // The cell lambda joins all values that columnValues returns for a column with single
        // spaces, so two values become one cell string. The boolean before onObjectVisible is true
        // only while a search runs and the result list is still empty. Sort column index, sort
        // direction and the configuration are passed as keys, so a new sort produces a new key
        // array.
        AstronomicalObjectTable(
            Modifier.fillMaxSize(),
            state.searchResults,
            columnHeaders,
            columnConfiguration.headers.size,
            viewModel::onSortColumnClick,
            { item: ObjectListItem -> item.cacheId },
            { item: ObjectListItem -> item.name },
            { item: ObjectListItem -> item.isFavorite },
            { item: ObjectListItem -> item.isEphemerisFlagSet },
            null,
            rowColor,
            { item: ObjectListItem, columnIndex: Int -> item.columnValues(columnIndex, columnConfiguration, context).joinToString(" ") },
            { item: ObjectListItem -> item.isEphemerisFlagSet },
            { CircularProgressIndicator() },
            { _: ObjectListItem -> },
            state.isGlobalSearchInProgress && state.searchResults.isEmpty(),
            onObjectVisible = viewModel::onObjectVisible,
            onObjectClick = onRowClick,
            listState = listState,
            onObjectLongClick = { item: ObjectListItem ->
                selectedActionItem = item
            },
            columnWidths = columnWidths,
            keys = arrayOf(sortState.columnIndex, sortState.direction, columnConfiguration),
        )

        // Aligned to the bottom of the results box, so confirmations from the list pickers appear
        // over the table.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
        )
    }

    // Builds the action sheet for the long-pressed row, with each optional action null when its
    // precondition fails. Adding to an observing list requires the premium gate to allow
    // "observing_lists" at the moment of composition. Logging an observation requires
    // onNavigateToCategory, and slewing requires both a connected telescope and a slew callback.
    selectedActionItem?.let { item ->
        val onAddToObservingList: (() -> Unit)? =
            if (viewModel.premiumNavigationGate.checkNavigation("observing_lists").allowed) {
                { observingListItem = item }
            } else {
                null
            }
        val onLogObservation: (() -> Unit)? = if (onNavigateToCategory != null) {
            { onNavigateToCategory(item.cacheId, item.name, item.objectType) }
        } else {
            null
        }
        val onSlew: (() -> Unit)? = if (isTelescopeConnected && onSlewTelescope != null) {
            { onSlewTelescope(item.cacheId) }
        } else {
            null
        }
        // stringResource only works during composition, so every label is resolved here and handed
        // to the sheet as a plain string.
        val addToFavoritesLabel = stringResource(R.string.favorite_lists_add_to_list)
        val removeFromFavoritesLabel = stringResource(R.string.remove_from_favorites)
        val showInSkyViewLabel = stringResource(R.string.show_in_sky_view)
        val addToObservingListLabel = stringResource(R.string.observing_lists_add_to_list)
        val logObservationLabel = stringResource(R.string.log_observation)
        val slewTelescopeLabel = stringResource(R.string.telescope_slew_telescope)

        // The dismiss lambda clears selectedActionItem. The favorite action removes an existing
        // favorite directly through the view model; for an object that is not a favorite it only
        // opens the favorite-list picker, and the object is added from there. The Wikipedia action
        // does nothing when onOpenWikipedia is null.
        MOObjectActionsBottomSheet(
            item.name,
            item.isFavorite,
            { selectedActionItem = null },
            {
                if (item.isFavorite) {
                    viewModel.toggleFavorite(item.cacheId)
                } else {
                    favoriteListItem = item
                }
            },
            { onOpenWikipedia?.invoke(item.cacheId, item.name) },
            onAddToObservingList,
            onLogObservation,
            addToFavoritesLabel,
            removeFromFavoritesLabel,
            showInSkyViewLabel,
            addToObservingListLabel,
            logObservationLabel,
            onSlew,
            slewTelescopeLabel,
        )
    }

    // Picker for favorite lists. The messages are resolved with a literal "%s" argument, so the
    // placeholder comes through resource formatting intact and is filled with the list name later,
    // inside the callbacks, by String.format.
    favoriteListItem?.let { item ->
        val alreadyInListMessage = stringResource(R.string.favorite_lists_already_in_list, "%s")
        val addedToListMessage = stringResource(R.string.added_to_list, "%s")
        val openLabel = stringResource(R.string.snackbar_action_open)

        AddToFavoriteListBottomSheet(
            item.cacheId,
            item.name,
            { favoriteListItem = null },
            { listName: String ->
                scope.launch {
                    // Shown when the chosen list already holds the object; this snackbar has no
                    // action button.
                    snackbarHostState.showSnackbar(alreadyInListMessage.format(listName))
                }
            },
            { listId: Long, listName: String ->
                scope.launch {
                    // showSnackbar suspends until the snackbar is dismissed or its action is
                    // pressed, which is why it runs in a coroutine on the remembered scope.
                    val result = snackbarHostState.showSnackbar(
                        message = addedToListMessage.format(listName),
                        actionLabel = openLabel,
                    )
                    // Only a press on the Open action forwards the list id and name to
                    // onFavoriteToggle; a timeout or a swipe ends the flow here.
                    if (result == SnackbarResult.ActionPerformed) {
                        onFavoriteToggle?.invoke(listId, listName)
                    }
                }
            },
        )
    }

    // Same flow as the favorite picker, but for observing lists; a press on Open is forwarded to
    // onListToggle.
    observingListItem?.let { item ->
        val alreadyInListMessage = stringResource(R.string.observing_lists_already_in_list, "%s")
        val addedToListMessage = stringResource(R.string.added_to_list, "%s")
        val openLabel = stringResource(R.string.snackbar_action_open)

        AddToListBottomSheet(
            item.cacheId,
            item.name,
            { observingListItem = null },
            { listName: String ->
                scope.launch {
                    snackbarHostState.showSnackbar(alreadyInListMessage.format(listName))
                }
            },
            { listId: Long, listName: String ->
                scope.launch {
                    val result = snackbarHostState.showSnackbar(
                        message = addedToListMessage.format(listName),
                        actionLabel = openLabel,
                    )
                    if (result == SnackbarResult.ActionPerformed) {
                        onListToggle?.invoke(listId, listName)
                    }
                }
            },
        )
    }
}

/**
 * Layout for wider windows: a staggered grid of tiles. Expandable categories become
 * ExpandableCategoryTile and the rest CategoryTile. Because the grid is staggered, a tile that
 * expands grows on its own without stretching the tiles beside it.
 */
@Composable
private fun DatabaseCategoryGrid(
    categories: List<DatabaseCategory>,
    expandedCategories: Map<String, Boolean>,
    colors: DatabaseScreenColors,
    selectedObjectFilter: String,
    haptics: HapticFeedback,
    onCategoryClick: (DatabaseCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Adaptive fits as many columns of at least 340dp as the width allows, counting the 12dp gaps.
    // For example, a 700dp Medium window minus 8dp end padding and 32dp content padding leaves
    // 660dp, and (660 + 12) / (340 + 12) rounds down to one column.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Adaptive(340.dp),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        verticalItemSpacing = 12.dp,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(categories) { category ->
            if (category is DatabaseCategory.ExpandableCategory) {
                // The toggle plays a haptic tick and then writes the new state through a cast to
                // MutableMap. The cast holds because the screen passes its SnapshotStateMap, and
                // the write recomposes every reader of that route.
                ExpandableCategoryTile(
                    category = category,
                    expanded = expandedCategories[category.navigationRoute] == true,
                    colors = colors,
                    onToggle = { expanded ->
                        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        (expandedCategories as MutableMap<String, Boolean>)[category.navigationRoute] = expanded
                    },
                    onCategoryClick = onCategoryClick,
                    selectedObjectFilter = selectedObjectFilter,
                )
            } else {
                CategoryTile(
                    category = category,
                    colors = colors,
                    isSelected = category.navigationRoute == selectedObjectFilter,
                    onClick = {
                        onCategoryClick(category)
                    },
                )
            }
        }
    }
}

/**
 * Layout for compact windows. Padding and spacing are zero because every card draws its own 1dp
 * divider underneath.
 */
@Composable
private fun DatabaseCategoryList(
    categories: List<DatabaseCategory>,
    listState: LazyListState,
    expandedCategories: Map<String, Boolean>,
    colors: DatabaseScreenColors,
    selectedObjectFilter: String,
    haptics: HapticFeedback,
    scope: CoroutineScope,
    onCategoryClick: (DatabaseCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // itemsIndexed provides the position, which the toggle uses as the scroll target.
        itemsIndexed(categories) { index, category ->
            if (category is DatabaseCategory.ExpandableCategory) {
                // On expand, after the state is recorded through the same MutableMap cast as in
                // the grid, animateScrollToItem moves the card to the top of the list so its
                // sub-items have room below. Collapsing does not scroll.
                ExpandableCategoryCard(
                    category = category,
                    isExpanded = expandedCategories[category.navigationRoute] == true,
                    colors = colors,
                    onToggle = { expanded ->
                        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        (expandedCategories as MutableMap<String, Boolean>)[category.navigationRoute] = expanded
                        if (expanded) {
                            scope.launch { listState.animateScrollToItem(index) }
                        }
                    },
                    onCategoryClick = onCategoryClick,
                    selectedObjectFilter = selectedObjectFilter,
                )
            } else {
                SimpleCategoryCard(
                    category = category,
                    colors = colors,
                    isSelected = category.navigationRoute == selectedObjectFilter,
                    onClick = {
                        onCategoryClick(category)
                    },
                )
            }
        }
    }
}

/**
 * Header row shared by both grid tiles: a 54dp thumbnail, the title and optional subtitle in a
 * weighted column, then trailing content supplied by the caller. Weight 1f gives the text all
 * width left after the fixed thumbnail, spacers and trailing icon, so a long title wraps instead
 * of pushing the icon out.
 */
@Composable
private fun CategoryTileHeader(
    category: DatabaseCategory,
    colors: DatabaseScreenColors,
    trailingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DatabaseThumbnail(
            iconRes = category.iconRes,
            contentDescription = category.title,
            size = 54.dp,
            cornerRadius = 8.dp,
            backgroundColor = category.color,
            strokeColor = colors.thumbnailFrameColor,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = category.title,
                color = colors.titleColor,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // The subtitle and its spacer are left out when the subtitle is empty, so tiles with
            // only a title stay shorter.
            if (category.subtitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = category.subtitle,
                    color = colors.subtitleColor,
                    lineHeight = 16.sp,
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp),
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        trailingContent()
    }
}

/**
 * Grid tile for a category without sub-items. The clip comes before background and clickable, so
 * both the gradient and the touch ripple follow the 8dp rounded corners. When selected, the tile
 * switches to the selected gradient, adds a 3dp indicator strip across its top and tints the
 * chevron.
 */
@Composable
private fun CategoryTile(
    category: DatabaseCategory,
    colors: DatabaseScreenColors,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(8.dp)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(
                Brush.verticalGradient(
                    if (isSelected) colors.selectedRowGradient else colors.rowGradient,
                ),
            )
            .clickable(onClick = onClick),
    ) {
        if (isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .background(colors.selectionIndicator),
            )
        }

        CategoryTileHeader(
            category = category,
            colors = colors,
            trailingContent = {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = if (isSelected) colors.selectedChevronColor else colors.chevronColor,
                )
            },
            modifier = Modifier.padding(14.dp),
        )
    }
}

/**
 * Sub-item row inside an expanded grid tile, smaller than the header (36dp thumbnail, 14sp and
 * 11sp text) and followed by its own 1dp divider. Padding comes after clickable, so the whole
 * padded row is the touch target.
 */
@Composable
private fun CategoryTileSubItem(
    category: DatabaseCategory,
    colors: DatabaseScreenColors,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        if (isSelected) colors.selectedSubRowGradient else colors.subRowGradient,
                    ),
                )
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DatabaseThumbnail(
                iconRes = category.iconRes,
                contentDescription = category.title,
                size = 36.dp,
                cornerRadius = 7.dp,
                backgroundColor = category.color,
                strokeColor = colors.thumbnailFrameColor,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = category.title,
                    color = colors.titleColor,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                if (category.subtitle.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(1.dp))
                    Text(
                        text = category.subtitle,
                        color = colors.subtitleColor.copy(alpha = 0.88f),
                        lineHeight = 13.sp,
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp),
                    )
                }
            }
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (isSelected) colors.selectedChevronColor else colors.chevronColor,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.dividerColor),
        )
    }
}

/**
 * List row for a category without sub-items. The Box stacks the 4dp selection indicator under the
 * content Row; fillMaxHeight makes the indicator as tall as the Box, whose height the Row sets.
 * The divider sits outside the clickable Box, so it is not part of the touch target.
 */
@Composable
private fun SimpleCategoryCard(
    category: DatabaseCategory,
    colors: DatabaseScreenColors,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        if (isSelected) colors.selectedRowGradient else colors.rowGradient,
                    ),
                )
                .clickable(onClick = onClick),
        ) {
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .width(4.dp)
                        .background(colors.selectionIndicator),
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DatabaseThumbnail(
                    iconRes = category.iconRes,
                    contentDescription = category.title,
                    size = 48.dp,
                    cornerRadius = 10.dp,
                    backgroundColor = category.color,
                    strokeColor = colors.thumbnailFrameColor,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = category.title,
                        color = colors.titleColor,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                    if (category.subtitle.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = category.subtitle,
                            color = colors.subtitleColor,
                            lineHeight = 14.sp,
                            style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                        )
                    }
                }
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = "Navigate",
                    modifier = Modifier.size(20.dp),
                    tint = if (isSelected) colors.selectedChevronColor else colors.chevronColor,
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.dividerColor),
        )
    }
}

/**
 * Sub-category row inside an expanded list card. It follows SimpleCategoryCard's layout at a
 * smaller scale: a 34dp thumbnail, a 3dp indicator, 7dp vertical padding and medium-weight text on
 * a sub-row gradient.
 */
@Composable
private fun SubCategoryItem(
    category: DatabaseCategory,
    colors: DatabaseScreenColors,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        if (isSelected) colors.selectedSubRowGradient else colors.subRowGradient,
                    ),
                )
                .clickable(onClick = onClick),
        ) {
            if (isSelected) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .width(3.dp)
                        .background(colors.selectionIndicator),
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DatabaseThumbnail(
                    iconRes = category.iconRes,
                    contentDescription = category.title,
                    size = 34.dp,
                    cornerRadius = 8.dp,
                    backgroundColor = category.color,
                    strokeColor = colors.thumbnailFrameColor,
                )
                Spacer(modifier = Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = category.title,
                        color = colors.titleColor,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    if (category.subtitle.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(1.dp))
                        Text(
                            text = category.subtitle,
                            color = colors.subtitleColor.copy(alpha = 0.9f),
                            lineHeight = 13.sp,
                            style = MaterialTheme.typography.bodySmall.copy(fontSize = 11.sp),
                        )
                    }
                }
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = "Navigate",
                    modifier = Modifier.size(18.dp),
                    tint = if (isSelected) colors.selectedChevronColor else colors.chevronColor,
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.dividerColor),
        )
    }
}

/**
 * List card for an expandable category. Only the header row is clickable, and it requests the
 * opposite of isExpanded. The sub-items sit in AnimatedVisibility, which slides them open or
 * closed. The card itself never shows a selected state; only its sub-items compare their route
 * with selectedObjectFilter. When subCategories is null, the category's own list is shown.
 */
@Composable
private fun ExpandableCategoryCard(
    category: DatabaseCategory.ExpandableCategory,
    isExpanded: Boolean,
    colors: DatabaseScreenColors,
    onToggle: (Boolean) -> Unit,
    onCategoryClick: (DatabaseCategory) -> Unit,
    subCategories: List<DatabaseCategory>? = null,
    selectedObjectFilter: String? = null,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(colors.rowGradient),
                ),
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onToggle(!isExpanded) }
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DatabaseThumbnail(
                        iconRes = category.iconRes,
                        contentDescription = category.title,
                        size = 48.dp,
                        cornerRadius = 10.dp,
                        backgroundColor = category.color,
                        strokeColor = colors.thumbnailFrameColor,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = category.title,
                            color = colors.titleColor,
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                        if (category.subtitle.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                text = category.subtitle,
                                color = colors.subtitleColor,
                                lineHeight = 14.sp,
                                style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                            )
                        }
                    }
                    // Animate chevron rotation
                    val rotation by animateFloatAsState(
                        targetValue = if (isExpanded) 180f else 0f,
                        animationSpec = tween(durationMillis = 300),
                        label = "chevron rotation",
                    )
                    // ExpandMore points down at 0 degrees, so the 180-degree target turns it
                    // upward while expanded. The content description names the action the next tap
                    // will take.
                    Icon(
                        imageVector = Icons.Filled.ExpandMore,
                        contentDescription = if (isExpanded) "Collapse" else "Expand",
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(rotation),
                        tint = colors.chevronColor,
                    )
                }

                AnimatedVisibility(
                    visible = isExpanded,
                    enter = expandVertically(),
                    exit = shrinkVertically(),
                ) {
                    // Zero padding and spacing, because each SubCategoryItem draws its own
                    // divider.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, end = 0.dp, bottom = 0.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        (subCategories ?: category.subCategories).forEach { subItem ->
                            SubCategoryItem(
                                category = subItem,
                                colors = colors,
                                isSelected = subItem.navigationRoute == selectedObjectFilter,
                                onClick = {
                                    onCategoryClick(subItem)
                                },
                            )
                        }
                    }
                }
            }
        }

        // Divider between categories
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.dividerColor),
        )
    }
}

/**
 * Grid counterpart of ExpandableCategoryCard. The 8dp clip covers the whole column, so the rounded
 * corners also apply to the sub-items when expanded. The chevron turns in 260ms, and a 1dp divider
 * at the top of the animated block separates the header from the sub-items.
 */
@Composable
private fun ExpandableCategoryTile(
    category: DatabaseCategory.ExpandableCategory,
    expanded: Boolean,
    colors: DatabaseScreenColors,
    onToggle: (Boolean) -> Unit,
    onCategoryClick: (DatabaseCategory) -> Unit,
    selectedObjectFilter: String,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(8.dp)
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 260),
        label = "database tile chevron rotation",
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Brush.verticalGradient(colors.rowGradient)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onToggle(!expanded) },
        ) {
            CategoryTileHeader(
                category = category,
                colors = colors,
                trailingContent = {
                    Icon(
                        imageVector = Icons.Filled.ExpandMore,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(chevronRotation),
                        tint = colors.chevronColor,
                    )
                },
                modifier = Modifier.padding(14.dp),
            )
        }

        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colors.dividerColor),
                )
                category.subCategories.forEach { subItem ->
                    CategoryTileSubItem(
                        category = subItem,
                        colors = colors,
                        isSelected = subItem.navigationRoute == selectedObjectFilter,
                        onClick = { onCategoryClick(subItem) },
                    )
                }
            }
        }
    }
}

/**
 * Draws a category icon inside a rounded frame. The outer box is filled with strokeColor and
 * padded 2dp, so the frame shows as a 2dp border around the inner image or color block. A resource
 * id of 0 is never a valid Android resource, so it goes straight to the color block.
 */
@Composable
private fun DatabaseThumbnail(
    iconRes: Int,
    contentDescription: String,
    size: Dp,
    cornerRadius: Dp,
    backgroundColor: Color,
    strokeColor: Color,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(cornerRadius))
            .background(strokeColor)
            .padding(2.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The inner corners shrink by the 2dp frame width so both outlines stay concentric, but
        // never below 6dp. For example, 10dp gives 8dp, 8dp gives 6dp, and 7dp gives 5dp, which is
        // raised to 6dp.
        val innerCornerRadius = (cornerRadius - 2.dp).coerceAtLeast(6.dp)
        if (iconRes != 0) {
            // Rasterizing happens once per icon id and context. The drawable is painted into an
            // ARGB_8888 bitmap at its intrinsic size and wrapped in a BitmapPainter, and later
            // recompositions reuse the result.
            val painter = remember(iconRes, context) {
                AppCompatResources.getDrawable(context, iconRes)?.let { nonNullDrawable ->
                    val width = if (nonNullDrawable.intrinsicWidth > 0) {
                        nonNullDrawable.intrinsicWidth
                    } else {
                        128
                    }
                    val height = if (nonNullDrawable.intrinsicHeight > 0) {
                        nonNullDrawable.intrinsicHeight
                    } else {
                        128
                    }
                    val bitmap = Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888,
                    )
                    val canvas = Canvas(bitmap)
                    // A drawable paints only inside its bounds, and its default bounds are empty,
                    // so they are set to the full canvas before draw.
                    nonNullDrawable.setBounds(0, 0, canvas.width, canvas.height)
                    nonNullDrawable.draw(canvas)
                    // downscaleForRendering returns a nullable bitmap; a null result leaves
                    // painter null, and the color fallback below is drawn.
                    bitmap.downscaleForRendering()?.let { BitmapPainter(it.asImageBitmap()) }
                }
            }

            // painter is null either when AppCompatResources cannot load the drawable or when
            // downscaling returns null; in both cases the category color fills the frame.
            // ContentScale.Crop fills the frame and trims any non-square icon.
            if (painter != null) {
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(innerCornerRadius)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(innerCornerRadius))
                        .background(backgroundColor),
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(innerCornerRadius))
                    .background(backgroundColor),
            )
        }
    }
}

/**
 * Picks one of two color sets from the red-filter CompositionLocal. Because it reads that local,
 * every caller recomposes with the other set when the filter is toggled. A new
 * DatabaseScreenColors is built on each call.
 */
@Composable
private fun rememberDatabaseScreenColors(): DatabaseScreenColors {
    val redFilterState = LocalRedFilterState.current

    return if (redFilterState.enabled) {
        // The red set takes text, chevron, indicator and divider colors from the current
        // MaterialTheme scheme, and the gradients and frame from RedNightPalette, mostly at slight
        // transparency.
        DatabaseScreenColors(
            screenBackground = RedNightPalette.paletteColor01,
            rowGradient = listOf(
                RedNightPalette.paletteColor03.copy(alpha = 0.98f),
                RedNightPalette.paletteColor02.copy(alpha = 0.98f),
            ),
            selectedRowGradient = listOf(
                RedNightPalette.paletteColor08.copy(alpha = 0.96f),
                RedNightPalette.paletteColor09.copy(alpha = 0.98f),
            ),
            subRowGradient = listOf(
                RedNightPalette.paletteColor02.copy(alpha = 0.98f),
                RedNightPalette.paletteColor05.copy(alpha = 0.98f),
            ),
            selectedSubRowGradient = listOf(
                RedNightPalette.paletteColor08.copy(alpha = 0.94f),
                RedNightPalette.paletteColor05.copy(alpha = 0.98f),
            ),
            selectionIndicator = MaterialTheme.colorScheme.onSurface,
            titleColor = MaterialTheme.colorScheme.onSurface,
            subtitleColor = MaterialTheme.colorScheme.onSurfaceVariant,
            selectedChevronColor = MaterialTheme.colorScheme.onSurface,
            chevronColor = MaterialTheme.colorScheme.onSurfaceVariant,
            dividerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.26f),
            thumbnailFrameColor = RedNightPalette.paletteColor04,
        )
    } else {
        // The normal set uses fixed colors: white at 70%, 50% and 10% alpha for subtitles,
        // chevrons and dividers, MOColors.brandDark as the backdrop, and fallbackTint as the
        // thumbnail frame.
        DatabaseScreenColors(
            screenBackground = MOColors.brandDark,
            rowGradient = listOf(
                Color(0xFF1F2937),
                Color(0xFF2D3748),
            ),
            selectedRowGradient = listOf(
                Color(0xFF183B57),
                Color(0xFF22506F),
            ),
            subRowGradient = listOf(
                Color(0xFF374151),
                Color(0xFF4B5563),
            ),
            selectedSubRowGradient = listOf(
                Color(0xFF214866),
                Color(0xFF2B5A79),
            ),
            selectionIndicator = Color(0xFF67DFE3),
            titleColor = Color.White,
            subtitleColor = Color.White.copy(alpha = 0.7f),
            selectedChevronColor = Color(0xFF8CECEF),
            chevronColor = Color.White.copy(alpha = 0.5f),
            dividerColor = Color.White.copy(alpha = 0.1f),
            thumbnailFrameColor = fallbackTint,
        )
    }
}

/*
 * Shows the home screen by collecting the view model's UI state flow and its date and location
 * LiveData. It builds one MenuItemClickHandler for tile taps and lays out a Scaffold whose top bar
 * is left out when embedded; the bar holds the date, the location and an options menu that calls
 * the view model's add, edit, restore and featured-section actions. The body is either the
 * caller's content or DashboardBody, a lazy grid with heroes and the featured row ahead of the
 * menu tiles. Three dialogs follow the Scaffold; each is shown or hidden only by flags in the UI
 * state and closes through a view model call.
 */
package com.sollazo.feature.menu.presentation

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.util.RedFilterManager
import com.sollazo.domain.model.DashboardFeaturedHighlight
import com.sollazo.domain.model.DashboardFeaturedHighlightAction
import com.sollazo.domain.model.DashboardFeaturedObject
import com.sollazo.feature.menu.domain.model.DashboardHeroContent
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.domain.model.MenuItemIconType
import com.sollazo.feature.menu.domain.model.MenuItemType
import com.sollazo.feature.menu.presentation.components.CelestialObjectMenuItem
import com.sollazo.feature.menu.presentation.components.EarthMapMenuItem
import com.sollazo.feature.menu.presentation.components.PhotoMenuItem
import com.sollazo.feature.menu.presentation.components.StandardMenuItem
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator

/**
 * The home screen ("dashboard" route): hero content and tonight's featured objects above the grid
 * of menu tiles, the tiles' options menu and the dialogs the view model raises. [header] sits
 * under the top bar (the graph puts the help search field there); a non-null [content] replaces
 * the dashboard's own body (the graph's help results while a search is active).
 */
@Composable
fun ObservatoryDashboardScreen(
    navController: NavController,
    navigator: MobileObservatoryNavigator? = null,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    isDarkMode: Boolean = false,
    useSystemDarkMode: Boolean = true,
    onSolarSystemVisibleToggle: () -> Unit = {},
    onMenuOpen: () -> Unit = {},
    onSearchVisibilityChange: (Boolean) -> Unit = {},
    onActiveQueryChange: (String) -> Unit = {},
    onShowResultDetail: () -> Unit = {},
    isDevelopmentMode: Boolean = false,
    isEmbedded: Boolean = false,
    isPremium: Boolean = false,
    joystickSymbols: List<String> = emptyList(),
    showClickableIcons: Boolean = false,
    onAnalytics: ((String, Map<String, Any>) -> Unit)? = null,
    onPremiumRoute: ((String) -> Boolean)? = null,
    isDrawerOpen: Boolean = false,
    onOpenHelpCenter: () -> Unit = {},
    isHorizonModeActive: Boolean = false,
    header: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    viewModel: ObservatoryDashboardViewModel = hiltViewModel(),
) {
    // One context is used both to load the red filter state and by the click handler built below.
    val context = LocalContext.current
    // Any coroutine the click handler starts in this scope is cancelled when the screen leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // The State object is kept, not only its value, because the handler receives it and can read
    // the current state when a tile is tapped rather than the state at the time it was built.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Reading .value here subscribes the whole composable, so any change to the UI state
    // recomposes the top bar, the body and all three dialogs.
    val state = uiState.value
    // Both LiveData texts start as empty strings and are nullable, which is why the top bar reads
    // them through orEmpty().
    val dateText by viewModel.dateTimeLiveData.observeAsState("")
    val locationText by viewModel.locationLiveData.observeAsState("")
    // With no keys, remember runs loadRedFilterState only on the first composition; recompositions
    // reuse that result.
    val redFilterState = remember { RedFilterManager.loadRedFilterState(context) }
    // It is resolved here and not inside the remember block below, because a composable call such
    // as stringResource is not allowed in remember's calculation.
    val filterEnabledText = stringResource(R.string.ToggleNightMode)
    // The handler below is not rebuilt when onPremiumRoute changes, since it is not one of the
    // remember keys. Its gate lambda reads this updated state, so it always calls the newest
    // callback.
    val premiumGate by rememberUpdatedState(onPremiumRoute)
    // One handler per screen: it maps each tile's action to its route, gate or dialog.
    val onTileClick = remember(viewModel, navController, navigator, snackbarHostState) {
        // The handler is rebuilt only when the view model, nav controller, navigator or snackbar
        // host changes; context, scope and texts are taken from the first build. The gate lambda
        // returns true for every route when onPremiumRoute is null, and otherwise returns the
        // callback's answer. For example, a callback that returns false for "earth_map" makes the
        // gate return false for that route only.
        MenuItemClickHandler(
            redFilterManager = redFilterState,
            filterEnabledText = filterEnabledText,
            filterDisabledText = filterEnabledText,
            snackbarHostState = snackbarHostState,
            viewModel = viewModel,
            navController = navController,
            context = context,
            mobileObservatoryNavigator = navigator,
            preNavigationHook = null,
            scope = scope,
            premiumFeatureGate = { route -> premiumGate?.invoke(route) ?: true },
            isAugmentedRealityAvailable = true,
            onAugmentedSkyViewBlocked = null,
            uiState = uiState,
        )
    }
    // A plain remember is not saved, so after the activity is recreated the dropdown starts
    // closed.
    var showOptionsMenu by remember { mutableStateOf(false) }

    // The padding the Scaffold passes in keeps the body clear of the top bar and the snackbar
    // host.
    Scaffold(
        topBar = {
            if (!isEmbedded) {
                // In embedded mode there is no top bar, so the options menu and its add, edit,
                // restore and featured-section entries cannot be reached here. The dialogs below
                // are still drawn.
                TopAppBar(
                    title = {
                        Column {
                            // The date line is limited to one line but is not ellipsized, unlike
                            // the location line below it.
                            Text(dateText.orEmpty(), style = MaterialTheme.typography.titleMedium, maxLines = 1)
                            // Tapping the location line opens the "location" route, the same route
                            // the location dialog's confirm button opens.
                            Text(
                                locationText.orEmpty(),
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.clickable { navController.navigate("location") },
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = onMenuOpen) {
                            // The caller's onMenuOpen decides what this button opens; the screen
                            // itself keeps no drawer state.
                            Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.Settings))
                        }
                    },
                    actions = {
                        IconButton(onClick = onOpenHelpCenter) {
                            Icon(Icons.AutoMirrored.Filled.HelpOutline, contentDescription = stringResource(R.string.Help))
                        }
                        IconButton(onClick = { showOptionsMenu = true }) {
                            Icon(Icons.Default.MoreVert, contentDescription = "More options", tint = MaterialTheme.colorScheme.onSurface)
                        }
                        DropdownMenu(expanded = showOptionsMenu, onDismissRequest = { showOptionsMenu = false }) {
                            // Every entry first clears showOptionsMenu, so the dropdown closes
                            // whatever the view model does next. Add tile's dialog appears once
                            // state.showAddTileDialog becomes true.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.AddTile)) },
                                onClick = { showOptionsMenu = false; viewModel.showAddTileDialog() },
                            )
                            // The label follows the current mode: it reads OK while edit mode is
                            // on, where tapping it leaves edit mode, and otherwise reads the edit
                            // label.
                            DropdownMenuItem(
                                text = { Text(stringResource(if (state.isEditMode) R.string.OK else R.string.menu_edit)) },
                                onClick = { showOptionsMenu = false; viewModel.toggleEditMode() },
                            )
                            // Restore defaults calls the view model at once; no confirmation
                            // dialog is shown first.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.RestoreDefaults)) },
                                onClick = { showOptionsMenu = false; viewModel.restoreDefaults() },
                            )
                            // DashboardBody shows the heroes and the featured row only while
                            // state.isFeaturedObjectsSectionVisible is true.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.dashboard_featured_objects_toggle)) },
                                onClick = { showOptionsMenu = false; viewModel.toggleFeaturedObjectsSection() },
                            )
                        }
                    },
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The header is drawn above whichever body follows, so a search field placed there
            // stays visible while content replaces the grid.
            header?.invoke()
            // With caller content, no grid is composed at all, but the dialogs below the Scaffold
            // can still appear.
            if (content != null) {
                content()
            } else {
                // DashboardBody keeps no state; every click goes to one of the lambdas given here.
                // A tile tap first logs "dashboard_tile_click" with the tile's title when
                // onAnalytics is set, and then runs the handler. IDs and types are Uri-encoded so
                // that each fills exactly one path segment; for example, an id "a b/c" becomes
                // "a%20b%2Fc".
                DashboardBody(
                    state = state,
                    isPremium = isPremium,
                    onTileClick = { item ->
                        onAnalytics?.invoke("dashboard_tile_click", mapOf("tile" to item.title))
                        onTileClick(item)
                    },
                    onRemoveTile = viewModel::removeMenuItem,
                    // A featured object or a hero opens the object's page, the 2026 eclipse highlight its page.
                    onFeaturedObjectClick = { featured ->
                        navController.navigate("object_detail/${Uri.encode(featured.id)}/${Uri.encode(featured.objectType)}")
                    },
                    onHeroClick = { hero ->
                        navController.navigate("object_detail/${Uri.encode(hero.objectId)}/${Uri.encode(hero.objectType)}")
                    },
                    onHighlightClick = { highlight ->
                        when (highlight.action) {
                            // The when has one branch per highlight action, so any new action
                            // needs its own navigation added here.
                            DashboardFeaturedHighlightAction.FeaturedSolarEclipse2026 -> navController.navigate("featured_solar_eclipse_2026")
                        }
                    },
                )
            }
        }
    }

    // The location prompt: permission needed, or the fetch failed; both lead to the location screen.
    MOAlertDialog(
        isVisible = state.showLocationPermissionDialog || state.showLocationFetchFailedDialog,
        onDismiss = viewModel::dismissLocationDialogs,
        title = stringResource(R.string.LocationPermissionDialogTitle),
        subtitle = stringResource(R.string.LocationPermissionDialogMessage),
        confirmText = stringResource(R.string.Location),
        onConfirm = {
            viewModel.dismissLocationDialogs()
            navController.navigate("location")
        },
        dismissText = stringResource(R.string.Cancel),
    )
    // The tiles not on the dashboard; picking one adds it at the end.
    MOAlertDialog(
        isVisible = state.showAddTileDialog,
        onDismiss = viewModel::dismissAddTileDialog,
        title = stringResource(R.string.AddTile),
        dismissText = stringResource(R.string.Cancel),
        isScrollable = true,
    ) {
        // A click only calls addMenuItem. The dialog stays open until the view model clears
        // state.showAddTileDialog.
        Column {
            // If availableMenuItems is empty, the dialog shows only its title and the Cancel
            // button.
            state.availableMenuItems.forEach { item ->
                Text(
                    item.title,
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.addMenuItem(item) }.padding(vertical = 10.dp),
                )
            }
        }
    }
    // While comingSoonFeature is null, the title and subtitle are empty. Both OK and dismiss call
    // dismissComingSoon.
    MOAlertDialog(
        isVisible = state.showFeatureComingSoonSheet,
        onDismiss = viewModel::dismissComingSoon,
        title = state.comingSoonFeature?.title.orEmpty(),
        subtitle = state.comingSoonFeature?.description.orEmpty(),
        confirmText = stringResource(R.string.OK),
        onConfirm = viewModel::dismissComingSoon,
    )
}

/**
 * Lays out one lazy grid of TILE_COLUMNS columns. Heroes and the featured block each take a whole
 * line, and each tile takes one column, or two when it is a wide tile. For example, view types [5,
 * 1, 1, 5] fill two full rows of three: wide plus narrow, then narrow plus wide. Types [1, 1, 5]
 * leave one column empty, because the wide tile does not fit in the single column left and moves
 * to the next line.
 */
@Composable
private fun DashboardBody(
    state: com.sollazo.feature.menu.presentation.model.MenuUiState,
    isPremium: Boolean,
    onTileClick: (MenuItem) -> Unit,
    onRemoveTile: (MenuItem) -> Unit,
    onFeaturedObjectClick: (DashboardFeaturedObject) -> Unit,
    onHeroClick: (DashboardHeroContent) -> Unit,
    onHighlightClick: (DashboardFeaturedHighlight) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(TILE_COLUMNS),
        modifier = Modifier.fillMaxSize().testTag("dashboard_menu_grid"),
        contentPadding = PaddingValues(4.dp),
    ) {
        // This one flag decides whether both the heroes and the featured block are shown; the
        // tiles below are shown whatever its value.
        if (state.isFeaturedObjectsSectionVisible) {
            // No item has a key of its own: the grid keeps its place by index, so the heroes and the featured
            // row, which load after the tiles, show at the top.
            items(state.dashboardHeroes, span = { GridItemSpan(maxLineSpan) }) { hero ->
                HeroCard(hero, state.dashboardHeroBitmaps[hero.id], onHeroClick)
            }
            // The featured block needs at least one highlight or featured object. Heroes are shown
            // even when both of those lists are empty.
            if (state.featuredObjectsTonight.isNotEmpty() || state.featuredHighlights.isNotEmpty()) {
                // maxLineSpan makes the block as wide as the whole grid, whatever TILE_COLUMNS is.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Column(modifier = Modifier.padding(vertical = 8.dp)) {
                        // A non-null date label is appended after " · ", so a label "X" gives the
                        // title followed by " · X". A null label leaves the title alone.
                        Text(
                            stringResource(R.string.dashboard_featured_objects_title) +
                                (state.featuredObjectsDateLabel?.let { " · $it" } ?: ""),
                            style = MaterialTheme.typography.titleSmall,
                            modifier = Modifier.padding(horizontal = 8.dp),
                        )
                        // The nested row scrolls horizontally and shows every highlight before the
                        // featured objects.
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(8.dp)) {
                            // Highlights and objects share one LazyRow, so their ids must all be
                            // different from each other; Compose does not accept two items with
                            // the same key.
                            items(state.featuredHighlights, key = { it.id }) { highlight ->
                                HighlightCard(highlight, onHighlightClick)
                            }
                            // A featured object that has no entry in featuredObjectBitmaps is
                            // drawn without an image.
                            items(state.featuredObjectsTonight, key = { it.id }) { featured ->
                                FeaturedObjectCard(featured, state.featuredObjectBitmaps[featured.id], onFeaturedObjectClick)
                            }
                        }
                    }
                }
            }
        }
        // Any viewType other than WIDE_TILE takes a single column.
        items(state.menuItems, span = { GridItemSpan(if (it.viewType == WIDE_TILE) 2 else 1) }) { item ->
            val locked = item.isPremiumFeature && !isPremium
            val modifier = Modifier
            // In edit mode (options menu) a tap removes the tile; otherwise it opens it.
            val onClick = { if (state.isEditMode) onRemoveTile(item) else onTileClick(item) }
            val type = item.type
            val icon = item.iconType
            // The branches are tested in order and the first match wins. A celestial-object tile
            // therefore always gets the celestial layout, even if its action or icon would match a
            // later branch.
            when {
                type is MenuItemType.CelestialObject -> {
                    // Until the cache holds this tile's id, rise and set show "--:--" and the two
                    // other fields show "n/a".
                    val info = state.celestialInfoCache[item.id]
                    CelestialObjectMenuItem(
                        item = item,
                        modifier = modifier,
                        riseTime = info?.riseTime ?: "--:--",
                        setTime = info?.setTime ?: "--:--",
                        azimuth = info?.altitude ?: "n/a",
                        direction = info?.direction ?: "n/a",
                        isSelected = state.isEditMode,
                        onClick = onClick,
                    )
                }
                // A tile gets the earth map layout when its navigation action equals
                // ComposeDestination("earth_map").
                item.navigationAction == com.sollazo.feature.menu.domain.model.MenuNavigationAction.ComposeDestination("earth_map") ->
                    EarthMapMenuItem(item = item, modifier = modifier, isPremium = locked, isSelected = state.isEditMode, onClick = onClick)
                // Only resource icons whose name starts with "photo_icon" get the photo layout;
                // any other icon type falls through to the standard tile.
                icon is MenuItemIconType.Resource && icon.resourceName.startsWith("photo_icon") ->
                    PhotoMenuItem(item = item, modifier = modifier, isPremium = locked, isSelected = state.isEditMode, onClick = onClick)
                else -> StandardMenuItem(item = item, modifier = modifier, isSelected = state.isEditMode, onClick = onClick)
            }
        }
    }
}

/**
 * Draws a full-width card that calls onClick with the hero. The 72 dp cropped image is added only
 * when a bitmap has loaded. The hero's content text is cut to four lines with an ellipsis.
 */
@Composable
private fun HeroCard(hero: DashboardHeroContent, bitmap: Bitmap?, onClick: (DashboardHeroContent) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().padding(4.dp).clickable { onClick(hero) }) {
        Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = hero.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(72.dp),
                )
            }
            Column {
                Text(hero.title, style = MaterialTheme.typography.titleMedium)
                Text(hero.subtitle, style = MaterialTheme.typography.bodySmall)
                Text(hero.content, style = MaterialTheme.typography.bodyMedium, maxLines = 4, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * Draws a card with a fixed width of 140 dp. When a bitmap is present, a square cropped image sits
 * above the name. The best-visibility time and the summary lines are left out when they are null.
 */
@Composable
private fun FeaturedObjectCard(
    featured: DashboardFeaturedObject,
    bitmap: Bitmap?,
    onClick: (DashboardFeaturedObject) -> Unit,
) {
    Card(modifier = Modifier.width(140.dp).clickable { onClick(featured) }) {
        Column(modifier = Modifier.padding(8.dp)) {
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = featured.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                )
            }
            Text(featured.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            featured.bestVisibilityTime?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            featured.visibilitySummary?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 2) }
        }
    }
}

/**
 * Draws a text-only card 180 dp wide; its title is limited to two lines. Badge, metadata and
 * summary each appear only when they are non-null.
 */
@Composable
private fun HighlightCard(highlight: DashboardFeaturedHighlight, onClick: (DashboardFeaturedHighlight) -> Unit) {
    Card(modifier = Modifier.width(180.dp).clickable { onClick(highlight) }) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(highlight.title, style = MaterialTheme.typography.titleSmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            highlight.badgeText?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
            highlight.metadataText?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            highlight.visibilitySummary?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 2) }
        }
    }
}

// Tiles of view type 5 (the sky views, events ...) take two of the grid's columns.
private const val TILE_COLUMNS = 3
/**
 * It is compared with MenuItem.viewType in DashboardBody's span lambda. With TILE_COLUMNS at 3, a
 * wide tile leaves room for one narrow tile on its line.
 */
private const val WIDE_TILE = 5

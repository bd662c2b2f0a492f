/*
 * Shows the saved sky-view scenes: it collects the view model's uiState and renders a loading
 * spinner, an empty state or a sorted lazy list of scene cards, and sends card, dialog,
 * bottom-sheet and sort actions back to the model. Navigation events from the model are collected
 * in one long-running effect. Before a scene opens in the sky view, the current Julian date and
 * location are copied from the shared position manager onto the model, so they can be put back
 * when the screen resumes. Snackbar text, the pending delete and the sort choice live in uiState,
 * which this screen also writes directly through _uiState.update. Only the open bottom sheet and
 * the sort menu's expanded flag are local remembered state, and sorting is done here at
 * composition time rather than in the model.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import com.sollazo.mobileobservatorypro.analytics.share.ShareChooserFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Sort
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheet
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SkyViewSceneCard
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Root composable for the scenes list. onBack closes the screen and onNavigateToSkyView receives
 * the chosen scene once its pre-navigation state has been saved. When onShare is null, share
 * events open a system chooser built by ShareChooserFactory instead of being handed to the caller.
 * The model defaults to a Hilt-provided view model, which ties its state to the surrounding
 * navigation entry or activity.
 */
@Composable
fun SkyViewScenesScreen(
    onBack: () -> Unit,
    onNavigateToSkyView: (SkyViewScene) -> Unit,
    modifier: Modifier = Modifier,
    onShare: ((android.content.Intent) -> Unit)? = null,
    model: SkyViewScenesViewModel = hiltViewModel()
) {
    // Every branch below reads this one snapshot, and each emission of uiState recomposes the
    // screen.
    val state by model.uiState.collectAsState()
    // Remembered so that the same host survives recomposition, which lets showSnackbar in the
    // effect below target the host rendered by the Scaffold.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Resolved during composition because stringResource is a composable call and cannot run
    // inside the collect lambda, which only captures the resulting string.
    val shareTitle = stringResource(R.string.ShareScene)

    // Lifecycle reference to manage pause/resume behavior.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Track which scene detail bottom sheet is shown
    var selectedScene by remember { mutableStateOf<SkyViewScene?>(null) }

    // State for sort menu
    var sortMenuExpanded by remember { mutableStateOf(false) }

    // The observer is keyed on the lifecycle owner, so a new owner gets a fresh registration.
    // Removing it in onDispose stops a stale owner from calling into the model. On resume it puts
    // back the date and location saved before the sky view was opened.
    DisposableEffect(lifecycleOwner) {
        val observer = StateRestoreObserver(model)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Handle navigation events
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once and is not restarted by recomposition, and it
        // runs until the screen leaves composition. For ShareScene, a non-null onShare returns
        // Unit and the elvis branch is skipped. Only when onShare is null does the chooser start
        // from the composition's context, tagged with the two fixed analytics labels.
        model.navigationEvents.collect { event ->
            when (event) {
                is SkyViewScenesNavigationEvent.NavigateToSkyView -> {
                    // Save current JD from shared state before navigation
                    val currentJD = model.positionManager.jdPositionView.value
                    // If no position has been published yet, nothing is saved and navigation still
                    // goes ahead, so any earlier lastValue and savedLocation stay as they were. A
                    // missing time zone is stored as "UTC".
                    if (currentJD != null) {
                        model.lastValue = currentJD.jd
                        Timber.tag("SkyViewScenesViewModel").d("Saved current JD before navigation: ${model.lastValue}")
                        
                        // Save current location from shared state
                        model.savedLocation = SkyViewScenesViewModel.SavedLocation(
                            latitude = currentJD.latitudeRad,
                            longitude = currentJD.longitudeRad,
                            elevation = currentJD.elevation,
                            timezoneId = currentJD.timeZone?.id ?: "UTC",
                            name = currentJD.name
                        )
                        Timber.tag("SkyViewScenesViewModel").d("Saved current location: ${model.savedLocation?.name}")
                    }
                    
                    // Called only after the save, so the values stored are the ones from before
                    // the sky view can change the shared position.
                    onNavigateToSkyView(event.scene)
                }
                is SkyViewScenesNavigationEvent.ShareScene -> onShare?.invoke(event.intent)
                    ?: context.startActivity(ShareChooserFactory.createChooser(context, event.intent, shareTitle, "sky_view_scene", "sky_view_scenes"))
            }
        }
    }

    // Show Snackbar messages
    LaunchedEffect(state.snackbarMessage) {
        // Keyed on the message, so a new text restarts this effect. showSnackbar suspends until
        // the snackbar is dismissed or its short duration ends, and only then is the message
        // cleared.
        state.snackbarMessage?.let { message ->
            snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )
            // Setting the message back to null changes the key again, which makes the restarted
            // effect a no-op. It also lets the same text show a second time later, because null to
            // text is a key change.
            model._uiState.update { it.copy(snackbarMessage = null) }
        }
    }

    // Delete confirmation dialog
    MOAlertDialog(
        isVisible = state.showDeleteConfirmation,
        onDismiss = { model.clearMessage() },
        title = stringResource(R.string.DeleteScene),
        subtitle = stringResource(R.string.DeleteSceneConfirm, state.sceneToDelete?.title ?: ""),
        icon = Icons.Filled.Delete,
        confirmText = stringResource(R.string.Delete),
        onConfirm = {
            // The pending scene is read before clearMessage drops it; with none pending only the
            // dialog closes.
            val scene = state.sceneToDelete
            model.clearMessage()
            if (scene != null) model.deleteScene(scene)
        },
        dismissText = stringResource(R.string.Cancel),
        onDismissAction = { model.clearMessage() },
        isScrollable = true
    )

    // Scene detail bottom sheet
    selectedScene?.let { scene ->
        SceneDetailsBottomSheet(
            scene = scene,
            onDismiss = { selectedScene = null },
            onOpen = {
                selectedScene = null
                model.loadScene(scene)
            },
            onSetTimeAndLocation = {
                val location = scene.location
                val geoLocation = GeoLocation(location.name, location.timezoneId, location.longitude, location.latitude)
                geoLocation.elevation = location.elevation
                model.positionManager.setPosition(model.context, geoLocation)
                model.positionManager.setJD(scene.julianDate)
                selectedScene = null
            },
            onSave = { title, description ->
                model.updateScene(scene.id, title, description)
                // The edited text shows at once; the save runs on its own.
                selectedScene = scene.copy(title = title, description = description)
            },
            onShare = { model.shareScene(scene) }
        )
    }

    // The top bar shows the model's date-time and location name. The body picks the first matching
    // branch of the when below, which decides what the user sees.
    Scaffold(
        modifier = modifier,
        topBar = {
            MOTopAppBar(
                title = state.dateTime,
                subtitle = state.locationName,
                primaryLabel = stringResource(R.string.SavedScenes),
                showMenuButton = false,
                onNavigationClick = onBack,
                actions = {
                    // Sort button with dropdown menu
                    if (state.scenes.isNotEmpty()) {
                        // The Box anchors the dropdown to the sort button, so the menu opens at
                        // the icon.
                        Box {
                            IconButton(
                                onClick = { sortMenuExpanded = true },
                            ) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Outlined.Sort,
                                    contentDescription = stringResource(R.string.SortScenes)
                                )
                            }
                            // Expansion is local state only. A tap outside the menu calls
                            // onDismissRequest, which closes it without changing the sort.
                            DropdownMenu(
                                expanded = sortMenuExpanded,
                                onDismissRequest = { sortMenuExpanded = false },
                                modifier = Modifier.background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
                            ) {
                                // entries covers every enum value, and the when has no else. A new
                                // SceneSortOption therefore needs a label here before this
                                // compiles.
                                SceneSortOption.entries.forEach { option ->
                                    val label = when (option) {
                                        SceneSortOption.DATE_DESC -> stringResource(R.string.SortDateNewest)
                                        SceneSortOption.DATE_ASC -> stringResource(R.string.SortDateOldest)
                                        SceneSortOption.NAME_ASC -> stringResource(R.string.SortNameAZ)
                                        SceneSortOption.NAME_DESC -> stringResource(R.string.SortNameZA)
                                        SceneSortOption.LOCATION_ASC -> stringResource(R.string.SortLocationAZ)
                                        SceneSortOption.LOCATION_DESC -> stringResource(R.string.SortLocationZA)
                                    }
                                    // The active option is drawn in onSurface and the others in
                                    // onSurfaceVariant. A click writes the option straight into
                                    // uiState and closes the menu, which re-sorts the list on the
                                    // next composition.
                                    DropdownMenuItem(
                                        text = {
                                            Text(
                                                text = label,
                                                color = if (option == state.sortOption) 
                                                    MaterialTheme.colorScheme.onSurface 
                                                else 
                                                    MaterialTheme.colorScheme.onSurfaceVariant
                                            )
                                        },
                                        onClick = {
                                            model._uiState.update { it.copy(sortOption = option) }
                                            sortMenuExpanded = false
                                        }
                                    )
                                }
                            }
                        }
                    }
                },
                showBackButton = true
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { snackbarData: SnackbarData -> Snackbar(snackbarData) }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        when {
            // Loading wins over everything else, so scenes already in state stay hidden until
            // isLoading becomes false.
            state.isLoading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
            // An empty list shows the hint instead of the list. The sort button in the top bar is
            // hidden by the same condition.
            state.scenes.isEmpty() -> {
                EmptyState(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                )
            }
            else -> {
                // Apply the selected sort option to the scenes list
                val sortedScenes = when (state.sortOption) {
                    // Newest first by createdAt. sortedBy and sortedByDescending are stable, so
                    // scenes with equal keys keep the model's order. For example, createdAt 5, 9a,
                    // 9b becomes 9a, 9b, 5.
                    SceneSortOption.DATE_DESC -> state.scenes.sortedByDescending { it.createdAt }
                    SceneSortOption.DATE_ASC -> state.scenes.sortedBy { it.createdAt }
                    // Titles compare with String's natural order, which is case-sensitive by
                    // character code. Upper-case letters sort before lower-case, so "Orion" comes
                    // before "andromeda".
                    SceneSortOption.NAME_ASC -> state.scenes.sortedBy { it.title }
                    SceneSortOption.NAME_DESC -> state.scenes.sortedByDescending { it.title }
                    // Location order comes entirely from these comparator classes. Each sort
                    // returns a new list and leaves state.scenes untouched.
                    SceneSortOption.LOCATION_ASC -> state.scenes.sortedWith(SceneLocationComparator())
                    SceneSortOption.LOCATION_DESC -> state.scenes.sortedWith(SceneLocationDescendingComparator())
                }
                
                // Handle case when sortedScenes is empty
                if (sortedScenes.isEmpty()) {
                    EmptyState(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                    )
                } else {
                    // Scene list
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        contentPadding = PaddingValues(vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Keying on id keeps each card's item state attached to its scene when the
                        // order changes. LazyColumn requires keys to be unique, so two scenes with
                        // the same id are not allowed in this list.
                        items(
                            items = sortedScenes,
                            key = { it.id }
                        ) { scene ->
                            SkyViewSceneCard(
                                scene = scene,
                                onOpen = { selectedScene = scene },
                                onOpenScene = {
                                    model.loadScene(scene)
                                },
                                onDelete = {
                                    model._uiState.update {
                                        // This only stages the scene and shows the dialog. The
                                        // actual delete happens in the dialog's onConfirm.
                                        it.copy(showDeleteConfirmation = true, sceneToDelete = scene)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Default empty state shown when no scenes are saved.
 *
 * @param modifier Optional modifier for the Column.
 */
@Composable
private fun EmptyState(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with 32 dp padding, so padding from the Scaffold and this
    // inset add together.
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative only: the null contentDescription keeps screen readers on the two texts
        // below.
        Icon(
            imageVector = Icons.Filled.CameraAlt,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.NoSavedScenes),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.SavedScenesEmptyHint),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders two sample cards with ids 0 and 1, taken from the list index, so that each card carries
 * a distinct id.
 */
@Preview(showBackground = true, backgroundColor = 0xFF121212)
@Composable
private fun SkyViewSceneCardListPreview() {
    // Both previews wrap their content in MOTheme so the cards pick up the design system's colours
    // and typography.
    MOTheme(true) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // These preview scenes differ only in title.
            listOf("Orion", "Andromeda").mapIndexed { index, title ->
                SkyViewScene(
                    id = index.toLong(), title = title, description = "", createdAt = 0L,
                    cameraState = com.sollazo.common.skyview.CameraState(0f, 0f, 60f, 0f, 0f),
                    julianDate = 2460000.5, formattedDateTime = "",
                    location = com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation(0f, 0f, 0f, "Observatory", "UTC"),
                    selectedObject = null, showObjectPath = false, skyPathType = null, screenshotPath = ""
                )
            }.forEach { scene ->
                SkyViewSceneCard(
                    scene = scene,
                    onOpen = {},
                    onOpenScene = {},
                    onDelete = {}
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF121212)
@Composable
private fun SkyViewScenesScreenEmptyPreview() {
    // Previews only EmptyState, because the full screen obtains its model through hiltViewModel.
    MOTheme(true) {
        EmptyState(modifier = Modifier.fillMaxSize())
    }
}

/*
 * Shows the stored favourite events as a list of day cards, either as a full screen with its own
 * Scaffold and top bar (FavoriteEventsScreen) or as embeddable content that draws into a
 * caller-supplied snackbar host (FavoriteEventsContent). Both read FavoriteEventsUiState from the
 * view model's uiStateFlow and forward every user action back to FavoriteEventsViewModel, keeping
 * only small local state such as the open menu and a reminder awaiting permission. One-shot state
 * fields (scroll target, deleted events, snackbar message) are consumed by LaunchedEffects that
 * show feedback and then call the view model to clear them. List rows are matched back to stored
 * FavoriteEventEntity records by comparing the row's event id with the entity's eventKey.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuDivider
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.selection.MOSelectMultipleAction
import com.sollazo.designsystem.component.selection.MOSelectionModeTopBar
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventSharePayload
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.components.EventListItem
import com.sollazo.feature.events.presentation.components.EventTimeSelectionDialog
import com.sollazo.feature.events.presentation.components.MOEventListScrollbar
import com.sollazo.feature.events.presentation.components.VisibilityState
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.StatefulEventDetailScreen
import kotlinx.coroutines.launch

/**
 * Screen-wide colours; each RedFilter-prefixed value replaces its plain counterpart whenever
 * LocalRedFilterState reports the filter enabled, a choice made separately in the card, row and
 * divider code below.
 */
internal val FavoritesBackgroundColor = Color(0xFF0D1B2A)
/**
 * Card colour, also used as the row background, so that rows blend into their card when the filter
 * is off.
 */
internal val FavoritesCardColor = Color(0xFF1E2A3A)
private val RedFilterCardColor = Color(0xFF170507)
/**
 * Background of a selected row in selection mode; RedFilterSelectedCardColor is its counterpart
 * when the filter is on.
 */
private val SelectedCardColor = Color(0xFF2A3A4A)
private val RedFilterSelectedCardColor = Color(0xFF22080B)
/**
 * Divider drawn between rows inside a day card; the next constant is its counterpart when the
 * filter is on.
 */
private val CardDividerColor = Color(0xFF0A1520)
private val RedFilterCardDividerColor = Color(0xFF2A0A0D)
private val EmptyStateIconColor = Color(0xFF757575)
/**
 * Tint of the selection-mode delete icon, applied only while at least one event is selected.
 */
private val DeleteIconColor = Color(0xFFFF5252)

/**
 * Full-screen entry point that wires the view model's state into a Scaffold with a normal or
 * selection-mode top bar, a snackbar host, the day-card list and the dialogs. onNavigateToExport
 * and onNavigateToShootingStars are used only by collectNavigationEvents. The other callbacks are
 * reached from row actions and from the detail dialog. The view model defaults to the instance
 * returned by hiltViewModel().
 */
@Composable
fun FavoriteEventsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToExport: (latitude: Double, linkedId: Int) -> Unit,
    modifier: Modifier = Modifier,
    onNavigateToShootingStars: (Double) -> Unit = {},
    onNavigateToHelp: (String) -> Unit = {},
    onNavigateToSpaceLab: (Long) -> Unit = {},
    onShareEvent: (suspend (EventSharePayload) -> Unit)? = null,
    favoriteEventsViewModel: FavoriteEventsViewModel = hiltViewModel()
) {
    val viewModel = favoriteEventsViewModel
    // collectAsState recomposes the screen on every new state. Because uiState is a delegated
    // property, any lambda below that reads it gets the latest value when it runs, not the value
    // from the composition that created the lambda.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Remembered so that queued snackbars survive recomposition. All feedback here (visibility
    // hints, undo prompts, view-model messages) goes through this one host, which shows the bars
    // one at a time.
    val snackbarHostState = remember { SnackbarHostState() }
    // Shared by the LazyColumn, the scrollbar and the scroll-to effect. Its item indices are
    // day-group indices, because the list emits one lazy item per group.
    val contentListState = rememberLazyListState()
    val context = LocalContext.current
    // Expanded flag of the overflow menu, kept in the composable rather than in the view model.
    val showMenu = remember { mutableStateOf(false) }
    // Event whose reminder waits for the notification permission result
    val pendingReminderEvent = remember { mutableStateOf<EventUiModel?>(null) }
    // Registered unconditionally during composition, as activity-result launchers must be. The
    // callback reads the pending event and clears it before acting, so a later result cannot
    // replay an old request. A denial simply drops the toggle.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val event = pendingReminderEvent.value
        pendingReminderEvent.value = null
        if (granted && event != null) viewModel.toggleReminder(event)
    }
    // Below API 33 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so the reminder
    // toggles at once. On 33 and above it toggles at once only when the permission is already
    // granted. Otherwise the event is parked and the system prompt is launched.
    val onReminderClick: (EventUiModel) -> Unit = { event ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.toggleReminder(event)
        } else {
            // This must be set before launch so that the result callback can find the event.
            pendingReminderEvent.value = event
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    // Coroutine scope tied to this composition. Click lambdas are not suspend contexts, so they
    // use it to call showSnackbar.
    val scope = rememberCoroutineScope()
    // These messages are resolved during composition because stringResource is composable and
    // cannot be called inside the click lambda below.
    val visibilityGreen = stringResource(R.string.VisibilityGreen)
    val visibilityYellow = stringResource(R.string.VisibilityYellow)
    val visibilityChallengingTwilight = stringResource(R.string.VisibilityChallengingTwilight)
    val visibilityTerrainBlocked = stringResource(R.string.VisibilityTerrainBlocked)
    val visibilityRed = stringResource(R.string.VisibilityRed)
    // The when has no else branch, so it must cover every VisibilityState value. A new value
    // therefore needs its own message here before this compiles.
    val onVisibilityClick: (VisibilityState) -> Unit = { visibility ->
        val message = when (visibility) {
            VisibilityState.VISIBLE_AT_EVENT_TIME -> visibilityGreen
            VisibilityState.BLOCKED_BY_LOCAL_HORIZON -> visibilityTerrainBlocked
            VisibilityState.CHALLENGING_TWILIGHT_OPTICS -> visibilityChallengingTwilight
            VisibilityState.VISIBLE_AT_OTHER_TIME -> visibilityYellow
            VisibilityState.NOT_VISIBLE -> visibilityRed
        }
        scope.launch { snackbarHostState.showSnackbar(message) }
    }

    // Keyed on scrollToIndex, so it runs once for each new target. The index counts events across
    // all groups in order, and it is converted to a group index because each day card is one lazy
    // item. clearTransientFlags is called only after animateScrollToItem finishes, or at once when
    // there are no groups. If the key changes mid-scroll, this coroutine is cancelled and the
    // clear for that target is skipped.
    LaunchedEffect(uiState.scrollToIndex) {
        // Null means no scroll is pending, and the early return leaves the flags untouched.
        val eventIndex = uiState.scrollToIndex ?: return@LaunchedEffect
        val dayGroups = uiState.dayGroups
        if (dayGroups.isNotEmpty()) {
            contentListState.animateScrollToItem(groupIndexForItem(eventIndex, dayGroups))
        }
        viewModel.clearTransientFlags()
    }

    // onDispose calls restoreSavedState when the screen leaves composition or when a different
    // view model instance is passed in.
    DisposableEffect(viewModel) {
        onDispose { viewModel.restoreSavedState() }
    }

    // Keyed on Unit, so navigation collection starts once, lasts as long as the screen is
    // composed, and is cancelled when it leaves. The callbacks captured here are the ones from the
    // first composition.
    LaunchedEffect(Unit) {
        collectNavigationEvents(viewModel, onNavigateToExport, onNavigateToShootingStars)
    }

    // Message and action label are resolved during composition for use in the suspend effect
    // below.
    val recentlyRemovedEvent = uiState.deletedEvent
    val eventRemovedMessage = stringResource(R.string.EventRemoved)
    val undoLabel = stringResource(R.string.Undo)
    // Runs once for each new deletedEvent value. showSnackbar suspends until the bar is dismissed
    // or its action is tapped. Undo calls undoDelete, and any other result, such as a timeout or a
    // swipe, calls clearPendingDelete. If deletedEvent changes first, this coroutine is cancelled
    // and neither call is made for the earlier value.
    LaunchedEffect(recentlyRemovedEvent) {
        if (recentlyRemovedEvent != null) {
            val result = snackbarHostState.showSnackbar(
                message = eventRemovedMessage,
                actionLabel = undoLabel,
                duration = SnackbarDuration.Short
            )
            if (result == SnackbarResult.ActionPerformed) viewModel.undoDelete() else viewModel.clearPendingDelete()
        }
    }

    val recentlyRemovedEvents = uiState.deletedEvents
    // pluralStringResource uses the count both to choose the plural form and as the format
    // argument; with 3 removed events, it takes the locale's form for 3 and fills in 3.
    val eventsRemovedMessage = pluralStringResource(
        R.plurals.EventsRemoved, recentlyRemovedEvents.size, recentlyRemovedEvents.size
    )
    // Same undo protocol for bulk removals, keyed on the deleted list. An empty list shows
    // nothing, and Undo here calls undoBulkDelete instead of undoDelete. Keys compare by equality,
    // so an equal new list does not restart the effect.
    LaunchedEffect(recentlyRemovedEvents) {
        if (recentlyRemovedEvents.isNotEmpty()) {
            val result = snackbarHostState.showSnackbar(
                message = eventsRemovedMessage,
                actionLabel = undoLabel,
                duration = SnackbarDuration.Short
            )
            if (result == SnackbarResult.ActionPerformed) viewModel.undoBulkDelete() else viewModel.clearPendingDelete()
        }
    }

    // Shows each new non-null message once, then calls resetLoadingFlags after the bar goes away.
    // Because keys compare by equality, the same text posted again appears only if the field held
    // some other value in between.
    LaunchedEffect(uiState.snackbarMessage) {
        val message = uiState.snackbarMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.resetLoadingFlags()
    }

    // Always composed; its visibility follows showDeleteAllConfirmation. Confirm calls
    // deleteAllEvents, while both the outside dismiss request and the Cancel button call
    // resetDialogs.
    MOAlertDialog(
        isVisible = uiState.showDeleteAllConfirmation,
        onDismiss = { viewModel.resetDialogs() },
        title = stringResource(R.string.DeleteAllFavorites),
        subtitle = pluralStringResource(
            R.plurals.DeleteAllFavoritesConfirm, uiState.events.size, uiState.events.size
        ),
        icon = Icons.Filled.Delete,
        confirmText = stringResource(R.string.Delete),
        onConfirm = { viewModel.deleteAllEvents() },
        dismissText = stringResource(R.string.Cancel),
        onDismissAction = { viewModel.resetDialogs() },
        isWarning = true
    )

    // A local copy lets the null check smart-cast. The dialog appears only when the flag is set
    // and options are present.
    val timeSelectionOptions = uiState.timeSelectionOptions
    if (uiState.showTimeSelectionDialog && timeSelectionOptions != null) {
        EventTimeSelectionDialog(
            timeSelectionOptions.eventTime,
            timeSelectionOptions.eventTimeJD,
            timeSelectionOptions.bestObservingTime,
            timeSelectionOptions.bestObservingTimeJD,
            timeSelectionOptions.earlierObservableTime,
            timeSelectionOptions.earlierObservableTimeJD,
            timeSelectionOptions.laterObservableTime,
            timeSelectionOptions.laterObservableTimeJD,
            timeSelectionOptions.phaseOptions,
            timeSelectionOptions.isVisible,
            horizonBlocked = timeSelectionOptions.isBlockedByLocalHorizonAtSelectedTime,
            sunUp = timeSelectionOptions.isSunEvent,
            onTimeSelected = { time ->
                when (uiState.timeDialogMode) {
                    // The mode is read when the user picks a time. SKY_VIEW opens the sky view at
                    // that time, and every other mode (SET_TIME_ONLY and SOLAR_SYSTEM_3D, as set
                    // by the detail dialog below) goes to onTimeSelected.
                    TimeDialogMode.SKY_VIEW -> viewModel.openSkyViewAt(time)
                    else -> viewModel.onTimeSelected(time)
                }
            },
            onDismiss = { viewModel.resetPendingState() }
        )
    }

    // Back is intercepted only in selection mode, where it leaves selection instead of navigating.
    // Otherwise the press passes on to the next handler.
    BackHandler(enabled = uiState.isSelectionMode) { viewModel.exitSelectionMode() }

    Scaffold(
        modifier = modifier,
        topBar = {
            if (uiState.isSelectionMode) {
                // Selection mode replaces the whole top bar. Its counts are the selected ids
                // measured against all stored favourites.
                FavoriteEventsSelectionModeTopBar(
                    selectedCount = uiState.selectedEventIds.size,
                    totalCount = uiState.events.size,
                    onCloseSelection = { viewModel.exitSelectionMode() },
                    onSelectAll = { viewModel.selectAll() },
                    onDeselectAll = { viewModel.clearSelection() },
                    onDeleteSelected = { viewModel.deleteSelectedEvents() }
                )
            } else {
                // Normal bar: a date-time title, a location subtitle, the multi-select entry
                // (disabled when there are no favourites) and an overflow menu.
                MOTopAppBar(
                    title = uiState.dateTime,
                    subtitle = uiState.locationName,
                    primaryLabel = stringResource(R.string.FavoriteEvents),
                    showMenuButton = false,
                    showBackButton = true,
                    onNavigationClick = onNavigateBack,
                    actions = {
                        MOSelectMultipleAction(
                            onClick = { viewModel.enterSelectionMode() },
                            enabled = uiState.events.isNotEmpty()
                        )
                        Box {
                            IconButton(onClick = { showMenu.value = true }) {
                                Icon(Icons.Filled.MoreVert, contentDescription = null)
                            }
                            // Any item that performs an action closes the menu itself by clearing
                            // showMenu before it calls the view model.
                            MODropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                                MODropdownMenuItem(
                                    text = { Text(stringResource(R.string.DeleteAllFavorites)) },
                                    onClick = {
                                        showMenu.value = false
                                        viewModel.showDeleteAllConfirmation()
                                    },
                                    leadingIcon = { Icon(Icons.Filled.Delete, contentDescription = null) },
                                    enabled = uiState.events.isNotEmpty()
                                )
                                // The divider is followed by a disabled Settings item with an
                                // empty onClick, drawn in the variant colour as a non-interactive
                                // heading for the switch row below.
                                MODropdownMenuDivider()
                                MODropdownMenuItem(
                                    text = {
                                        Text(
                                            stringResource(R.string.Settings),
                                            color = MaterialTheme.colorScheme.onSurfaceVariant
                                        )
                                    },
                                    onClick = { },
                                    enabled = false
                                )
                                // Both controls change the same setting. The Switch passes its new
                                // checked value to setAutoRemovePastEvents, while a tap elsewhere
                                // on the row calls toggleAutoRemovePastEvents. The menu stays open
                                // in either case.
                                MODropdownMenuItem(
                                    text = {
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // weight(1f) gives the label all remaining width,
                                            // which keeps the switch pinned at the end of the row.
                                            Text(
                                                text = stringResource(R.string.AutoRemovePastEvents),
                                                modifier = Modifier.weight(1f)
                                            )
                                            Switch(
                                                checked = uiState.autoRemovePastEvents,
                                                onCheckedChange = { viewModel.setAutoRemovePastEvents(it) },
                                                modifier = Modifier.padding(start = 8.dp)
                                            )
                                        }
                                    },
                                    onClick = { viewModel.toggleAutoRemovePastEvents() }
                                )
                            }
                        }
                    }
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        },
        containerColor = FavoritesBackgroundColor
    ) { paddingValues ->
        if (uiState.isLoading) {
            // Loading takes precedence over everything else. The empty state is chosen by
            // dayGroups, not events, so favourites that produce no day group still show the empty
            // message.
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFF90CAF9))
            }
        } else if (uiState.dayGroups.isEmpty()) {
            EmptyState(modifier = Modifier.fillMaxSize().padding(paddingValues))
        } else {
            // The scrollbar is drawn over the list in the same Box and reads the same list state.
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                LazyColumn(modifier = Modifier.fillMaxSize(), state = contentListState) {
                    favoriteEventGroups(uiState, viewModel, onReminderClick, onNavigateToSpaceLab, onVisibilityClick)
                }
                MOEventListScrollbar(contentListState)
            }
        }
    }

    // The detail dialog is composed while selectedEvent is non-null. Its dismiss action calls
    // hideEventDetail.
    val selectedEvent = uiState.selectedEvent
    if (selectedEvent != null) {
        // onLocationClick, onTimeClick and onShowInSkyView all open the time-selection dialog,
        // each with a different mode. That mode later decides what a picked time does (see
        // onTimeSelected above). onHelpClick hides the detail before it navigates.
        FavoriteEventDetailDialog(
            event = selectedEvent,
            skyViewBitmap = uiState.eventSkyViewBitmap,
            skyViewBaseBitmap = uiState.eventSkyViewBaseBitmap,
            skyViewCloseUpBitmap = uiState.eventSkyViewCloseUpBitmap,
            skyViewCloseUpBaseBitmap = uiState.eventSkyViewCloseUpBaseBitmap,
            skyViewFovCaption = uiState.eventSkyViewFovCaption,
            skyViewCloseUpFovCaption = uiState.eventSkyViewCloseUpFovCaption,
            zoomMode = uiState.eventPreviewZoomMode,
            showCloseUpToggle = uiState.showEventPreviewCloseUpToggle,
            eclipseShadowProgressPercent = uiState.eclipseShadowProgressPercent,
            isSkyViewRendering = uiState.isRenderingSkyView,
            isSkyViewCloseUpRendering = uiState.isRenderingSkyViewCloseUp,
            onDismiss = { viewModel.hideEventDetail() },
            onLocationClick = { viewModel.showTimeSelectionDialog(it, TimeDialogMode.SKY_VIEW) },
            onHelpClick = { topic ->
                viewModel.hideEventDetail()
                onNavigateToHelp(topic)
            },
            onTimeClick = { viewModel.showTimeSelectionDialog(it, TimeDialogMode.SET_TIME_ONLY) },
            onShowInSkyView = if (selectedEvent.isSolarSystemObject) {
                { viewModel.showTimeSelectionDialog(it, TimeDialogMode.SOLAR_SYSTEM_3D) }
            } else {
                // Events that are not solar-system objects get no sky-view handler.
                null
            },
            onShareEvent = onShareEvent,
            onZoomModeChange = { viewModel.setEventPreviewZoomMode(it) }
        )
    }
}

/**
 * Adds one lazy item per day group and turns row callbacks into view-model calls. Each callback
 * first resolves the row to its stored FavoriteEventEntity through favoriteOf; when nothing
 * matches, the action is ignored. uiState is a plain parameter here, so the lambdas use the state
 * from the composition that built the list.
 */
private fun LazyListScope.favoriteEventGroups(
    uiState: FavoriteEventsUiState,
    viewModel: FavoriteEventsViewModel,
    onReminderClick: (EventUiModel) -> Unit,
    onNavigateToSpaceLab: (Long) -> Unit,
    onVisibilityClick: (VisibilityState) -> Unit
) {
    // favoritedKeys is rebuilt each time a group item composes. It holds the eventKey of every
    // favourite whose notificationEnabled is true, and it is passed to the rows as their
    // isFavorited flag.
    items(uiState.dayGroups) { group ->
        FavoriteDayEventsCard(
            group = group,
            events = uiState.events,
            favoritedKeys = uiState.events.filter { it.notificationEnabled }.map { it.eventKey }.toSet(),
            isSelectionMode = uiState.isSelectionMode,
            selectedIds = uiState.selectedEventIds,
            onEventClick = { event ->
                uiState.favoriteOf(event)?.let {
                    // A tap toggles selection in selection mode and opens the detail view
                    // otherwise. A long press calls enterSelectionMode with that favourite's id.
                    if (uiState.isSelectionMode) viewModel.toggleSelection(it.id) else viewModel.showEventDetail(it)
                }
            },
            onEventLongClick = { event -> uiState.favoriteOf(event)?.let { viewModel.enterSelectionMode(it.id) } },
            onRemove = { event -> uiState.favoriteOf(event)?.let { viewModel.deleteEvent(it) } },
            onReminderClick = onReminderClick,
            onOpenEvent = { event -> uiState.favoriteOf(event)?.let { onNavigateToSpaceLab(it.id) } },
            onToggleSelection = { viewModel.toggleSelection(it) },
            onVisibilityClick = onVisibilityClick
        )
    }
}

/** The stored favourite a list row shows (rows carry the favourite's key as their id). */
private fun FavoriteEventsUiState.favoriteOf(event: EventUiModel): FavoriteEventEntity? =
    events.find { it.eventKey == event.id }

// Maps the index of an event in the flattened event list to the index of its day group
private fun groupIndexForItem(itemIndex: Int, dayGroups: List<DayEventsGroup>): Int {
    // Walks the groups, keeping a running total of the events that come before group i. With group
    // sizes 3, 2 and 4 and itemIndex 4: group 0 covers 0 to 2, so 4 < 3 fails and the total
    // becomes 3. Group 1 covers 3 to 4, so 4 < 5 holds and 1 is returned.
    var cumulative = 0
    for (i in dayGroups.indices) {
        if (itemIndex < cumulative + dayGroups[i].events.size) return i
        cumulative += dayGroups[i].events.size
    }
    // An index past the last event, such as 12 with the sizes above, clamps to the last group (2).
    // With no groups this would return -1, which is why the callers check isNotEmpty first.
    return dayGroups.size - 1
}

/**
 * Wraps the shared selection top bar and adds a delete action. While nothing is selected, the
 * button is disabled and its icon gets Color.Unspecified, which applies no tint.
 */
@Composable
private fun FavoriteEventsSelectionModeTopBar(
    selectedCount: Int,
    totalCount: Int,
    onCloseSelection: () -> Unit,
    onSelectAll: () -> Unit,
    onDeselectAll: () -> Unit,
    onDeleteSelected: () -> Unit
) {
    MOSelectionModeTopBar(selectedCount, totalCount, onCloseSelection, onSelectAll, onDeselectAll, {}) {
        IconButton(onClick = onDeleteSelected, enabled = selectedCount > 0) {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = stringResource(R.string.DeleteSelected),
                tint = if (selectedCount > 0) DeleteIconColor else Color.Unspecified
            )
        }
    }
}

/**
 * Draws one day as a card: a header with the date and the sun and moon rise and set times,
 * followed by the day's events with dividers between them. Each row finds its stored entity by
 * matching event.id to eventKey, which supplies the location it was saved from and its selection
 * id. The row type follows isSelectionMode.
 */
@Composable
private fun FavoriteDayEventsCard(
    group: DayEventsGroup,
    events: List<FavoriteEventEntity>,
    modifier: Modifier = Modifier,
    favoritedKeys: Set<String>,
    isSelectionMode: Boolean,
    selectedIds: Set<Long>,
    onEventClick: (EventUiModel) -> Unit,
    onEventLongClick: (EventUiModel) -> Unit,
    onRemove: (EventUiModel) -> Unit,
    onReminderClick: (EventUiModel) -> Unit,
    onOpenEvent: (EventUiModel) -> Unit,
    onToggleSelection: (Long) -> Unit,
    onVisibilityClick: ((VisibilityState) -> Unit)? = null
) {
    // Chooses the red-filter palette when the filter is on. Each row composable makes the same
    // choice again for its own background.
    val isAnimeDarkVariant = LocalRedFilterState.current.enabled
    val cardColor = if (isAnimeDarkVariant) RedFilterCardColor else FavoritesCardColor
    val headerAccentColor = Color(0xFFE0E0E0).nightAwareNeutral(true)

    Card(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().background(cardColor, RoundedCornerShape(16.dp))) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets the date take at most the space left after the sun
                // and moon block, without forcing it to fill that space.
                Text(
                    text = group.date,
                    modifier = Modifier.weight(1f, fill = false),
                    color = headerAccentColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.WbSunny, contentDescription = stringResource(R.string.Sun),
                        modifier = Modifier.size(20.dp), tint = Color(0xFFFFA726)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Sun times are always shown; a null rise or set appears as '-'.
                    CompactRiseSetColumn(group.sunRise, group.sunSet)
                    Spacer(modifier = Modifier.width(12.dp))
                    // 0 is not a valid drawable id, so it stands for "no moon icon", and the moon
                    // icon and its times are then both left out.
                    if (group.moonPhaseIcon != 0) {
                        Image(
                            painter = painterResource(group.moonPhaseIcon),
                            contentDescription = stringResource(R.string.Moon),
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        CompactRiseSetColumn(group.moonRise, group.moonSet)
                    }
                }
            }
            // Rows appear in the group's order. Each row's entity lookup is a linear search over
            // all favourites.
            group.events.forEachIndexed { index, event ->
                val eventEntity = events.find { it.eventKey == event.id }
                // A row with no matching entity looks up null here, so it is never shown as
                // selected, and its checkbox change does nothing.
                val isSelected = selectedIds.contains(eventEntity?.id)
                // key ties each row's remembered state, such as its swipe position, to the event
                // id rather than to its position in the group. Removing one row therefore does not
                // hand its state to the next row.
                key(event.id) {
                    if (isSelectionMode) {
                        SelectableEventItem(
                            event = event,
                            locationName = eventEntity?.locationName,
                            isSelected = isSelected,
                            isFavorited = favoritedKeys.contains(event.id),
                            onClick = { onEventClick(event) },
                            onCheckedChange = { eventEntity?.let { onToggleSelection(it.id) } },
                            onVisibilityClick = onVisibilityClick
                        )
                    } else {
                        SwipeableEventItem(
                            event = event,
                            locationName = eventEntity?.locationName,
                            isFavorited = favoritedKeys.contains(event.id),
                            onRemove = { onRemove(event) },
                            onClick = { onEventClick(event) },
                            onLongClick = { onEventLongClick(event) },
                            onReminderClick = { onReminderClick(event) },
                            onOpenEvent = { onOpenEvent(event) },
                            onVisibilityClick = onVisibilityClick
                        )
                    }
                }
                // Dividers go only between rows, so a group of n events gets n − 1 of them.
                if (index < group.events.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        color = if (isAnimeDarkVariant) RedFilterCardDividerColor else CardDividerColor
                    )
                }
            }
        }
    }
}

/**
 * Stacks a rise time over a set time, each prefixed by its marker character. A null time is shown
 * as '-'.
 */
@Composable
private fun CompactRiseSetColumn(rise: String?, set: String?, modifier: Modifier = Modifier) {
    val riseSetColor = Color(0xFFB0B0B0).nightAwareNeutral(true)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "\u2191 " + (rise ?: "-"), color = riseSetColor, fontSize = 10.sp,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            "\u2193 " + (set ?: "-"), color = riseSetColor, fontSize = 10.sp,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Row used in selection mode: a checkbox followed by the event item, drawn with a transparent
 * background so that the row colour shows through. Selected rows use the selected colour for the
 * current filter state. A tap anywhere on the row calls onClick, which upstream toggles selection.
 */
@Composable
private fun SelectableEventItem(
    event: EventUiModel,
    locationName: String?,
    isSelected: Boolean,
    isFavorited: Boolean,
    onClick: () -> Unit,
    onCheckedChange: () -> Unit,
    onVisibilityClick: ((VisibilityState) -> Unit)? = null
) {
    val isAnimeDarkVariant = LocalRedFilterState.current.enabled
    val rowColor = if (isSelected) {
        if (isAnimeDarkVariant) RedFilterSelectedCardColor else SelectedCardColor
    } else {
        if (isAnimeDarkVariant) RedFilterCardColor else FavoritesCardColor
    }
    Row(
        modifier = Modifier.fillMaxWidth().background(rowColor, RectangleShape).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox ignores the Boolean it receives and only reports that a change was
        // requested. The new checked state comes back through selectedIds.
        Checkbox(
            checked = isSelected,
            colors = CheckboxDefaults.colors(
                checkedColor = Color(0xFF64B5F6),
                uncheckedColor = Color(0xFF757575).nightAwareNeutral(true),
                checkmarkColor = Color.White.nightAwareNeutral(true)
            ),
            modifier = Modifier.padding(start = 8.dp),
            onCheckedChange = { onCheckedChange() }
        )
        // In selection mode the item gets plainDescription set, isFavorite false, and null
        // favourite and notification handlers.
        EventListItem(
            event,
            onClick,
            Modifier.weight(1f).background(Color.Transparent, RectangleShape),
            plainDescription = true,
            savedFrom = locationName,
            isFavorite = false,
            onFavoriteClick = null,
            onNotificationClick = null,
            onVisibilityClick = onVisibilityClick
        )
    }
}

/**
 * Shown behind a row while it is swiped from end to start: it fills the row's size and places the
 * delete icon at the end edge.
 */
@Composable
private fun DeleteBackground() {
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFFD32F2F), RectangleShape).padding(horizontal = 20.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        Icon(Icons.Filled.Delete, stringResource(R.string.Delete), tint = Color.White)
    }
}

/**
 * Preview of the swipe background inside MOTheme(true).
 */
@Preview
@Composable
private fun DeleteBackgroundPreview() {
    MOTheme(true) {
        DeleteBackground()
    }
}

/**
 * Normal-mode row in which a swipe from end to start removes the event, while the opposite swipe
 * is disabled. confirmValueChange calls onRemove and accepts the change only for EndToStart. Any
 * other target is rejected, so the row stays where it is.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SwipeableEventItem(
    event: EventUiModel,
    locationName: String?,
    isFavorited: Boolean,
    onRemove: () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onReminderClick: () -> Unit,
    onOpenEvent: () -> Unit,
    onVisibilityClick: ((VisibilityState) -> Unit)? = null
) {
    val isAnimeDarkVariant = LocalRedFilterState.current.enabled
    val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
        if (value == SwipeToDismissBoxValue.EndToStart) {
            onRemove()
            true
        } else {
            false
        }
    })

    // Reset the swipe position when the row shows another event
    LaunchedEffect(event.id) {
        // The row is snapped back without animation, and only when it is not already settled.
        if (dismissState.currentValue != SwipeToDismissBoxValue.Settled) {
            dismissState.snapTo(SwipeToDismissBoxValue.Settled)
        }
    }

    // The content passes EventListItem twelve positional arguments, so their order must match its
    // parameter list exactly. onRemove is handed to the item in addition to being used by the
    // swipe.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = { DeleteBackground() },
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        content = {
            EventListItem(
                event,
                onClick,
                Modifier.background(
                    if (isAnimeDarkVariant) RedFilterCardColor else FavoritesCardColor,
                    RectangleShape
                ),
                onLongClick,
                true,
                locationName,
                true,
                isFavorited,
                onRemove,
                onReminderClick,
                onOpenEvent,
                onVisibilityClick
            )
        }
    )
}

/**
 * Shown when there are no day groups: an icon, a title and a hint, centred inside 32dp of padding.
 */
@Composable
private fun EmptyState(modifier: Modifier = Modifier) {
    val emptyStateTextColorLight = Color.White.nightAwareNeutral(true)
    val emptyStateTextColor = Color(0xFFB0B0B0).nightAwareNeutral(true)
    Column(
        modifier = modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            Icons.Filled.FavoriteBorder, contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = EmptyStateIconColor
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.NoFavoriteEvents), color = emptyStateTextColorLight,
            style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.FavoriteEventsEmptyHint), color = emptyStateTextColor,
            style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center
        )
    }
}

/**
 * Preview of the empty state filling the screen inside MOTheme(true).
 */
@Preview
@Composable
private fun FavoriteEventsScreenEmptyPreview() {
    MOTheme(true) {
        EmptyState(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Embeddable variant with the same state handling, effects and dialogs as FavoriteEventsScreen,
 * but without a Scaffold or app bar. The caller supplies the SnackbarHostState and must display a
 * host for it, because showSnackbar returns only after a host has shown and dismissed the bar. The
 * undo prompts' undo or clearPendingDelete calls depend on that. Outside selection mode the header
 * holds only the multi-select action. The delete-all dialog is still composed and follows
 * showDeleteAllConfirmation.
 */
@Composable
fun FavoriteEventsContent(
    onNavigateToExport: (latitude: Double, linkedId: Int) -> Unit,
    modifier: Modifier = Modifier,
    onNavigateToShootingStars: (Double) -> Unit = {},
    onNavigateToHelp: (String) -> Unit = {},
    onNavigateToSpaceLab: (Long) -> Unit = {},
    onShareEvent: (suspend (EventSharePayload) -> Unit)? = null,
    snackbarHostState: SnackbarHostState,
    viewModel: FavoriteEventsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val contentListState = rememberLazyListState()
    val context = LocalContext.current

    BackHandler(enabled = uiState.isSelectionMode) { viewModel.exitSelectionMode() }

    // Event whose reminder waits for the notification permission result
    val pendingReminderEvent = remember { mutableStateOf<EventUiModel?>(null) }
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val event = pendingReminderEvent.value
        pendingReminderEvent.value = null
        if (granted && event != null) viewModel.toggleReminder(event)
    }
    // Same permission gate as in the full screen: the reminder toggles at once below API 33 or
    // when the permission is granted; otherwise the event is parked and the system prompt is
    // launched.
    val onReminderClick: (EventUiModel) -> Unit = { event ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.toggleReminder(event)
        } else {
            pendingReminderEvent.value = event
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    val scope = rememberCoroutineScope()
    val visibilityGreen = stringResource(R.string.VisibilityGreen)
    val visibilityYellow = stringResource(R.string.VisibilityYellow)
    val visibilityChallengingTwilight = stringResource(R.string.VisibilityChallengingTwilight)
    val visibilityTerrainBlocked = stringResource(R.string.VisibilityTerrainBlocked)
    val visibilityRed = stringResource(R.string.VisibilityRed)
    // Visibility hints go to the caller's snackbar host through this composition's scope.
    val onVisibilityClick: (VisibilityState) -> Unit = { visibility ->
        val message = when (visibility) {
            VisibilityState.VISIBLE_AT_EVENT_TIME -> visibilityGreen
            VisibilityState.BLOCKED_BY_LOCAL_HORIZON -> visibilityTerrainBlocked
            VisibilityState.CHALLENGING_TWILIGHT_OPTICS -> visibilityChallengingTwilight
            VisibilityState.VISIBLE_AT_OTHER_TIME -> visibilityYellow
            VisibilityState.NOT_VISIBLE -> visibilityRed
        }
        scope.launch { snackbarHostState.showSnackbar(message) }
    }

    // Same scroll-to-target handling as the full screen, applied to this variant's own list state.
    LaunchedEffect(uiState.scrollToIndex) {
        val eventIndex = uiState.scrollToIndex ?: return@LaunchedEffect
        val dayGroups = uiState.dayGroups
        if (dayGroups.isNotEmpty()) {
            contentListState.animateScrollToItem(groupIndexForItem(eventIndex, dayGroups))
        }
        viewModel.clearTransientFlags()
    }

    // Calls restoreSavedState when this content leaves composition or receives a different view
    // model.
    DisposableEffect(viewModel) {
        onDispose { viewModel.restoreSavedState() }
    }

    LaunchedEffect(Unit) {
        collectNavigationEvents(viewModel, onNavigateToExport, onNavigateToShootingStars)
    }

    val recentlyRemovedEvent = uiState.deletedEvent
    val eventRemovedMessage = stringResource(R.string.EventRemoved)
    val undoLabel = stringResource(R.string.Undo)
    // The undo prompt appears on the caller's host, and the undoDelete or clearPendingDelete call
    // waits until that host dismisses the bar.
    LaunchedEffect(recentlyRemovedEvent) {
        if (recentlyRemovedEvent != null) {
            val result = snackbarHostState.showSnackbar(
                message = eventRemovedMessage,
                actionLabel = undoLabel,
                duration = SnackbarDuration.Short
            )
            if (result == SnackbarResult.ActionPerformed) viewModel.undoDelete() else viewModel.clearPendingDelete()
        }
    }

    val recentlyRemovedEvents = uiState.deletedEvents
    val eventsRemovedMessage = pluralStringResource(
        R.plurals.EventsRemoved, recentlyRemovedEvents.size, recentlyRemovedEvents.size
    )
    // Bulk undo prompt, with the same dependence on the caller's host as the single-event prompt
    // above.
    LaunchedEffect(recentlyRemovedEvents) {
        if (recentlyRemovedEvents.isNotEmpty()) {
            val result = snackbarHostState.showSnackbar(
                message = eventsRemovedMessage,
                actionLabel = undoLabel,
                duration = SnackbarDuration.Short
            )
            if (result == SnackbarResult.ActionPerformed) viewModel.undoBulkDelete() else viewModel.clearPendingDelete()
        }
    }

    LaunchedEffect(uiState.snackbarMessage) {
        val message = uiState.snackbarMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.resetLoadingFlags()
    }

    MOAlertDialog(
        isVisible = uiState.showDeleteAllConfirmation,
        onDismiss = { viewModel.resetDialogs() },
        title = stringResource(R.string.DeleteAllFavorites),
        subtitle = pluralStringResource(
            R.plurals.DeleteAllFavoritesConfirm, uiState.events.size, uiState.events.size
        ),
        icon = Icons.Filled.Delete,
        confirmText = stringResource(R.string.Delete),
        onConfirm = { viewModel.deleteAllEvents() },
        dismissText = stringResource(R.string.Cancel),
        onDismissAction = { viewModel.resetDialogs() },
        isWarning = true
    )

    val timeSelectionOptions = uiState.timeSelectionOptions
    if (uiState.showTimeSelectionDialog && timeSelectionOptions != null) {
        EventTimeSelectionDialog(
            timeSelectionOptions.eventTime,
            timeSelectionOptions.eventTimeJD,
            timeSelectionOptions.bestObservingTime,
            timeSelectionOptions.bestObservingTimeJD,
            timeSelectionOptions.earlierObservableTime,
            timeSelectionOptions.earlierObservableTimeJD,
            timeSelectionOptions.laterObservableTime,
            timeSelectionOptions.laterObservableTimeJD,
            timeSelectionOptions.phaseOptions,
            timeSelectionOptions.isVisible,
            horizonBlocked = timeSelectionOptions.isBlockedByLocalHorizonAtSelectedTime,
            sunUp = timeSelectionOptions.isSunEvent,
            onTimeSelected = { time ->
                when (uiState.timeDialogMode) {
                    TimeDialogMode.SKY_VIEW -> viewModel.openSkyViewAt(time)
                    else -> viewModel.onTimeSelected(time)
                }
            },
            onDismiss = { viewModel.resetPendingState() }
        )
    }

    // Fills the given space with the favourites background. No Scaffold padding is applied, so
    // insets are left to the caller's modifier.
    Box(modifier = modifier.fillMaxSize().background(FavoritesBackgroundColor)) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (uiState.isSelectionMode) {
                FavoriteEventsSelectionModeTopBar(
                    selectedCount = uiState.selectedEventIds.size,
                    totalCount = uiState.events.size,
                    onCloseSelection = { viewModel.exitSelectionMode() },
                    onSelectAll = { viewModel.selectAll() },
                    onDeselectAll = { viewModel.clearSelection() },
                    onDeleteSelected = { viewModel.deleteSelectedEvents() }
                )
            } else {
                // Outside selection mode, the header is just the right-aligned multi-select
                // action, enabled only when favourites exist.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    MOSelectMultipleAction(
                        onClick = { viewModel.enterSelectionMode() },
                        enabled = uiState.events.isNotEmpty()
                    )
                }
            }
            // Same three-way body as the full screen: a spinner while loading, the empty state
            // when there are no day groups, and otherwise the list with its scrollbar.
            if (uiState.isLoading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color(0xFF90CAF9))
                }
            } else if (uiState.dayGroups.isEmpty()) {
                EmptyState(modifier = Modifier.fillMaxSize())
            } else {
                Box(modifier = Modifier.fillMaxSize()) {
                    LazyColumn(modifier = Modifier.fillMaxSize(), state = contentListState) {
                        favoriteEventGroups(uiState, viewModel, onReminderClick, onNavigateToSpaceLab, onVisibilityClick)
                    }
                    MOEventListScrollbar(contentListState)
                }
            }
        }

        // Composed inside the outer Box after the list. Dialog opens in its own window regardless
        // of where it is placed.
        val selectedEvent = uiState.selectedEvent
        if (selectedEvent != null) {
            FavoriteEventDetailDialog(
                event = selectedEvent,
                skyViewBitmap = uiState.eventSkyViewBitmap,
                skyViewBaseBitmap = uiState.eventSkyViewBaseBitmap,
                skyViewCloseUpBitmap = uiState.eventSkyViewCloseUpBitmap,
                skyViewCloseUpBaseBitmap = uiState.eventSkyViewCloseUpBaseBitmap,
                skyViewFovCaption = uiState.eventSkyViewFovCaption,
                skyViewCloseUpFovCaption = uiState.eventSkyViewCloseUpFovCaption,
                zoomMode = uiState.eventPreviewZoomMode,
                showCloseUpToggle = uiState.showEventPreviewCloseUpToggle,
                eclipseShadowProgressPercent = uiState.eclipseShadowProgressPercent,
                isSkyViewRendering = uiState.isRenderingSkyView,
                isSkyViewCloseUpRendering = uiState.isRenderingSkyViewCloseUp,
                onDismiss = { viewModel.hideEventDetail() },
                onLocationClick = { viewModel.showTimeSelectionDialog(it, TimeDialogMode.SKY_VIEW) },
                onHelpClick = { topic ->
                    viewModel.hideEventDetail()
                    onNavigateToHelp(topic)
                },
                onTimeClick = { viewModel.showTimeSelectionDialog(it, TimeDialogMode.SET_TIME_ONLY) },
                onShowInSkyView = if (selectedEvent.isSolarSystemObject) {
                    { viewModel.showTimeSelectionDialog(it, TimeDialogMode.SOLAR_SYSTEM_3D) }
                } else {
                    null
                },
                onShareEvent = onShareEvent,
                onZoomModeChange = { viewModel.setEventPreviewZoomMode(it) }
            )
        }
    }
}

/**
 * Hosts StatefulEventDetailScreen in a full-window dialog. Back presses and outside taps never
 * reach onDismissRequest. usePlatformDefaultWidth = false and decorFitsSystemWindows = false let
 * the content span the whole window. The arguments are positional, and onTimeClick comes before
 * onHelpClick, the reverse of this function's own parameter order. Since both are (String) ->
 * Unit, swapping them would still compile.
 */
@Composable
private fun FavoriteEventDetailDialog(
    event: EventUiModel,
    skyViewBitmap: Bitmap?,
    skyViewBaseBitmap: Bitmap?,
    skyViewCloseUpBitmap: Bitmap?,
    skyViewCloseUpBaseBitmap: Bitmap?,
    skyViewFovCaption: String?,
    skyViewCloseUpFovCaption: String?,
    zoomMode: EventPreviewZoomMode,
    showCloseUpToggle: Boolean,
    eclipseShadowProgressPercent: Int?,
    isSkyViewRendering: Boolean,
    isSkyViewCloseUpRendering: Boolean,
    onDismiss: () -> Unit,
    onLocationClick: (String) -> Unit,
    onHelpClick: (String) -> Unit,
    onTimeClick: (String) -> Unit,
    onShowInSkyView: ((String) -> Unit)?,
    onShareEvent: (suspend (EventSharePayload) -> Unit)?,
    onZoomModeChange: (EventPreviewZoomMode) -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        StatefulEventDetailScreen(
            event,
            onDismiss,
            onLocationClick,
            onTimeClick,
            onHelpClick,
            Modifier.fillMaxSize(),
            onShowInSkyView,
            skyViewBitmap,
            skyViewBaseBitmap,
            skyViewCloseUpBitmap,
            skyViewCloseUpBaseBitmap,
            skyViewFovCaption,
            skyViewCloseUpFovCaption,
            zoomMode,
            showCloseUpToggle,
            eclipseShadowProgressPercent,
            isSkyViewRendering,
            isSkyViewCloseUpRendering,
            onShareEvent,
            onZoomModeChange
        )
    }
}

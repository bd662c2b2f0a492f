/*
 * Builds the events screen in Jetpack Compose from the view model's UI state, favourite keys and
 * reminder keys, which are read as Compose state. The list area shows one of four things: an
 * error, a shimmer skeleton, an empty hint or a lazy list of per-day event cards. EventsScreen
 * wires up the rest of the screen: a top bar menu of filter and preset actions, a time control bar
 * (bottom in portrait, side in landscape), an optional second tab, a sliding detail panel for the
 * selected event and the dialogs that the state's flags open. Most user actions go back as view
 * model calls, and state changes decide which dialogs and panels are shown. Reminder toggles pass
 * through a notification permission request on Android 13 and above, and leaving the screen
 * cancels any running calculation.
 */
package com.sollazo.feature.events.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.sollazo.designsystem.component.LocalMOAdaptiveInfo
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuDivider
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.component.MOTabRow
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.MOWindowPosture
import com.sollazo.designsystem.component.MOWindowWidthClass
import com.sollazo.designsystem.component.TimeControlBar
import com.sollazo.designsystem.component.TimeControlSideBar
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.events.presentation.components.DeletePresetConfirmDialog
import com.sollazo.feature.events.presentation.components.EventCalculationTopProgress
import com.sollazo.feature.events.presentation.components.DayEventsCard
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components.StatefulEventDetailScreen
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.sollazo.feature.events.presentation.components.EventTimeSelectionDialog
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheet
import com.sollazo.feature.events.presentation.components.MOEventListScrollbar
import com.sollazo.feature.events.presentation.components.SavePresetDialog
import com.sollazo.feature.events.presentation.components.UserPresetMenuItem
import com.sollazo.feature.events.presentation.components.VisibilityState
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.mobileobservatory.R
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Centred two-line message for an empty result. Title and hint are string resource ids that
 * stringResource resolves here, so callers pass ids from the config rather than text.
 */
@Composable
private fun EmptyEventsMessage(
    title: Int,
    hint: Int,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(title), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
        // A Spacer with padding(8.dp) on all sides is 16dp tall, which gives a 16dp gap between
        // the two texts.
        Spacer(Modifier.padding(8.dp))
        Text(text = stringResource(hint), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Error view with a fixed title, the raw message text from the state and a button that calls
 * onRetry. Every caller in this file passes a lambda that forces a recalculation with
 * triggerRecalc(true).
 */
@Composable
private fun ErrorMessage(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(R.string.Error), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.padding(8.dp))
        Text(text = message, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        // padding(16.dp) on an empty Spacer makes it 32dp tall, so the button sits 32dp below the
        // message.
        Spacer(Modifier.padding(16.dp))
        Button(onClick = onRetry) { Text(stringResource(R.string.Error)) }
    }
}

/**
 * One placeholder row: a 40dp circle and two bars at 60% and 90% of the remaining width. All three
 * shapes are painted with the same moving gradient.
 */
@Composable
private fun EventSkeletonItem() {
    val infiniteTransition = rememberInfiniteTransition(label = "shimmer")
    // translateAnim rises from 0 to 1 over 1200 ms and then jumps back to 0 (RepeatMode.Restart),
    // so the sweep always moves in the same direction instead of bouncing back.
    val translateAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animation = tween(1200), repeatMode = RepeatMode.Restart),
        label = "shimmerProgress"
    )

    val gradientColors = listOf(Color(0xFF3A3A4A), Color(0xFF4A4A5A), Color(0xFF3A3A4A))
    // The gradient is 1000 px long and centred at translateAnim * 1000. At 0 it runs from -500 to
    // 500, at 0.5 from 0 to 1000 and at 1 from 500 to 1500, so the lighter middle colour moves to
    // the right. Each box draws it in its own local coordinates.
    val brush = Brush.linearGradient(colors = gradientColors, start = Offset(translateAnim * 1000f - 500f, 0f), end = Offset(translateAnim * 1000f + 500f, 0f))

    // The two paddings add up to 8dp + 16dp = 24dp above and below the row, with 16dp at the
    // sides.
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)
        .padding(16.dp)) {
        Box(Modifier.size(40.dp).background(brush, shape = CircleShape))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text bars whatever width is left after the 40dp circle and the 12dp
        // gap. Their 0.6 and 0.9 fractions are taken of that remaining width.
        Column(Modifier.weight(1f)) {
            Box(Modifier.fillMaxWidth(0.6f).height(16.dp).background(brush, shape = RoundedCornerShape(4.dp)))
            Spacer(Modifier.height(8.dp))
            Box(Modifier.fillMaxWidth(0.9f).height(12.dp).background(brush, shape = RoundedCornerShape(4.dp)))
        }
    }
}

/**
 * Chooses what the list area shows, testing the cases in order. An error wins over everything. The
 * skeleton appears only while loading with no groups, so a refresh that already has data keeps
 * showing the list. With no groups the config's empty message is shown, and otherwise the list.
 * The set and callback parameters are passed through to the list unchanged.
 */
@Composable
private fun EventsContent(
    state: EventsUiState,
    config: EventsScreenConfig,
    vm: EventsScreenViewModel,
    onEventClick: (String) -> Unit,
    onRetry: () -> Unit,
    expandedTypes: Set<String> = emptySet(),
    selectedTypes: Set<String> = emptySet(),
    onToggleType: ((EventUiModel) -> Unit)? = null,
    onToggleSelection: ((EventUiModel) -> Unit)? = null,
    onMultiSelectLongPress: ((VisibilityState) -> Unit)? = null
) {
    // Wraps the click so the view model records the selection before the caller's callback runs.
    // Because remember is keyed on vm and onEventClick, the lambda is rebuilt only when one of
    // those changes, not on every recomposition.
    val handleEventClick: (String) -> Unit = remember(vm, onEventClick) {
        { eventId ->
            vm.selectEventById(eventId)
            onEventClick(eventId)
        }
    }
    // Read once into locals, which the branches of the when below test.
    val error = state.error
    val groups = state.dayGroups

    when {
        error != null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ErrorMessage(state.error ?: "", onRetry, modifier = Modifier)
        }
        // Example: if isLoading is true and there are three groups, this branch is skipped and the
        // list is shown with its existing data.
        state.isLoading && groups.isEmpty() -> EventsSkeletonLoader()
        // This branch is reached only when there are no groups and loading has finished, because
        // the branch above catches the empty-while-loading case.
        groups.isEmpty() -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            EmptyEventsMessage(config.emptyMessageResId, config.emptyHintResId, modifier = Modifier)
        }
        else -> EventsList(state.dayGroups, state.currentDayJd, handleEventClick, expandedTypes, selectedTypes, onToggleType, onToggleSelection, onMultiSelectLongPress)
    }
}

/**
 * Fallback for detail-only mode when no detail can be drawn. An error comes first, then a spinner
 * while loading without a selection, then the config's empty message. If an event is selected and
 * there is no error, no branch matches and nothing is drawn; the top-level caller shows
 * EventsSelectedDetail in that case.
 */
@Composable
private fun EventsDetailOnlyContent(
    state: EventsUiState,
    config: EventsScreenConfig,
    onRetry: () -> Unit
) {
    val error = state.error
    val selectedEvent = state.selectedEvent
    when {
        error != null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ErrorMessage(error, onRetry, modifier = Modifier)
        }
        selectedEvent == null && state.isLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        selectedEvent == null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            EmptyEventsMessage(config.emptyMessageResId, config.emptyHintResId, modifier = Modifier)
        }
    }
}

/**
 * Lazy list of day cards, with a scrollbar drawn over it in the same Box. todayIndex is used only
 * as the key of the scroll effect.
 */
@Composable
private fun EventsList(
    list: List<DayEventsGroup>,
    todayIndex: Double?,
    onEventClick: (String) -> Unit,
    expandedTypes: Set<String> = emptySet(),
    selectedTypes: Set<String> = emptySet(),
    onToggleType: ((EventUiModel) -> Unit)? = null,
    onToggleSelection: ((EventUiModel) -> Unit)? = null,
    onMultiSelectLongPress: ((VisibilityState) -> Unit)? = null
) {
    val listState = rememberLazyListState()
    // Runs on first composition and again whenever todayIndex changes. While the value is non-null
    // the list jumps to item 0, so a new current day resets the scroll position; a null value
    // leaves the position alone.
    LaunchedEffect(todayIndex) {
        if (todayIndex != null) {
            listState.scrollToItem(0)
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            eventGroupItems(list, onEventClick, expandedTypes, selectedTypes, onToggleType, onToggleSelection, onMultiSelectLongPress)
        }

        // Declared after the LazyColumn so it is drawn on top. It reads the same listState to
        // follow the list's scroll position.
        MOEventListScrollbar(listState)
    }
}

/**
 * One card per day: a tap on an event opens it; favourites are highlighted and events with a
 * reminder marked as selected, whose long press toggles the reminder (other events: the favourite).
 */
private fun LazyListScope.eventGroupItems(
    groups: List<DayEventsGroup>,
    onEventClick: (String) -> Unit,
    favoriteKeys: Set<String>,
    reminderKeys: Set<String>,
    onToggleFavorite: ((EventUiModel) -> Unit)?,
    onToggleReminder: ((EventUiModel) -> Unit)?,
    onVisibilityInfo: ((VisibilityState) -> Unit)?
) {
    // Each card is keyed by its group's jd, so item state and scroll position follow the day when
    // groups are inserted or removed. jd values must be unique across groups, because LazyColumn
    // rejects duplicate keys. Every card is drawn expanded. Note that the card's parameter names
    // differ from what is passed: onToggle receives the open-event click and onEventClick the
    // favourite toggle.
    items(groups, key = { it.jd }) { group ->
        DayEventsCard(
            title = group.date,
            sunrise = group.sunRise,
            sunset = group.sunSet,
            moonrise = group.moonRise,
            moonset = group.moonSet,
            moonIconRes = group.moonPhaseIcon,
            events = group.events,
            expanded = true,
            onToggle = onEventClick,
            selectedIds = reminderKeys,
            highlightedIds = favoriteKeys,
            onEventClick = onToggleFavorite,
            onSelectedEventAction = onToggleReminder,
            onVisibilityChange = onVisibilityInfo
        )
    }
}

/**
 * Screen entry point. Many parameters only pass through to the top bar, the time control bars or
 * the detail panel. The view model supplies the list data, the detail state and the flags that
 * open dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    config: EventsScreenConfig = EventsScreenConfig(),
    vm: EventsScreenViewModel,
    titleText: String = "",
    subtitle: String = "",
    timeStep: TimeStep = TimeStep.HOURS,
    isLoading: Boolean = true,
    emptyMessage: String = "",
    onRefresh: () -> Unit = {},
    onSelectionChange: (TimeAdjustment) -> Unit = {},
    onAddClick: (TimeStep, TimeStep) -> Unit = { _, _ -> },
    onFilterChange: () -> Unit = {},
    onSearchClick: (Float, Float, Float) -> Unit = { _, _, _ -> },
    onEventClick: (String) -> Unit = {},
    onSortClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onDateSelected: (Int) -> Unit = {},
    isSelectionMode: Boolean = false,
    initialTab: Int = 0,
    showFab: Boolean = true,
    topBar: (@Composable () -> Unit)? = null,
    onShare: (suspend (EventSharePayload) -> Unit)? = null,
    onCloseDetail: () -> Unit = {},
    onNavigateToHelp: (String) -> Unit = {}
) {
    // Kept as State objects rather than delegated values. Lambdas that read .value therefore see
    // the value at the moment they run, not the value from the composition that created them;
    // onToggleReminder relies on this.
    val uiState = vm.uiState.collectAsState()
    val favoriteKeys = vm.favoriteKeys.collectAsState()
    val reminderKeys = vm.reminderKeys.collectAsState()
    // Used only for the notification permission check in onToggleReminder.
    val context = LocalContext.current
    val adaptiveInfo = LocalMOAdaptiveInfo.current

    // Landscape moves the time control bar from the bottom to the side of the list. The width
    // class caps the content width and sets the side padding. Example: Medium allows at most
    // 1180dp of content with 8dp padding on each side, while Compact leaves the width unbounded
    // with no padding.
    val isLandscape = adaptiveInfo.posture == MOWindowPosture.Landscape
    val maxContentWidth = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> Dp.Unspecified
        MOWindowWidthClass.Medium -> 1180.dp
        MOWindowWidthClass.Expanded -> 1400.dp
    }
    val horizontalPadding = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> 0.dp
        MOWindowWidthClass.Medium -> 8.dp
        MOWindowWidthClass.Expanded -> 16.dp
    }

    var menuExpanded by remember { mutableStateOf(false) }
    // Tabs appear only when the screen is not detail-only, showFab is true and a topBar composable
    // was given. The second tab's content is that topBar lambda (see the when further down).
    val showTabs = !config.detailOnlyMode && showFab && topBar != null
    // rememberSaveable keeps the chosen tab across configuration changes such as rotation.
    // initialTab is read only when no saved value exists.
    val selectedTab = rememberSaveable { mutableIntStateOf(initialTab) }
    // When tabs are hidden the index is forced back to 0. Otherwise a saved value of 1 would show
    // the second tab's content with no tab row to switch back.
    LaunchedEffect(showTabs) {
        if (!showTabs) {
            selectedTab.intValue = 0
        }
    }
    // With tabs hidden this is already true, even in the frame before the effect above resets the
    // index.
    val isEventsTabVisible = !showTabs || selectedTab.intValue == 0

    // Titles for tab indexes 0 and 1 of MOTabRow, in that order.
    val tabTitles = listOf(stringResource(R.string.tab_events), stringResource(R.string.tab_favorites))
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Strings are resolved here during composition because stringResource is composable and cannot
    // be called inside the tap lambda. They are also keys of the remember below, so a locale
    // change rebuilds the handler with new text.
    val visibleText = stringResource(R.string.VisibilityGreen)
    val partlyVisibleText = stringResource(R.string.VisibilityYellow)
    val twilightText = stringResource(R.string.VisibilityChallengingTwilight)
    val terrainBlockedText = stringResource(R.string.VisibilityTerrainBlocked)
    val notVisibleText = stringResource(R.string.VisibilityRed)
    // Explains the tapped visibility badge in a snackbar.
    val onVisibilityInfo: (VisibilityState) -> Unit = remember(visibleText, terrainBlockedText, twilightText, partlyVisibleText, notVisibleText, scope) {
        { visibility ->
            val message = when (visibility.ordinal) {
                // The mapping depends on VisibilityState's declaration order: ordinal 0 is
                // visible, 1 terrain blocked, 2 twilight, 3 partly visible and any later ordinal
                // not visible. Reordering that enum changes which message each badge shows.
                0 -> visibleText
                1 -> terrainBlockedText
                2 -> twilightText
                3 -> partlyVisibleText
                else -> notVisibleText
            }
            // showSnackbar suspends until the snackbar is dismissed, so it runs in the screen's
            // coroutine scope. A second tap while one snackbar is showing waits in the queue
            // behind it.
            scope.launch { snackbarHostState.showSnackbar(message) }
        }
    }

    // Event waiting for the notification permission result before its reminder is toggled.
    var pendingReminderEvent by remember { mutableStateOf<EventUiModel?>(null) }
    // The result arrives after the system permission dialog closes. The pending event is cleared
    // in every case, and only a grant toggles the reminder; a denial leaves the reminder
    // unchanged.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val event = pendingReminderEvent
        pendingReminderEvent = null
        if (granted && event != null) {
            vm.toggleEventNotification(event)
        }
    }
    // Only adding a reminder can need the permission. Removing a reminder, running below API 33
    // (where POST_NOTIFICATIONS is not a runtime permission) or already holding the permission all
    // go straight to the view model. hasMatchingTag reads reminderKeys.value at tap time, so the
    // check uses the current reminder set.
    val onToggleReminder: (EventUiModel) -> Unit = remember(reminderKeys, context, permissionLauncher, vm) {
        { event ->
            val hasReminder = hasMatchingTag(event, reminderKeys.value)
            if (!hasReminder &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                // Stored in state because the launcher callback runs later and has no other way to
                // know which event made the request. If a second request starts before the first
                // returns, the later event replaces the earlier one.
                pendingReminderEvent = event
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                vm.toggleEventNotification(event)
            }
        }
    }

    // Cancels the running calculation when the screen leaves composition. If a different vm
    // instance is passed in, the old one is cancelled before the effect restarts for the new one.
    DisposableEffect(vm) {
        onDispose { vm.cancelCalculation() }
    }
    // Tells the view model whether the events list is visible, both at start and whenever the tab
    // or the tabs' visibility changes.
    LaunchedEffect(vm, isEventsTabVisible) {
        vm.setEventsTabActive(isEventsTabVisible)
    }

    // Keeps the last selected event so the detail can animate out after deselection.
    var lastSelectedEvent by remember { mutableStateOf(uiState.value.selectedEvent) }
    // The effect runs after composition, so on the first frame with a new selection
    // lastSelectedEvent still holds the previous event. detailEvent below therefore prefers the
    // live selection and falls back to the stored one only when the selection is null.
    LaunchedEffect(uiState.value.selectedEvent) {
        uiState.value.selectedEvent?.let { lastSelectedEvent = it }
    }
    // During the exit animation selectedEvent is already null, so this falls back to the last
    // selected event and the panel keeps drawing its content until it has slid out.
    val detailEvent = uiState.value.selectedEvent ?: lastSelectedEvent

    Scaffold(
        modifier = modifier,
        topBar = {
            if (!config.detailOnlyMode) {
                MOTopAppBar(
                    title = titleText,
                    subtitle = subtitle,
                    primaryLabel = stringResource(config.titleResId),
                    showMenuButton = false,
                    showBackButton = true,
                    onNavigationClick = onBack,
                    onTitleClick = onRefresh,
                    actions = {
                        if (selectedTab.intValue == 0) {
                            // The bell is filled while isSelectionMode is true and outlined
                            // otherwise. A tap calls onDateSelected with 0.
                            if (config.showNotificationButton) {
                                IconButton(onClick = { onDateSelected(0) }) {
                                    val tint = if (isSelectionMode) {
                                        Color.LightGray.nightAwareNeutral(true)
                                    } else {
                                        MaterialTheme.colorScheme.onSurfaceVariant.nightAwareNeutral(true)
                                    }
                                    Icon(
                                        imageVector = if (isSelectionMode) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                                        contentDescription = stringResource(R.string.daily_event_notifications),
                                        tint = tint
                                    )
                                }
                            }
                            // Overflow menu anchored in this Box. Every item action closes the
                            // menu by clearing menuExpanded, just as the dropdown's dismiss
                            // callback does.
                            Box {
                                IconButton(onClick = { menuExpanded = true }) {
                                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                                }
                                MODropdownMenu(menuExpanded, { menuExpanded = false }) {
                                    MODropdownMenuItem(
                                        { Text(stringResource(R.string.show_only_visible)) },
                                        {
                                            // Flips the filter based on the showOnlyVisible value
                                            // read from the state at click time.
                                            vm.setFilterEnabled(!uiState.value.showOnlyVisible)
                                            menuExpanded = false
                                        },
                                        Modifier,
                                        {
                                            // When the filter is off the check icon stays in the
                                            // layout but is fully transparent, so the item keeps
                                            // the same width when toggled.
                                            Icon(
                                                Icons.Filled.Check,
                                                contentDescription = null,
                                                modifier = if (!uiState.value.showOnlyVisible) Modifier.alpha(0f) else Modifier
                                            )
                                        }
                                    )
                                    // The settings item, the built-in presets and the user presets
                                    // appear only when config.showSettingsMenu is true.
                                    if (config.showSettingsMenu) {
                                        MODropdownMenuItem(
                                            { Text(stringResource(R.string.settings)) },
                                            {
                                                vm.showSettings()
                                                menuExpanded = false
                                            },
                                            Modifier,
                                            { Icon(Icons.Filled.Settings, contentDescription = null) }
                                        )
                                        MODropdownMenuDivider()
                                    }
                                    if (config.showSettingsMenu) {
                                        for (preset in EventFilterPreset.entries) {
                                            // A built-in preset is checked only while no user
                                            // preset is active, so a built-in and a user preset
                                            // are never checked together.
                                            val isSelected = uiState.value.activePreset == preset && uiState.value.activeUserPresetId == null
                                            val trailingIcon: (@Composable () -> Unit)? = if (isSelected) {
                                                { Icon(Icons.Filled.Check, contentDescription = null) }
                                            } else {
                                                null
                                            }
                                            MODropdownMenuItem(
                                                { Text(stringResource(preset.labelRes)) },
                                                {
                                                    vm.applyFilterPreset(preset)
                                                    menuExpanded = false
                                                },
                                                Modifier,
                                                null,
                                                trailingIcon
                                            )
                                        }
                                        if (uiState.value.userPresets.isNotEmpty()) {
                                            MODropdownMenuDivider()
                                            for (preset in uiState.value.userPresets) {
                                                val selectedId = uiState.value.activeUserPresetId
                                                // Checks the user preset whose id equals the active
                                                // user preset id. A null active id matches none of
                                                // them.
                                                val isSelected = selectedId != null && selectedId == preset.id
                                                // The four callbacks, in order, apply, edit, open
                                                // the rename dialog and delete the preset through
                                                // the view model; each also closes the menu.
                                                UserPresetMenuItem(
                                                    preset,
                                                    isSelected,
                                                    {
                                                        vm.applyUserPreset(preset)
                                                        menuExpanded = false
                                                    },
                                                    {
                                                        vm.editUserPreset(preset)
                                                        menuExpanded = false
                                                    },
                                                    {
                                                        vm.showRenameDialog(preset)
                                                        menuExpanded = false
                                                    },
                                                    {
                                                        vm.deleteUserPreset(preset)
                                                        menuExpanded = false
                                                    }
                                                )
                                            }
                                        }
                                        MODropdownMenuDivider()
                                    }
                                    if (config.showDescriptionToggle) {
                                        MODropdownMenuItem(
                                            { Text(stringResource(R.string.sort)) },
                                            {
                                                // The menu is closed before onSortClick runs.
                                                menuExpanded = false
                                                onSortClick()
                                            },
                                            Modifier,
                                            { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) }
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            }
        },
        bottomBar = {
            if (!isLandscape && !config.detailOnlyMode) {
                // Portrait only. In landscape the same parameters go to TimeControlSideBar next to
                // the list instead.
                TimeControlBar(timeStep, isLoading, emptyMessage, onSelectionChange, onAddClick, onFilterChange, onSearchClick)
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = { data -> Snackbar(data) })
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopCenter) {
            // Detail-only mode skips the tabs, the progress bar and the list. It shows the
            // selected event's detail at full size, or the fallback states while no event is
            // selected; Retry forces a recalculation.
            if (config.detailOnlyMode) {
                val selectedEvent = uiState.value.selectedEvent
                if (selectedEvent != null) {
                    EventsSelectedDetail(selectedEvent, uiState.value, config, vm, onShare, onCloseDetail, onNavigateToHelp)
                } else {
                    EventsDetailOnlyContent(uiState.value, config, onRetry = { vm.triggerRecalc(true) })
                }
            } else {
                // The column is capped at maxContentWidth on Medium and Expanded windows, and the
                // Box's TopCenter alignment centres it. Example: in a 1600dp-wide Expanded window
                // the column is 1400dp wide with 100dp free on each side, plus 16dp of inner
                // padding.
                Column(
                    modifier = Modifier
                        .then(if (maxContentWidth != Dp.Unspecified) Modifier.widthIn(max = maxContentWidth) else Modifier)
                        .fillMaxSize()
                        .padding(horizontal = horizontalPadding)
                ) {
                    // The calculation progress bar is shown only on the first tab and takes the
                    // loading flag from the state.
                    if (selectedTab.intValue == 0) {
                        EventCalculationTopProgress(uiState.value.calculationProgress, Modifier, uiState.value.isLoading)
                    }
                    if (showTabs) {
                        MOTabRow(selectedTab.intValue, tabTitles, { selectedTab.intValue = it })
                    }
                    when (selectedTab.intValue) {
                        0 -> {
                            // In landscape the list takes the remaining width (weight 1f) and the
                            // time control side bar sits to its right.
                            if (isLandscape) {
                                Row(modifier = Modifier.fillMaxSize()) {
                                    Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                                        if (config.detailOnlyMode) {
                                            EventsDetailOnlyContent(uiState.value, config, onRetry = { vm.triggerRecalc(true) })
                                        } else {
                                            // indicator = {} hides the pull-to-refresh spinner. A
                                            // pull still forces a recalculation, and progress
                                            // shows in EventCalculationTopProgress above the list.
                                            PullToRefreshBox(
                                                isRefreshing = uiState.value.isLoading,
                                                onRefresh = { vm.triggerRecalc(true) },
                                                indicator = {}
                                            ) {
                                                // Favourite keys are passed as expandedTypes and
                                                // reminder keys as selectedTypes. The favourite
                                                // toggle goes straight to the view model, while the
                                                // reminder toggle goes through the permission check
                                                // above.
                                                EventsContent(
                                                    state = uiState.value,
                                                    config = config,
                                                    vm = vm,
                                                    onEventClick = onEventClick,
                                                    onRetry = { vm.triggerRecalc(true) },
                                                    expandedTypes = favoriteKeys.value,
                                                    selectedTypes = reminderKeys.value,
                                                    onToggleType = { vm.toggleFavorite(it) },
                                                    onToggleSelection = onToggleReminder,
                                                    onMultiSelectLongPress = onVisibilityInfo
                                                )
                                            }
                                        }
                                    }
                                    if (!config.detailOnlyMode) {
                                        TimeControlSideBar(timeStep, isLoading, emptyMessage, onSelectionChange, onAddClick, onFilterChange, onSearchClick)
                                    }
                                }
                            } else {
                                if (config.detailOnlyMode) {
                                    EventsDetailOnlyContent(uiState.value, config, onRetry = { vm.triggerRecalc(true) })
                                } else {
                                    // Same content as the landscape branch but without the side
                                    // bar, because the time controls are in the Scaffold's
                                    // bottomBar here.
                                    PullToRefreshBox(
                                        isRefreshing = uiState.value.isLoading,
                                        onRefresh = { vm.triggerRecalc(true) },
                                        indicator = {}
                                    ) {
                                        EventsContent(
                                            state = uiState.value,
                                            config = config,
                                            vm = vm,
                                            onEventClick = onEventClick,
                                            onRetry = { vm.triggerRecalc(true) },
                                            expandedTypes = favoriteKeys.value,
                                            selectedTypes = reminderKeys.value,
                                            onToggleType = { vm.toggleFavorite(it) },
                                            onToggleSelection = onToggleReminder,
                                            onMultiSelectLongPress = onVisibilityInfo
                                        )
                                    }
                                }
                            }
                        }
                        // The second tab shows the topBar composable passed by the caller.
                        1 -> topBar?.invoke()
                        else -> {}
                    }
                }
            }
        }
    }

    // The sliding detail panel, emitted after the Scaffold and used only outside detail-only mode.
    // It slides in from the right edge (offset equal to its full width) over 300 ms and out over
    // 200 ms. Visibility follows the live selection, while the content uses detailEvent.
    AnimatedVisibility(
        visible = !config.detailOnlyMode && uiState.value.selectedEvent != null,
        enter = fadeIn(animationSpec = tween(300)) + slideInHorizontally(animationSpec = tween(300), initialOffsetX = { it }),
        exit = fadeOut(animationSpec = tween(200)) + slideOutHorizontally(animationSpec = tween(200), targetOffsetX = { it })
    ) {
        // Uses detailEvent rather than the live selection, so during the exit animation the panel
        // still has an event to draw.
        if (detailEvent != null) {
            EventsSelectedDetail(detailEvent, uiState.value, config, vm, onShare, onCloseDetail, onNavigateToHelp)
        }
    }

    // Shown only when the flag is set and options exist. The options are read once here, after the
    // null check.
    if (uiState.value.showTimeSelectionDialog && uiState.value.timeSelectionOptions != null) {
        val options = uiState.value.timeSelectionOptions!!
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
            onTimeSelected = { time ->
                // The dialog's mode says what the chosen time is for.
                when (uiState.value.timeDialogMode) {
                    // Sky view and 3D solar system modes navigate with the chosen time and do not
                    // hide the dialog here. Any other mode sets the screen time to the event and
                    // then closes the dialog.
                    TimeDialogMode.SKY_VIEW -> vm.navigateToSkyView(time)
                    TimeDialogMode.SOLAR_SYSTEM_3D -> vm.navigateToSolarSystem3D(time)
                    else -> {
                        vm.setTimeToEvent(time)
                        vm.hideTimeSelectionDialog()
                    }
                }
            },
            onDismiss = { vm.hideTimeSelectionDialog() }
        )
    }

    // The sheet's dismiss depends on whether a preset is being edited: during an edit it cancels
    // the edit, otherwise it just hides the settings. The save action does something only during
    // an edit. Every settings change is sent to updateSettings as it happens.
    if (uiState.value.showSettingsDialog) {
        val editedPreset = uiState.value.presetToEdit
        EventsSettingsBottomSheet(
            uiState.value.eventSettings,
            { if (editedPreset != null) vm.cancelPresetEdit() else vm.hideSettings() },
            { vm.updateSettings(it) },
            Modifier,
            { vm.showSavePresetDialog() },
            editedPreset?.name,
            { if (editedPreset != null) vm.saveEditedPreset() }
        )
    }

    // The entered name goes to saveCurrentSettingsAsPreset. The dialog's initialName comes from
    // presetNameError in the state.
    if (uiState.value.showSavePresetDialog) {
        SavePresetDialog(
            initialName = uiState.value.presetNameError,
            onNameChanged = { name -> vm.saveCurrentSettingsAsPreset(name) },
            onDismiss = { vm.hideSavePresetDialog() }
        )
    }

    // Rename reuses the save dialog in overwrite mode, prefilled with the preset's name. On
    // confirm it renames by the id re-read from presetToRename at click time and then closes the
    // dialog.
    if (uiState.value.presetToRename != null) {
        val preset = uiState.value.presetToRename!!
        SavePresetDialog(
            presetName = preset.name,
            initialName = uiState.value.presetNameError,
            isOverwrite = true,
            onNameChanged = { name ->
                uiState.value.presetToRename?.let { vm.renamePreset(it.id, name) }
                vm.hideRenameDialog()
            },
            onDismiss = { vm.hideRenameDialog() }
        )
    }

    // Confirm deletes by the id re-read from presetToDelete at click time and then closes the
    // dialog; cancel only closes it.
    if (uiState.value.presetToDelete != null) {
        val preset = uiState.value.presetToDelete!!
        DeletePresetConfirmDialog(
            preset.name,
            {
                uiState.value.presetToDelete?.let { vm.deletePreset(it.id) }
                vm.hideDeleteDialog()
            },
            { vm.hideDeleteDialog() }
        )
    }
}

/**
 * Shows the skeleton loader inside MOTheme with its flag set to true.
 */
@Composable
fun EventsScreenLoadingPreview() {
    MOTheme(true) {
        EventsSkeletonLoader()
    }
}

/**
 * The selected event's detail over the list: its sky preview from the view model's state, the
 * time dialogs (sky view, set time, 3D solar system) and favourite/reminder actions.
 */
@Composable
private fun EventsSelectedDetail(
    event: EventUiModel,
    state: EventsUiState,
    config: EventsScreenConfig,
    vm: EventsScreenViewModel,
    onShare: (suspend (EventSharePayload) -> Unit)?,
    onBack: () -> Unit,
    onHelp: (String) -> Unit
) {
    // Sky preview bitmaps and captions come straight from the state. When the time caption is null
    // the field-of-view caption is used, and when the direction caption is null the close-up
    // field-of-view caption is used. onBack always hides the detail in the view model and calls
    // the outer back only in detail-only mode. onDetailClick exists only for solar system objects
    // and is null for all other events.
    StatefulEventDetailScreen(
        event = event,
        onBack = {
            vm.hideEventDetailSheet()
            if (config.detailOnlyMode) onBack()
        },
        onPreviewClick = { vm.showTimeSelectionDialog(it) },
        onFavoriteToggle = { vm.showSetTimeDialog(it) },
        onShareClick = onHelp,
        modifier = Modifier.fillMaxSize(),
        onDetailClick = if (event.isSolarSystemObject) { { vm.showSolarSystem3DTimeDialog(it) } } else null,
        primaryBitmap = state.eventSkyViewBitmap,
        secondaryBitmap = state.eventSkyViewBaseBitmap,
        tertiaryBitmap = state.eventSkyViewCloseUpBitmap,
        quaternaryBitmap = state.eventSkyViewCloseUpBaseBitmap,
        subtitle = state.eventPreviewTimeCaption ?: state.eventSkyViewFovCaption,
        caption = state.eventPreviewDirectionCaption ?: state.eventSkyViewCloseUpFovCaption,
        zoomMode = state.eventPreviewZoomMode,
        showHorizonMode = state.showEventPreviewCloseUpToggle,
        selectedIndex = state.eclipseShadowProgressPercent,
        isPreviewBlocked = state.isRenderingSkyView,
        isPreviewShifted = state.isRenderingSkyViewCloseUp,
        onPreviewShare = onShare,
        onZoomChange = { vm.onPreviewZoomChanged(it) }
    )
}

/**
 * Three fixed placeholder rows shown while the first results load.
 */
@Composable
private fun EventsSkeletonLoader() {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { EventSkeletonItem() }
        item { EventSkeletonItem() }
        item { EventSkeletonItem() }
    }
}

// True when any of the event's keys is contained in the given set.
private fun hasMatchingTag(event: EventUiModel, selectedTypes: Set<String>): Boolean {
    // An event can have several keys, and one match in the set is enough. Example: keys [a, b]
    // with the set {b} give true, while an empty key list or an empty set gives false.
    val keys = event.collectKeys()
    return keys.any { selectedTypes.contains(it) }
}

/*
 * Renders the observation-log list screen from the view model's uiState: filter and sort pills, an
 * optional info banner, and then a progress indicator, an empty state or a keyed list of log
 * cards. User actions leave by two routes. Filter, sort, selection, banner and delete steps call
 * view-model methods, while back, edit, add-custom and the search sheet's object choice go out
 * through lambda parameters. The detail sheet and delete dialog are shown from uiState flags, but
 * the FAB menu and the search sheet use local remembered flags. Deletion takes two steps:
 * requestDelete from the detail sheet, then confirmDelete from the dialog.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOFAB
import com.sollazo.designsystem.component.MOInfoBanner
import com.sollazo.designsystem.component.MOProgressIndicator
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.component.MOSmallFAB
import com.sollazo.designsystem.theme.LocalAppIsDarkMode
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogCard
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogDetailBottomSheet
import kotlinx.coroutines.launch

/**
 * Groups every color the private composables use, so the choice between the red-night palette and
 * the default one is made once and passed down. filterSelected is shared by the selected filter
 * pill and the selected sort pill. filterTextSelected also colors the mini FAB labels.
 */
data class ObservationLogsColors(
    val screenBackground: Color,
    val filterBackground: Color,
    val filterSelected: Color,
    val filterText: Color,
    val filterTextSelected: Color,
    val sortButtonBackground: Color,
    val miniFabLabelBackground: Color,
    val emptyStatePrimaryText: Color,
    val emptyStateSecondaryText: Color,
)

/**
 * Picks the palette from LocalRedFilterState alone, not from dark mode. The function holds no
 * remember, so the value is rebuilt on every call and follows the composition local as soon as it
 * changes. Only the red branch takes its text colors from the Material color scheme; the default
 * branch uses fixed colors.
 */
@Composable
private fun rememberObservationLogsColors(): ObservationLogsColors {
    val redFilter = LocalRedFilterState.current
    return if (redFilter.enabled) {
        ObservationLogsColors(
            screenBackground = RedNightPalette.paletteColor01,
            filterBackground = RedNightPalette.paletteColor03,
            filterSelected = RedNightPalette.paletteColor08.copy(alpha = 0.94f),
            filterText = MaterialTheme.colorScheme.onSurfaceVariant,
            filterTextSelected = MaterialTheme.colorScheme.onSurface,
            sortButtonBackground = RedNightPalette.paletteColor02.copy(alpha = 0.97f),
            miniFabLabelBackground = RedNightPalette.paletteColor03.copy(alpha = 0.98f),
            emptyStatePrimaryText = MaterialTheme.colorScheme.onSurface,
            emptyStateSecondaryText = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    } else {
        ObservationLogsColors(
            screenBackground = Color(0xFF0A0E27),
            filterBackground = Color(0xFF1E2A3A),
            filterSelected = Color(0xFF3A5068),
            filterText = Color(0xFFE6E6E6),
            filterTextSelected = Color.White,
            sortButtonBackground = Color(0xFF2A3A4A),
            miniFabLabelBackground = Color(0xFF2A3A4A),
            emptyStatePrimaryText = Color.White,
            emptyStateSecondaryText = Color.White.copy(alpha = 0.7f),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObservationLogsScreen(
    onBack: () -> Unit,
    onEmptyStateAction: () -> Unit,
    onAddCustom: () -> Unit,
    onObjectSelected: (String, String, String) -> Unit,
    onEditLog: (id: Long) -> Unit,
    onSaveLog: (String, String) -> Unit,
    viewModel: ObservationLogsViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on each new uiState. state is a delegated property, so
    // later null checks on its fields cannot smart cast.
    val state by viewModel.uiState.collectAsState()
    // Computed here and passed to each child composable except MiniFabWithLabel, which computes
    // its own.
    val colors = rememberObservationLogsColors()
    // Remembered so the host and any snackbar it is showing survive recomposition. It is shared by
    // the message effect and the add-event action.
    val snackbarHostState = remember { SnackbarHostState() }
    // The true argument is skipPartiallyExpanded, so the detail sheet opens fully expanded rather
    // than stopping at a partial height.
    val detailSheetState = rememberModalBottomSheetState(true)
    // Both flags are local and use plain remember rather than rememberSaveable, so they are not
    // kept across a configuration change.
    var showFabMenu by remember { mutableStateOf(false) }
    var showSearch by remember { mutableStateOf(false) }
    // Scope tied to this composition. A click handler is not a coroutine and cannot call the
    // suspending showSnackbar directly, so it launches the call here.
    val scope = rememberCoroutineScope()

    // Keyed on the message, so a new value cancels the running coroutine and starts a new one.
    // showSnackbar suspends until the snackbar is dismissed or times out, which means
    // dismissMessage runs only afterwards. If a newer message arrives first, the old run is
    // cancelled and its dismissMessage call is skipped. A null message does nothing.
    LaunchedEffect(state.snackbarMessage) {
        state.snackbarMessage?.let { message ->
            snackbarHostState.showSnackbar(message)
            viewModel.dismissMessage()
        }
    }

    MOScaffold(
        title = stringResource(R.string.observation_logs_title),
        onNavigationClick = onBack,
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(
                    containerColor = if (LocalAppIsDarkMode.current && LocalRedFilterState.current.enabled) {
                        RedNightPalette.paletteColor03.copy(alpha = 0.98f)
                    } else {
                        MaterialTheme.colorScheme.surfaceContainerHighest
                    },
                    contentColor = if (LocalAppIsDarkMode.current && LocalRedFilterState.current.enabled) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                ) {
                    Text(data.visuals.message)
                }
            }
        },
        showNavigationIcon = true,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.screenBackground)
                .padding(paddingValues),
        ) {
            // The surrounding Box stacks this column and the FAB, so the FAB is drawn over the
            // list at the bottom end. background comes before padding(paddingValues), so the
            // screen color also fills the inset area that the padding leaves out.
            Column(modifier = Modifier.fillMaxSize()) {
                // Filter + Sort row
                FilterSortControls(
                    currentFilter = state.filter,
                    currentSort = state.sort,
                    colors = colors,
                    onFilterChange = viewModel::setFilter,
                    onSortChange = viewModel::setSort,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                )

                // Info banner
                if (state.showInfoBanner) {
                    // Presence is decided by the enclosing if on showInfoBanner, so visible is
                    // fixed to true. Closing the banner calls dismissInfoBanner.
                    MOInfoBanner(
                        visible = true,
                        text = stringResource(R.string.observation_logs_info_banner),
                        onClose = viewModel::dismissInfoBanner,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    )
                }

                // Content
                if (state.isLoading) {
                    // Loading is checked first, so the empty state is not shown while isLoading is
                    // true, even when filteredLogs is empty at that moment.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        MOProgressIndicator()
                    }
                } else if (state.filteredLogs.isEmpty()) {
                    // isFiltered tells the two empty cases apart. If logs has 5 entries and
                    // filteredLogs has 0, isFiltered is true and the no-match texts appear; if
                    // both lists are empty, the first-use texts appear.
                    EmptyState(
                        isFiltered = state.logs.isNotEmpty(),
                        onClick = onEmptyStateAction,
                        colors = colors,
                    )
                } else {
                    // spacedBy(0.dp) places cards edge to edge. The vertical content padding only
                    // adds 8.dp before the first card and after the last.
                    LazyColumn(
                        contentPadding = PaddingValues(vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                    ) {
                        // Keying by id lets each card keep its item state across re-sorts and
                        // filter changes; LazyColumn throws if two logs share an id. A card tap
                        // goes to selectLog, and the detail sheet below appears once uiState
                        // reports showDetailSheet with a selectedLog. The edit icon navigates
                        // directly with the id.
                        items(state.filteredLogs, key = { it.id }) { log ->
                            ObservationLogCard(
                                log = log,
                                onClick = { viewModel.selectLog(log) },
                                onEditClick = { onEditLog(log.id) },
                            )
                        }
                    }
                }
            }

            // FAB
            ExpandableFloatingActionButton(
                expanded = showFabMenu,
                onExpandedChange = { showFabMenu = it },
                onAddObject = {
                    showFabMenu = false
                    showSearch = true
                },
                onAddEvent = {
                    showFabMenu = false
                    scope.launch {
                        // Each menu action first sets showFabMenu to false so the menu collapses.
                        // This action only shows a snackbar, launched in scope because
                        // showSnackbar suspends.
                        snackbarHostState.showSnackbar("Coming soon")
                    }
                },
                onAddCustom = {
                    showFabMenu = false
                    onAddCustom()
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp),
            )
        }
    }

    // Drawn outside the scaffold and driven by the local showSearch flag, which the add-object
    // action sets. The second argument resets the flag, and onObjectSelected is handed straight
    // through.
    ObservationLogsSearchSheet(showSearch, { showSearch = false }, onObjectSelected)

    // Detail sheet
    if (state.showDetailSheet && state.selectedLog != null) {
        // The !! is needed because the delegated state cannot be smart cast; the null check just
        // above, read in the same composition, keeps it from throwing. The lambdas below capture
        // this local log, so edit and delete act on the log the sheet shows.
        val log = state.selectedLog!!
        // onEdit closes the sheet through the view model before navigating to the editor. onDelete
        // only calls requestDelete; the actual deletion happens from the confirm button of the
        // dialog below.
        ObservationLogDetailBottomSheet(
            log = log,
            onDismissRequest = viewModel::dismissDetail,
            onEdit = {
                viewModel.dismissDetail()
                onEditLog(log.id)
            },
            onDelete = {
                viewModel.requestDelete(log)
            },
            sheetState = detailSheetState,
        )
    }

    // Delete confirmation
    MOAlertDialog(
        isVisible = state.showDeleteConfirmation && state.logToDelete != null,
        onDismiss = viewModel::dismissDeleteDialog,
        title = stringResource(R.string.observation_log_delete_title),
        subtitle =
            state.logToDelete?.let {
                // A null logToDelete yields an empty subtitle through orEmpty, but the dialog is
                // hidden then, because isVisible needs both showDeleteConfirmation and a non-null
                // logToDelete. onConfirm rereads logToDelete at click time and does nothing if it
                // has become null. Dismissing and cancelling both call dismissDeleteDialog.
                stringResource(
                    R.string.observation_log_delete_message,
                    it.getSubtitle(),
                )
            }.orEmpty(),
        confirmText = stringResource(R.string.delete),
        onConfirm = { state.logToDelete?.let(viewModel::confirmDelete) },
        dismissText = stringResource(R.string.cancel),
        onDismissAction = viewModel::dismissDeleteDialog,
        isWarning = true,
    )
}

/**
 * Stateless: the current filter and sort come in, and changes go out through the callbacks, so a
 * pill shows as selected only after the caller's state updates. Filters sit in a rounded track of
 * equal-width pills. Sorts sit in a horizontally scrolling row, so four pills can be wider than
 * the screen without clipping.
 */
@Composable
private fun FilterSortControls(
    currentFilter: LogFilter,
    currentSort: LogSort,
    colors: ObservationLogsColors,
    onFilterChange: (LogFilter) -> Unit,
    onSortChange: (LogSort) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Filter row
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.filterBackground)
                    .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on each of the three pills splits the track equally after its 4.dp
            // padding on each side and the two 4.dp gaps. On a 328.dp row each pill gets (328 - 8
            // - 8) / 3 = 104.dp.
            FilterPill(
                label = stringResource(R.string.observation_logs_filter_all),
                isSelected = currentFilter == LogFilter.ALL,
                colors = colors,
                onClick = { onFilterChange(LogFilter.ALL) },
                modifier = Modifier.weight(1f),
            )
            FilterPill(
                label = stringResource(R.string.observation_logs_filter_this_month),
                isSelected = currentFilter == LogFilter.THIS_MONTH,
                colors = colors,
                onClick = { onFilterChange(LogFilter.THIS_MONTH) },
                modifier = Modifier.weight(1f),
            )
            FilterPill(
                label = stringResource(R.string.observation_logs_filter_this_year),
                isSelected = currentFilter == LogFilter.THIS_YEAR,
                colors = colors,
                onClick = { onFilterChange(LogFilter.THIS_YEAR) },
                modifier = Modifier.weight(1f),
            )
        }

        // Sort row
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each pill compares its own value with currentSort, so exactly one is highlighted. No
            // modifier is passed, so each pill sizes to its label.
            SortPill(
                label = stringResource(R.string.observation_logs_sort_newest),
                isSelected = currentSort == LogSort.DATE_NEWEST,
                colors = colors,
                onClick = { onSortChange(LogSort.DATE_NEWEST) },
            )
            SortPill(
                label = stringResource(R.string.observation_logs_sort_oldest),
                isSelected = currentSort == LogSort.DATE_OLDEST,
                colors = colors,
                onClick = { onSortChange(LogSort.DATE_OLDEST) },
            )

            SortPill(
                label = stringResource(R.string.observation_logs_sort_rating),
                isSelected = currentSort == LogSort.RATING,
                colors = colors,
                onClick = { onSortChange(LogSort.RATING) },
            )
            SortPill(
                label = stringResource(R.string.observation_logs_sort_object),
                isSelected = currentSort == LogSort.OBJECT_NAME,
                colors = colors,
                onClick = { onSortChange(LogSort.OBJECT_NAME) },
            )
        }
    }
}

/**
 * clip comes before background so the highlight is rounded, and clickable comes before padding so
 * the padded area is part of the touch target. Unselected pills are transparent so the track color
 * shows through, and their text is dimmed to 0.76 alpha of filterText.
 */
@Composable
private fun FilterPill(
    label: String,
    isSelected: Boolean,
    colors: ObservationLogsColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(6.dp))
                .background(if (isSelected) colors.filterSelected else Color.Transparent)
                .clickable(onClick = onClick)
                .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = if (isSelected) colors.filterTextSelected else colors.filterText.copy(alpha = 0.76f),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Built like FilterPill, but unselected pills keep sortButtonBackground because no track lies
 * behind them. Unselected text is dimmed less, to 0.84 alpha of filterText.
 */
@Composable
private fun SortPill(
    label: String,
    isSelected: Boolean,
    colors: ObservationLogsColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(16.dp))
                .background(if (isSelected) colors.filterSelected else colors.sortButtonBackground)
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            color = if (isSelected) colors.filterTextSelected else colors.filterText.copy(alpha = 0.84f),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Expansion state is hoisted: the main button only asks the caller to flip expanded, and the
 * caller closes the menu from each action. rotation animates toward 45 when expanded and toward 0
 * when collapsed, and is handed to MOFAB. The mini buttons appear above the main button because
 * the animated block comes first in the end-aligned column.
 */
@Composable
private fun ExpandableFloatingActionButton(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onAddObject: () -> Unit,
    onAddEvent: () -> Unit,
    onAddCustom: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 45f else 0f,
        label = "FAB rotation",
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                MiniFabWithLabel(
                    label = stringResource(R.string.observation_log_add_object),
                    icon = Icons.Filled.Star,
                    onClick = onAddObject,
                )
                MiniFabWithLabel(
                    label = stringResource(R.string.observation_log_add_event),
                    icon = Icons.Filled.CalendarMonth,
                    onClick = onAddEvent,
                )
                MiniFabWithLabel(
                    label = stringResource(R.string.observation_log_add_custom),
                    icon = Icons.Filled.Edit,
                    onClick = onAddCustom,
                )
            }
        }

        // The content description follows expanded, so accessibility services announce a close
        // label while the menu is open and an add label otherwise.
        MOFAB(
            onClick = { onExpandedChange(!expanded) },
            contentDescription = if (expanded) stringResource(R.string.close) else stringResource(R.string.observation_log_add),
            rotation = rotation,
        )
    }
}

/**
 * Reads the colors itself rather than taking them as a parameter, so it still follows the
 * red-filter choice. The label also serves as the small button's content description. Only the
 * button handles clicks; the label text does not.
 */
@Composable
private fun MiniFabWithLabel(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    val colors = rememberObservationLogsColors()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(
            label,
            modifier =
                Modifier
                    .background(
                        colors.miniFabLabelBackground,
                        RoundedCornerShape(6.dp),
                    ).padding(horizontal = 10.dp, vertical = 6.dp),
            color = colors.filterTextSelected,
            style = MaterialTheme.typography.labelMedium,
        )
        MOSmallFAB(
            onClick = onClick,
            icon = icon,
            contentDescription = label,
        )
    }
}

/**
 * The whole centered area is clickable, so a tap anywhere calls onClick in both the first-use and
 * the filtered case. isFiltered only switches the two texts.
 */
@Composable
private fun EmptyState(
    isFiltered: Boolean,
    onClick: () -> Unit,
    colors: ObservationLogsColors,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize().clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "🔭",
                color = colors.emptyStatePrimaryText,
                style = MaterialTheme.typography.displayLarge,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text =
                    if (isFiltered) {
                        stringResource(R.string.observation_logs_no_matching)
                    } else {
                        stringResource(R.string.observation_logs_empty)
                    },
                style = MaterialTheme.typography.titleMedium,
                color = colors.emptyStatePrimaryText,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text =
                    if (isFiltered) {
                        stringResource(R.string.observation_logs_try_different_filter)
                    } else {
                        stringResource(R.string.observation_logs_empty_description)
                    },
                style = MaterialTheme.typography.bodyMedium,
                color = colors.emptyStateSecondaryText,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ObservationLogsScreenPreview() {
    MOTheme(darkTheme = true) {
    }
}

/**
 * The callbacks are empty, so taps in the preview leave ALL and DATE_NEWEST selected.
 */
@Preview(showBackground = true)
@Composable
private fun FilterSortControlsPreview() {
    MOTheme(darkTheme = true) {
        FilterSortControls(
            colors = rememberObservationLogsColors(),
            currentFilter = LogFilter.ALL,
            currentSort = LogSort.DATE_NEWEST,
            onFilterChange = {},
            onSortChange = {},
            modifier = Modifier.padding(16.dp),
        )
    }
}

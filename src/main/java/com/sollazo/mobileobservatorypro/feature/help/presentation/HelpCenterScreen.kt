/*
 * Renders the help center search UI in two hosts, a bottom sheet and a full-screen scaffold, both
 * backed by HelpCenterViewModel and sharing one results list composable. Each host pushes the
 * caller's trimmed context query and route into the view model, writes typed text to its
 * queryState, collects uiState, and scrolls the results back to the top when the shown query
 * changes. HelpCenterResultsContent turns a HelpCenterUiState into a single lazy list: a spelling
 * suggestion and saved-query rows first, then either an idle introduction with featured entries or
 * the search results. Entry and direct-action clicks reach the view model first and the caller's
 * callback second. The private card, chip, label and color helpers only format single results.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOChip
import com.sollazo.designsystem.component.MOChipVariant
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDatePrecision
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectActionType
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntryKind
import com.sollazo.mobileobservatorypro.feature.help.model.HelpNavigationAction
import com.sollazo.mobileobservatorypro.feature.help.presentation.model.HelpCenterUiState
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectTimeSelectionDialog
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatory.R

/**
 * Bottom-sheet host of the help center. Because resetKey is a key of both effects below, a new
 * resetKey re-pushes the context and scrolls to the top even when query and contextRoute are
 * unchanged. The sheet is fixed at 86% of the height, capped at 720 dp wide, and is not scrollable
 * itself, so only the inner LazyColumn scrolls.
 */
@Composable
fun HelpCenterBottomSheet(
    resetKey: Int,
    onDismiss: () -> Unit,
    onSelect: (HelpEntry) -> Unit,
    onDirectAction: (HelpDirectAction) -> Unit,
    onQueryChange: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    query: String = "",
    contextRoute: String = "",
    onNavigateContext: ((Double, CelestialObject?, Boolean) -> Boolean)? = null,
    viewModel: HelpCenterViewModel = hiltViewModel()
) {
    // Collected with lifecycle awareness, so collection pauses while the host lifecycle is below
    // STARTED and uiState keeps its last value until it resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The list state is remembered here rather than inside HelpCenterResultsContent so that both
    // effects below can scroll it.
    val resultsListState = rememberLazyListState()
    // Values are trimmed before they are stored, so a context of "  moon " reaches the view model
    // as "moon" and a whitespace-only context becomes empty. The effect restarts whenever any of
    // its three keys changes, cancelling a scroll still in progress.
    LaunchedEffect(resetKey, query, contextRoute) {
        viewModel.contextQuery.value = query.trim()
        viewModel.contextRoute.value = contextRoute.trim()
        resultsListState.scrollToItem(0)
    }
    // Keyed on uiState.query, the text the view model reports rather than the raw field input, so
    // each change of the shown query, or a new resetKey, starts the results again at index 0.
    LaunchedEffect(resetKey, uiState.query) {
        resultsListState.scrollToItem(0)
    }

    MOBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = stringResource(R.string.help_center_title),
        heightFraction = 0.86f,
        showCloseButton = false,
        scrollable = false,
        maxWidth = 720.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The search row sits above the list and stays put while only the results below it
            // scroll.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field displays uiState.query, not a local copy, so each keystroke goes into
                // queryState and appears on screen only once the view model emits it back through
                // uiState.
                MOTextField(
                    value = uiState.query,
                    onValueChange = { viewModel.queryState.value = it },
                    modifier = Modifier.weight(1f),
                    placeholder = stringResource(R.string.help_center_search_placeholder),
                    leadingIcon = Icons.Filled.Search,
                    singleLine = true,
                )
                // The favorite toggle appears only for a non-blank query. For "" or "   " the row
                // holds just the search field, and the spacer is inside the same branch so no
                // trailing gap is left.
                if (uiState.query.isNotBlank()) {
                    Spacer(Modifier.width(8.dp))
                    NavigatorFavoriteButton(
                        isFavorite = uiState.isCurrentQueryFavorite,
                        onClick = viewModel::toggleFavoriteQuery,
                    )
                }
            }

            // weight(1f) gives the results list all the height left under the search row inside
            // the fixed-height sheet. Entry clicks call openEntryInApp before onSelect, and action
            // clicks call openDirectAction before onDirectAction, so the view model records the
            // click before the host reacts to it.
            HelpCenterResultsContent(
                uiState = uiState,
                onTopicClick = viewModel::applySuggestion,
                onQueryClick = viewModel::applySavedQuery,
                onItemClick = { entry ->
                    viewModel.openEntryInApp(entry)
                    onSelect(entry)
                },
                onResultClick = { result ->
                    viewModel.openDirectAction(result)
                    onDirectAction(result)
                },
                listState = resultsListState,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Full-screen host with the same view model wiring as the sheet, but the search box lives in the
 * top app bar and there is no resetKey. Query and route are pushed by separate effects, so a new
 * contextRoute does not rewrite contextQuery. Neither context change scrolls the list; only a
 * change in uiState.query does.
 */
@Composable
fun HelpCenterScreen(
    onDismiss: () -> Unit,
    onSelect: (HelpEntry) -> Unit,
    onDirectAction: (HelpDirectAction) -> Unit,
    onQueryChange: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    query: String = "",
    contextRoute: String = "",
    onNavigateContext: ((Double, CelestialObject?, Boolean) -> Boolean)? = null,
    viewModel: HelpCenterViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val resultsListState = rememberLazyListState()
    LaunchedEffect(query) {
        viewModel.contextQuery.value = query.trim()
    }
    LaunchedEffect(contextRoute) {
        viewModel.contextRoute.value = contextRoute.trim()
    }
    LaunchedEffect(uiState.query) {
        resultsListState.scrollToItem(0)
    }

    // The Scaffold's inner padding is applied to the results list so its first items start below
    // the top app bar instead of under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.help_center_title),
                subtitle = "",
                onNavigationClick = onDismiss,
                searchQuery = uiState.query,
                onSearchQueryChange = { viewModel.queryState.value = it },
                placeholder = stringResource(R.string.help_center_search_placeholder),
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        HelpCenterResultsContent(
            uiState = uiState,
            onTopicClick = viewModel::applySuggestion,
            onQueryClick = viewModel::applySavedQuery,
            onItemClick = { entry ->
                viewModel.openEntryInApp(entry)
                onSelect(entry)
            },
            onResultClick = { result ->
                viewModel.openDirectAction(result)
                onDirectAction(result)
            },
            listState = resultsListState,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        )
    }
}

/**
 * Stateless renderer shared by both hosts. All data comes from uiState and every interaction
 * leaves through the callbacks, which lets the preview below drive it with a hand-built state.
 * Item order is fixed: did-you-mean card, favorite queries, recent queries, then exactly one of
 * two exclusive branches. Since only one branch runs, featuredEntries and entries never sit in the
 * list at the same time.
 */
@Composable
fun HelpCenterResultsContent(
    uiState: HelpCenterUiState,
    onTopicClick: (String) -> Unit,
    onQueryClick: (String) -> Unit,
    onItemClick: (HelpEntry) -> Unit,
    onResultClick: (HelpDirectAction) -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // The gradient's three colors are spread evenly at 0, 0.5 and 1. The top half therefore stays
    // the plain background, and the lower half blends toward the surface color at 35% alpha.
    val background = Brush.verticalGradient(
        colors = listOf(
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.background,
            MaterialTheme.colorScheme.surface.copy(alpha = 0.35f),
        ),
    )

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(background),
        state = listState,
        contentPadding = PaddingValues(
            vertical = 8.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The card is left out when didYouMeanQuery is null. Tapping it sends the suggested text
        // through onTopicClick, the same path a topic suggestion takes.
        uiState.didYouMeanQuery?.let { suggestion ->
            item {
                DidYouMeanCard(
                    suggestedQuery = suggestion,
                    onClick = { onTopicClick(suggestion) },
                )
            }
        }

        // Saved-query rows appear in both branches, always ahead of the idle or result content.
        // Each section is a single list item that holds its own horizontal list.
        if (uiState.favoriteQueries.isNotEmpty()) {
            item {
                SavedQuerySection(
                    title = stringResource(R.string.favorites),
                    queries = uiState.favoriteQueries,
                    icon = Icons.Filled.Favorite,
                    onClick = onQueryClick,
                )
            }
        }

        if (uiState.recentQueries.isNotEmpty()) {
            item {
                SavedQuerySection(
                    title = stringResource(R.string.tab_recent_locations),
                    queries = uiState.recentQueries,
                    icon = Icons.Filled.History,
                    onClick = onQueryClick,
                )
            }
        }

        // The results area replaces the idle content while the query or the screen's context query
        // has text, while a search is running, or while the no-results message is shown. For
        // example, a blank query with showNoResultsMessage set still shows the results branch.
        val shouldShowResultsArea = uiState.query.isNotBlank() || !uiState.isShowingFeatured ||
            uiState.isSearching ||
            uiState.showNoResultsMessage

        // Idle branch: two fixed intro cards, a header, and the featured entries keyed by id.
        if (!shouldShowResultsArea) {
            item {
                SectionIntroCard(
                    title = stringResource(R.string.dashboard_indicators_concept),
                    text = stringResource(R.string.help_center_description),
                )
            }
            item {
                SectionIntroCard(
                    title = stringResource(R.string.category_astronomical_concepts),
                    text = stringResource(R.string.astro_concepts_glossary_intro_hint),
                )
            }
            item {
                ResultSectionHeader(
                    text = stringResource(R.string.featured_help_help_center),
                )
            }
            items(uiState.featuredEntries, key = { it.id }) { entry ->
                HelpEntryCard(
                    entry = entry,
                    onClick = { onItemClick(entry) },
                )
            }
        } else {
            // In the results branch each group shows its header only when it has items. With empty
            // directActions and entries and showNoResultsMessage false, for example while
            // isSearching alone is true, nothing is drawn below the saved queries.
            if (uiState.directActions.isNotEmpty()) {
                item {
                    ResultSectionHeader(
                        text = stringResource(R.string.module_quick_actions),
                    )
                }
                // Keyed by action id. These keys share one LazyColumn with the entry ids below,
                // and Compose requires every key in a lazy list to be unique, so an action id must
                // never equal an entry id.
                items(uiState.directActions, key = { it.id }) { action ->
                    HelpDirectActionCard(
                        action = action,
                        onClick = { onResultClick(action) },
                    )
                }
            }

            if (uiState.entries.isNotEmpty()) {
                item {
                    ResultSectionHeader(
                        text = stringResource(R.string.category_dashboard_features),
                    )
                }
                items(uiState.entries, key = { it.id }) { entry ->
                    HelpEntryCard(
                        entry = entry,
                        onClick = { onItemClick(entry) },
                    )
                }
            }

            // The no-results card does not check the lists above it. If showNoResultsMessage is
            // true while entries is non-empty, both appear, and the preview below builds exactly
            // that state.
            if (uiState.showNoResultsMessage) {
                item {
                    MOCard(
                        title = stringResource(R.string.help_center_no_results_title),
                        content = {
                            Text(
                                text = stringResource(R.string.help_center_no_results_message),
                                color = MOColors.textSecondary,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        },
                    )
                }
            }
        }
    }
}

/**
 * A card holding one suggestion chip whose label is the suggested query exactly as given.
 */
@Composable
private fun DidYouMeanCard(
    suggestedQuery: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.help_center_did_you_mean),
        headerHorizontal = 14.dp,
        contentPadding = 12.dp,
    ) {
        MOChip(
            label = suggestedQuery,
            onClick = onClick,
            variant = MOChipVariant.Suggestion,
        )
    }
}

/**
 * A titled horizontal row of chips. The keys are the query strings themselves, so the list must
 * not contain the same string twice or Compose's unique-key rule fails. Chips are never shown as
 * selected, and tapping one passes its text to onClick.
 */
@Composable
private fun SavedQuerySection(
    title: String,
    queries: List<String>,
    icon: ImageVector,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ResultSectionHeader(title)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(queries, key = { it }) { query ->
                MOChip(
                    label = query,
                    selected = false,
                    onClick = { onClick(query) },
                    variant = MOChipVariant.Filter,
                    icon = icon,
                )
            }
        }
    }
}

/**
 * The title is inset 16 dp horizontally, which lines it up with the 16 dp content padding of the
 * chip rows.
 */
@Composable
private fun ResultSectionHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 2.dp),
        color = MOColors.textPrimary,
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Adapts a HelpEntry to the shared result card and adds a chip for its kind.
 */
@Composable
private fun HelpEntryCard(
    entry: HelpEntry,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HelpResultCard(
        title = entry.title,
        summary = entry.summary,
        locationPath = entry.locationPath,
        content = {
            KindChip(kind = entry.kind)
        },
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Uses the same layout as HelpEntryCard for a HelpDirectAction, so entries and actions differ only
 * in their chip, which here shows the action type.
 */
@Composable
private fun HelpDirectActionCard(
    action: HelpDirectAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HelpResultCard(
        title = action.title,
        summary = action.summary,
        locationPath = action.locationPath,
        content = {
            DirectActionChip(type = action.type)
        },
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Common result card. The whole card is the click target. The Button role and onClickLabel let
 * accessibility services announce it as a button with the open-in-app label, while the chevron has
 * a null contentDescription so it is not read out separately.
 */
@Composable
private fun HelpResultCard(
    title: String,
    summary: String,
    locationPath: String,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MOCard(
        modifier = modifier
            .semantics { role = Role.Button }
            .clickable(
                onClickLabel = stringResource(R.string.help_center_open_in_app),
                onClick = onClick,
            ),
        title = title,
        headerActions = {
            Icon(
                imageVector = Icons.Filled.ChevronRight,
                contentDescription = null,
                tint = MOColors.textSecondary,
            )
        },
        headerHorizontal = 14.dp,
        contentPadding = 12.dp,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // The chip keeps its natural width and locationPath takes the remaining width
                // through weight(1f), clipped to one line. A long path such as "Sky View >
                // Settings > Marker Lines > Degree Grid" is cut with an ellipsis instead of
                // squeezing the chip.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    content()
                    Text(
                        text = locationPath,
                        modifier = Modifier.weight(1f),
                        color = MOColors.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // The summary is capped at two lines, so each card's height stays bounded however
                // long the text is.
                Text(
                    text = summary,
                    color = MOColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        },
    )
}

/**
 * A pill whose label and background tint both come from the per-kind helpers below.
 */
@Composable
private fun KindChip(
    kind: HelpEntryKind,
    modifier: Modifier = Modifier,
) {
    val chipColor = kindChipColor(kind)

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = chipColor,
    ) {
        Text(
            text = kindLabel(kind),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            color = MOColors.textPrimary,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * The same pill as KindChip, but driven by HelpDirectActionType.
 */
@Composable
private fun DirectActionChip(
    type: HelpDirectActionType,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = directActionChipColor(type),
    ) {
        Text(
            text = directActionChipLabel(type),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
            color = MOColors.textPrimary,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * A plain explanatory card, used only in the idle branch.
 */
@Composable
private fun SectionIntroCard(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
) {
    MOCard(
        modifier = modifier,
        title = title,
        headerHorizontal = 14.dp,
        contentPadding = 14.dp,
    ) {
        Text(
            text = text,
            color = MOColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * The when has no else branch, so it must cover every HelpEntryKind value. Adding a value stops
 * this function and kindChipColor from compiling until both handle it.
 */
@Composable
private fun kindLabel(kind: HelpEntryKind): String = when (kind) {
    HelpEntryKind.FEATURE -> stringResource(R.string.help_center_kind_feature)
    HelpEntryKind.CATEGORY -> stringResource(R.string.help_center_kind_category)
    HelpEntryKind.SETTING -> stringResource(R.string.help_center_kind_setting)
}

/**
 * Only ANSWER and GLOSSARY get their own label. Every other action type falls into else and shares
 * the generic action label, so new types compile here without changes.
 */
@Composable
private fun directActionChipLabel(type: HelpDirectActionType): String = when (type) {
    HelpDirectActionType.ANSWER -> stringResource(R.string.help_center_kind_answer)
    HelpDirectActionType.GLOSSARY -> stringResource(R.string.drawer_menu_glossary)
    else -> stringResource(R.string.help_center_kind_action)
}

/**
 * Each kind maps to a theme container color at its own alpha, from 0.38 for SETTING up to 0.85 for
 * CATEGORY, so the chips follow the active color scheme.
 */
@Composable
private fun kindChipColor(kind: HelpEntryKind): Color = when (kind) {
    HelpEntryKind.FEATURE -> MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.42f)
    HelpEntryKind.CATEGORY -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.85f)
    HelpEntryKind.SETTING -> MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.38f)
}

/**
 * Mirrors directActionChipLabel: ANSWER and GLOSSARY get their own tints, and every other type
 * shares primaryContainer at 50% alpha.
 */
@Composable
private fun directActionChipColor(type: HelpDirectActionType): Color = when (type) {
    HelpDirectActionType.ANSWER -> MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.46f)
    HelpDirectActionType.GLOSSARY -> MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.4f)
    else -> MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
}

/**
 * A preview fed a hand-built state instead of the view model. Because showNoResultsMessage is
 * true, shouldShowResultsArea is true even with a blank query. The results branch is therefore
 * shown, so the entries and the no-results card are drawn and featuredEntries is not.
 */
@Preview(name = "Help Center Results", showBackground = true)
@Composable
private fun HelpCenterContentPreview() {
    val previewEntries = previewHelpEntries()

    MOTheme {
        HelpCenterResultsContent(
            uiState = HelpCenterUiState(
                featuredEntries = previewEntries,
                entries = previewEntries,
                showNoResultsMessage = true,
            ),
            onTopicClick = {},
            onQueryClick = {},
            onItemClick = {},
            onResultClick = {},
            listState = rememberLazyListState(),
        )
    }
}

/**
 * Sample entries with distinct ids, as the id keys in the lazy list require. The route strings are
 * part of the model but nothing in this file reads them.
 */
private fun previewHelpEntries(): List<HelpEntry> = listOf(
    HelpEntry(
        id = "preview-skyview-grid",
        kind = HelpEntryKind.SETTING,
        title = "Degree Grid",
        summary = "Open Degree Grid in the app and adjust how it behaves.",
        locationPath = "Sky View > Settings > Marker Lines > Degree Grid",
        route = "sky_view?openSettings=true&settingsCategory=MARKER_LINES",
    ),
    HelpEntry(
        id = "preview-moon-calendar",
        kind = HelpEntryKind.FEATURE,
        title = "Moon Calendar",
        summary = "Open Moon Calendar in the app and jump to the relevant screen.",
        locationPath = "Dashboard > Moon > Moon Calendar",
        route = "moon",
    ),
)

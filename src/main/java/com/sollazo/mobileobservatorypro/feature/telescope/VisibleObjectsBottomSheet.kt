/*
 * The GoTo picker of the telescope screen. It shows a search field, a lazy grid of object tiles,
 * and a selection bar during multi-select. The grid shows search results while a search is active,
 * and otherwise up to three sections built by targetSection. Tiles read the view model's state
 * through the shared State object. A single tap sends a one-item list to onGoToTarget. In
 * multi-select mode, the bar sends the current selection either to GoTo or to onAddToList.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.mobileobservatory.R
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The telescope's GoTo picker: the planets, Messier objects and bright stars standing above the
 * horizon now (VisibleObjectsViewModel), and a search over the catalogues. A tap sends one object to
 * [onGoToTarget]; a long press starts multi-select, where taps toggle objects and the bar below sends
 * the selection to GoTo or to [onAddToList].
 */
@Composable
fun VisibleObjectsBottomSheet(
    onDismiss: () -> Unit,
    onGoToTarget: (List<GotoTarget>) -> Unit,
    onAddToList: (List<GotoTarget>) -> Unit,
    viewModel: VisibleObjectsViewModel = hiltViewModel(),
) {
    // Keeps the State itself as well as its value, because the tile content built in targetSection
    // is handed this State.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state = uiState.value
    // Wraps a single target in a list so that single taps and multi-select share the same
    // callback.
    val onSelect: (GotoTarget) -> Unit = { onGoToTarget(listOf(it)) }
    // Remembered per view model, so the text field gets the same handler object on every
    // recomposition.
    val onQueryChange = remember(viewModel) { SearchQueryChangeHandler(viewModel) }
    // scrollable is false because the grid below scrolls on its own.
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.telescope_select_object),
        heightFraction = 0.85f,
        scrollable = false,
    ) {
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = onQueryChange,
            placeholder = { Text(stringResource(R.string.Search)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        if (state.isLoading || state.isSearching) {
            LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp))
        }
        // Adaptive(104.dp) fits as many columns as possible, each at least 104 dp wide. On a 360
        // dp sheet, the 16 dp padding on each side leaves 328 dp, and (328 + 8) / (104 + 8) = 3
        // columns. weight(1f, fill = false) lets the grid shrink to its content but never push the
        // selection bar off screen.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(104.dp),
            modifier = Modifier.weight(1f, fill = false).fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // While a search is active, its results replace all three sections.
            if (state.isSearchActive) {
                // maxLineSpan makes the header fill a whole row, whatever the column count.
                item(span = { GridItemSpan(maxLineSpan) }, content = searchResultsSectionHeader)
                val results = SearchResultsItemContent(state.searchResults, onSelect)
                // Tiles are created by index, and each calls Content on the shared results object.
                items(state.searchResults.size) { index -> with(results) { Content(index) } }
            } else {
                // The sections always come in this order: planets, deep sky, stars. An empty
                // section is left out entirely.
                targetSection(planetsSectionHeader, state.planets, uiState, viewModel, onSelect)
                targetSection(deepSkySectionHeader, state.deepSky, uiState, viewModel, onSelect)
                targetSection(starsSectionHeader, state.stars, uiState, viewModel, onSelect)
            }
        }
        // The action bar exists only in multi-select mode.
        if (state.isMultiSelectMode) {
            // Takes a list copy of the selection as it stands at this composition. Both send
            // buttons pass this copy.
            val selected = state.selectedTargets.toList()
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Cancel only asks the view model to clear the selection; nothing is sent.
                MOButton(
                    onClick = viewModel::clearSelection,
                    text = stringResource(R.string.Cancel),
                    variant = MOButtonVariant.Text,
                )
                MOButton(
                    onClick = { onAddToList(selected) },
                    text = stringResource(R.string.telescope_append_to_list),
                    variant = MOButtonVariant.Outlined,
                    modifier = Modifier.weight(1f),
                )
                MOButton(
                    onClick = { onGoToTarget(selected) },
                    text = stringResource(R.string.telescope_goto),
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/** One list of the picker under its header (nothing when the list is empty). */
private fun LazyGridScope.targetSection(
    header: @Composable LazyGridItemScope.() -> Unit,
    targets: List<GotoTarget>,
    uiState: State<VisibleObjectsViewModel.UiState>,
    viewModel: VisibleObjectsViewModel,
    onSelect: (GotoTarget) -> Unit,
) {
    // An empty list draws no header, so no section title stands alone.
    if (targets.isEmpty()) return
    // The header spans the full row, like the search header.
    item(span = { GridItemSpan(maxLineSpan) }, content = header)
    // Builds one content object per section, shared by all of that section's tiles.
    val content = VisibleObjectsItemContent(targets, uiState, viewModel, onSelect)
    items(targets.size) { index -> with(content) { Content(index) } }
}

/** A section's title across the grid's full width. */
@Composable
internal fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    // Fills the width so that a header in a single grid item spans the row visually.
    Text(
        text = title,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp),
    )
}

/**
 * One object of the picker: its icon, name and altitude. A tap gives the tile a short pulse and
 * calls [onClick] at once; [onLongClick] (when given) starts the selection. A selected tile is
 * tinted.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ObjectGridItem(
    target: GotoTarget,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scope belongs to the tile, so a running pulse is cancelled if the tile leaves the
    // composition.
    val scope = rememberCoroutineScope()
    // The scale starts at 1f. Because scale reads pulse.value, the tile redraws on each animation
    // frame.
    val pulse = remember { Animatable(1f) }
    Surface(
        modifier = modifier.scale(pulse.value).combinedClickable(
            onClick = {
                scope.launch { animatePulse(pulse) }
                onClick()
            },
            onLongClick = onLongClick,
        ),
        shape = MaterialTheme.shapes.medium,
        color = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A resource id of 0 means the target has no icon, so none is drawn.
            if (target.iconResId != 0) {
                Image(painter = painterResource(target.iconResId), contentDescription = null, modifier = Modifier.size(40.dp))
            }
            Text(
                text = target.name,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Rounds the altitude to whole degrees in the device locale, so 23.6 shows as "24°"
            // and -2.7 as "-3°".
            Text(
                text = String.format(Locale.getDefault(), "%.0f°", target.altDegrees),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

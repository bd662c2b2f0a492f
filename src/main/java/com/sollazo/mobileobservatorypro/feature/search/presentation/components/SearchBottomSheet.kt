/*
 * Shows a search bottom sheet and connects it to the search view model. Each time the composable
 * runs, it copies the caller's mode flags and callbacks onto the view model, asks it to load solar
 * system objects, and rewrites the filter map in its UI state. The UI then reads the collected
 * state. A focused text field sends each edit back through onSearchQueryChange. A solar system row
 * appears when that list is non-empty. Below it sits either the search results or the recent
 * searches, chosen by whether the query is blank. Every selection goes through a
 * SearchResultClickHandler built with the caller's onAction, the view model and onDismiss.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchUiState
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.SearchResultClickHandler

/**
 * Only onDismiss is required. Every other callback may be null, and the view model comes from Hilt
 * unless one is passed in.
 */
@Composable
fun SearchBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    isPlanisphereMode: Boolean = false,
    isSolarSystem3DMode: Boolean = false,
    onResult: ((String) -> Unit)? = null,
    onDateSelection: ((String) -> Unit)? = null,
    onDetailsNavigation: ((String, String) -> Unit)? = null,
    onAction: ((String, String, String) -> Unit)? = null,
    viewModel: SearchViewModelImpl = hiltViewModel()
) {
    // Set the planisphere mode, Solar System mode, and callback
    viewModel.detailsNavigationCallback = if (onDetailsNavigation != null) {
        { id, name, type -> onDetailsNavigation(id, name) }
    } else {
        // A given onDetailsNavigation is wrapped to fit the view model's three-argument callback,
        // and the third argument is dropped. Without one, the callback is set to null, so one left
        // by an earlier caller is not kept.
        null
    }
    // These assignments sit in the composable body, so they run again on each recomposition and
    // keep the view model pointing at the latest flags and lambdas.
    viewModel.isPlanisphereMode = isPlanisphereMode
    viewModel.dateSelectionCallback = onDateSelection
    Timber.tag("SearchViewModelImpl")
        .d("Set planisphere mode: $isPlanisphereMode, callback: ${onDateSelection != null}")
    viewModel.isSolarSystem3DMode = isSolarSystem3DMode
    viewModel.resultCallback = onResult

    // Load solar system objects
    viewModel.loadSolarSystemObjects()

    // Configure filters for Solar System 3D mode
    if (isSolarSystem3DMode) {
        // Show all solar system objects for 3D view
        viewModel.mutableUiState.update { state ->
            state.copy(
                filters = state.filters.toMutableMap().apply {
                    // The update works on a mutable copy of the current map. Any filter type not
                    // named here keeps its previous value, while the named ones are forced on or
                    // off.
                    this[CelestialObjectFactory.Type.SolarSystem] = true
                    this[CelestialObjectFactory.Type.Comet] = true
                    this[CelestialObjectFactory.Type.MinorPlanet] = true
                    this[CelestialObjectFactory.Type.ArtificialSatellite] = true
                    // Disable other object types for 3D view
                    this[CelestialObjectFactory.Type.Star] = false
                    this[CelestialObjectFactory.Type.DeepSky] = false
                    this[CelestialObjectFactory.Type.Constellation] = false
                    this[CelestialObjectFactory.Type.MeteorShower] = false
                }
            )
        }
    } else {
        // Reset to default filters when not in Solar System 3D mode
        viewModel.mutableUiState.update { state ->
            state.copy(filters = SearchUiState.defaultFilters)
        }
    }

    // This logs under the same tag as the planisphere message above, so both mode settings appear
    // together in the view model's log stream.
    Timber.tag("SearchViewModelImpl")
        .d("Set SolarSystem3D mode: $isSolarSystem3DMode, callback: ${onResult != null}")

    // Each new emission of uiState recomposes the sheet. That rerun also repeats the view model
    // setup above.
    val uiState by viewModel.uiState.collectAsState()
    // The FocusRequester is remembered, so the instance attached to the text field below is the
    // same one that receives requestFocus.
    val focusReq = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusReq.requestFocus()
    }

    // Get the context outside the lambda
    val context = LocalContext.current

    // The sheet covers 0.7 of the screen height and does not scroll itself. The list below fills
    // the remaining height through weight(1f).
    MOBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = stringResource(R.string.Search),
        heightFraction = 0.7f,
        showHandle = false,
        scrollable = false
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            val currentQuery = uiState.searchQuery
            val searchPlaceholder = stringResource(R.string.SearchPlaceholder)

            // Remember the query change callback
            val stableOnQueryChange = remember(viewModel) {
                // Remembering the method reference, keyed on the view model, hands the text field
                // the same lambda instance across recompositions.
                viewModel::onSearchQueryChange
            }

            MOTextField(
                value = currentQuery,
                onValueChange = stableOnQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .focusRequester(focusReq),
                placeholder = searchPlaceholder,
                leadingIcon = Icons.Filled.Search,
                singleLine = true
            )

            // apply lets the fields of the state snapshot, such as solarSystemObjects and
            // searchQuery, be read without a prefix.
            uiState.apply {
                // With an empty list the row is left out entirely, and no space is reserved for
                // it.
                if (solarSystemObjects.isNotEmpty()) {
                    // The handler and its wrapping lambda are rebuilt only when one of the four
                    // keys changes. This one passes 0 as the last argument, while the two list
                    // handlers pass 1.
                    val onSolarSystemSelect = remember(viewModel, onDismiss, onAction, context) {
                        val handler = SearchResultClickHandler(onAction, context, viewModel, onDismiss, 0);
                        { picked: SolarSystemObject -> handler.invoke(picked); Unit }
                    }
                    SolarSystemRow(
                        items = solarSystemObjects,
                        onItemClick = onSolarSystemSelect,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }

                // A query of only whitespace, such as "  ", counts as blank and shows the recent
                // searches instead of results.
                if (searchQuery.isNotBlank()) {
                    val onResultSelect = remember(viewModel, onDismiss, onAction, context) {
                        val handler = SearchResultClickHandler(onAction, context, viewModel, onDismiss, 1);
                        { picked: CelestialObject -> handler.invoke(picked); Unit }
                    }
                    // The query text is passed as the label, and isSearching lets the list show
                    // its loading state while results are computed.
                    SearchResultsList(
                        list = visibleSearchResults,
                        isLoading = isSearching,
                        onSelect = onResultSelect,
                        modifier = Modifier.weight(1f),
                        label = currentQuery
                    )
                } else {
                    // This uses the same handler setup as search results, so a recent entry is
                    // handled exactly like a freshly found object.
                    val onRecentSelect = remember(viewModel, onDismiss, onAction, context) {
                        val handler = SearchResultClickHandler(onAction, context, viewModel, onDismiss, 1);
                        { picked: CelestialObject -> handler.invoke(picked); Unit }
                    }
                    RecentSearchesList(
                        recentSearches = recentSearches,
                        onItemClick = onRecentSelect,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * The preview draws only an empty MOTheme and never calls SearchBottomSheet.
 */
@Composable
@Preview(showSystemUi = true)
private fun SearchBottomSheetPreview() {
    MOTheme {
        // Simplified preview
    }
}

package com.sollazo.mobileobservatorypro.feature.help.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOChip
import com.sollazo.designsystem.component.MOChipVariant
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry
import com.sollazo.mobileobservatorypro.feature.help.presentation.model.HelpCenterUiState
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl


/**
 * Objekt-Suche: Treffer und Objekt-Aktionen.
 */
@Composable
fun DashboardNavigatorResultsContent(
    state: HelpCenterUiState,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onEntryClick: (HelpEntry) -> Unit,
    onDirectActionClick: (HelpDirectAction) -> Unit,
    onObjectAction: (action: String, objectName: String) -> Unit,
    modifier: Modifier = Modifier,
    onTimeSelection: ((julianDay: Double, target: CelestialObject, setAsStartTime: Boolean) -> Boolean)? = null,
) {
    val resultsListState: LazyListState = rememberLazyListState()
    val objectActionViewModel: SearchViewModelImpl = rememberNavigatorObjectActionViewModel(
        onObjectAction = onObjectAction,
        onTimeSelection = onTimeSelection,
    )
    // Each new query jumps the results list back to the first item, so fresh results are not shown
    // at the previous scroll offset.
    LaunchedEffect(state.query) {
        resultsListState.scrollToItem(0)
    }
    HelpCenterResultsContent(
        state = state,
        onQueryChange = onQueryChange,
        onSearch = onSearch,
        onEntryClick = onEntryClick,
        onDirectActionClick = { action ->
            onDirectActionClick(action)
            if (action.isObjectLookupCandidate()) {
                objectActionViewModel.selectObject(action.detail.ifBlank { action.title }.trim())
            }
        },
        listState = resultsListState,
        modifier = modifier.fillMaxHeight(),
    )
    // Given the same view model that selectObject feeds, so a chosen object is shown here.
    NavigatorObjectActionHost(viewModel = objectActionViewModel)
}

/*
 * Lets the user pick one of their observing lists or favourite lists and loads it as goto targets.
 * The sheet reads the view model's state for both sets of lists and keeps the chosen tab in local
 * state. A tap on a row asks the view model to turn that list into targets; the view model, not
 * this sheet, then calls onListSelected. While lists or targets are loading, a spinner takes the
 * place of the rows.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.mobileobservatory.R

/**
 * Sheet of the telescope screen that picks an observing list (tab 0) or a favourite list (tab 1)
 * to load. A tapped list is resolved to goto targets at the current date, then handed to
 * [onListSelected] with its title.
 */
@Composable
fun ObservingListPickerBottomSheet(
    onDismiss: () -> Unit,
    onListSelected: (String, List<GotoTarget>) -> Unit,
    viewModel: ObservingListPickerViewModel = hiltViewModel(),
) {
    // Recomposes the sheet each time the view model emits new state, such as when lists arrive or
    // a target load starts or ends.
    val state by viewModel.uiState.collectAsState()
    // The tab index lives only in this composition, so the sheet opens on tab 0 again each time it
    // is shown.
    val selectedTab = remember { mutableIntStateOf(0) }
    MOBottomSheet(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.telescope_select_list),
        heightFraction = 0.6f,
    ) {
        TabRow(selectedTabIndex = selectedTab.intValue) {
            Tab(
                selected = selectedTab.intValue == 0,
                onClick = { selectedTab.intValue = 0 },
                text = myListsTabText,
                icon = myListsTabIcon,
            )
            Tab(
                selected = selectedTab.intValue == 1,
                onClick = { selectedTab.intValue = 1 },
                text = favoritesTabText,
                icon = favoritesTabIcon,
            )
        }
        // While either flag is set, only the spinner is drawn under the tabs. Returning early from
        // the content lambda hides the rows, so no second list can be tapped while one is being
        // resolved.
        if (state.isLoading || state.isLoadingTargets) {
            CircularProgressIndicator(modifier = Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
            return@MOBottomSheet
        }
        if (selectedTab.intValue == 0) {
            // An empty tab shows the message, and the loop below then draws nothing.
            if (state.lists.isEmpty()) EmptyPickerText()
            state.lists.forEach { list ->
                PickerRow(list.name, list.itemCount) { viewModel.loadListTargets(list.id, onListSelected) }
            }
        } else {
            if (state.favoriteLists.isEmpty()) EmptyPickerText()
            state.favoriteLists.forEach { list ->
                PickerRow(list.name, list.itemCount) { viewModel.loadFavoriteListTargets(list.id, onListSelected) }
            }
        }
    }
}

/**
 * Declared on ColumnScope so that align(Alignment.CenterHorizontally), which exists only in a
 * column, can centre the message.
 */
@Composable
private fun ColumnScope.EmptyPickerText() {
    Text(
        text = stringResource(R.string.observing_lists_empty_message),
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(24.dp).align(Alignment.CenterHorizontally),
    )
}

@Composable
private fun PickerRow(name: String, itemCount: Int, onClick: () -> Unit) {
    // Shows the name with its count, e.g. "Messier (12)". clickable comes before padding in the
    // chain, so the touch area covers the padding and the full row width.
    Text(
        text = "$name ($itemCount)",
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
    )
}

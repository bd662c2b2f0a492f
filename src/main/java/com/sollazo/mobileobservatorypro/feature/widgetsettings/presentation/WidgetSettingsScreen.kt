/*
 * The settings form for one home-screen widget, drawn entirely from the view model's read-only
 * state. It shows the widget's location source and a button to fetch a GPS fix. For the
 * object-list widget only, it also shows the current objects and import buttons for each available
 * favourite or observing list. Imports go straight to the view model, while Cancel and Apply are
 * left to the caller.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sollazo.mobileobservatory.R

/**
 * The settings screen of one home-screen widget: its location (the stored one, or the device's when
 * the widget follows it; [onResetRequested] fetches a fresh fix), and for the object-list widget the
 * objects it lists, which can be imported from a favourite list or an observing list. [onApply]
 * stores the settings and redraws the widget, [onCancel] leaves them unchanged.
 */
@Composable
fun WidgetSettingsScreen(
    viewModel: WidgetSettingsViewModel,
    onCancel: () -> Unit,
    onApply: () -> Unit,
    onResetRequested: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collects with the lifecycle, so updates stop while the screen is not at least started.
    val uiState by viewModel.readOnlyUiState.collectAsStateWithLifecycle()
    val preferences = uiState.preferences

    Surface(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The spinner sits above the form, and the form below still renders from the current
            // preferences.
            if (uiState.isLoading) {
                CircularProgressIndicator()
            }

            Text(stringResource(R.string.Location), style = MaterialTheme.typography.titleMedium)
            // Three cases. When the widget follows the device, the text reads "Current location".
            // A defined stored location shows its name. Anything else shows "-".
            val location = preferences.selectedLocation
            Text(
                when {
                    // followLocation takes precedence, even when a stored location is also set.
                    preferences.followLocation -> stringResource(R.string.CurrentLocation)
                    location != null && !location.isNotDefined -> location.name
                    else -> "-"
                },
            )
            // Disabled while a fix is being fetched, so one fetch runs at a time. The spinner
            // below shows that fetch.
            OutlinedButton(onClick = onResetRequested, enabled = !uiState.isFetchingGpsLocation) {
                Text(stringResource(R.string.CurrentLocation))
            }
            if (uiState.isFetchingGpsLocation) {
                CircularProgressIndicator()
            }

            // Only the object-list widget has objects, so other widgets never show this section.
            if (uiState.isCelestialObjectListWidget) {
                Text(stringResource(R.string.widget_objects_import), style = MaterialTheme.typography.titleMedium)
                // The objects are listed by name only; there is no editing here.
                preferences.widgetObjects.forEach { item -> Text(item.objectName) }
                // Each group appears only when it has lists. A tap imports that list, by id,
                // through the view model.
                if (uiState.availableFavoriteLists.isNotEmpty()) {
                    Text(stringResource(R.string.widget_objects_favorite_lists), style = MaterialTheme.typography.labelLarge)
                    uiState.availableFavoriteLists.forEach { list ->
                        TextButton(onClick = { viewModel.importFromFavoriteList(list.id) }) { Text(list.name) }
                    }
                }
                if (uiState.availableObservingLists.isNotEmpty()) {
                    Text(stringResource(R.string.widget_objects_observing_plans), style = MaterialTheme.typography.labelLarge)
                    uiState.availableObservingLists.forEach { list ->
                        TextButton(onClick = { viewModel.importFromObservingList(list.id) }) { Text(list.name) }
                    }
                }
            }

            // Aligns the buttons to the end of the row, with Cancel before Apply.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
                TextButton(onClick = onCancel) { Text(stringResource(R.string.Cancel)) }
                Button(onClick = onApply) { Text(stringResource(R.string.Apply)) }
            }
        }
    }
}

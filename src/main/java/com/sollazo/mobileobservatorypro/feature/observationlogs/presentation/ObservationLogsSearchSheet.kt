package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheet

/**
 * The object search that the logs screen's "add object" button opens (moved out of
 * ObservationLogsScreen.kt): the object picked there starts a new log on it.
 */
@Composable
internal fun ObservationLogsSearchSheet(
    showSearch: Boolean,
    onDismiss: () -> Unit,
    onObjectSelected: (String, String, String) -> Unit,
) {
    if (showSearch) {
        SearchBottomSheet(
            onDismiss = onDismiss,
            onAction = { id, name, type ->
                onDismiss()
                onObjectSelected(id, name, type)
            },
        )
    }
}

/*
 * Sends a placement row on the IO dispatcher, clears the busy flag, and then shows a success or
 * failure snackbar.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitPlacementRow(
    rowText: String,
    row: DeepSkyPlacementRow,
    snackbarHostState: SnackbarHostState,
    successMessage: String,
    failureMessage: String,
    busy: MutableState<Boolean>,
) {
    val submitted = withContext(Dispatchers.IO) {
        sendPlacementRowToBackend(rawLine = rowText, displayName = row.displayName)
    }
    // The flag is cleared before the snackbar because showSnackbar suspends until the message is
    // dismissed.
    busy.value = false
    snackbarHostState.showSnackbar(if (submitted) successMessage else failureMessage)
}

/*
 * Shows a fixed snackbar explaining that event observations are logged from Favorite Events, not
 * here.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.material3.SnackbarHostState

private suspend fun showLogHintSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("To log an event observation, go to Favorite Events and tap 'Log Observation' on an event")
}

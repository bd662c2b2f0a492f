/*
 * Shows message formatted with noun as a plain snackbar, suspending until it is dismissed.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import androidx.compose.material3.SnackbarHostState

internal suspend fun SnackbarHostState.showFormattedSnackbar5(
    message: String,
    noun: String,
) {
    showSnackbar(String.format(message, noun))
}

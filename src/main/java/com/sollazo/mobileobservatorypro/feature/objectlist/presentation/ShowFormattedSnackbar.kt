/*
 * Puts one argument into a format pattern and shows the result as a snackbar, suspending until it
 * is dismissed.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

private suspend fun showFormattedSnackbar(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    pattern: String,
    formatArgument: String
) {
    val bodyText = String.format(pattern, formatArgument)
    snackbarHostState.showSnackbar(bodyText)
}

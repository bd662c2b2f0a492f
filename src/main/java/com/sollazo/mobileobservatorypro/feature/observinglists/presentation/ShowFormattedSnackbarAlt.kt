/*
 * Builds the text from a format pattern and a single argument, then shows it as a snackbar and
 * waits for dismissal.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarHostState

private suspend fun showFormattedSnackbarAlt(
    hostState: SnackbarHostState,
    format: String,
    arg: String,
) {
    val text = String.format(format, arg)
    hostState.showSnackbar(text)
}

/*
 * Puts one string argument into a format pattern and shows the result as a snackbar, suspending
 * until it is dismissed.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.compose.material3.SnackbarHostState

private suspend fun showFormattedSnackbar(
    hostState: SnackbarHostState,
    format: String,
    arg: String,
) {
    val message = String.format(format, arg)
    hostState.showSnackbar(message)
}

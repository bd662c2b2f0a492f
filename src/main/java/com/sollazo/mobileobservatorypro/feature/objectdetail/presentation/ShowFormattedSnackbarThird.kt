/*
 * Builds the message by String.format on one argument, then awaits the snackbar.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.material3.SnackbarHostState

suspend fun ShowFormattedSnackbarThird(host: SnackbarHostState, format: String, arg: String) {
    host.showSnackbar(String.format(format, arg))
}

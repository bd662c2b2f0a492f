/*
 * Holds an empty composable lambda, so calling it draws nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

val `snackbarExamples`: @Composable() (() -> Unit) =
    @Composable {
    }

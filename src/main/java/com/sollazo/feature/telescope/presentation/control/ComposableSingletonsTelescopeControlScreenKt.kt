/*
 * Stores one snackbar lambda that passes each SnackbarData it receives straight to MOSnackbar.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

import com.sollazo.designsystem.component.MOSnackbar

object ComposableSingletonsTelescopeControlScreenKt {
    @JvmField
    val snackbar: @Composable (SnackbarData) -> Unit = { data ->
        MOSnackbar(data)
    }
}

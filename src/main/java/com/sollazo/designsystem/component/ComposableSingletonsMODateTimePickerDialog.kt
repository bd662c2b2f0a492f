package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/**
 * Differs from getLocalStateDialog only in useGlobalState; the callbacks are no-ops, so selecting
 * or dismissing changes nothing.
 */
@Composable
private fun getGlobalStateDialog() {
    MODateTimePickerDialog(
        showDialog = true,
        onDismiss = {},
        onTimestampSelected = { _, _ -> },
        useGlobalState = true,
    )
}

@Composable
private fun getLocalStateDialog() {
    MODateTimePickerDialog(
        showDialog = true,
        onDismiss = {},
        onTimestampSelected = { _, _ -> },
        useGlobalState = false,
    )
}

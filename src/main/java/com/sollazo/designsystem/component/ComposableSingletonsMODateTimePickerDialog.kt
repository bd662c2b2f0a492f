package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/**
 * Same as getLocalStateDialog; the callbacks are no-ops, so selecting
 * or dismissing changes nothing.
 */
@Composable
private fun getGlobalStateDialog() {
    MODateTimePickerDialog(
        show = true,
        onDismissRequest = {},
        onConfirm = { _, _ -> },
    )
}

@Composable
private fun getLocalStateDialog() {
    MODateTimePickerDialog(
        show = true,
        onDismissRequest = {},
        onConfirm = { _, _ -> },
    )
}

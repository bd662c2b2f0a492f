/*
 * Shows MODatePickerDialog with callbacks that do nothing on dismiss or confirm.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

@Composable
internal fun datePickerDialogSampleContent() {
    MODatePickerDialog(onDismissRequest = {}, onConfirm = {})
}

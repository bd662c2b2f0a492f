/*
 * Binds the shared DateTimePickerState to one MODateTimePickerDialog. The state's flow is
 * collected during composition, and each emission sets the dialog's visibility, title, initial
 * date and time, and confirm callback.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.sollazo.designsystem.state.DateTimePickerState

/**
 * This composable acts as the UI host for the date time picker
 */
@Composable
fun GlobalDateTimePickerHost() {
    val state by DateTimePickerState.state.collectAsState()

    // Remembered once, so the dismiss lambda keeps its identity across recompositions.
    val onDismiss = remember<() -> Unit> { { DateTimePickerState.onDateTimePickerDismiss() } }

    MODateTimePickerDialog(
        show = state.isVisible,
        title = state.title,
        date = state.initialDate,
        time = state.initialTime,
        onDismissRequest = onDismiss,
        onConfirm = state.onDateTimeSelected
    )
}

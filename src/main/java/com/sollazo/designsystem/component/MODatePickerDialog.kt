/*
 * Shows a Material 3 date picker dialog that opens on a given date (today by default) and reports
 * the chosen day as a LocalDate when Confirm is tapped. The date goes into the picker state as UTC
 * epoch milliseconds, and the confirm handler reads the selected milliseconds back through UTC.
 * Using the same zone both ways keeps the day from shifting. Cancel and outside dismissal both
 * call onDismissRequest, and the preview renders the dialog in the app theme with no-op callbacks.
 */
package com.sollazo.designsystem.component

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@Preview
@Composable
private fun MODatePickerDialogPreview() {
    MOTheme {
        MODatePickerDialog(
            onDismissRequest = { },
            onConfirm = { })
    }
}

/**
 * Confirming only calls onConfirm and does not close the dialog, so the caller must stop showing
 * it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MODatePickerDialog(
    onDismissRequest: () -> Unit,
    onConfirm: (LocalDate) -> Unit,
    date: LocalDate = LocalDate.now()
) {
    // The picker state holds epoch milliseconds, so the date is taken at midnight in UTC, as the
    // picker expects.
    val datePickerState = rememberDatePickerState(
        date
            .atStartOfDay(ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()
    )
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            MOButton(
                onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // Converting back through UTC mirrors the start value, so the picked day
                        // comes back unchanged whatever the device zone; with no selection,
                        // Confirm does nothing.
                        onConfirm(Instant.ofEpochMilli(it).atZone(ZoneId.of("UTC")).toLocalDate())
                    }
                },
                text = stringResource(R.string.Confirm),
                variant = MOButtonVariant.Text
            )
        },
        dismissButton = {
            MOButton(
                onClick = onDismissRequest,
                text = stringResource(R.string.Cancel),
                variant = MOButtonVariant.Text
            )
        },
        colors = DatePickerDefaults.colors(containerColor = MaterialTheme.colorScheme.surface),
        content = {
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    selectedDayContainerColor = MaterialTheme.colorScheme.primary,
                    todayContentColor = MaterialTheme.colorScheme.primary,
                    todayDateBorderColor = MaterialTheme.colorScheme.primary
                )
            )
        }
    )
}

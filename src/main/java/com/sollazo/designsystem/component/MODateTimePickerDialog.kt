/*
 * Shows a wheel-style date and time picker while show is true and draws nothing otherwise. The
 * java.time date and time are merged into one Joda DateTime for the wheel picker. Its confirmed
 * DateTime is split back into a LocalDate and a LocalTime for onConfirm. The 12- or 24-hour clock
 * is resolved before any wheel is drawn, and the two previews show each format on a dark theme.
 */
package com.sollazo.designsystem.component

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.theme.MOTheme
import org.joda.time.DateTime
import java.time.LocalDate
import java.time.LocalTime

@Preview
@Composable
private fun MODateTimePickerDialogPreview12Hour() {
    MOTheme(
        darkTheme = true
    ) {
        MODateTimePickerDialog(
            show = true,
            onDismissRequest = { },
            onConfirm = { _, _ -> },
            is24Hour = false
        )
    }
}


@Preview
@Composable
private fun MODateTimePickerDialogPreview24Hour() {
    MOTheme(
        darkTheme = true
    ) {
        MODateTimePickerDialog(
            show = true,
            onDismissRequest = { },
            onConfirm = { _, _ -> },
            is24Hour = true
        )
    }
}

@Composable
fun MODateTimePickerDialog(
    modifier: Modifier = Modifier,
    show: Boolean,
    title: String? = null,
    date: LocalDate = LocalDate.now(),
    time: LocalTime = LocalTime.now(),
    onDismissRequest: () -> Unit,
    onConfirm: (LocalDate, LocalTime) -> Unit,
    enabled: Boolean = true,
    is24Hour: Boolean? = null,
    mode: WheelPickerMode = WheelPickerMode.DATE_AND_TIME,
) {
    val context: Context = LocalContext.current
    // An explicit setting wins over the stored preference, which falls back to the system format
    val use24Hour = is24Hour
        ?: PreferenceManager
            .getDefaultSharedPreferences(context)
            .getBoolean(
                "preference24Hour",
                DateFormat.is24HourFormat(context)
            )

    if (show) {
        // Keyed on date and time, so the DateTime is rebuilt only when either changes; because the
        // defaults call now(), a caller that omits them gets a fresh key on each recomposition.
        // Only hour, minute and second are copied, so sub-second parts of time are dropped.
        val timeDateTime = remember(date, time) {
            DateTime(
                date.year,
                date.monthValue,
                date.dayOfMonth,
                time.hour,
                time.minute,
                time.second
            )
        }

        // The confirm adapter copies fields down to seconds, so milliseconds of the wheel's result
        // are not passed on.
        MOWheelDateTimePicker(
            timeDateTime,
            use24Hour,
            onDismissRequest,
            onConfirm = { dateTime: DateTime ->
                onConfirm(
                    LocalDate.of(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth),
                    LocalTime.of(dateTime.hourOfDay, dateTime.minuteOfHour, dateTime.secondOfMinute)
                )
            },
            modifier = modifier,
            mode = mode
        )
    }
}

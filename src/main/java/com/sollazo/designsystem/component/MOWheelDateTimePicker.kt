/*
 * Shows a dialog where the user picks a date, a time or both on scrolling wheels, and returns the
 * result as a Joda DateTime. Each field lives in its own integer state, seeded from time when
 * first composed; the wheels write into these states, and the header text, month length and final
 * value are all derived from them. In 12-hour mode the hour wheel and AM/PM wheel both convert
 * into the single 24-hour hour state. Confirming builds the DateTime from the current states,
 * hands it to onConfirm and then calls onDismiss.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import java.text.DateFormatSymbols
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Composable
fun MOWheelDateTimePicker(
    time: DateTime,
    use24Hour: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (DateTime) -> Unit,
    modifier: Modifier = Modifier,
    mode: WheelPickerMode = WheelPickerMode.DATE_AND_TIME,
    minYear: Int = 1900,
    maxYear: Int = 2100
) {

    // Plain remember with no key seeds each field once, so later recompositions with a different
    // time keep the user's edits.
    var yearState by remember { mutableIntStateOf(time.year) }
    var monthState by remember { mutableIntStateOf(time.monthOfYear) }
    var dayState by remember { mutableIntStateOf(time.dayOfMonth) }
    // The hour is always kept in 24-hour form; the 12-hour and AM/PM wheels convert to it.
    var hourState by remember { mutableIntStateOf(time.hourOfDay) }
    var minuteState by remember { mutableIntStateOf(time.minuteOfHour) }
    var secondState by remember { mutableIntStateOf(time.secondOfMinute) }
    // Index 0 is AM and 1 is PM, matching the order of the AM/PM wheel's list.
    var amPmState by remember { mutableIntStateOf(if (time.hourOfDay < 12) 0 else 1) }

    // Month names come from the default locale's symbols, so the month wheel shows localized
    // names; the wheel index is monthState - 1.
    val months = remember {
        val syms = DateFormatSymbols.getInstance().months
        syms.take(12)
    }
    // Joda's maximum day of month for the first of the chosen month gives the month length,
    // including leap years: February 2024 gives 29, February 2023 gives 28.
    val maxDay by remember(yearState, monthState) {
        derivedStateOf {
            DateTime(yearState, monthState, 1, 0, 0, DateTimeZone.UTC)
                .dayOfMonth()
                .maximumValue
        }
    }

    // Clamps the day when the month or year shrinks, e.g. 31 January followed by picking April
    // sets the day to 30.
    if (dayState > maxDay) dayState = maxDay

    // Keyed on every field plus use24Hour and mode, so the header is rebuilt whenever any wheel
    // moves.
    val displayText by remember(
        yearState, monthState, dayState, hourState, minuteState, secondState, use24Hour, mode
    ) {
        derivedStateOf {
            // Example: 2024-03-05 with 14:07:09 gives "2024-03-05 14:07:09" in 24-hour form and
            // "2024-03-05 2:07:09 PM" in 12-hour form.
            val date = String.format("%04d-%02d-%02d", yearState, monthState, dayState)
            val clock = if (use24Hour) {
                String.format("%02d:%02d:%02d", hourState, minuteState, secondState)
            } else {
                // Hour 0 shows as 12 AM, 12 as 12 PM and 13 as 1 PM.
                val displayHour = if (hourState % 12 == 0) 12 else hourState % 12
                String.format(
                    "%d:%02d:%02d %s",
                    displayHour,
                    minuteState,
                    secondState,
                    if (hourState < 12) "AM" else "PM"
                )
            }
            // Only the parts shown for the mode appear in the header, though all fields stay in
            // state.
            when (mode) {
                WheelPickerMode.DATE_AND_TIME -> "$date $clock"
                WheelPickerMode.DATE_ONLY -> date
                WheelPickerMode.TIME_ONLY -> clock
            }
        }
    }

    // Sets the fields shown for the current mode to the present moment.
    val resetToNow: () -> Unit = remember(mode) {
        {
            val now = DateTime()
            // In TIME_ONLY mode the date fields keep their seeded values, and those are still used
            // when the DateTime is built; DATE_ONLY likewise leaves the time fields untouched.
            if (mode != WheelPickerMode.TIME_ONLY) {
                yearState = now.year
                monthState = now.monthOfYear
                dayState = now.dayOfMonth
            }
            if (mode != WheelPickerMode.DATE_ONLY) {
                hourState = now.hourOfDay
                minuteState = now.minuteOfHour
                secondState = now.secondOfMinute
                // amPmState is separate state, so it must be refreshed here too, or the AM/PM
                // wheel would keep showing the old half of the day.
                amPmState = if (now.hourOfDay < 12) 0 else 1
            }
        }
    }

    // The lambda reads the states when it runs, so the confirm button gets the values present at
    // click time. The Joda constructor uses the default time zone and zero milliseconds.
    val buildDateTime = remember {
        {
            val zone = DateTimeZone.getDefault()
            val local = DateTime(
                yearState, monthState, dayState, hourState, minuteState, secondState, DateTimeZone.UTC
            )
            DateTime(zone.convertLocalToUTC(local.millis, false), zone)
        }
    }

    // The dialog title follows the mode.
    val title = when (mode) {
        WheelPickerMode.DATE_AND_TIME -> stringResource(R.string.SetTimeDate)
        WheelPickerMode.DATE_ONLY -> stringResource(R.string.SetDate)
        WheelPickerMode.TIME_ONLY -> stringResource(R.string.SetTime)
    }
    // The reset button reads "Today" for DATE_ONLY and the current-time label otherwise.
    val currentDisplay = when (mode) {
        WheelPickerMode.DATE_AND_TIME -> stringResource(R.string.CurrentTime)
        WheelPickerMode.DATE_ONLY -> stringResource(R.string.Today)
        WheelPickerMode.TIME_ONLY -> stringResource(R.string.CurrentTime)
    }

    // Cancel only dismisses; confirm delivers the value before dismissing. Outside taps do not
    // close the dialog, but back press does.
    MODialog(
        onDismissRequest = onDismiss,
        title = title,
        modifier = modifier,
        message = null,
        dismissOnBackPress = true,
        dismissOnClickOutside = false,
        showCancel = false,
        trailingEmptySlot = {
            MOButton(
                onClick = onDismiss,
                text = stringResource(R.string.Cancel),
                variant = MOButtonVariant.Text
            )
            Spacer(Modifier.width(8.dp))
            MOButton(
                onClick = {
                    onConfirm(buildDateTime())
                    onDismiss()
                },
                text = stringResource(R.string.SetDateTime),
                variant = MOButtonVariant.Primary
            )
        },
        content = {
            val labelColor = Color.White

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 0.dp),
                contentAlignment = Alignment.Center
            ) {
                // Live summary of the selection, taken from displayText.
                Text(
                    text = displayText,
                    color = labelColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
            }

            Spacer(Modifier.height(4.dp))

            if (mode != WheelPickerMode.DATE_ONLY) {
                // The time section is hidden only in DATE_ONLY mode.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(
                        stringResource(R.string.Time),
                        modifier = Modifier.padding(bottom = 0.dp),
                        color = labelColor.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.labelMedium
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (use24Hour) {
                            // The 24-hour wheel works on hourState directly, bounded by 0 and 23.
                            NumericWheelPicker(
                                0,
                                23,
                                hourState,
                                { hourState = it },
                                Modifier.width(70.dp),
                                36.dp,
                                3,
                                "%02d"
                            )
                        } else {
                            // The 12-hour wheel is bounded by 1 and 12 and shows a converted hour
                            // rather than hourState itself.
                            NumericWheelPicker(
                                1,
                                12,
                                when {
                                    // Midnight (0) shows as 12, and afternoon hours drop by 12,
                                    // e.g. 15 shows as 3; 12 stays 12.
                                    hourState == 0 -> 12
                                    hourState > 12 -> hourState - 12
                                    else -> hourState
                                },
                                { displayHour ->
                                    hourState = displayHour % 12 + if (amPmState == 1) 12 else 0
                                },
                                Modifier.width(60.dp),
                                36.dp,
                                3,
                                "%2d"
                            )
                        }
                        Text(
                            text = ":",
                            modifier = Modifier.offset(y = (-2).dp),
                            color = labelColor,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        // Minutes wheel, bounded by 0 and 59, zero-padded to two digits.
                        NumericWheelPicker(
                            0,
                            59,
                            minuteState,
                            { minuteState = it },
                            Modifier.width(70.dp),
                            36.dp,
                            3,
                            "%02d"
                        )
                        Text(
                            text = ":",
                            modifier = Modifier.offset(y = (-2).dp),
                            color = labelColor,
                            style = MaterialTheme.typography.headlineSmall
                        )
                        // Seconds wheel, with the same bounds and format as minutes.
                        NumericWheelPicker(
                            0,
                            59,
                            secondState,
                            { secondState = it },
                            Modifier.width(70.dp),
                            36.dp,
                            3,
                            "%02d"
                        )
                        // The AM/PM wheel appears only in 12-hour mode, after a small gap.
                        if (!use24Hour) {
                            Spacer(Modifier.width(4.dp))
                            WheelPicker(
                                listOf("AM", "PM"),
                                amPmState,
                                { index ->
                                    amPmState = index
                                    // Keeps the hour within the chosen half: switching to PM turns
                                    // 9 into 21, and switching to AM turns 21 into 9; 12 and 0
                                    // swap the same way.
                                    hourState = hourState % 12 + if (index == 1) 12 else 0
                                },
                                Modifier.width(60.dp),
                                36.dp,
                                3
                            )
                        }
                    }
                }
            }

            if (mode == WheelPickerMode.DATE_AND_TIME) {
                Spacer(Modifier.height(6.dp))
                HorizontalDivider(color = labelColor.copy(alpha = 0.2f))
                Spacer(Modifier.height(6.dp))
            }

            if (mode != WheelPickerMode.TIME_ONLY) {

                // The date section is hidden only in TIME_ONLY mode.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    Text(
                        stringResource(R.string.Date),
                        modifier = Modifier.padding(bottom = 0.dp),
                        color = labelColor.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.labelMedium
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The day list always holds 1 to 31, whatever the month, and is remembered
                        // once.
                        val days = remember { (1..31).toList() }
                        // The selected index is clamped to 0..30, and a chosen day is capped at
                        // maxDay, so scrolling to 31 in April stores 30.
                        WheelPicker(
                            days,
                            (dayState - 1).coerceIn(0, 30),
                            { dayState = (it + 1).coerceAtMost(maxDay) },
                            Modifier.width(60.dp),
                            36.dp,
                            3,
                            itemLabelProvider = { it.toString() }
                        )
                        Spacer(Modifier.width(4.dp))
                        // The wheel index is zero-based, so index 0 maps to month 1.
                        WheelPicker(
                            months,
                            monthState - 1,
                            { monthState = it + 1 },
                            Modifier.width(120.dp),
                            36.dp,
                            3
                        )
                        Spacer(Modifier.width(4.dp))
                        // The year wheel spans minYear to maxYear, by default 1900 to 2100.
                        NumericWheelPicker(
                            minYear,
                            maxYear,
                            yearState,
                            { yearState = it },
                            Modifier.width(90.dp),
                            36.dp,
                            3,
                            "%4d"
                        )
                    }
                }
            }

            Spacer(Modifier.height(8.dp))

            MOButton(
                onClick = resetToNow,
                modifier = Modifier.fillMaxWidth(),
                text = currentDisplay,
                variant = MOButtonVariant.Outlined
            )
        }
    )
}

/**
 * Preview of the default date-and-time mode in 24-hour form, seeded with the current moment.
 */
@Preview
@Composable
private fun MOWheelDateTimePickerPreview() {
    MOTheme(true) {
        MOWheelDateTimePicker(
            time = DateTime(),
            use24Hour = true,
            onDismiss = { },
            onConfirm = { },
        )
    }
}

/**
 * Same preview in 12-hour form, which adds the AM/PM wheel and the 1 to 12 hour wheel.
 */
@Preview
@Composable
private fun MOWheelDateTimePickerPreview12Hour() {
    MOTheme(true) {
        MOWheelDateTimePicker(
            time = DateTime(),
            use24Hour = false,
            onDismiss = { },
            onConfirm = { },
        )
    }
}

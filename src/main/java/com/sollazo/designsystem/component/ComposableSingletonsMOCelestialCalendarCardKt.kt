/*
 * Holds fixed sample content for the celestial calendar components as composable lambdas stored in
 * one object. Two lambdas each build a 28-entry list of CelestialCalendarDay values and seven
 * weekday labels. They pass these, with a title and subtitle, to MOCelestialCalendarCard. The
 * third lambda lays out four CelestialCalendarCell instances side by side. The lambdas share
 * nothing and each rebuilds its lists every time it runs; every click handler is empty, so none of
 * them holds or changes state.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsMOCelestialCalendarCardKt {

    /**
     * Spans a month change: days 25 to 30 and then 1 to 22, so 6 + 22 = 28 entries, exactly four
     * times the seven weekday labels. Only dayOfMonth is stored, so the month boundary shows only
     * as the drop from 30 to 1 and in the subtitle text. Rise times step 50 minutes and set times
     * 45 minutes per entry. For example, rise time goes from 23:40 to 00:30 on the 7th; the times
     * are plain strings, so the wrap past midnight is just text. One entry is marked today, and
     * four carry moon-phase events seven days apart.
     */
    @JvmField
    val moonCalendarNovDec: @Composable () -> Unit = {
        val weekdays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

        val days = listOf(
            CelestialCalendarDay(dayOfMonth = 25, riseTime = "14:30", setTime = "02:45"),
            CelestialCalendarDay(dayOfMonth = 26, riseTime = "15:20", setTime = "03:30"),
            CelestialCalendarDay(dayOfMonth = 27, riseTime = "16:10", setTime = "04:15"),
            CelestialCalendarDay(dayOfMonth = 28, riseTime = "17:00", setTime = "05:00"),
            CelestialCalendarDay(dayOfMonth = 29, riseTime = "17:50", setTime = "05:45"),
            CelestialCalendarDay(dayOfMonth = 30, riseTime = "18:40", setTime = "06:30"),
            CelestialCalendarDay(dayOfMonth = 1, riseTime = "19:30", setTime = "07:15", eventType = CelestialEventType.NEW_MOON),
            CelestialCalendarDay(dayOfMonth = 2, riseTime = "20:20", setTime = "08:00"),
            CelestialCalendarDay(dayOfMonth = 3, riseTime = "21:10", setTime = "08:45", isToday = true),
            CelestialCalendarDay(dayOfMonth = 4, riseTime = "22:00", setTime = "09:30"),
            CelestialCalendarDay(dayOfMonth = 5, riseTime = "22:50", setTime = "10:15"),
            CelestialCalendarDay(dayOfMonth = 6, riseTime = "23:40", setTime = "11:00"),
            CelestialCalendarDay(dayOfMonth = 7, riseTime = "00:30", setTime = "11:45"),
            CelestialCalendarDay(dayOfMonth = 8, riseTime = "01:20", setTime = "12:30", eventType = CelestialEventType.FIRST_QUARTER),
            CelestialCalendarDay(dayOfMonth = 9, riseTime = "02:10", setTime = "13:15"),
            CelestialCalendarDay(dayOfMonth = 10, riseTime = "03:00", setTime = "14:00"),
            CelestialCalendarDay(dayOfMonth = 11, riseTime = "03:50", setTime = "14:45"),
            CelestialCalendarDay(dayOfMonth = 12, riseTime = "04:40", setTime = "15:30"),
            CelestialCalendarDay(dayOfMonth = 13, riseTime = "05:30", setTime = "16:15"),
            CelestialCalendarDay(dayOfMonth = 14, riseTime = "06:20", setTime = "17:00"),
            CelestialCalendarDay(dayOfMonth = 15, riseTime = "07:10", setTime = "17:45", eventType = CelestialEventType.FULL_MOON),
            CelestialCalendarDay(dayOfMonth = 16, riseTime = "08:00", setTime = "18:30"),
            CelestialCalendarDay(dayOfMonth = 17, riseTime = "08:50", setTime = "19:15"),
            CelestialCalendarDay(dayOfMonth = 18, riseTime = "09:40", setTime = "20:00"),
            CelestialCalendarDay(dayOfMonth = 19, riseTime = "10:30", setTime = "20:45"),
            CelestialCalendarDay(dayOfMonth = 20, riseTime = "11:20", setTime = "21:30"),
            CelestialCalendarDay(dayOfMonth = 21, riseTime = "12:10", setTime = "22:15"),
            CelestialCalendarDay(dayOfMonth = 22, riseTime = "13:00", setTime = "23:00", eventType = CelestialEventType.LAST_QUARTER)
        )

        MOCelestialCalendarCard(
            title = "Moon Calendar",
            calendarDays = days,
            weekDayLabels = weekdays,
            modifier = Modifier.padding(16.dp),
            subtitle = "Nov - Dec 2024"
        )
    }

    /**
     * Stays within one month, days 3 to 30, again 28 entries. Rise and set times both advance 45
     * minutes per entry: set time reaches 00:00 on the 11th, and rise time wraps to 00:30 on the
     * 27th. The 13th is today and the 14th carries LUNAR_ECLIPSE, so a today entry and an event
     * entry sit next to each other. SOLAR_ECLIPSE falls on the 29th.
     */
    @JvmField
    val moonCalendarMarch: @Composable () -> Unit = {
        val weekdays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        val days = listOf(
            CelestialCalendarDay(dayOfMonth = 3, riseTime = "06:30", setTime = "18:00"),
            CelestialCalendarDay(dayOfMonth = 4, riseTime = "07:15", setTime = "18:45"),
            CelestialCalendarDay(dayOfMonth = 5, riseTime = "08:00", setTime = "19:30"),
            CelestialCalendarDay(dayOfMonth = 6, riseTime = "08:45", setTime = "20:15"),
            CelestialCalendarDay(dayOfMonth = 7, riseTime = "09:30", setTime = "21:00"),
            CelestialCalendarDay(dayOfMonth = 8, riseTime = "10:15", setTime = "21:45"),
            CelestialCalendarDay(dayOfMonth = 9, riseTime = "11:00", setTime = "22:30"),
            CelestialCalendarDay(dayOfMonth = 10, riseTime = "11:45", setTime = "23:15"),
            CelestialCalendarDay(dayOfMonth = 11, riseTime = "12:30", setTime = "00:00"),
            CelestialCalendarDay(dayOfMonth = 12, riseTime = "13:15", setTime = "00:45"),
            CelestialCalendarDay(dayOfMonth = 13, riseTime = "14:00", setTime = "01:30", isToday = true),
            CelestialCalendarDay(dayOfMonth = 14, riseTime = "14:45", setTime = "02:15", eventType = CelestialEventType.LUNAR_ECLIPSE),
            CelestialCalendarDay(dayOfMonth = 15, riseTime = "15:30", setTime = "03:00"),
            CelestialCalendarDay(dayOfMonth = 16, riseTime = "16:15", setTime = "03:45"),
            CelestialCalendarDay(dayOfMonth = 17, riseTime = "17:00", setTime = "04:30"),
            CelestialCalendarDay(dayOfMonth = 18, riseTime = "17:45", setTime = "05:15"),
            CelestialCalendarDay(dayOfMonth = 19, riseTime = "18:30", setTime = "06:00"),
            CelestialCalendarDay(dayOfMonth = 20, riseTime = "19:15", setTime = "06:45"),
            CelestialCalendarDay(dayOfMonth = 21, riseTime = "20:00", setTime = "07:30"),
            CelestialCalendarDay(dayOfMonth = 22, riseTime = "20:45", setTime = "08:15"),
            CelestialCalendarDay(dayOfMonth = 23, riseTime = "21:30", setTime = "09:00"),
            CelestialCalendarDay(dayOfMonth = 24, riseTime = "22:15", setTime = "09:45"),
            CelestialCalendarDay(dayOfMonth = 25, riseTime = "23:00", setTime = "10:30"),
            CelestialCalendarDay(dayOfMonth = 26, riseTime = "23:45", setTime = "11:15"),
            CelestialCalendarDay(dayOfMonth = 27, riseTime = "00:30", setTime = "12:00"),
            CelestialCalendarDay(dayOfMonth = 28, riseTime = "01:15", setTime = "12:45"),
            CelestialCalendarDay(dayOfMonth = 29, riseTime = "02:00", setTime = "13:30", eventType = CelestialEventType.SOLAR_ECLIPSE),
            CelestialCalendarDay(dayOfMonth = 30, riseTime = "02:45", setTime = "14:15")
        )

        MOCelestialCalendarCard(
            title = "Moon Calendar",
            calendarDays = days,
            weekDayLabels = weekdays,
            modifier = Modifier.padding(16.dp),
            subtitle = "March 2025"
        )
    }

    /**
     * Shows single cells outside a card. Each of the four cells gets Modifier.weight(1f), which is
     * available because the calls run in the Row's scope. The cells therefore split the width left
     * after the three 8dp gaps (24dp in all) into equal quarters.
     */
    @JvmField
    val calendarCellRow: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Baseline cell: it passes no isToday or eventType argument, so both take the
            // parameters' defaults.
            CelestialCalendarCell(
                day = CelestialCalendarDay(
                    dayOfMonth = 15,
                    riseTime = "14:30",
                    setTime = "02:45"
                ),
                onClick = {},
                modifier = Modifier.weight(1f)
            )
            // Differs from the first cell only by isToday = true, with times shifted by the same
            // 50-minute and 45-minute steps as the Nov - Dec data.
            CelestialCalendarCell(
                day = CelestialCalendarDay(
                    dayOfMonth = 16,
                    riseTime = "15:20",
                    setTime = "03:30",
                    isToday = true
                ),
                onClick = {},
                modifier = Modifier.weight(1f)
            )
            // Event cell with FULL_MOON and no isToday argument.
            CelestialCalendarCell(
                day = CelestialCalendarDay(
                    dayOfMonth = 17,
                    riseTime = "16:10",
                    setTime = "04:15",
                    eventType = CelestialEventType.FULL_MOON
                ),
                onClick = {},
                modifier = Modifier.weight(1f)
            )
            // Like the previous cell but with LUNAR_ECLIPSE, which places the two event kinds side
            // by side; every onClick in this row does nothing.
            CelestialCalendarCell(
                day = CelestialCalendarDay(
                    dayOfMonth = 18,
                    riseTime = "17:00",
                    setTime = "05:00",
                    eventType = CelestialEventType.LUNAR_ECLIPSE
                ),
                onClick = {},
                modifier = Modifier.weight(1f)
            )
        }
    }
}

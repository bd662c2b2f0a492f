/*
 * Provides three composable lambdas that each render MOTable with 16 dp padding and three column
 * headers. They show rise, transit and set times, a parameter table, and a twelve-row twilight
 * table. Each row is a list of strings with one cell per column header. Row count matches
 * rowHeaders, except in the parameter table, which passes no row headers and hides them with
 * showRowHeaders = false.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming", "unused", "PropertyName")
internal object ComposableSingletonsMOTableKt {
    /**
     * Each inner list is one row in rowHeaders order, and cell i sits under headers[i]. For
     * example, 06:48 is Rise under Tomorrow.
     */
    val sunTimesTableLambda: @Composable () -> Unit = {
        MOTable(
            modifier = Modifier.padding(16.dp),
            headers = listOf("Today", "Tomorrow", "In 2 Days"),
            rowHeaders = listOf("Rise", "Transit", "Set"),
            rows =
                listOf(
                    listOf("06:45", "06:48", "06:51"),
                    listOf("12:30", "12:31", "12:32"),
                    listOf("18:15", "18:14", "18:13"),
                ),
        )
    }

    /**
     * The first cell of each row holds the name a row header would otherwise show.
     */
    val weatherTableLambda: @Composable () -> Unit = {
        MOTable(
            modifier = Modifier.padding(16.dp),
            headers = listOf("Parameter", "Value", "Unit"),
            rowHeaders = emptyList(),
            rows =
                listOf(
                    listOf("Temperature", "15", "\u00b0C"),
                    listOf("Humidity", "65", "%"),
                    listOf("Pressure", "1013", "hPa"),
                ),
            showRowHeaders = false,
        )
    }

    /**
     * List(12) yields exactly one row for each of the twelve rowHeaders entries.
     */
    val twilightTableLambda: @Composable () -> Unit = {
        MOTable(
            modifier = Modifier.padding(16.dp),
            headers = listOf("Today", "Tomorrow", "+2 Days"),
            rowHeaders =
                listOf(
                    "Astronomical Twilight Start",
                    "Nautical Twilight Start",
                    "Civil Twilight Start",
                    "Sunrise",
                    "Transit",
                    "Sunset",
                    "Civil Twilight End",
                    "Nautical Twilight End",
                    "Astronomical Twilight End",
                    "Antitransit",
                    "Length of Day",
                    "Length of Night",
                ),
            // Sample times generated from the row index
            rows =
                List(12) { index ->
                    val hour = index + 6
                    // Index 0 gives 6:15, 6:16 and 6:17, and index 11 gives 17:26, 17:27 and
                    // 17:28. Hours are not zero-padded. index + 17 is at most 28, so no minute
                    // value reaches 60.
                    listOf(
                        "$hour:${index + 15}",
                        "$hour:${index + 16}",
                        "$hour:${index + 17}",
                    )
                },
        )
    }
}

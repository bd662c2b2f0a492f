package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambda showing TwilightEventsCard with sample sun events.
object ComposableSingletonsTwilightEventsCardKt {
    @JvmField
    val sunEventsLambda: ComposableLambda = composableLambdaInstance(
        1830479601,
        false,
        @Composable {
            // Each values list has one entry per header, three here. Astron. Start and Length
            // of Day leave out secondary values, showing rows without them. Length of Day is sunset minus
            // sunrise, for example 18:15 − 06:45 = 11:30. Sunrise moves 2 minutes later and sunset
            // 1 minute earlier each day, so the day shrinks by 3 minutes: 11:30, 11:27, 11:24.
            TwilightEventsCard(
                headers = listOf("Today", "Tomorrow", "+2 Days"),
                rows = listOf(
                    TwilightEventData(
                        label = "Astron. Start",
                        values = listOf("04:30", "04:32", "04:34")
                    ),
                    TwilightEventData(
                        label = "Sunrise",
                        values = listOf("06:45", "06:47", "06:49"),
                        secondaryValues = listOf("124°", "125°", "126°")
                    ),
                    TwilightEventData(
                        label = "Transit",
                        values = listOf("12:30", "12:31", "12:32"),
                        secondaryValues = listOf("45.2°", "45.1°", "45.0°")
                    ),
                    TwilightEventData(
                        label = "Sunset",
                        values = listOf("18:15", "18:14", "18:13"),
                        secondaryValues = listOf("236°", "235°", "234°")
                    ),
                    TwilightEventData(
                        label = "Length of Day",
                        values = listOf("11:30", "11:27", "11:24")
                    )
                ),
                modifier = Modifier.padding(all = 16.dp),
                title = "Sun Events"
            )
        }
    )
}

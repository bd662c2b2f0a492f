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
            // Each times list has one entry per date header, three here. Astron. Start and Length
            // of Day leave out angles, showing rows without them. Length of Day is sunset minus
            // sunrise, for example 18:15 − 06:45 = 11:30. Sunrise moves 2 minutes later and sunset
            // 1 minute earlier each day, so the day shrinks by 3 minutes: 11:30, 11:27, 11:24.
            TwilightEventsCard(
                dateHeaders = listOf("Today", "Tomorrow", "+2 Days"),
                events = listOf(
                    TwilightEventData(
                        label = "Astron. Start",
                        times = listOf("04:30", "04:32", "04:34")
                    ),
                    TwilightEventData(
                        label = "Sunrise",
                        times = listOf("06:45", "06:47", "06:49"),
                        angles = listOf("124°", "125°", "126°")
                    ),
                    TwilightEventData(
                        label = "Transit",
                        times = listOf("12:30", "12:31", "12:32"),
                        angles = listOf("45.2°", "45.1°", "45.0°")
                    ),
                    TwilightEventData(
                        label = "Sunset",
                        times = listOf("18:15", "18:14", "18:13"),
                        angles = listOf("236°", "235°", "234°")
                    ),
                    TwilightEventData(
                        label = "Length of Day",
                        times = listOf("11:30", "11:27", "11:24")
                    )
                ),
                modifier = Modifier.padding(all = 16.dp),
                title = "Sun Events"
            )
        }
    )
}

/*
 * Keeps one shared composable lambda that renders TimeSlider at an hourly step with a fixed time
 * label and no-op callbacks, so dragging or tapping changes nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.sollazo.domain.model.TimeStep

// Shared composable lambda showing TimeSlider with an hourly step.
object ComposableSingletonsTimeSliderKt {
    @JvmField
    val hoursLambda: ComposableLambda = composableLambdaInstance(
        -343732655,
        false,
        @Composable {
            // onChange receives three arguments, and all of them are ignored here.
            TimeSlider(
                step = TimeStep.HOURS,
                currentTimeDescription = "Fr, 25.09.2025 14:30 UTC+2",
                onMoreClick = {},
                onChange = { _, _, _ -> },
                onLessClick = {}
            )
        }
    )
}

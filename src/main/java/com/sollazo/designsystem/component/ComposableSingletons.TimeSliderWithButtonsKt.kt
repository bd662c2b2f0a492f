/*
 * Holds two shared composable lambdas that render TimeSliderWithButtons with the same fixed time
 * label and no-op callbacks. One uses an hourly step with default timelapse settings, and the
 * other uses a daily step with timelapse active.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.sollazo.domain.model.TimeStep

// Shared composable lambdas showing TimeSliderWithButtons in different states.
object ComposableSingletonsTimeSliderWithButtonsKt {
    @JvmField
    val hoursLambda: ComposableLambda = composableLambdaInstance(
        17359305,
        false,
        @Composable {
            // The timelapse parameters are omitted, so the defaults declared by
            // TimeSliderWithButtons apply.
            TimeSliderWithButtons(
                step = TimeStep.HOURS,
                currentTimeDescription = "Fr, 25.09.2025 14:30 UTC+2",
                onMoreClick = {},
                onChange = { _, _, _ -> },
                onLessClick = {}
            )
        }
    )

    @JvmField
    val daysPlayingLambda: ComposableLambda = composableLambdaInstance(
        1388727808,
        false,
        @Composable {
            // Unlike hoursLambda, this passes the timelapse arguments explicitly.
            // currentTimeFuture is a fixed string here and is not computed from the speed or
            // direction values.
            TimeSliderWithButtons(
                step = TimeStep.DAYS,
                currentTimeDescription = "Fr, 25.09.2025 14:30 UTC+2",
                onMoreClick = {},
                onChange = { _, _, _ -> },
                onLessClick = {},
                isTimelapseActive = true,
                timelapseSpeed = 3,
                timelapseDirection = 1,
                currentTimeFuture = "4x \u25b6\u25b6"
            )
        }
    )
}

/*
 * Holds two sample calls of TimeControlBar that share one time string and pass only empty
 * callbacks. They differ in the active TimeStep, HOURS or DAYS, and in isRealtimeMode, false or
 * true.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import com.sollazo.domain.model.TimeStep

object ComposableSingletonsTimeControlBarKt {
  /**
   * onRealtimeModeToggle and onCurrentTimeClick ignore their two and three arguments, but the
   * lambdas must keep those counts to match the callback types.
   */
  public val `lambda-1`: @Composable () -> Unit = @Composable() fun() {
    TimeControlBar(
      activeTimeStep = TimeStep.HOURS,
      isRealtimeMode = false,
      currentUTCTime = "Fr, 25.09.2025 14:30 UTC+2",
      onTimeStepChange = {  },
      onRealtimeModeToggle = { _, _ -> },
      onDateTimeClick = {  },
      onCurrentTimeClick = { _, _, _ -> },
    )
  }

  public val `lambda-2`: @Composable () -> Unit = @Composable() fun() {
    TimeControlBar(
      activeTimeStep = TimeStep.DAYS,
      isRealtimeMode = true,
      currentUTCTime = "Fr, 25.09.2025 14:30 UTC+2",
      onTimeStepChange = {  },
      onRealtimeModeToggle = { _, _ -> },
      onDateTimeClick = {  },
      onCurrentTimeClick = { _, _, _ -> },
    )
  }
}

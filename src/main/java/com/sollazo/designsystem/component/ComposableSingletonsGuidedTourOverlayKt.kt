/*
 * Holds one composable lambda that shows GuidedTourOverlay inside a full-size Box, with a fixed
 * tour state and two steps. The state's step index and total are passed as plain numbers, separate
 * from the steps list. The next, skip and finish callbacks are empty, so pressing them changes
 * nothing.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import com.sollazo.mobileobservatory.R

public object ComposableSingletonsGuidedTourOverlayKt {
  public val guidedTourOverlayLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
      // Both steps use the same string resources and the same rectangle, 300 wide and 60 high,
      // running from (50, 200) to (350, 260).
      GuidedTourOverlay(
        state = GuidedTourState(
          isVisible = true,
          currentStep = 1,
          totalSteps = 5,
        ),
        steps = listOf<TourStep>(
          TourStep(
            titleResId = R.string.tour_step_equipment_title,
            descriptionResId = R.string.tour_step_equipment_desc,
            targetBounds = Rect(
              left = 50.0F,
              top = 200.0F,
              right = 350.0F,
              bottom = 260.0F,
            ),
          ),
          TourStep(
            titleResId = R.string.tour_step_equipment_title,
            descriptionResId = R.string.tour_step_equipment_desc,
            targetBounds = Rect(
              left = 50.0F,
              top = 200.0F,
              right = 350.0F,
              bottom = 260.0F,
            ),
          ),
        ),
        onNext = {},
        onPrevious = {},
        onDismiss = {},
      )
    }
  }
}

/*
 * Holds two sample calls of SplashProgressIndicator with the same secondary text; lambda-1 passes
 * a progress of 0.6f while lambda-2 passes null, so both a set progress and an absent one are
 * shown.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

object ComposableSingletonsSplashProgressIndicatorKt {
  public val `lambda-2`: @Composable () -> Unit = @Composable() fun() {
    SplashProgressIndicator(
      primaryText = "Loading celestial databases...",
      secondaryText = "v4.0.0",
      progress = null,
    )
  }

  public val `lambda-1`: @Composable () -> Unit = @Composable() fun() {
    SplashProgressIndicator(
      primaryText = "Initializing astronomy engine...",
      secondaryText = "v4.0.0",
      progress = 0.6f,
    )
  }
}

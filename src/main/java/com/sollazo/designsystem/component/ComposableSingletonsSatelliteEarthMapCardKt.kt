/*
 * Draws SatelliteEarthMapCard with its earthMap slot filled by an empty Box that takes all the
 * space it is given. The card lambda reads that Box field each time it runs.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public object ComposableSingletonsSatelliteEarthMapCardKt {
  @JvmField
  public val placeholderMapContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize())
  }

  @JvmField
  public val satelliteEarthMapCardContent: @Composable () -> Unit = {
    SatelliteEarthMapCard(
      earthMap = placeholderMapContent)
  }
}

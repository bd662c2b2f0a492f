/*
 * Holds two preview compositions of BortleScalePicker, each a ComposableLambda field paired with a
 * content function that draws the picker with 16 dp padding. The first passes 4 as the selected
 * class and the second passes null, so the two show the picker with and without a selection.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.ComposableSingletonsDispatcher
import unnamed.PreviewSingletonLambda

object BortleScalePickerComposables {
  @JvmField
  val lambda1: ComposableLambda = composableLambdaInstance(220339053, false, ComposableSingletonsDispatcher(17));

  // Picker with a preselected Bortle class
  @JvmStatic
  @Composable
  fun lambda1Content() {
      // remember keeps one callback instance across recompositions instead of building a new one
      // on each pass.
      BortleScalePicker(
        4,
        remember { PreviewSingletonLambda(8) as Function1<Int, Unit> },
        Modifier.padding(16.dp)
      );
    }

  @JvmField
  val lambda2: ComposableLambda = composableLambdaInstance(-877843398, false, ComposableSingletonsDispatcher(18));

  // Picker without a selection
  @JvmStatic
  @Composable
  fun lambda2Content() {
      BortleScalePicker(
        null,
        remember { PreviewSingletonLambda(9) as Function1<Int, Unit> },
        Modifier.padding(16.dp)
      );
    }
}

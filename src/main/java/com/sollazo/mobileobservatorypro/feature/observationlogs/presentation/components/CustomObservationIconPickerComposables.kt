/*
 * Renders CustomObservationIconOption twice in a column on a dark background with 16 dp padding.
 * STAR is marked selected and METEOR unselected, with an 8 dp spacer between them. The
 * ComposableLambda field is built once when the object is initialised.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import unnamed.ComposableSingletonsDispatcher2
import unnamed.SingletonUnitLambda

object CustomObservationIconPickerComposables {
  @JvmField
  val lambda1: ComposableLambda = composableLambdaInstance(-1392960905, false, ComposableSingletonsDispatcher2(1));

  // A selected and an unselected icon option on a dark background
  @JvmStatic
  @Composable
  fun lambda1Content() {
      // Background comes before padding in the chain, so the dark colour also fills the 16 dp
      // padded margin, not just the options.
      Column(
        Modifier.background(Color(0xFF0A0E27), RectangleShape).padding(16.dp)
      ) {
        CustomObservationIconOption(
          CustomObservationIcon.STAR,
          true,
          remember { SingletonUnitLambda(25) as Function0<Unit> }
        );
        Spacer(Modifier.size(8.dp));
        CustomObservationIconOption(
          CustomObservationIcon.METEOR,
          false,
          remember { SingletonUnitLambda(26) as Function0<Unit> }
        );
      }
    }
}

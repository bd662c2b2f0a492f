/*
 * Defines two ComposableLambda fields with matching content functions that render
 * CelestialObjectThumbnail. One passes an identifier with the type "planet" and the other passes
 * "NGC42" with the type "nebula", so the thumbnail can be seen for both object types.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import unnamed.ComposableSingletonRenderer

object CelestialObjectThumbnailComposables {
  @JvmField
  val lambda1: ComposableLambda = composableLambdaInstance(-156649217, false, ComposableSingletonRenderer(7));

  @JvmStatic
  @Composable
  fun lambda1Content() {
      CelestialObjectThumbnail(
        "ID10SolarSystem5",
        "planet"
      );
    }

  @JvmField
  val lambda2: ComposableLambda = composableLambdaInstance(-941849946, false, ComposableSingletonRenderer(8));

  @JvmStatic
  @Composable
  fun lambda2Content() {
      CelestialObjectThumbnail(
        "NGC42",
        "nebula"
      );
    }
}

/*
 * Holds three fixed sample calls of StarEphemerisCard as properties of a singleton object, and
 * each call passes six text values. lambda-1 sets all six and lambda-2 leaves one null. lambda-3
 * passes null for every field, so the card can be checked when full, partly filled and empty.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

object ComposableSingletonsStarEphemerisCardKt {
  public val `lambda-1`: @Composable () -> Unit = @Composable() fun() {
    StarEphemerisCard(
      constellation = "Orion",
      rightAscension = "5ʰ 55ᵐ 10ˢ",
      declination = "+07° 24' 25\"",
      hourAngle = "18ʰ 32ᵐ 45ˢ",
      azimuth = "180° S",
      altitude = "35.8°",
    )
  }

  public val `lambda-2`: @Composable () -> Unit = @Composable() fun() {
    // Only hourAngle is null here, so one missing value sits among set ones.
    StarEphemerisCard(
      constellation = "Canis Major",
      rightAscension = "6ʰ 45ᵐ 09ˢ",
      declination = "-16° 42' 58\"",
      hourAngle = null,
      azimuth = "210° SW",
      altitude = "22.1°",
    )
  }

  public val `lambda-3`: @Composable () -> Unit = @Composable() fun() {
    StarEphemerisCard(
      constellation = null,
      rightAscension = null,
      declination = null,
      hourAngle = null,
      azimuth = null,
      altitude = null,
    )
  }
}

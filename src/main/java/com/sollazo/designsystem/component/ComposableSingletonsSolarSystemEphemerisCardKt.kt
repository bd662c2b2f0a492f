/*
 * Holds three fixed sample calls of SolarSystemEphemerisCard as properties of a singleton object,
 * and each call passes all thirteen text fields as strings or null. Together the samples cover a
 * fully filled card, a partly filled card and an all-null card, so the card can be checked in each
 * state.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

object ComposableSingletonsSolarSystemEphemerisCardKt {
  /**
   * Every argument is null, which gives the empty case.
   */
  public val `lambda-3`: @Composable () -> Unit = @Composable() fun() {
    SolarSystemEphemerisCard(
      zodiacSign = null,
      rightAscension = null,
      declination = null,
      localTime = null,
      twilightTransition = null,
      culminationTime = null,
      culminationAngle = null,
      elongation = null,
      distance = null,
      localAngle = null,
      dimensions = null,
      diameterAngle = null,
      eclipticPosition = null,
    )
  }

  /**
   * All thirteen fields are set.
   */
  public val `lambda-1`: @Composable () -> Unit = @Composable() fun() {
    SolarSystemEphemerisCard(
      zodiacSign = "Aquarius",
      rightAscension = "22ʰ 15ᵐ 30ˢ",
      declination = "-12° 45' 18\"",
      localTime = "22ʰ 15ᵐ 28ˢ",
      twilightTransition = "-12° 45' 15\"",
      culminationTime = "2ʰ 10ᵐ 45ˢ",
      culminationAngle = "195° S",
      elongation = "28.3°",
      distance = "10.2",
      localAngle = "2.15 AU",
      dimensions = "1.85 AU",
      diameterAngle = "135° E",
      eclipticPosition = "22.5°",
    )
  }

  /**
   * Mixed case: seven fields are set (zodiac sign, both coordinates, culmination angle,
   * elongation, distance and local angle), and the other six are null.
   */
  public val `lambda-2`: @Composable () -> Unit = @Composable() fun() {
    SolarSystemEphemerisCard(
      zodiacSign = "Gemini",
      rightAscension = "7ʰ 30ᵐ 12ˢ",
      declination = "+18° 22' 45\"",
      localTime = null,
      twilightTransition = null,
      culminationTime = null,
      culminationAngle = "240° SW",
      elongation = "42.1°",
      distance = "15.8",
      localAngle = "3.42 AU",
      dimensions = null,
      diameterAngle = null,
      eclipticPosition = null,
    )
  }
}

/*
 * Keeps five RiseSetCard samples as composable fields: no data, polar night, a plain rise, transit
 * and set day, one with twilight values, and a circumpolar case. Each passes preformatted strings,
 * and arguments a sample leaves out keep their defaults.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsRiseSetCardKt {
  @JvmField
  public val noDataCardContent: @Composable () -> Unit = {
    RiseSetCard(
      altitudeRise = null,
      altitudeTransit = null,
      altitudeSet = null)
  }

  /**
   * Matches noDataCardContent argument for argument except for isPolarNight = true, so the two
   * show how that flag alone changes the card.
   */
  @JvmField
  public val polarNightCardContent: @Composable () -> Unit = {
    RiseSetCard(
      altitudeRise = null,
      altitudeTransit = null,
      altitudeSet = null,
      isPolarNight = true)
  }

  @JvmField
  public val basicRiseSetCardContent: @Composable () -> Unit = {
    RiseSetCard(
      altitudeRise = "06:30",
      altitudeTransit = "12:45",
      altitudeSet = "18:30",
      bearingRise = "90.5° E",
      bearingTransit = "45.3°",
      bearingSet = "269.5° W")
  }

  /**
   * Repeats the basic sample's six arguments and adds the four twilight parameters.
   */
  @JvmField
  public val twilightRiseSetCardContent: @Composable () -> Unit = {
    RiseSetCard(
      altitudeRise = "06:30",
      altitudeTransit = "12:45",
      altitudeSet = "18:30",
      bearingRise = "90.5° E",
      bearingTransit = "45.3°",
      bearingSet = "269.5° W",
      astronomicalTwilightBegin = "06:45",
      astronomicalTwilightEnd = "92.1° E",
      nauticalTwilightBegin = "18:15",
      nauticalTwilightEnd = "267.8° W")
  }

  /**
   * Rise and set carry text instead of times, and only bearingTransit is passed, so bearingRise
   * and bearingSet keep their defaults.
   */
  @JvmField
  public val circumpolarCardContent: @Composable () -> Unit = {
    RiseSetCard(
      altitudeRise = "Never rises",
      altitudeTransit = "12:45",
      altitudeSet = "Never sets",
      bearingTransit = "23.5°")
  }
}

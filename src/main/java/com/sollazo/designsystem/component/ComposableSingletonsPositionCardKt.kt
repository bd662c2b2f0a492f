/*
 * Holds four ready-made PositionCard calls, each a composable lambda kept in a field so callers
 * can draw a filled card without building its arguments. Every value is a preformatted display
 * string. The samples differ mostly in which parameters they pass. Parameters a sample leaves out
 * fall back to their defaults, so the set shows the card both fully populated and sparse.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsPositionCardKt {
  /**
   * The fullest sample: it passes every parameter the other three use except sidereal and
   * dayLength.
   */
  @JvmField
  public val virgoCardContent: @Composable () -> Unit = {
    PositionCard(
      primaryPositionDMS = "12ʰ 34ᵐ 56ˢ",
      declinationDMS = "+23° 45' 12\"",
      altitude = "45.3°",
      compassDirection = "135.2° SE",
      distance = "374,494,677 km (2.500 AU)",
      constellationName = "Virgo (Virgen)",
      rightAscensionDMS = "12ʰ 34ᵐ 52ˢ",
      declination = "+23° 45' 08\"",
      hourAngle = "3ʰ 25ᵐ 14ˢ",
      nextConjunction = "478.71 Mio km (3.200 AU)",
      azimuth = "125.4°",
      elevationAngle = "+2.3°",
      solarNoon = "180.2°",
      solarNoonElevation = "+0.1°",
      greatestElongation = "20m 50s")
  }

  /**
   * Passes only seven arguments and leaves the rest at their defaults; unlike the others, its
   * distance is given in light-years.
   */
  @JvmField
  public val orionCardContent: @Composable () -> Unit = {
    PositionCard(
      primaryPositionDMS = "5ʰ 55ᵐ 10ˢ",
      declinationDMS = "+07° 24' 25\"",
      altitude = "35.8°",
      compassDirection = "180° S",
      distance = "1344 ly",
      constellationName = "Orion (Orión)",
      hourAngle = "18ʰ 32ᵐ 45ˢ")
  }

  /**
   * Adds nextConjunction to the Orion set of arguments and passes no right ascension or
   * declination strings.
   */
  @JvmField
  public val ophiuchusCardContent: @Composable () -> Unit = {
    PositionCard(
      primaryPositionDMS = "15ʰ 23ᵐ 45ˢ",
      declinationDMS = "-18° 12' 33\"",
      altitude = "25.5°",
      compassDirection = "210° SW",
      distance = "107,710,547 km (0.720 AU)",
      constellationName = "Ophiuchus (Ofiuco)",
      hourAngle = "2ʰ 15ᵐ 30ˢ",
      nextConjunction = "107.71 Mio km (0.720 AU)")
  }

  /**
   * The only sample that omits constellationName and the only one that passes sidereal and
   * dayLength.
   */
  @JvmField
  public val aquariusCardContent: @Composable () -> Unit = {
    PositionCard(
      primaryPositionDMS = "22ʰ 15ᵐ 34ˢ",
      declinationDMS = "+42° 18' 05\"",
      altitude = "68.2°",
      compassDirection = "295° NW",
      distance = "435 km",
      rightAscensionDMS = "22ʰ 15ᵐ 32ˢ",
      declination = "+42° 18' 03\"",
      sidereal = "408 km",
      dayLength = "27,580 km/h")
  }
}

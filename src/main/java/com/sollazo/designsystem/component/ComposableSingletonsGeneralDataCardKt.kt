/*
 * Holds one composable lambda that renders GeneralDataCard with five fixed, preformatted strings.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsGeneralDataCardKt {
  /**
   * The arguments are positional, so their order must match the GeneralData constructor.
   */
  public val generalDataCardLambda: @Composable () -> Unit = {
    GeneralDataCard(
      GeneralData(
        "2460758.12345",
        "14ʰ 23ᵐ 45ˢ",
        "+3m 24s",
        "71.0 s",
        "23° 26' 12\"",
      ),
    )
  }
}

/*
 * Holds two ready-made composable lambdas that render FunFactsCard: one with an empty fact list,
 * the other with three fixed fact strings.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

public object ComposableSingletonsFunFactsCardKt {
  public val emptyFunFactsCardLambda: @Composable () -> Unit = {
    FunFactsCard(items = listOf())
  }

  public val funFactsCardLambda: @Composable () -> Unit = {
    FunFactsCard(
      items = listOf<String>(
        "The Sun contains 99.86% of all mass in the solar system.",
        "Light from the Sun takes about 8 minutes and 20 seconds to reach Earth.",
        "The Sun's core temperature is about 15 million °C.",
      ),
    )
  }
}

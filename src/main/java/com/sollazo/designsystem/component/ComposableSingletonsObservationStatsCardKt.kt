/*
 * Renders ObservationStatsCard in three fixed states, one per lambda, all with positional
 * arguments and 16 dp padding, so the argument order must match the card's parameter list.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val dedicatedObserverLambda: @Composable () -> Unit = {
    ObservationStatsCard(
        "Dedicated Observer",
        "\u2b50",
        750,
        42,
        0.5f,
        "Astronomy Enthusiast",
        1500,
        Modifier.padding(16.dp)
    )
}

/**
 * Passes null as the sixth and seventh arguments, where the other two calls pass a text and a
 * number.
 */
val masterAstronomerLambda: @Composable () -> Unit = {
    ObservationStatsCard(
        "Master Astronomer",
        "\ud83c\udfc6",
        15234,
        342,
        1.0f,
        null,
        null,
        Modifier.padding(16.dp)
    )
}

/**
 * Only call that passes a ninth argument, true.
 */
val enthusiastLambda: @Composable () -> Unit = {
    ObservationStatsCard(
        "Enthusiast",
        "\ud83c\udfaf",
        1750,
        89,
        0.75f,
        "Advanced",
        2500,
        Modifier.padding(16.dp),
        true
    )
}

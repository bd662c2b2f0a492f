/*
 * Keeps one preview content for MoonEventsSection. It passes an empty MoonEventDay list, so the
 * preview runs with no events. The two flags are true and false, the modifier is plain Modifier,
 * and the three callbacks are empty lambdas.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.MoonEventDay

object ComposableSingletonsMoonEventsSectionKt {

    // Preview content with an empty event list and no-op callbacks
    @JvmField
    val moonEventsSectionLambda: @Composable () -> Unit = {
        MoonEventsSection(
            emptyList<MoonEventDay>(),
            true,
            Modifier,
            false,
            {},
            {},
            {}
        )
    }
}

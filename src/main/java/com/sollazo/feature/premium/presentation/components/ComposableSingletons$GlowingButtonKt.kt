/*
 * Holds preview lambdas for two button styles, GlowingButton and SecondaryButton. Each draws its
 * button on the primary background with a sample label and a click handler that does nothing, so
 * the preview only shows the button and triggers no action.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object ComposableSingletonsGlowingButtonKt {
    @JvmField
    val glowingButtonPreview = composableLambdaInstance(
        key = -1125946234,
        tracked = false,
        block = @Composable {
            // Background comes before padding in the chain, so the 24 dp margin around the button
            // is painted with the primary colour.
            Box(
                modifier = Modifier.Companion.background(
                    color = PremiumColors.primaryColor,
                    shape = RectangleShape
                ).padding(24.dp),
                contentAlignment = Alignment.Companion.TopCenter,
                content = { GlowingButton(text = "Get Lifetime Access", {}) }
            )
        })

    @JvmField
    val secondaryButtonPreview = composableLambdaInstance(
        key = 578665285,
        tracked = false,
        block = @Composable {
            Box(
                modifier = Modifier.Companion.background(
                    color = PremiumColors.primaryColor,
                    shape = RectangleShape
                ).padding(24.dp),
                contentAlignment = Alignment.Companion.TopCenter,
                content = { SecondaryButton(text = "Subscribe Yearly", onClick = {}) }
            )
        })
}

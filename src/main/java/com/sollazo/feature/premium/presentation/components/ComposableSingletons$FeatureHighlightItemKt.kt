/*
 * Holds two shared composable lambdas for FeatureHighlightItem: a check icon tinted with the glow
 * colour, and a preview that places one highlight item on the primary background. Each is built
 * once as a field of the object, so every use gets the same lambda instance instead of a new one.
 * The keys are fixed and differ from each other, and @JvmField exposes each instance as a plain
 * field with no getter.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object `ComposableSingletons$FeatureHighlightItemKt` {
    @JvmField
    val checkIcon = composableLambdaInstance(
        key = 2114094506,
        tracked = false, block = @Composable {
            // The Box has no modifier of its own, so it wraps the 16 dp icon, and CenterEnd only
            // moves the icon when the parent forces the box to be wider than that.
            Box(
                contentAlignment = Alignment.Companion.CenterEnd,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null as String?,
                        modifier = Modifier.Companion.size(16.dp),
                        tint = PremiumColors.glowShadowColor
                    )
                }
            )
        })

    @JvmField
    val preview = composableLambdaInstance(
        key = 2104029120,
        tracked = false, block = @Composable {
            // Padding comes after background in the chain, so the 16 dp inset is filled with the
            // primary colour and is not left outside it.
            Box(
                modifier = Modifier.Companion.background(
                    color = PremiumColors.primaryColor,
                    shape = RectangleShape
                ).padding(16.dp),
                contentAlignment = Alignment.Companion.TopCenter,
                content = {
                    FeatureHighlightItem(
                        title = "Real-time Satellite Tracking",
                        description = "ISS, Starlink & 8,000+ satellites",
                        index = 0
                    )
                }
            )
        })
}

/*
 * Draws number labels beneath a slider track. sliderLabelsContent walks a fixed list of values
 * from 2 to 15 and maps each one linearly onto the scope's e() value, less a 10-unit inset at both
 * ends. It passes the resulting x to that label's outer modifier and then shows a Text of the
 * whole number. The object builds its two ComposableLambdaImpl values once, and the JvmStatic
 * invoke functions forward straight to the private content functions.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

import com.sollazo.designsystem.theme.RedNightColorMapperKt

import unnamed.ComposableSingletonLambda2
import unnamed.ScreenComposableDispatcher2

internal object `ComposableSingletons$StarsSettingsDialogKt` {
    /**
     * Built once, when the object initialises, with a fixed key, false and a
     * ScreenComposableDispatcher2 made from 20; every read returns that same instance.
     */
    @JvmField
    val sliderLabelsLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(1823913729, false, ScreenComposableDispatcher2(20))

    @JvmField
    val emptyLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(-329423366, false, ComposableSingletonLambda2(3))

    @JvmStatic
    fun invokeEmptyLambda(composer: Composer, changed: Int): Unit =
        emptyLambdaContent(composer, changed)

    @JvmStatic
    fun invokeSliderLabels(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ): Unit = sliderLabelsContent(boxWithConstraintsScope, composer, changed)

    private fun sliderLabelsContent(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var composer = composer
        var rowChanged = changed
        // When bits 2 and 4 (mask 6) of changed are both clear, one of them is filled in from
        // composer.Y on the scope: 4 when it returns true, 2 otherwise. A bit already set by the
        // caller is kept.
        if ((changed and 6) == 0) {
            rowChanged =
                rowChanged or (if (composer.Y(boxWithConstraintsScope)) 4 else 2)
        }
        // The second argument is false only when bits 1, 2 and 16 read 0, 1 and 1. For example, 18
        // and 19 = 18 gives false, while 4 or 19 give true.
        if (composer.t(
                rowChanged and 1,
                (rowChanged and 19) != 18
            )
        ) {
            val key = ComposerKt.a
            val dialogPadding = Dp.o
            // Track span is e() less 10 at each end, so an e() of 280 leaves 260 for the ticks.
            val sliderWidth = boxWithConstraintsScope.e() - 10.0f - 10.0f
            // The values are not evenly spaced, so the gap from 12 to 15 is half again as wide as
            // each 2-step gap.
            val magArray = listOf(2.0f, 4.0f, 6.0f, 8.0f, 10.0f, 12.0f, 15.0f)

            for (mag in magArray) {
                // Position of the tick along the slider track
                val offsetFraction = (mag - 2.0f) / 13.0f
                // Because 15 - 2 = 13, a value of 2 maps to the left inset and 15 to the right
                // end. With a 260 span, 6 gives 4/13 * 260 = 80 and lands at x 90.
                val tickX = 10.0f + offsetFraction * sliderWidth
                val labelText = mag.toInt().toString()

                // Shift the label left by roughly half its width to centre it on the tick
                val charCount = labelText.length
                // One-digit labels (2, 4, 6, 8) move 4 left and two-digit labels (10, 12, 15) move
                // 8 left; longer text would move 12.
                val labelOffsetX = when (charCount) {
                    2 -> -8.0f
                    else -> if (charCount != 1) -12.0f else -4.0f
                }

                val modifier = OffsetKt.c(Modifier.n, tickX, 0.0f, 2)

                val businessLogic = BoxKt.b(Alignment.Companion.b, false)

                // Long.hashCode folds the 64-bit key hash into an Int by XOR of its high and low
                // 32 bits.
                val compositeKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(
                    composer,
                    0
                ))

                val localMap = composer.r()

                val materializedModifier = ComposedModifierKt.c(composer, modifier)

                val layoutFactory = ComposeUiNode.Companion.b

                // A null composer.l() leads to ComposablesKt.a() and a thrown
                // NullPointerException, so nothing further happens for this label.
                if (composer.l() == null) {
                    ComposablesKt.a()
                    throw NullPointerException()
                }

                composer.L()
                if (composer.h()) {
                    composer.N(layoutFactory)
                } else {
                    composer.s()
                }

                Updater.c(
                    composer,
                    businessLogic,
                    ComposeUiNode.Companion.f
                )

                Updater.c(
                    composer,
                    localMap,
                    ComposeUiNode.Companion.e
                )

                Updater.c(
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.Companion.g
                )

                Updater.b(
                    composer,
                    ComposeUiNode.Companion.h
                )

                Updater.c(
                    composer,
                    materializedModifier,
                    ComposeUiNode.Companion.d
                )

                val textStyle = MaterialTheme.a.getTypography(composer, 0).o

                // The color is nightAwareNeutral applied to a Color.c result built from Color.f
                // and 0.5f, with true as the flag. It is recomputed for every label.
                val labelColor = RedNightColorMapperKt.nightAwareNeutral_3J_VO9M(
                    Color.c(Color.f, 0.5f, 0.0f, 0.0f, 0.0f, 14),
                    true,
                    composer,
                    54,
                    0
                )

                val textModifier = OffsetKt.c(Modifier.n, labelOffsetX, 0.0f, 2)

                TextKt.Text_Nvy7gAk(
                    labelText,
                    textModifier,
                    labelColor,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    0,
                    0,
                    131064
                )

                composer.w()
            }
            val endKey = ComposerKt.a
        } else {
            composer.O()
        }
    }

    /**
     * Emits no content: apart from composer.O(), which runs when changed and 3 equals 2, the
     * function does nothing.
     */
    private fun emptyLambdaContent(
        composer: Composer,
        changed: Int,
    ) {
        var composer = composer
        if (composer.t(
                changed and 1,
                (changed and 3) != 2
            )
        ) {
            val key = ComposerKt.a
        } else {
            composer.O()
        }
    }
}

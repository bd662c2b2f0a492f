/*
 * Draws signed tick labels under two sliders, one running from -2 to 2 and one from -3 to 3. Each
 * label function maps its whole-number values linearly onto the scope's e() value, less a 10-unit
 * inset on both sides. It passes that x to the label's outer modifier and shows a Text such as
 * "-2", "0" or "+3". The two functions differ only in their value list and divisor, so any change
 * to layout, style or color has to be made in both. The object builds three ComposableLambdaImpl
 * values once, and its JvmStatic invoke functions forward to the private content functions.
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

import unnamed.ComposableContentDispatch
import unnamed.MixedFunction3Dispatcher

internal object `ComposableSingletons$VisualEffectsSettingsDialogKt` {
    /**
     * twoStepLabelsLambda and threeStepLabelsLambda share the MixedFunction3Dispatcher type and
     * differ only in the 1 or 2 passed to it.
     */
    @JvmField
    val twoStepLabelsLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(-1042714041, false, MixedFunction3Dispatcher(1))

    @JvmField
    val threeStepLabelsLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(1655946814, false, MixedFunction3Dispatcher(2))

    @JvmField
    val emptyLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(1104420954, false, ComposableContentDispatch(27))

    @JvmStatic
    fun invokeTwoStepLabels(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ): Unit = twoStepLabelsContent(boxWithConstraintsScope, composer, changed)

    @JvmStatic
    fun invokeEmptyLambda(composer: Composer, changed: Int): Unit =
        emptyLambdaContent(composer, changed)

    @JvmStatic
    fun invokeThreeStepLabels(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ): Unit = threeStepLabelsContent(boxWithConstraintsScope, composer, changed)

    private fun emptyLambdaContent(
        composer: Composer,
        changed: Int,
    ) {
        var composer = composer
        // Nothing is emitted; composer.O() runs only when changed and 3 equals 2.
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

    private fun threeStepLabelsContent(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var composer = composer
        var rowChanged = changed
        // If bits 2 and 4 of changed are both clear, 4 is added when composer.Y returns true for
        // the scope and 2 otherwise. A value the caller already set is kept.
        if ((changed and 6) == 0) {
            rowChanged =
                rowChanged or (if (composer.Y(boxWithConstraintsScope)) 4 else 2)
        }
        // The second argument is false only when bits 1, 2 and 16 read 0, 1 and 1. For example,
        // changed 16 with Y false becomes 18, and 18 and 19 = 18 makes the test false.
        if (composer.t(
                rowChanged and 1,
                (rowChanged and 19) != 18
            )
        ) {
            val key = ComposerKt.a
            val dialogPadding = Dp.o
            // Track span is e() less 10 at each end, so an e() of 320 leaves 300.
            val sliderWidth = boxWithConstraintsScope.e() - 10.0f - 10.0f
            val labels = listOf(-3.0f, -2.0f, -1.0f, 0.0f, 1.0f, 2.0f, 3.0f)

            for (item in labels) {
                // Position of the tick along the slider track
                val value = item.toFloat()
                // Adding 3 and dividing by 6 sends -3 to 0 and +3 to 1. With a 300 span, -1 gives
                // 2/6 * 300 = 100 and sits at x 110, while 0 sits at the middle, x 160.
                val fraction = (value + 3.0f) / 6.0f
                val offsetX = 10.0f + fraction * sliderWidth

                // Zero is written bare, positives get a leading plus (1.0f becomes "+1"), and
                // negatives keep the minus from toString, so every nonzero label shows its sign.
                val labelText = if (value == 0.0f) {
                    "0"
                } else {
                    val intVal = value.toInt()
                    if (value > 0.0f) "+$intVal" else intVal.toString()
                }

                // Shift the label left by roughly half its width to centre it on the tick
                val xOffset = when (labelText.length) {
                    // Every nonzero value here yields a two-character label and moves 6 left; "0"
                    // moves 4 left, and -8 would apply only to longer text.
                    2 -> -6.0f
                    else -> if (labelText.length != 1) -8.0f else -4.0f
                }

                val modifier = OffsetKt.c(Modifier.n, offsetX, 0.0f, 2)

                val businessLogic = BoxKt.b(Alignment.Companion.b, false)

                // Long.hashCode folds the 64-bit key hash into an Int by XOR of its two 32-bit
                // halves.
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

                // The prepared values go to Updater one at a time, each with its own
                // ComposeUiNode.Companion entry. The Updater.b call between them takes only the
                // composer.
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

                // The style is field o of the theme typography, the same field the star magnitude
                // labels use.
                val typographyStyle = MaterialTheme.a.getTypography(composer, 0).o

                // The color is nightAwareNeutral applied to a Color.c result built from Color.f
                // and 0.5f, with true as the flag. It is recomputed for every label.
                val labelColor = RedNightColorMapperKt.nightAwareNeutral_3J_VO9M(
                    Color.c(Color.f, 0.5f, 0.0f, 0.0f, 0.0f, 14),
                    true,
                    composer,
                    54,
                    0
                )

                val textModifier = OffsetKt.c(Modifier.n, xOffset, 0.0f, 2)

                // Only the text, modifier, color and style are passed; the remaining slots stay
                // null, 0 or false.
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
                    typographyStyle,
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
     * Follows the same steps as threeStepLabelsContent, for the values -2 to 2.
     */
    private fun twoStepLabelsContent(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var composer = composer
        var rowChanged = changed
        // This is the same bit fill-in as in threeStepLabelsContent: 4 or 2 comes from composer.Y
        // only when the caller set neither bit of mask 6.
        if ((changed and 6) == 0) {
            rowChanged =
                rowChanged or (if (composer.Y(boxWithConstraintsScope)) 4 else 2)
        }
        if (composer.t(
                rowChanged and 1,
                (rowChanged and 19) != 18
            )
        ) {
            val key = ComposerKt.a
            val dialogPadding = Dp.o
            // Track span is e() less 10 at each end, so an e() of 220 leaves 200.
            val sliderWidth = boxWithConstraintsScope.e() - 10.0f - 10.0f
            val labels = listOf(-2.0f, -1.0f, 0.0f, 1.0f, 2.0f)

            for (item in labels) {
                // Position of the tick along the slider track
                val value = item.toFloat()
                // Adding 2 and dividing by 4 sends -2 to 0 and +2 to 1. With a 200 span, -1 gives
                // 0.25 * 200 = 50 and lands at x 60, and +1 lands at x 160.
                val fraction = (value + 2.0f) / 4.0f
                val offsetX = 10.0f + fraction * sliderWidth

                val labelText = if (value == 0.0f) {
                    "0"
                } else {
                    val intVal = value.toInt()
                    // 2.0f becomes "+2" and -2.0f becomes "-2". Both are two characters long, so
                    // both take the -6 shift below.
                    if (value > 0.0f) "+$intVal" else intVal.toString()
                }

                // Shift the label left by roughly half its width to centre it on the tick
                val xOffset = when (labelText.length) {
                    2 -> -6.0f
                    else -> if (labelText.length != 1) -8.0f else -4.0f
                }

                val modifier = OffsetKt.c(Modifier.n, offsetX, 0.0f, 2)

                val businessLogic = BoxKt.b(Alignment.Companion.b, false)

                val compositeKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(
                    composer,
                    0
                ))

                val localMap = composer.r()

                val materializedModifier = ComposedModifierKt.c(composer, modifier)

                val layoutFactory = ComposeUiNode.Companion.b

                // This is the same null guard as in the three-step labels: ComposablesKt.a() runs
                // and then a NullPointerException is thrown.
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

                // The style and color match the three-step labels, so the labels on both sliders
                // look alike.
                val typographyStyle = MaterialTheme.a.getTypography(composer, 0).o

                val labelColor = RedNightColorMapperKt.nightAwareNeutral_3J_VO9M(
                    Color.c(Color.f, 0.5f, 0.0f, 0.0f, 0.0f, 14),
                    true,
                    composer,
                    54,
                    0
                )

                val textModifier = OffsetKt.c(Modifier.n, xOffset, 0.0f, 2)

                // The Text receives labelText, textModifier, labelColor and typographyStyle, and
                // every other slot is left null, 0 or false.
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
                    typographyStyle,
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
}

/*
 * Holds three shared composable lambdas that render TimeControlButtons with fixed arguments and
 * empty callbacks, so interacting with them changes nothing. They differ only in the leading
 * boolean, the TimeStep and showTooltip. The first uses hours with the tooltip, the second uses
 * days with the boolean true, and the third uses hours without the tooltip.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.sollazo.domain.model.TimeStep

// Shared composable lambdas showing TimeControlButtons in different states.
object ComposableSingletonsTimeControlButtonsKt {
    @JvmField
    val hoursLambda: ComposableLambda = composableLambdaInstance(
        242781169,
        false,
        @Composable {
            // The leading arguments are positional, so reordering TimeControlButtons parameters of
            // the same type would change what is passed without a compile error.
            TimeControlButtons(
                false,
                TimeStep.HOURS,
                {},
                { _, _ -> },
                {},
                showTooltip = true
            )
        }
    )

    @JvmField
    val daysLambda: ComposableLambda = composableLambdaInstance(
        1132634732,
        false,
        @Composable {
            // Differs from hoursLambda only in the leading boolean being true and the step being
            // days.
            TimeControlButtons(
                true,
                TimeStep.DAYS,
                {},
                { _, _ -> },
                {},
                showTooltip = true
            )
        }
    )

    /**
     * Same as hoursLambda except showTooltip is false, so the two can be compared for the
     * tooltip alone.
     */
    @JvmField
    val hoursNoTooltipLambda: ComposableLambda = composableLambdaInstance(
        660416831,
        false,
        @Composable {
            TimeControlButtons(
                false,
                TimeStep.HOURS,
                {},
                { _, _ -> },
                {},
                showTooltip = false
            )
        }
    )
}

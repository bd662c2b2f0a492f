/*
 * Holds seven reusable composable lambdas, each of which delegates to
 * previewCelestialObjectInfoPopupCompact with fixed boolean arguments, so each variant of the
 * compact info popup can be rendered on its own without other state.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCelestialObjectInfoPopupKt {
    val `composableLambda` = composableLambdaInstance(
        77826197,
        false,
        @Composable {
            previewCelestialObjectInfoPopupCompact(true)
        },
    )
    val `composableLambda-1` = composableLambdaInstance(
        -1015156919,
        false,
        @Composable {
            previewCelestialObjectInfoPopupCompact(false)
        },
    )
    /**
     * Calls with the same argument as the first lambda, so it renders the same popup variant under
     * a different key.
     */
    val `composableLambda-2` = composableLambdaInstance(
        1954812355,
        false,
        @Composable {
            previewCelestialObjectInfoPopupCompact(true)
        },
    )
    val `composableLambda-3` = composableLambdaInstance(
        569411675,
        false,
        @Composable {
            previewCelestialObjectInfoPopupCompact(false)
        },
    )
    val `composableLambda-4` = composableLambdaInstance(
        1752258539,
        false,
        @Composable {
            previewCelestialObjectInfoPopupCompact(false)
        },
    )
    val `composableLambda-5` = composableLambdaInstance(
        -2004273249,
        false,
        @Composable {
            previewCelestialObjectInfoPopupCompact(false)
        },
    )
    val `composableLambda-6` = composableLambdaInstance(
        -1939207184,
        false,
        @Composable {
            // This is the only lambda that passes a second argument to
            // previewCelestialObjectInfoPopupCompact; the other six pass just one.
            previewCelestialObjectInfoPopupCompact(false, true)
        },
    )
}

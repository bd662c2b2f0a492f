/*
 * Holds composable lambdas that render MOObjectActionsBottomSheet with fixed names and no-op
 * callbacks, so it can be shown without real data.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/** Preview content for [MOObjectActionsBottomSheet]. */
object ComposableSingletonsMOObjectActionsBottomSheetKt {
    val andromedaGalaxyPreview: @Composable () -> Unit = {
        MOObjectActionsBottomSheet(
            ("Andromeda Galaxy (M31)"),
            (false),
            {},
            {},
            {}
        )
    }

    /**
     * This is the same call as above except that the boolean argument is true, so both values of
     * that flag can be compared.
     */
    val orionNebulaPreview: @Composable () -> Unit = {
        MOObjectActionsBottomSheet(
            ("Orion Nebula (M42)"),
            (true),
            {},
            {},
            {}
        )
    }
}

package com.sollazo.mobileobservatorypro.feature.search.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSearchScreen {
    /** Composable lambda with an empty body; it only skips its group when nothing changed. */
    val lambda: ComposableLambda = composableLambdaInstance(
        670571326,
        false,
        { composer: Composer, changed: Int ->
            if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // When the low two bits of changed equal 2, the inputs are unchanged, so the group
                // is skipped rather than run again.
                composer.skipToGroupEnd()
            }
        }
    )
}

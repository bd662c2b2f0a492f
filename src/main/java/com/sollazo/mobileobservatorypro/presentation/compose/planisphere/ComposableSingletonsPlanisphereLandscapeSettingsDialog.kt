package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.runtime.Composable

/** Composable lambdas used by the landscape settings dialog. */
object ComposableSingletonsPlanisphereLandscapeSettingsDialog {

    /**
     * Emits no UI, so any slot given this lambda stays empty.
     */
    @JvmField
    val placeholder: @Composable (() -> Unit) =
        @Composable {}
}

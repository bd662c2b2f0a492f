package com.sollazo.feature.location.presentation

import androidx.compose.runtime.Composable

// Shared composable lambdas and previews of the location settings screen.
object ComposableSingletonsLocationSettingsScreen {

    /**
     * All seven callbacks are no-ops, so the preview only renders and no action has any effect.
     */
    val settingsScreenContent: @Composable () -> Unit = {
        showDefaultLocationSettingsContent({ }, { }, { }, { }, { }, { }, { })
    }
}

/*
 * Exposes a single stored composable lambda that shows MOFeatureLockedDialog filled with sample
 * text for every string parameter.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMOFeatureLockedDialog {
    @JvmField
    val lockedDialogLambda: @Composable () -> Unit = { lockedDialog() }

    /**
     * Preview for MOFeatureLockedDialog.
     */
    @Composable
    private fun lockedDialog() {
        // Both onDismiss and onUpgradeClick are no-ops, so neither button changes anything and the
        // dialog stays on screen.
        MOFeatureLockedDialog(
            title = "Satellite Tracking",
            description = "Track ISS, Starlink, and 8,000+ satellites in real-time",
            onDismiss = {},
            onUpgradeClick = {},
            upgradeButtonText = "Upgrade to Premium",
            dismissButtonText = "Maybe Later",
            customMessage = "Upgrade to Premium to unlock this feature and much more!",
            premiumFeatureName = "Upgrade"
        )
    }
}

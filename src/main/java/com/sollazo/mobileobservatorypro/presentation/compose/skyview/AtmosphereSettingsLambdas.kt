/*
 * Keeps the atmosphere settings dialog's composable pieces as values in an object, so they are
 * created once and shared by every caller. The restore-defaults label gets its color from a fixed
 * base passed through nightAwareNeutral.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Lambda extractions for the atmosphere settings dialog.
 */
internal object AtmosphereSettingsLambdas {
    /**
     * White at 92 percent alpha, built once; nightAwareNeutral adjusts it each composition.
     */
    private val restoreDefaultsTextColor = Color.White.copy(alpha = 0.92f)

    /**
     * The RowScope receiver lets this fill any slot that takes row content.
     */
    val restoreDefaultSettingsLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.RestoreDefaultSettings),
            color = restoreDefaultsTextColor.nightAwareNeutral(true)
        )
    }

    val placeholderLambda: @Composable () -> Unit = {
    }

}

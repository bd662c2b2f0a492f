/*
 * Keeps two @JvmField lambdas on a singleton: a RowScope label that shows the restore-defaults
 * string in the titleMedium style, and one that shows PlanisphereResetDefaultsSettingsContent with
 * no arguments.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

/** Composes the restore defaults content. */
object ComposableSingletonsPlanisphereResetDefaultsSettingsDialog {

    /**
     * Needs a RowScope receiver, so it fits only content slots that supply one.
     */
    @JvmField
    val restoreDefaultsLabel: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(
                text = stringResource(R.string.RestoreDefaultSettings),
                style = MaterialTheme.typography.titleMedium,
            )
        }

    @JvmField
    val resetDefaultsContent: @Composable (() -> Unit) =
        @Composable {
            PlanisphereResetDefaultsSettingsContent()
        }
}

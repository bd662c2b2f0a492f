package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

/** Text colour of the restore-defaults action on the dark settings sheet. */
private val RestoreDefaultsTextColor = Color.White.copy(alpha = 0.92f)

/** Composable lambdas used by the atmosphere settings dialog. */
object ComposableSingletonsPlanisphereAtmosphereSettingsDialog {

    /**
     * The RowScope receiver lets this label fill a Row-scoped content slot. The explicit color
     * overrides any color set by the theme text style.
     */
    @JvmField
    val restoreDefaultsLabel: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(text = stringResource(R.string.RestoreDefaultSettings), color = RestoreDefaultsTextColor)
        }

    @JvmField
    val placeholder: @Composable (() -> Unit) =
        @Composable {}
}

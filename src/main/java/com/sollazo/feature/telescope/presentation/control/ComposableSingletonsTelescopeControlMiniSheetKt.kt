/*
 * Stores two composables for the telescope mini control sheet: a semibold full-controls label and
 * a preview of the sheet using the FIND slew rate.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.core.telescope.model.TelescopePosition
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

object ComposableSingletonsTelescopeControlMiniSheetKt {
    /**
     * The RowScope receiver means this lambda can only be invoked where a RowScope is available,
     * such as inside a Row. Its text color comes from a fixed ARGB value passed through
     * nightAwareNeutral with true.
     */
    @JvmField
    val fullControlsLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.telescope_full_controls),
            color = Color(0xFF4A90D9).nightAwareNeutral(true),
            fontWeight = FontWeight.SemiBold
        )
    }

    // Preview content: the mini sheet at a fixed position with no-op callbacks
    @JvmField
    val miniSheetPreview: @Composable () -> Unit = {
        TelescopeControlMiniSheet(
            TelescopePosition(12.5, -45.25),
            SlewRate.FIND,
            { _, _ -> },
            {},
            {},
            {},
            {},
            {}
        )
    }
}

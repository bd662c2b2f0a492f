/*
 * Holds three composable lambdas as fields of one object, so each is built once and reused. Two of
 * them draw icons and one previews the Galilean satellites screen. The preview gives
 * GalileanSatellitesContent a fixed GalileanSatellitesUiState, a fixed time string and
 * TimeStep.HOURS. Its callbacks are empty lambdas, so it renders without a data source and ignores
 * input. The fields share no state and need no call order.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.model.GalileanSatellitesUiState

object ComposableSingletonsGalileanSatellitesScreenKt {

    /**
     * The icon is 20 dp and tinted by nightAwareNeutral, given black at 60 percent alpha and true.
     * Its description is read from string resources each time it composes.
     */
    @JvmField
    val infoTitleIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Info,
            stringResource(R.string.galilean_satellites_info_title),
            Modifier.size(20.dp),
            nightAwareNeutral(Color.Black.copy(alpha = 0.6f), true)
        )
    }

    // Preview content with a fixed sample state and no-op callbacks
    @JvmField
    val screenPreviewLambda: @Composable () -> Unit = {
        GalileanSatellitesContent(
            GalileanSatellitesUiState(
                "Mo, 20.10.2025 14:02 UTC+2",
                "Freiburg, Germany",
                0,
                isLoading = false
            ),
            TimeStep.HOURS,
            false,
            "Mo, 20.10.2025 14:02 UTC+2",
            {},
            {},
            Modifier,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            {},
            {},
            { _, _ -> },
            {},
            { _, _, _ -> },
            {},
            {}
        )
    }

    /**
     * No size or tint is passed, so Icon's own defaults apply. The description is the localized
     * center-in-sky string.
     */
    @JvmField
    val centerInSkyIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.CenterFocusStrong, stringResource(R.string.center_in_sky_view))
    }
}

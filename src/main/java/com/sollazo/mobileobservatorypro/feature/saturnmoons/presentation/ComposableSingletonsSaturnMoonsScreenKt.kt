/*
 * Holds three composable lambdas, each created once when the object initializes and kept in a
 * field, so every caller shares the same instance. Two draw Material icons whose content
 * descriptions come from string resources, so screen readers get text that follows the app's
 * locale. The third renders SaturnMoonsContent with a fixed SaturnMoonsUiState and empty callbacks
 * for a preview.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation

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
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.model.SaturnMoonsUiState

/**
 * Shared composable lambdas used by the Saturn moons screen and its preview.
 */
internal object ComposableSingletonsSaturnMoonsScreenKt {
    /**
     * Icon and description are passed by position, and no modifier or tint is given, so Icon's
     * default size and color apply.
     */
    @JvmField
    val centerInSkyViewIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.CenterFocusStrong,
            stringResource(R.string.center_in_sky_view)
        )
    }

    /**
     * Size is fixed at 20dp. The tint is light gray at 60% alpha passed through nightAwareNeutral
     * with true as its second argument, so the final color depends on that helper.
     */
    @JvmField
    val infoIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.saturn_moons_info_title),
            modifier = Modifier.size(20.dp),
            tint = nightAwareNeutral(Color.LightGray.copy(alpha = 0.6f), true)
        )
    }

    // Sample content with fixed values and no-op callbacks.
    @JvmField
    val saturnMoonsContentPreview: @Composable () -> Unit = {
        val state = SaturnMoonsUiState(
            dateText = "Mo, 20.10.2025 14:02 UTC+2",
            locationText = "Freiburg, Germany",
            selectedMoonIndex = 0,
            isLoading = false
        )
        SaturnMoonsContent(
            state,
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
            { _, _ -> },
            {},
            { _, _, _ -> },
            {},
            {}
        )
    }
}

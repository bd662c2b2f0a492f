/*
 * Supplies shared composable pieces and a design-time preview for the apparent-diameters screen.
 * TourRestartIcon draws a help icon with a localized description and a tint from
 * nightAwareNeutral. RetryButtonText shows the localized retry label inside a button row. The
 * preview fills a UI state with two fixed objects and passes no-op lambdas for every callback, so
 * the screen renders without a ViewModel.
 */
package com.sollazo.feature.apparentdiameters.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.apparentdiameters.presentation.model.ApparentDiametersUiState
import com.sollazo.feature.apparentdiameters.presentation.model.CelestialObjectData
import com.sollazo.mobileobservatory.R

/** Icon for restarting the guided tour. */
internal val TourRestartIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
        contentDescription = stringResource(R.string.tour_restart),
        tint = nightAwareNeutral(Color.f, true)
    )
}

/** Content of the retry button. */
internal val RetryButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.Retry),
        color = MaterialTheme.colorScheme.z
    )
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ApparentDiametersScreenPreview() {
    // The Double field matches the formatted angle in arcseconds: 31' 59" is 31 × 60 + 59 = 1919,
    // and 29' 15" is 1755.
    val items = listOf(
        CelestialObjectData(
            1,
            "Sun",
            null,
            android.R.drawable.ic_dialog_alert,
            "31' 59\"",
            1919.0,
            "1,392,000 km",
            "-26.7",
            0.95f
        ),
        CelestialObjectData(
            2,
            "Moon",
            null,
            android.R.drawable.ic_dialog_info,
            "29' 15\"",
            1755.0,
            "3,474 km",
            "-12.6",
            0.72f
        )
    )

    // The slider position is derived from the same 0.52 degree diameter, so the two values agree:
    // ln(0.52 / 5) / ln(5.5556e-5) ≈ -2.263 / -9.798 ≈ 0.231, which gives position ≈ 231.
    ApparentDiametersScreen(
        ApparentDiametersUiState(
            items,
            0.52,
            ApparentDiametersScale.diameterToPosition(0.52),
            "2025-03-14 21:45",
            "Berlin, Germany"
        ),
        {},
        {},
        {},
        {},
        TimeStep.HOURS,
        false,
        "Fri, 25.09.2025 22:30",
        {},
        { _, _ -> },
        {},
        { _, _, _ -> },
        {},
        {}
    )
}

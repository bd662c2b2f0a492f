/*
 * Holds composable lambdas for YearVisibilityCard: placeholder text for the chart slot and two
 * samples. One sample passes a subtitle, a click handler and the placeholder as content. The other
 * passes only a title and sets isLoading to false.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.nightAwareNeutral

object ComposableSingletonsYearVisibilityCardKt {

    /**
     * Placeholder text for the chart slot. Its colour is Color.White at 80% alpha, passed through
     * nightAwareNeutral with the second argument fixed to true.
     */
    val chartPlaceholder: @Composable () -> Unit = {
        Text(
            text = "Year visibility chart will be shown here",
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * The placeholder is read when this lambda runs, so the card gets the same instance that
     * chartPlaceholder holds.
     */
    val cardWithChartPreview: @Composable () -> Unit = {
        YearVisibilityCard(
            title = "Visibility Oct 2025 to Oct 2026",
            subtitle = "Colored bar shows night-time visibility. Amber curve: brightness. Blue curve: angular diameter. Tap to inspect values.",
            onClick = {},
            content = chartPlaceholder
        )
    }

    /**
     * Only title and isLoading are passed, so subtitle, onClick and content fall back to
     * YearVisibilityCard's defaults.
     */
    val cardWithoutChartPreview: @Composable () -> Unit = {
        YearVisibilityCard(
            title = "Visibility Oct 2025 to Oct 2026",
            isLoading = false
        )
    }
}

/*
 * Keeps the Tonight's Best screen's composable lambdas as fixed object fields, so each is built
 * once and the same instance is passed wherever it is used. None captures local state; each reads
 * only string resources, theme values, hard-coded sizes or sample data. They supply a snackbar
 * renderer, text and icon content, a help text block, skeleton loading placeholders and a header
 * filled with fixed sample times.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.designsystem.component.SkeletonBox
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.shared.HtmlText

/** Singletons — lambdas written without capturing any local state. */
internal object ComposableSingletonsTonightsBestScreenKt {
    /**
     * Takes the SnackbarData handed over by a snackbar host and draws it with the design system's
     * MOSnackbar.
     */
    val lambda_main_0 =
        @Composable
        @Suppress("ComposableFunctionBody", "ComposableNaming")
        { snackbarData: SnackbarData ->
            MOSnackbar(data = snackbarData)
        }

    /**
     * Label content showing the localized filter_now string.
     */
    val lambda_main_1 =
        @Composable
        @Suppress("ComposableFunctionBody", "ComposableNaming")
        { Text(stringResource(R.string.filter_now)) }

    // Empty box content
    val lambda_box_0: @Composable BoxScope.() -> Unit = {}

    /**
     * A second empty box body, kept as its own field, so it is a separate instance from
     * lambda_box_0.
     */
    val lambda_box_1: @Composable BoxScope.() -> Unit = {}

    val lambda_visibility_0 =
        @Composable
        @Suppress("ComposableFunctionBody", "ComposableNaming")
        {
            // Help text for the visibility bar, drawn by HtmlText at full width in the muted
            // onSurfaceVariant colour.
            HtmlText(
                text = stringResource(R.string.visibility_bar_help_description),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.fillMaxWidth(),
            )
        }

    /**
     * The RowScope receiver matches the content slot type of Material buttons, so this fits there
     * as a Retry label.
     */
    val lambda_svc_0: @Composable RowScope.() -> Unit =
        @Composable
        @Suppress("ComposableFunctionBody", "ComposableNaming")
        {
            Text(stringResource(R.string.Retry))
        }

    val lambda_el_0 =
        @Composable
        @Suppress("ComposableFunctionBody", "ComposableNaming")
        {
            // The content description gives screen readers the scroll-to-top label, and the
            // onPrimary tint keeps the arrow readable on a primary-coloured container.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowUp,
                contentDescription = stringResource(R.string.ScrollToTop),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }
    /**
     * Receives the item scope and an index and ignores both, so every indexed item shows the same
     * event skeleton row.
     */
    val lambda_main_2 = @Composable { _: LazyItemScope, _: Int ->
        TonightsBestEventSkeletonItem()
    }
    /**
     * A single lazy item holding the full skeleton content, full width with 32 dp padding on all
     * sides.
     */
    val lambda_main_3: @Composable LazyItemScope.() -> Unit = {
        TonightsBestSkeletonContent(modifier = Modifier.fillMaxWidth().padding(32.dp))
    }
    /**
     * Loading card shape: a title row with 140 dp and 80 dp bars, an image block beside three text
     * lines, three 28 dp chips, then a 200 dp footer line.
     */
    val lambda_svc_1: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                SkeletonBox(width = 140.dp, height = 20.dp, cornerRadius = 4.dp)
                SkeletonBox(width = 80.dp, height = 16.dp, cornerRadius = 4.dp)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                // Weights 1f and 2f split the width left after the 12 dp spacer one third to two
                // thirds, so a 324 dp row gives 104 dp for the image block and 208 dp for the text
                // column.
                SkeletonBox(height = 80.dp, cornerRadius = 12.dp, modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(2f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    SkeletonBox(height = 14.dp, cornerRadius = 4.dp)
                    SkeletonBox(width = 180.dp, height = 14.dp, cornerRadius = 4.dp)
                    SkeletonBox(width = 140.dp, height = 12.dp, cornerRadius = 4.dp)
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The 14 dp radius is half of the 28 dp height, which gives these placeholders a
                // pill shape.
                SkeletonBox(width = 60.dp, height = 28.dp, cornerRadius = 14.dp)
                SkeletonBox(width = 80.dp, height = 28.dp, cornerRadius = 14.dp)
                SkeletonBox(width = 70.dp, height = 28.dp, cornerRadius = 14.dp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            SkeletonBox(width = 200.dp, height = 14.dp, cornerRadius = 4.dp)
        }
    }

    val lambda_rec_1 =
        @Composable
        @Suppress("ComposableFunctionBody", "ComposableNaming")
        {
            // Same skeleton content as lambda_main_3, but with no lazy item receiver, so it fits
            // plain composable slots.
            TonightsBestSkeletonContent(
                modifier = Modifier.fillMaxWidth()
                    .padding(32.dp),
            )
        }
    /**
     * Header filled with fixed sample times and a moon phase rather than computed values; the moon
     * icon comes from the core resources R, not the app R imported above.
     */
    val lambda_rec_0: @Composable () -> Unit = {
        TonightsBestHeader(
            data = TonightsBestHeaderData(
                sunRise = "06:45",
                sunRiseAzimuth = "62° E",
                sunSet = "19:23",
                sunSetAzimuth = "298° W",
                civilTwilightEnd = "19:53",
                nauticalTwilightEnd = "20:26",
                astronomicalTwilightEnd = "21:01",
                localMidnight = "00:12",
                moonRise = "15:23",
                moonSet = "02:45",
                moonPhase = "Waxing Gibbous 78%",
                moonPhaseIcon = com.sollazo.mobileobservatorypro.core.resources.R.drawable.icon_moon,
            ),
            modifier = Modifier.padding(16.dp),
        )
    }
}

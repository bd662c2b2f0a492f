/*
 * Holds the pieces of the solar eclipse promotion banner: a close icon and an offer label, both
 * with text from string resources, and a call of MOSolarEclipsePromotionBanner with fixed price
 * strings.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

private val dismissIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.eclipse_campaign_dismiss)
    )
}

/**
 * The RowScope receiver gives it the shape of a Material3 Button content slot.
 */
private val offerTextLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.eclipse_campaign_view_offer))
}

/**
 * Prices are passed as already formatted strings, and the two empty lambdas follow them by
 * position.
 */
@Suppress("UNUSED_PARAMETER")
private val priceBannerLambda: @Composable () -> Unit = {
    MOSolarEclipsePromotionBanner(
        discountedPrice = "€4.99",
        originalPrice = "€9.99",
        {},
        {},
        modifier = Modifier.padding(16.dp)
    )
}

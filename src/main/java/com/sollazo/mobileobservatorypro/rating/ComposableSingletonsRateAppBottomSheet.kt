/*
 * Stores composable lambdas for the rate-app bottom sheet in fields of a singleton object, so each
 * lambda is created once and the same instance is reused wherever it is passed.
 */
package com.sollazo.mobileobservatorypro.rating

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sollazo.mobileobservatory.R

internal object ComposableSingletonsRateAppBottomSheet {
    @JvmField
    val rateNowLambda: @Composable RowScope.() -> Unit = { rateNowContent() }

    @JvmField
    val sheetLambda: @Composable () -> Unit = { sheetContent() }

    @Composable
    fun sheetContent() {
        // All three callbacks are empty lambdas, so any action that invokes them has no effect in
        // this rendering.
        RateAppContent({}, {}, {})
    }

    @Composable
    fun RowScope.rateNowContent() {
        Text(
            text = stringResource( R.string.rate_app_rate_now),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

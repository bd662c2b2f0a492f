/*
 * Holds two composable lambdas as vals of a singleton object, so each is created once and reused:
 * one shows the localized manual sky-quality text, the other a Bortle selector.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.mobileobservatory.R

object ComposableSingletonsBortleScaleSelectorKt {
    val skyQualityManualLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.sky_quality_manual)
        )
    }

    // Selector preset to Bortle class 4 with a no-op selection callback
    val bortleScaleSelectorLambda: @Composable () -> Unit = {
        BortleScaleSelector(4, {})
    }
}

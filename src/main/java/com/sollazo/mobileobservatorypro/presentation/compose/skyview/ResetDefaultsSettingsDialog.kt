/*
 * Holds two private composables: a reset-defaults title label and an empty content block.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.mobileobservatory.R

/**
 * The RowScope receiver means this can only be called inside a Row's content lambda.
 */
@Composable
private fun RowScope.ResetDefaultsLabel() {
    Text(
        stringResource(R.string.RestoreDefaultSettings),
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Emits no UI.
 */
@Composable
private fun ResetDefaultsEmptyContent() {
}

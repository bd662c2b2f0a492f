/*
 * Provides the close icon for an object detail sheet, sized at 20 dp and tinted with the design
 * system's secondary text colour.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOColors
import com.sollazo.mobileobservatory.R

/**
 * Unlike the tab icons, this icon has a content description, so screen readers announce it using
 * the close-list string.
 */
internal val closeDetailIcon: @Composable () -> Unit =
    { 
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.telescope_close_list),
            modifier = Modifier.size(20.dp),
            tint = MOColors.textSecondary
        )
    }

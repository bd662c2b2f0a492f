/*
 * Holds the cancel button label, along with the save-as-plan dialog title and plan-name hint, for
 * a working-list sheet. All three texts come from string resources.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

/**
 * Black at 60% alpha gives the cancel label a muted look that is fixed here rather than taken from
 * the theme.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit =
    { 
        Text(
            text = stringResource(R.string.cancel),
            color = Color.Black.copy(alpha = 0.6f)
        )
    }

internal val saveAsPlanTitle: @Composable () -> Unit =
    { 
        Text(
            text = stringResource(R.string.telescope_save_as_plan)
        )
    }

internal val planNameHint: @Composable () -> Unit =
    { 
        Text(
            text = stringResource(R.string.telescope_plan_name_hint)
        )
    }

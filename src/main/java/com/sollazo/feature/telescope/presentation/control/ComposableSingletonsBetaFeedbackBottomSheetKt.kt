/*
 * Holds the feedback sheet's composable lambdas as static fields: two labels read from string
 * resources, three identical 16 dp check icons, and a preview. Storing each once lets callers
 * reuse the same lambda instance across recompositions instead of creating a new one.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.mobileobservatory.R

object ComposableSingletonsBetaFeedbackBottomSheetKt {
    @JvmField
    val telescopeModelLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.telescope_feedback_telescope_model))
    }

    @JvmField
    val feedbackWrittenLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.telescope_feedback_written))
    }

    /**
     * A null content description leaves the icon unlabeled for accessibility services.
     */
    @JvmField
    val firstCheckIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, null, Modifier.size(16.dp))
    }

    @JvmField
    val secondCheckIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, null, Modifier.size(16.dp))
    }

    @JvmField
    val thirdCheckIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, null, Modifier.size(16.dp))
    }

    // Preview content: the feedback sheet for an LX200 telescope
    @JvmField
    val feedbackSheetPreview: @Composable () -> Unit = {
        Column {
            BetaFeedbackBottomSheet(TelescopeProtocol.LX200, "4.0.1", false, false, {}, {})
        }
    }
}

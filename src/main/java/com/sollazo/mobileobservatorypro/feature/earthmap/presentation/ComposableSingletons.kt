/*
 * Holds composable lambdas for the earth map screen as fields of nested singleton objects, so each
 * lambda is created once and the same instance is reused wherever it is passed. Two lambdas draw
 * icons, one for info and one for resetting the view. A third renders EarthMapContent with fixed
 * sample text. None of them captures state, so their output never varies between calls.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R

object ComposableSingletons {
    object EarthMapScreenKt {
        @JvmField
        val infoIconLambda: @Composable () -> Unit = {
            Icon(
                Icons.Default.Info,
                stringResource(R.string.earth_map_info_title),
                Modifier.size(20.dp),
                nightAwareNeutral(
                    Color.White.copy(alpha = 0.6f),
                    true
                )
            )
        }

        /**
         * Unlike the info icon, this one keeps the default Icon size and tint, and its content
         * description is a literal string rather than a resource.
         */
        @JvmField
        val resetIconLambda: @Composable () -> Unit = {
            Icon(Icons.Default.RestartAlt, "Reset view")
        }

        // Preview content with placeholder values and no-op callbacks
        @JvmField
        val earthMapContentLambda: @Composable () -> Unit = {
            EarthMapContent(
                "Mo, 25.09.2025 14:02 UTC+2",
                "Freiburg, Germany",
                null,
                null,
                null,
                null,
                null,
                false,
                true,
                false,
                1.0f,
                Offset.Zero,
                null,
                TimeStep.HOURS,
                false,
                "Mo, 25.09.2025 14:02 UTC+2",
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                { _, _ -> },
                {},
                { _, _, _ -> }
            )
        }
    }
}

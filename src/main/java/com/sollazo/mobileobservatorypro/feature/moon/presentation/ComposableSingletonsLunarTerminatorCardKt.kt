/*
 * Holds fixed composable lambdas for the lunar terminator card: a dimmed info icon and a sample
 * card fed six feature illuminations. The samples include craters, a rupes and a mare. The list is
 * built inside the lambda body, so it is rebuilt each time that lambda runs; only the lambda
 * itself is stored on the object. Two entries omit phase and so take the constructor's default,
 * which shows the card with both set and defaulted phases. Exactly one entry has priority set to
 * true, so the card receives both priority and non-priority features.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.LunarFeatureType
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination

/**
 * A Kotlin object has a single shared instance that is initialized on first access. Its properties
 * are plain vals rather than snapshot state, so reading them does not by itself schedule
 * recomposition.
 */
object ComposableSingletonsLunarTerminatorCardKt {
    /**
     * Uses the terminator info title as the content description so accessibility services can
     * announce the icon. The 20 dp size and the 60% alpha tint on LocalContentColor match the info
     * icon of the landing sites card.
     */
    val infoIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.lunar_terminator_info_title),
            modifier = Modifier.size(20.dp),
            tint = LocalContentColor.current.copy(alpha = 0.6f),
        )
    }

    // Card filled with sample features near the terminator
    val illuminationsContent: @Composable () -> Unit = {
        val illuminations =
            listOf(
                LunarFeatureIllumination(
                    name = "Rupes Recta",
                    type = LunarFeatureType.RUPES,
                    illuminationPct = -7.8,
                    lonDown = -22.1,
                    sizeKm = 0.3,
                    zReal = 0.12,
                    priority = false,
                    date = "Feb 26, 2026",
                    phase = "L15",
                    diameterKm = 110.0,
                ),
                LunarFeatureIllumination(
                    name = "Ptolemaeus B",
                    type = LunarFeatureType.CRATER,
                    illuminationPct = -0.8,
                    lonDown = -8.0,
                    sizeKm = 1.2,
                    zReal = 0.42,
                    priority = false,
                    date = "Feb 27, 2026",
                    phase = "L75",
                    diameterKm = 6.0,
                ),
                LunarFeatureIllumination(
                    name = "Plato Craterlets",
                    type = LunarFeatureType.CRATER,
                    illuminationPct = -9.4,
                    lonDown = 51.6,
                    sizeKm = -3.8,
                    zReal = 0.65,
                    priority = true,
                    date = "Feb 27, 2026",
                    phase = "L83",
                    diameterKm = 2.7,
                ),
                LunarFeatureIllumination(
                    name = "Eratosthenes",
                    type = LunarFeatureType.CRATER,
                    illuminationPct = -11.3,
                    lonDown = 14.5,
                    sizeKm = 4.5,
                    zReal = 1.8,
                    priority = false,
                    date = "Feb 28, 2026",
                    diameterKm = 58.0,
                ),
                LunarFeatureIllumination(
                    name = "Copernicus",
                    type = LunarFeatureType.CRATER,
                    illuminationPct = -20.0,
                    lonDown = 9.7,
                    sizeKm = 8.2,
                    zReal = 3.2,
                    priority = false,
                    date = "Mar 1, 2026",
                    phase = "L5",
                    diameterKm = 93.0,
                ),
                LunarFeatureIllumination(
                    name = "Mare Imbrium",
                    type = LunarFeatureType.MARE,
                    illuminationPct = -15.6,
                    lonDown = 32.8,
                    sizeKm = 12.0,
                    zReal = 5.1,
                    priority = false,
                    date = "Mar 3, 2026",
                    diameterKm = 1145.0,
                ),
            )
        LunarTerminatorCard(
            illuminations = illuminations,
            moonAge = "22.1°",
            modifier = Modifier.padding(16.dp),
        )
    }
}

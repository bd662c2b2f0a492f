/*
 * Builds one fixed sky-quality surroundings analysis by hand and renders the guidance card from
 * it, with no state, inputs or side effects.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollazo.core.domain.model.CompassDirection
import com.sollazo.core.domain.model.SkyQualityDirectionalImprovement
import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis
import com.sollazo.core.domain.model.SkyQualitySurroundingsPattern

@Composable
fun `previewContent`() {
    // Each directional improvement's delta matches its mpsas minus darkestMpsas: 21.35 − 20.8 =
    // 0.55 for west and 21.65 − 20.8 = 0.85 for northwest. The final 0L is passed by position, so
    // it must stay last in the constructor call.
    val analysis = SkyQualitySurroundingsAnalysis(
        darkestHour = 4,
        darkestMpsas = 20.8,
        darkestStrongDirectionalImprovement = SkyQualityDirectionalImprovement(
            direction = CompassDirection.WEST,
            bearingDegrees = 25,
            hour = 3,
            mpsas = 21.35,
            darkerSampleCount = 1,
            deltaMpsasFromCurrent = 0.55
        ),
        darkestMildDirectionalImprovement = SkyQualityDirectionalImprovement(
            direction = CompassDirection.NORTHWEST,
            bearingDegrees = 40,
            hour = 2,
            mpsas = 21.65,
            darkerSampleCount = 2,
            deltaMpsasFromCurrent = 0.85
        ),
        topLitDirections = listOf(CompassDirection.EAST),
        clearerSubdivisions = listOf(CompassDirection.WEST, CompassDirection.NORTHWEST),
        surroundingsPattern = SkyQualitySurroundingsPattern.DARKER_CORRIDOR,
        localReferenceYear = 2024,
        timeZoneId = "preview",
        0L
    )
    // The quality score of 4 is passed separately from the analysis, and the 16dp padding wraps
    // the whole card.
    MOSkyQualityGuidanceCard(
        qualityScoreValue = 4,
        surroundingsAnalysis = analysis,
        modifier = Modifier.padding(16.dp)
    )
}

/*
 * Shows a comet's observed light curve inside an MOCard. The card holds a chart of the observed
 * points with optional predicted points, then an attribution line naming the data source and, when
 * it has one, its band, then a fixed explanatory note. The caller's modifier goes only to the
 * card, while the chart and the texts use their own padded modifiers. Spacers of 4 and 8 dp
 * separate the parts. A preview feeds in synthetic points to render the card in both light and
 * dark themes.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * perihelionJulianDay is passed to the chart as its period argument. When actions is non-null, it
 * fills the card header's action slot; when null, the header gets null.
 */
@Composable
fun MOCometObservedLightCurveCard(
    observedLightCurveData: ObservedLightCurveData,
    perihelionJulianDay: Double,
    modifier: Modifier = Modifier,
    predictedCurvePoints: List<PredictedCurvePoint> = emptyList(),
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.comet_observed_light_curve_card_title),
        subtitle = stringResource(R.string.comet_observed_light_curve_card_subtitle),
        headerActions = actions,
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        // Zoom is always enabled and sampleCount is fixed at 6. predictedPoints defaults to an
        // empty list, so when no predictions are given the chart receives only observed points.
        ObservedLightCurveChart(
            data = observedLightCurveData,
            period = perihelionJulianDay,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            zoomEnabled = true,
            sampleCount = 6,
            predictedPoints = predictedCurvePoints,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The band-aware string is used only when sourceBand is non-null and not blank. A null,
        // empty or whitespace-only band falls back to the source-only string.
        Text(
            text =
                observedLightCurveData.sourceBand
                    ?.takeIf { it.isNotBlank() }
                    ?.let { band ->
                        stringResource(R.string.variable_light_curve_observed_source_with_band, observedLightCurveData.source, band)
                    } ?: stringResource(R.string.variable_light_curve_observed_source, observedLightCurveData.source),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.White.copy(alpha = 0.55f).nightAwareNeutral(true),
            fontSize = 11.sp,
            lineHeight = 15.sp,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.variable_educational_observed_points),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = Color.White.copy(alpha = 0.62f).nightAwareNeutral(true),
            fontSize = 11.sp,
            lineHeight = 15.sp,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@PreviewLightDark
@Composable
private fun MOCometObservedLightCurveCardPreview() {
    // The 140 points are spaced 2 days apart, spanning JD 2460000.5 to 2460278.5. Magnitude swings
    // between 6.1 and 8.3 around 7.2.
    val points =
        List(140) { index ->
            ObservedLightCurvePoint(
                jd = 2_460_000.5 + index * 2.0,
                magnitude = 7.2f + 1.1f * kotlin.math.sin(index * 0.12f),
            )
        }
    MOTheme {
        // The perihelion at 2460110.5 falls inside the synthetic span, at index 55.
        // predictedCurvePoints and actions keep their defaults.
        MOCometObservedLightCurveCard(
            observedLightCurveData =
                ObservedLightCurveData(
                    source = "Minor Planet Center observations API",
                    sourceUrl = "https://minorplanetcenter.org/mpcops/documentation/observations-api/",
                    sourceBand = "Mixed reported optical photometric bands",
                    points = points,
                ),
            perihelionJulianDay = 2_460_110.5,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

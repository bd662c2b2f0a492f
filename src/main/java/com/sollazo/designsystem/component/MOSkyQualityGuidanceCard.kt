/*
 * Renders a card of observing guidance for a sky-brightness class, and can add a section of advice
 * about darker sky nearby. The main composable clamps the class to 1..9 and gathers the values for
 * that class into one resources holder. It then draws a title and five label/value rows through
 * MOSkyQualityGuidanceLine. When a surroundings analysis is passed, MOSkyQualityNearbyAdvice picks
 * one primary advice text by a fixed priority and may add a second line for the best improvement.
 * No state is kept, so every recomposition rebuilds the card from its parameters.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.core.domain.model.SkyQualityDirectionalImprovement
import com.sollazo.core.domain.model.CompassDirection
import com.sollazo.core.domain.model.SkyQualitySurroundingsAnalysis
import com.sollazo.core.domain.model.SkyQualitySurroundingsPattern
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Callers can swap the two headings through titleResId and nearbyAdviceTitleResId. Passing a null
 * surroundingsAnalysis hides the whole nearby-advice section and leaves only the five per-class
 * rows.
 */
@Composable
fun MOSkyQualityGuidanceCard(
    bortleClass: Int,
    surroundingsAnalysis: SkyQualitySurroundingsAnalysis?,
    modifier: Modifier = Modifier,
    titleResId: Int = R.string.sky_quality_guidance_title,
    nearbyAdviceTitleResId: Int = R.string.sky_quality_guidance_nearby_title,
) {
    // Clamping keeps every later lookup in range. For example, 0 becomes 1 and 12 becomes 9.
    // Without it, the index safeClass - 1 below could fall outside the per-class arrays, and
    // out-of-range input would silently land in the else branches.
    val safeClass = bortleClass.coerceIn(1, 9)
    // The holder collects the class's text resources and numbers in one place, so the layout below
    // reads from a single source. Both arrays are indexed by safeClass - 1, so class 6 reads index
    // 5 and class 1 reads index 0.
    val resources = SkyQualityObservingGuidanceResources(
        milkyWayResId = when (safeClass) {
            // Because of the clamp, each else branch in these three when blocks is reached only
            // for class 9.
            1 -> R.string.sky_quality_guidance_milky_way_1
            2 -> R.string.sky_quality_guidance_milky_way_2
            3 -> R.string.sky_quality_guidance_milky_way_3
            4 -> R.string.sky_quality_guidance_milky_way_4
            5 -> R.string.sky_quality_guidance_milky_way_5
            6 -> R.string.sky_quality_guidance_milky_way_6
            7 -> R.string.sky_quality_guidance_milky_way_7
            8 -> R.string.sky_quality_guidance_milky_way_8
            else -> R.string.sky_quality_guidance_milky_way_9
        },
        approximateVisibleStars = visibleStarCounts[safeClass - 1],
        limitingMagnitude = limitingMagnitudes[safeClass - 1],
        deepSkyResId = when (safeClass) {
            1 -> R.string.sky_quality_guidance_deep_sky_1
            2 -> R.string.sky_quality_guidance_deep_sky_2
            3 -> R.string.sky_quality_guidance_deep_sky_3
            4 -> R.string.sky_quality_guidance_deep_sky_4
            5 -> R.string.sky_quality_guidance_deep_sky_5
            6 -> R.string.sky_quality_guidance_deep_sky_6
            7 -> R.string.sky_quality_guidance_deep_sky_7
            8 -> R.string.sky_quality_guidance_deep_sky_8
            else -> R.string.sky_quality_guidance_deep_sky_9
        },
        meteorsResId = when (safeClass) {
            1 -> R.string.sky_quality_guidance_meteors_1
            2 -> R.string.sky_quality_guidance_meteors_2
            3 -> R.string.sky_quality_guidance_meteors_3
            4 -> R.string.sky_quality_guidance_meteors_4
            5 -> R.string.sky_quality_guidance_meteors_5
            6 -> R.string.sky_quality_guidance_meteors_6
            7 -> R.string.sky_quality_guidance_meteors_7
            8 -> R.string.sky_quality_guidance_meteors_8
            else -> R.string.sky_quality_guidance_meteors_9
        },
    )

    // The Surface fills whatever bounds the caller's modifier gives it. Its background is
    // surfaceVariant at 0.72 alpha, so whatever lies behind the card shows through slightly.
    Surface(
        modifier = modifier.fillMaxSize(),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.72f),
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            Text(
                text = stringResource(titleResId),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
            )

            MOSkyQualityGuidanceLine(
                label = stringResource(R.string.sky_quality_bortle_info_milky_way_label),
                value = stringResource(resources.milkyWayResId),
            )
            // The count chooses the plural form and the same number is also the format argument.
            // Both must stay the same value, or the grammar could disagree with the printed
            // number; in English a count of 1 selects the singular form.
            MOSkyQualityGuidanceLine(
                label = stringResource(R.string.sky_quality_bortle_info_visible_stars_label),
                value = pluralStringResource(
                    id = R.plurals.sky_quality_bortle_info_visible_stars_value,
                    count = resources.approximateVisibleStars,
                    resources.approximateVisibleStars,
                ),
            )
            // The limiting magnitude is passed as a format argument, so the string resource
            // decides how the number is displayed.
            MOSkyQualityGuidanceLine(
                label = stringResource(R.string.sky_quality_bortle_info_limiting_magnitude_label),
                value = stringResource(
                    R.string.sky_quality_bortle_info_limiting_magnitude_value,
                    resources.limitingMagnitude,
                ),
            )
            MOSkyQualityGuidanceLine(
                label = stringResource(R.string.sky_quality_bortle_info_deep_sky_label),
                value = stringResource(resources.deepSkyResId),
            )
            MOSkyQualityGuidanceLine(
                label = stringResource(R.string.sky_quality_bortle_info_meteors_label),
                value = stringResource(resources.meteorsResId),
            )

            // This section appears only when an analysis is supplied; the per-class rows above
            // show either way.
            if (surroundingsAnalysis != null) {
                MOSkyQualityNearbyAdvice(
                    analysis = surroundingsAnalysis,
                    titleResId = nearbyAdviceTitleResId,
                )
            }

        }
    }
}

/**
 * The preview uses class 6 with a MIXED_SURROUNDINGS pattern and non-null nearest and best
 * improvements. This exercises the longest path: the mixed line for NORTH at 2 km, followed by the
 * best line for EAST at 4 km.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun MOSkyQualityGuidanceCardPreview() {
    MOTheme(darkTheme = false) {
        MOSkyQualityGuidanceCard(
            bortleClass = 6,
            surroundingsAnalysis = SkyQualitySurroundingsAnalysis(
                localBortleClass = 6,
                localZenithBrightnessMpsas = 19.5,
                nearestSignificantImprovement = SkyQualityDirectionalImprovement(
                    direction = CompassDirection.NORTH,
                    distanceKm = 2,
                    targetBortleClass = 4,
                    targetZenithBrightnessMpsas = 20.8,
                    bortleClassGain = 2,
                    brightnessGainMpsas = 1.3,
                ),
                bestImprovement = SkyQualityDirectionalImprovement(
                    direction = CompassDirection.EAST,
                    distanceKm = 4,
                    targetBortleClass = 3,
                    targetZenithBrightnessMpsas = 21.3,
                    bortleClassGain = 3,
                    brightnessGainMpsas = 1.8,
                ),
                brightestDirections = listOf(CompassDirection.SOUTH),
                darkerDirections = listOf(CompassDirection.NORTH, CompassDirection.EAST),
                pattern = SkyQualitySurroundingsPattern.MIXED_SURROUNDINGS,
                datasetYear = 2024,
                datasetVersion = "preview",
                computedAtMillis = 0L,
            ),
        )
    }
}

/**
 * Each row stacks the label in medium weight over a smaller value, 2 dp apart.
 */
@Composable
private fun MOSkyQualityGuidanceLine(
    label: String,
    value: String,
) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Turns a surroundings analysis into one or two advice lines under a heading. Each line's final
 * text comes from skyQualityMapAdviceText.
 */
@Composable
private fun MOSkyQualityNearbyAdvice(
    analysis: SkyQualitySurroundingsAnalysis,
    titleResId: Int,
) {
    val pattern = analysis.pattern
    val bestAhead = analysis.nearestSignificantImprovement
    // The first matching branch wins, so order matters. A nearby significant improvement outranks
    // every pattern, and the mixed pattern only changes which text accompanies that improvement.
    // Only when no improvement exists are the water-only flag, ALREADY_DARK,
    // BRIGHT_IN_ALL_DIRECTIONS and the no-direction default checked in that order. In the preview,
    // the NORTH improvement and the MIXED pattern select the mixed text.
    val fallback = when {
        bestAhead != null && pattern == SkyQualitySurroundingsPattern.MIXED_SURROUNDINGS -> {
            SkyQualityMapAdviceResources(
                textResId = R.string.sky_quality_guidance_map_mixed,
                improvement = bestAhead,
            )
        }
        bestAhead != null -> {
            SkyQualityMapAdviceResources(
                textResId = R.string.sky_quality_guidance_map_corridor,
                improvement = bestAhead,
            )
        }
        // The water-only flag is tested before the pattern. A location with that flag therefore
        // gets the water-only text even if its pattern is ALREADY_DARK or
        // BRIGHT_IN_ALL_DIRECTIONS.
        analysis.hasWaterOnlyDarkerCandidates -> {
            SkyQualityMapAdviceResources(textResId = R.string.sky_quality_guidance_map_water_only)
        }
        pattern == SkyQualitySurroundingsPattern.ALREADY_DARK -> {
            SkyQualityMapAdviceResources(textResId = R.string.sky_quality_guidance_map_already_dark)
        }
        pattern == SkyQualitySurroundingsPattern.BRIGHT_IN_ALL_DIRECTIONS -> {
            SkyQualityMapAdviceResources(textResId = R.string.sky_quality_guidance_map_bright_all_directions)
        }
        else -> {
            SkyQualityMapAdviceResources(textResId = R.string.sky_quality_guidance_map_mixed_no_direction)
        }
    }

    // The list holds at most two entries, and the first is always the fallback chosen above. The
    // best-improvement line is added only when both improvements are non-null. When there is no
    // nearby improvement, a present bestImprovement is therefore never shown.
    val adviceLines = buildList {
        add(fallback)
        val best = analysis.bestImprovement
        if (bestAhead != null && best != null) {
            add(
                SkyQualityMapAdviceResources(
                    textResId = R.string.sky_quality_guidance_map_best,
                    improvement = best,
                ),
            )
        }
    }

    Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
        Text(
            text = stringResource(titleResId),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
        )
        // Each entry is resolved to display text by skyQualityMapAdviceText, in list order, with
        // the primary advice first.
        adviceLines.forEach { adviceLine ->
            Text(
                text = skyQualityMapAdviceText(adviceLine),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

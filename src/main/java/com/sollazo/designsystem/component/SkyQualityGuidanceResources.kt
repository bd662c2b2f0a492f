/*
 * Builds the localized sky quality map advice text. When the resources carry an improvement, its
 * compass direction becomes a localized string and is passed with the distance and target Bortle
 * class as format arguments. Otherwise the text resource is read with no arguments. The two arrays
 * hold one value per sky quality level, index for index.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.core.domain.model.CompassDirection
import com.sollazo.mobileobservatory.R

/**
 * Approximate visible star counts, one per sky quality level.
 */
internal val visibleStarCounts = intArrayOf(6_000, 4_500, 3_000, 1_500, 800, 400, 200, 80, 30)

/**
 * Limiting magnitudes matching [visibleStarCounts].
 */
internal val limitingMagnitudes = doubleArrayOf(7.0, 6.5, 6.2, 5.8, 5.5, 5.1, 4.6, 4.0, 3.5)

@Composable
fun skyQualityMapAdviceText(resources: SkyQualityMapAdviceResources): String {
    val improvement = resources.improvement
    return if (improvement != null) {
        val direction = stringResource(
            when (improvement.direction) {
                CompassDirection.NORTH -> R.string.sky_quality_direction_north
                CompassDirection.NORTHEAST -> R.string.sky_quality_direction_northeast
                CompassDirection.EAST -> R.string.sky_quality_direction_east
                CompassDirection.SOUTHEAST -> R.string.sky_quality_direction_southeast
                CompassDirection.SOUTH -> R.string.sky_quality_direction_south
                CompassDirection.SOUTHWEST -> R.string.sky_quality_direction_southwest
                CompassDirection.WEST -> R.string.sky_quality_direction_west
                CompassDirection.NORTHWEST -> R.string.sky_quality_direction_northwest
            }
        )
        // The format string behind textResId must take direction, distance and target class in
        // this order.
        stringResource(
            resources.textResId,
            direction,
            improvement.distanceKm,
            improvement.targetBortleClass,
        )
    } else {
        stringResource(resources.textResId)
    }
}

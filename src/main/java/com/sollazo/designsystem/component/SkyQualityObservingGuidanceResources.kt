/*
 * Bundles string resources and numbers describing what one sky quality level lets an observer see.
 */
package com.sollazo.designsystem.component

import androidx.annotation.StringRes

data class SkyQualityObservingGuidanceResources(
    @StringRes val milkyWayResId: Int,
    val approximateVisibleStars: Int,
    val limitingMagnitude: Double,
    @StringRes val deepSkyResId: Int,
    @StringRes val meteorsResId: Int,
)

/*
 * Defines a closed set of preset list filters. Each preset is a singleton that fixes a title
 * string resource, a FilterType and five numeric or boolean parameters when it is constructed.
 * Because the class is sealed and every preset is a data object, a when over QuickFilter can cover
 * all seven cases exhaustively. Each preset also gets value-based equality and a readable
 * toString. The presets hold no state and define no methods, so they differ only in the values
 * passed here.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R

sealed class QuickFilter(
    @StringRes val titleRes: Int,
    val filterType: FilterType,
    val unaided: Boolean,
    val minAltitude: Float,
    val maxAltitude: Float,
    val horizonLimited: Boolean,
    val altitudeOffset: Float
) {

    /**
     * Every preset passes minAltitude -30.0. The two unaided presets pass maxAltitude 6.0, and all
     * the others pass 30.0.
     */
    data object UnaidedTonight : QuickFilter(
        titleRes = R.string.ShowObjectsVisibleUnaidedTitle,
        filterType = FilterType.SHOW_VISIBLE_CURRENT_PERIOD,
        unaided = true,
        minAltitude = -30.0f,
        maxAltitude = 6.0f,
        horizonLimited = false,
        altitudeOffset = 0.0f
    )

    data object AboveHorizon : QuickFilter(
        titleRes = R.string.ShowObjectsAboveHorizonTitle,
        filterType = FilterType.SHOW_ABOVE_HORIZON,
        unaided = false,
        minAltitude = -30.0f,
        maxAltitude = 30.0f,
        horizonLimited = false,
        altitudeOffset = 0.0f
    )

    /**
     * This is the only preset with horizonLimited true and a nonzero altitudeOffset of 10.0, and
     * it pairs them with FilterType.SHOW_ALL.
     */
    data object Above10Degrees : QuickFilter(
        titleRes = R.string.ShowObjectsVisibleAbove10Title,
        filterType = FilterType.SHOW_ALL,
        unaided = false,
        minAltitude = -30.0f,
        maxAltitude = 30.0f,
        horizonLimited = true,
        altitudeOffset = 10.0f
    )

    /**
     * Identical to UnaidedTonight except that filterType is SHOW_NOW_VISIBLE.
     */
    data object UnaidedNow : QuickFilter(
        titleRes = R.string.ShowObjectsVisibleUnaidedNowTitle,
        filterType = FilterType.SHOW_NOW_VISIBLE,
        unaided = true,
        minAltitude = -30.0f,
        maxAltitude = 6.0f,
        horizonLimited = false,
        altitudeOffset = 0.0f
    )

    /**
     * Identical to UnaidedTonight except that unaided is false and maxAltitude is 30.0.
     */
    data object VisibleTonight : QuickFilter(
        titleRes = R.string.ShowObjectsVisibleAtNightTitle,
        filterType = FilterType.SHOW_VISIBLE_CURRENT_PERIOD,
        unaided = false,
        minAltitude = -30.0f,
        maxAltitude = 30.0f,
        horizonLimited = false,
        altitudeOffset = 0.0f
    )

    /**
     * Matches UnaidedNow except that unaided is false and maxAltitude is 30.0.
     */
    data object NowVisible : QuickFilter(
        titleRes = R.string.ShowObjectsVisibleNowTitle,
        filterType = FilterType.SHOW_NOW_VISIBLE,
        unaided = false,
        minAltitude = -30.0f,
        maxAltitude = 30.0f,
        horizonLimited = false,
        altitudeOffset = 0.0f
    )

    data object FromLatitude : QuickFilter(
        titleRes = R.string.ShowObjectsVisibleLatitudeTitle,
        filterType = FilterType.SHOW_VISIBLE_FROM_LATITUDE,
        unaided = false,
        minAltitude = -30.0f,
        maxAltitude = 30.0f,
        horizonLimited = false,
        altitudeOffset = 0.0f
    )

    companion object
}

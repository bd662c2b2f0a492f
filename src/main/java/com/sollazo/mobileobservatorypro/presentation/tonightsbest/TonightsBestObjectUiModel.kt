/*
 * Holds one sky object's display values, mostly preformatted strings, together with domain
 * visibility bar and moon interference data, with no logic of its own.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.MoonInterferenceData
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData

/**
 * As a data class it compares by all fields and supports copy. Optional fields default to null,
 * false or zero. bestVisibilitySortKey defaults to Double.MAX_VALUE, above any finite key, so an
 * ascending sort by it places objects without a computed key last.
 */
data class TonightsBestObjectUiModel(
    val id: String,
    val objectType: String,
    val name: String,
    val iconResId: Int = 0,
    val magnitude: String? = null,
    val altitude: String? = null,
    val azimuth: String? = null,
    val riseTime: String? = null,
    val transitTime: String? = null,
    val setTime: String? = null,
    val constellation: String? = null,
    val isAboveHorizon: Boolean = false,
    val isVisible: Boolean = false,
    val description: String? = null,
    val bestVisibilityTime: String? = null,
    val bestVisibilityAltitude: String? = null,
    val bestVisibilityDirection: String? = null,
    val bestVisibilitySortKey: Double = Double.MAX_VALUE,
    val bestVisibilityJD: Double? = null,
    val visibilityReport: String? = null,
    val visibilityBarData: VisibilityBarData? = null,
    val moonInterferenceData: MoonInterferenceData? = null,
    val hasLocalHorizon: Boolean = false,
    val localHorizonRiseTime: String? = null,
    val localHorizonSetTime: String? = null
)

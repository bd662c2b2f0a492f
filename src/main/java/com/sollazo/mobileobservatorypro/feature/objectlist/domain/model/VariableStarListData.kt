/*
 * Groups two nullable variability labels with non-null period, magMin, magMax and magAmp values.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

data class VariableStarListData(
    val variabilityType: String?,
    val variabilityName: String?,
    val period: Float,
    val magMin: Float,
    val magMax: Float,
    val magAmp: Float,
)

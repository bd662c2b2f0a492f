/*
 * A star placed on an asterism chart with its label, marker radius and label anchor coordinates.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class AsterismChartPoint(
    val starId: Int,
    val label: String,
    val x: Float,
    val y: Float,
    val radius: Float,
    val labelX: Float,
    val labelY: Float
)

/*
 * A directed link between two star ids, forming one line of an asterism chart.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class AsterismChartEdge(
    val fromStarId: Int,
    val toStarId: Int
)

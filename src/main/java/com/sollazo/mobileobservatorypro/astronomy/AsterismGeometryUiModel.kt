/*
 * A chart-ready asterism: a canonical name with positioned points and the edges linking their star
 * ids.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class AsterismGeometryUiModel(
    val canonicalName: String,
    val points: List<AsterismChartPoint>,
    val edges: List<AsterismChartEdge>
)

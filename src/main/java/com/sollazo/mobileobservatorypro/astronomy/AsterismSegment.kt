/*
 * Joins two stars by id; projectAsterismGeometry sorts edges by order.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class AsterismSegment(
    val order: Int,
    val fromStarId: Int,
    val toStarId: Int,
)

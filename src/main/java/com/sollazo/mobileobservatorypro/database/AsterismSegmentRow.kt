/*
 * Plain data row joining two star identifiers as one segment, placed by its order.
 */
package com.sollazo.mobileobservatorypro.database

data class AsterismSegmentRow(
    val order: Int,
    val fromStarId: Int,
    val toStarId: Int,
)

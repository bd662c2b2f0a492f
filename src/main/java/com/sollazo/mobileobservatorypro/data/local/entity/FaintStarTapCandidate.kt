/*
 * Holds a faint star's id, ra, dec and vmag, all non-null.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

data class FaintStarTapCandidate(
    val id: Int,
    val ra: Float,
    val dec: Float,
    val vmag: Float
)

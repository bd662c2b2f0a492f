/*
 * Groups an asterism's member stars and the segments joining them under its id.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class AsterismGeometry(
    val asterismId: Int,
    val members: List<AsterismMember>,
    val segments: List<AsterismSegment>
)

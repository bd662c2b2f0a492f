/*
 * Collects nineteen values whose generated data-class equality and hash code decide when two keys
 * match.
 */
package com.sollazo.feature.events.presentation.components

/**
 * A change in any single field makes the key unequal.
 */
private data class SolarPathGeometryCacheKey(
    val eclipseTypeName: String,
    val deltaTBits: Long,
    val t0Bits: Long,
    val xHash: Int,
    val yHash: Int,
    val dHash: Int,
    val muHash: Int,
    val l1Hash: Int,
    val l2Hash: Int,
    val tanF1Bits: Long,
    val tanF2Bits: Long,
    val tMinBits: Long,
    val tMaxBits: Long,
    val greatestEclipseUtBits: Long,
    val greatestEclipseTdBits: Long,
    val greatestLatitudeBits: Int,
    val greatestLongitudeBits: Int,
    val observerLatitudeBits: Int,
    val observerLongitudeBits: Int
)

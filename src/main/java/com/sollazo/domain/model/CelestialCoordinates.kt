/*
 * Holds right ascension and declination, with the epoch defaulting to 2000.0.
 */
package com.sollazo.domain.model

data class CelestialCoordinates(
    val rightAscension: Double,
    val declination: Double,
    val epoch: Double = 2000.0
)

/*
 * A computed horizon stored as JSON, with the position, time and version it was computed for.
 */
package com.sollazo.feature.location.domain.repository

data class HorizonData(
    val horizonJson: String,
    val latitude: Double,
    val longitude: Double,
    val elevation: Double,
    val computedAt: Long,
    val version: Int,
)

/*
 * Holds exposure length, frame count, and the total integration and session durations.
 */
package com.sollazo.feature.equipment.domain.model

data class IntegrationTimeCalculation(
    val exposureTimeSeconds: Double,
    val numberOfFrames: Int,
    val totalIntegrationSeconds: Double,
    val totalSessionMinutes: Double,
) {
    companion object
}

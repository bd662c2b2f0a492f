/*
 * Retry settings default to two attempts and a 2,000 ms delay; construction throws
 * IllegalArgumentException for zero or negative attempts or a negative delay.
 */
package com.sollazo.feature.events.presentation.components

data class SolarCentralPathInsightsRetryPolicy(
    val maxAttempts: Int = 2,
    val delayMillis: Long = 2_000L,
) {
    init {
        require(maxAttempts > 0) { "Retry attempts must be positive" }
        require(delayMillis >= 0L) { "Retry delay must not be negative" }
    }
}

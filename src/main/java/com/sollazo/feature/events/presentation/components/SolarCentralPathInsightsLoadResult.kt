/*
 * Both variants expose insights, so callers can read them without a type check; only the variant
 * records whether they were available.
 */
package com.sollazo.feature.events.presentation.components

sealed interface SolarCentralPathInsightsLoadResult {
    val insights: SolarCentralPathInsights

    data class Available(
        override val insights: SolarCentralPathInsights,
    ) : SolarCentralPathInsightsLoadResult

    data class Unavailable(
        override val insights: SolarCentralPathInsights,
    ) : SolarCentralPathInsightsLoadResult
}

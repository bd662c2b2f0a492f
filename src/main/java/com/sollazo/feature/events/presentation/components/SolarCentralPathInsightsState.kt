/*
 * A three-way load state: loading, loaded with insights, or unavailable, which carries no
 * insights.
 */
package com.sollazo.feature.events.presentation.components

sealed interface SolarCentralPathInsightsState {
    data object Loading : SolarCentralPathInsightsState
    data class Loaded(val insights: SolarCentralPathInsights) : SolarCentralPathInsightsState
    data object Unavailable : SolarCentralPathInsightsState
}

/*
 * Sets the produceState value for central path insights. The value is Unavailable unless map data
 * exists and both flags are true. Otherwise the code fetches under a default
 * SolarCentralPathInsightsRetryPolicy, re-publishes Loading before each retry, and ends as Loaded
 * or, on any non-cancellation exception, Unavailable.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import java.util.concurrent.CancellationException

private suspend fun ProduceStateScope<SolarCentralPathInsightsState>.produceCentralPathInsights(
    data: SolarEclipsePathMapData?,
    strongViewContext: Boolean,
    fallbackOnly: Boolean,
    context: Context,
) {
    value =
        when {
            data == null || !strongViewContext || !fallbackOnly -> {
                SolarCentralPathInsightsState.Unavailable
            }
            else -> {
                // Loading is visible right away while retries run; the outer assignment then
                // replaces it with the final state.
                value = SolarCentralPathInsightsState.Loading
                try {
                    val insights =
                        runSolarCentralPathInsightsRetry(
                            policy = SolarCentralPathInsightsRetryPolicy(),
                            block = { fetchCentralPathInsights(context, data) },
                            onRetry = { value = SolarCentralPathInsightsState.Loading },
                        ).insights
                    SolarCentralPathInsightsState.Loaded(insights)
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (_: Exception) {
                    SolarCentralPathInsightsState.Unavailable
                }
            }
        }
}

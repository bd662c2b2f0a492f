/*
 * Supplies three composable lambdas, each showing MOSpaceWeatherAlertsCard in one state: an empty
 * alert list, a loading state, or three fixed alerts. Each lambda only calls a private composable
 * that builds the card. The object is internal, so only code in this module can reach the lambdas.
 * No state is shared between them.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMOSpaceWeatherAlertsCardKt {
    val emptyAlertsLambda: @Composable () -> Unit = { emptyAlertsContent() }
    val nullAlertsLambda: @Composable () -> Unit = { nullAlertsContent() }
    val populatedAlertsLambda: @Composable () -> Unit = { populatedAlertsContent() }

    @Composable
    private fun emptyAlertsContent() {
        // Only an empty list is passed, so the card gets no alerts and every other parameter keeps
        // its default.
        MOSpaceWeatherAlertsCard(
            spaceWeatherAlerts = emptyList(),
        )
    }

    @Composable
    private fun nullAlertsContent() {
        // Only isLoading is set. spaceWeatherAlerts is not passed, so the card's own default for
        // it applies.
        MOSpaceWeatherAlertsCard(
            isLoading = true,
        )
    }

    @Composable
    private fun populatedAlertsContent() {
        // The alerts use three severities (ALERT, WARNING and INFO) and are ordered by issuedTime
        // from newest to oldest.
        val sampleAlerts =
            listOf(
                SpaceWeatherAlertUi(
                    messageType = "Geomagnetic Storm Alert",
                    messageID = "ALERT: G2 (Moderate) geomagnetic storming expected. Begin Time: 2025-01-23 14:00 UTC. Estimated velocity: 550 km/s",
                    messageBody = "NOAA Space Weather Prediction Center has issued a Geomagnetic Storm Watch for 2025-01-23. G2 (Moderate) geomagnetic storming is expected due to coronal mass ejection (CME) arrival.",
                    issuedTime = "2025-01-22 14:35 UTC",
                    severity = AlertSeverity.ALERT,
                ),
                SpaceWeatherAlertUi(
                    messageType = "Solar Radiation Warning",
                    messageID = "WARNING: S1 (Minor) solar radiation storm expected. Begin Time: 2025-01-22 18:00 UTC",
                    messageBody = "S1 (Minor) solar radiation storm expected. Passengers and crew in high latitude, high altitude flights may experience small exposures to radiation.",
                    issuedTime = "2025-01-22 10:12 UTC",
                    severity = AlertSeverity.WARNING,
                ),
                SpaceWeatherAlertUi(
                    messageType = "Coronal Mass Ejection",
                    messageID = "WATCH: Type II Radio Emission. Estimated Velocity: 840 km/s",
                    messageBody = "Type II Radio Emission detected at 2025-01-22T08:45Z. This activity is associated with coronal mass ejection.",
                    issuedTime = "2025-01-22 08:47 UTC",
                    severity = AlertSeverity.INFO,
                ),
            )
        // sampleAlerts is not remembered, so the list is rebuilt on each recomposition of this
        // function.
        MOSpaceWeatherAlertsCard(spaceWeatherAlerts = sampleAlerts)
    }
}

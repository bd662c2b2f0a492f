/*
 * Renders ObjectObservationsCard in three previews: an empty list, two observations, and a
 * 150-entry history, each with no-op callbacks and 16dp padding. Dates are offsets from
 * System.currentTimeMillis(), so the relative ages stay the same whenever the preview is rendered.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Equipment
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.SkyConditions
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.WeatherConditions

/**
 * A fixed 400x500dp canvas, shared with the data preview, so the empty and filled states can be
 * compared at the same size.
 */
@Preview(name = "Empty State", showBackground = true, widthDp = 400, heightDp = 500)
@Composable
private fun renderEmptyStatePreview() {
    ObjectObservationsCard(
        observations = emptyList(),
        onViewAll = {},
        onObservationClick = {},
        onAddObservation = {},
        onObservationLongClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

@Preview(name = "With Data", showBackground = true, widthDp = 400, heightDp = 500)
@Composable
private fun renderWithDataPreview() {
    // 86400000 ms is 24*60*60*1000, one day, and 604800000 is seven of those, so the entries are
    // one day and one week old, newest first; the second omits description and bortleScale and so
    // takes the model's defaults.
    val mockObservations = listOf(
        ObservationLog(
            id = 1,
            objectId = "M42",
            objectName = "M42 - Orion Nebula",
            objectType = "nebula",
            observationEndDate = System.currentTimeMillis() - 86400000, // 1 day ago
            locationName = "Dark Sky Site, Colorado",
            skyConditions = SkyConditions(seeing = 4, transparency = 4, bortleScale = 3),
            weatherConditions = WeatherConditions(),
            description = "Great view of the nebula core",
            rating = 5,
            equipment = Equipment()
        ),
        ObservationLog(
            id = 2,
            objectId = "M42",
            objectName = "M42 - Orion Nebula",
            objectType = "nebula",
            observationEndDate = System.currentTimeMillis() - 604800000, // 1 week ago
            locationName = "Home Observatory",
            skyConditions = SkyConditions(seeing = 3, transparency = 3),
            weatherConditions = WeatherConditions(),
            rating = 4,
            equipment = Equipment()
        )
    )
    
    ObjectObservationsCard(
        observations = mockObservations,
        onViewAll = {},
        onObservationClick = {},
        onAddObservation = {},
        onObservationLongClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

/**
 * No fixed size is given here, so the 150-item card is laid out within the preview's default
 * bounds.
 */
@Preview(showBackground = true)
@Composable
private fun renderManyObservationsPreview() {
    // 150 observations, one per day, with alternating location names
    val mockObservations = (1..150).map { index ->
        val quality = index % 5 + 1
        // quality = index % 5 + 1 cycles through 1..5 (index 1 gives 2, index 4 gives 5, index 5
        // wraps to 1) and feeds seeing, transparency and rating alike; end dates step back one day
        // per index, so entry 150 is 150 days old, and odd indices carry a null locationName.
        ObservationLog(
            id = index.toLong(),
            objectId = "M42",
            objectName = "M42 - Orion Nebula",
            objectType = "nebula",
            observationEndDate = System.currentTimeMillis() - 86400000L * index,
            locationName = if (index % 2 == 0) "Dark Sky Site" else null,
            skyConditions = SkyConditions(seeing = quality, transparency = quality),
            weatherConditions = WeatherConditions(),
            rating = quality,
            equipment = Equipment()
        )
    }

    // Same callbacks and padding as the other previews; only the size of the list differs.
    ObjectObservationsCard(
        observations = mockObservations,
        onViewAll = {},
        onObservationClick = {},
        onAddObservation = {},
        onObservationLongClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

/*
 * Supplies two Compose previews of FavoriteEventListItem built from hand-filled
 * FavoriteEventEntity values. One is a two-body conjunction with every optional field set, and the
 * other is a single-body opposition whose second body, second image and separation are null, so
 * both layouts can be checked in the IDE preview pane. The click callbacks are empty lambdas, so
 * neither preview reacts to taps.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity

/**
 * showBackground draws a plain background behind the item so its content is visible in the preview
 * pane.
 */
@Preview(name = "Jupiter Conjunction", showBackground = true)
@Composable
private fun renderJupiterConjunction() {
    // Every optional field is filled here, including the second body, second image and separation,
    // to show the two-body layout; createdAt takes the current time, so it differs on each render.
    val event =
        FavoriteEventEntity(
            id = 1L,
            eventKey = "conjunction_jupiter_moon_2460001.5",
            type = "Conjunction",
            body1Name = "Jupiter",
            body1Id = "jupiter",
            body2Name = "Moon",
            body2Id = "moon",
            title = "Jupiter-Moon Conjunction",
            subtitle = "Jupiter and Moon will appear very close in the sky",
            detailedDescription =
                "Jupiter and Moon will appear very close in the sky, separated by only 2°.",
            formattedTime = "Jan 15, 2025 at 8:30 PM",
            applyingJulianDate = 2460001.5,
            primaryBodyId = 1,
            imagePlaceholder1 = "a_jupiter",
            imagePlaceholder2 = "a_moon",
            separation = "2°",
            isTbd = false,
            isAdHoc = false,
            latitude = 48.8566,
            longitude = 2.3522,
            locationName = "Paris, France",
            timeZoneId = "Europe/Paris",
            magnitude = 35.0,
            isDaytime = true,
            notificationLeadMinutes = 60,
            createdAt = System.currentTimeMillis(),
            isPinned = true,
            isActive = true,
        )

    // Only event and the two callbacks are passed; the empty lambdas keep the preview inert.
    FavoriteEventListItem(
        event = event,
        onClick = {},
        onDeleteClick = {},
    )
}

/**
 * The second preview covers an event with only one body.
 */
@Preview(name = "Mars Opposition", showBackground = true)
@Composable
private fun renderMarsOpposition() {
    // body2Name, body2Id, imagePlaceholder2 and separation are null, which is the case the
    // conjunction sample cannot show; the eventKey here likewise has no second body id.
    val event =
        FavoriteEventEntity(
            id = 2L,
            eventKey = "opposition_mars_2460010.5",
            type = "Opposition",
            body1Name = "Mars",
            body1Id = "mars",
            body2Name = null,
            body2Id = null,
            title = "Mars at Opposition",
            subtitle = "Mars reaches opposition, best time to observe",
            detailedDescription =
                "Mars reaches opposition, appearing directly opposite the Sun in Earth's sky.",
            formattedTime = "Jan 25, 2025 at 3:00 AM",
            applyingJulianDate = 2460010.5,
            primaryBodyId = 2,
            imagePlaceholder1 = "a_mars",
            imagePlaceholder2 = null,
            separation = null,
            isTbd = false,
            isAdHoc = false,
            latitude = 40.7128,
            longitude = -74.0060,
            locationName = "New York, USA",
            timeZoneId = "America/New_York",
            magnitude = 10.0,
            isDaytime = false,
            notificationLeadMinutes = 60,
            createdAt = System.currentTimeMillis(),
            isPinned = true,
            isActive = true,
        )

    // Same empty callbacks as the first sample, so the two previews differ only in their entity.
    FavoriteEventListItem(
        event = event,
        onClick = {},
        onDeleteClick = {},
    )
}

/*
 * Builds a FeaturedEvent with one phase and shows it in FeaturedEventBanner, outside manage mode
 * and with an eventCount of four.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.runtime.Composable
import com.sollazo.feature.menu.domain.model.EventPhase
import com.sollazo.feature.menu.domain.model.FeaturedEvent
import com.sollazo.mobileobservatory.R
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * All times come from now() when the lambda runs. The phase began one day earlier and its
 * countdown target is twelve days ahead. The active window runs from one day back to thirty days
 * on, so today falls inside it whenever it is shown.
 */
private val featuredEventBannerLambda: @Composable () -> Unit = {
    val event = FeaturedEvent(
        eventId = "preview",
        titleRes = R.string.featured_event_comet_maps_title,
        phases = listOf(
            EventPhase(
                startsAt = LocalDateTime.now().minusDays(1),
                subtitleRes = R.string.featured_event_comet_maps_approaching,
                showCountdown = true,
                countdownTargetDate = LocalDateTime.now().plusDays(12),
                descriptionRes = R.string.featured_event_comet_maps_desc_approaching
            )
        ),
        iconResourceName = "icon_comet",
        eventObjectId = "ID30CometC/2026 A1",
        eventObjectType = "SolarSystem",
        activeFrom = LocalDate.now().minusDays(1),
        activeUntil = LocalDate.now().plusDays(30)
    )
    FeaturedEventBanner(
        event = event,
        pulseFinishedContent = true,
        isManageEventsMode = false,
        eventCount = 4,
        onClick = { }
    )
}

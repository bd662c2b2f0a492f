package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.TimeDialogMode
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.julianDayMillis
import com.sollazo.feature.events.presentation.skyViewJd
import com.sollazo.mobileobservatorypro.presentation.events.target2Name
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Opens SkyView time selection screen for viewing an eclipse.
 */
internal suspend fun SolarEclipsesViewModel.openSkyViewPreviewBody(eclipseId: String) {
    // Every early return and caught failure leaves the UI state untouched.
    try {
        val eclipse = findEventById(eclipseId)
        if (eclipse == null) {
            Timber.tag("SolarEclipsesViewModel").w("Eclipse not found: $eclipseId")
            return
        }

        val celestialObjectId1 = eclipse.celestialObject1Id
        // A null or blank primary object id stops here, because the options need it as their
        // celestialObjectId.
        if (celestialObjectId1.isNullOrBlank()) {
            Timber.tag("SolarEclipsesViewModel").w("Cannot open SkyView preview: celestialObject1Id is empty")
            return
        }

        // The same jd feeds both the options and the table scroll, so the preview and the table
        // point at one instant.
        val jd = eclipse.skyViewJd

        // Start, end and max are left null, so only the primary time is known while the range
        // stays restricted.
        val timeSelectionOptions = TimeSelectionOptions(
            primaryTimeMs = eclipse.julianDayMillis,
            jd = jd,
            startTimeMs = null,
            endTimeMs = null,
            startJd = null,
            endJd = null,
            maxTimeMs = null,
            maxJd = null,
            isVisible = eclipse.isVisible,
            celestialObjectId = celestialObjectId1,
            target2Name = eclipse.target2Name(),
            celestialObjectId2 = eclipse.celestialObject2Id,
            eventType = eclipse.eventTypeInt,
            isRestrictedTimeRange = true
        )

        // Use SKY_VIEW mode directly
        _uiState.update {
            // Mode and options change in one update, so SKY_VIEW is never observed without its
            // options.
            it.copy(
                timeDialogMode = TimeDialogMode.SKY_VIEW,
                timeSelectionOptions = timeSelectionOptions
            )
        }

        // Scroll calculation table to eclipse position
        scrollToJulianDay(jd)

    } catch (e: Exception) {
        Timber.tag("SolarEclipsesViewModel").e(e, "Error opening SkyView preview for eclipse")
    }
}

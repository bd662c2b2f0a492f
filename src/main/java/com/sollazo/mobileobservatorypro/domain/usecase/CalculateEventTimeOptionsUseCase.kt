/*
 * Turns an event model already worked out by the events engine into the choices of its time
 * dialog. invoke forwards to calculate, which on the IO dispatcher takes the event moment, keeps
 * the peak only when it differs from it, gathers eclipse contacts and packs everything into
 * TimeSelectionOptions. formatJd formats a Julian date only when a position is given; otherwise
 * the model's own texts are used.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import android.content.Context
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.TimeSelectionPhaseOption
import com.sollazo.feature.events.presentation.closestApproachJd
import com.sollazo.feature.events.presentation.isEclipse
import com.sollazo.feature.events.presentation.peakJd
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.format.DateFormats
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The times the event's time dialog offers: the event moment itself, the suggested observing time
 * when it lies a minute or more away, and for eclipses each contact that carries a Julian date.
 * The times come from the event model, which the events engine has already worked out for the
 * observer; a position given formats them in its time zone.
 */
class CalculateEventTimeOptionsUseCase @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val dateFormats: DateFormats
) {
    /**
     * Fixed rather than injected, so every calculate call switches to Dispatchers.IO.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke(
        event: EventUiModel,
        position: DatePosition? = null,
        horizon: TopographicHorizon? = null
    ): TimeSelectionOptions = calculate(event, position, horizon)

    /**
     * invoke without the defaults: position and horizon must be passed, null allowed.
     */
    suspend fun calculate(
        event: EventUiModel,
        position: DatePosition?,
        horizon: TopographicHorizon?
    ): TimeSelectionOptions = withContext(ioDispatcher) {
        val eventJd = event.closestApproachJd()
        // The difference in days times 24 × 60 gives minutes: a peak 0.0005 d (0.72 min) from the
        // event is dropped as null, one 0.001 d (1.44 min) away is kept.
        val peak = event.peakJd().takeIf { abs(it - eventJd) * 24.0 * 60.0 >= 1.0 }
        val phases = if (event.isEclipse()) {
            // Contacts without a Julian date are skipped, as an option needs a date to select.
            event.eclipseDetails?.contacts.orEmpty()
                .mapNotNull { contact -> contact.jd?.let { TimeSelectionPhaseOption(contact.label, contact.time, it) } }
                .sortedWith(EclipseTimeOptionComparator())
        } else {
            emptyList()
        }
        // Without a position, eventTime falls back to exactEventTimeText and then dateTime.
        // Blocking is reported only when a horizon is passed and the model flags it at its
        // suggested time.
        TimeSelectionOptions(
            eventTime = formatJd(eventJd, position) ?: (event.exactEventTimeText ?: event.dateTime),
            eventTimeJD = eventJd,
            bestObservingTime = peak?.let { formatJd(it, position) ?: event.suggestedObservationTimeText },
            bestObservingTimeJD = peak,
            earlierObservableTime = null,
            earlierObservableTimeJD = null,
            laterObservableTime = null,
            laterObservableTimeJD = null,
            phaseOptions = phases,
            isVisible = event.isVisible,
            celestialObjectId = event.celestialObject1Id ?: "",
            celestialObjectId2 = event.celestialObject2Id,
            eventType = event.eventTypeInt,
            isSunEvent = event.celestialObject1Id == "ID10SolarSystem0",
            isBlockedByLocalHorizonAtSelectedTime = horizon != null && event.isBlockedByLocalHorizonAtSuggestedTime
        )
    }

    /**
     * Null when no position is given, which makes the callers fall back to preformatted text.
     */
    private fun formatJd(jd: Double, position: DatePosition?): String? =
        position?.let { dateFormats.formatTime(JulianDate.withJulianDate(it, jd).dateTime) }
}

/*
 * Carries an event time as display text and a JD value, plus optional best, earlier and later
 * observable times, each as a nullable text and JD pair.
 */
package com.sollazo.feature.events.presentation

/**
 * Callers must pass every field up to celestialObjectId, even the nullable time pairs, while later
 * ones default to null, empty, 0 or false.
 */
data class TimeSelectionOptions(
    val eventTime: String,
    val eventTimeJD: Double,
    val bestObservingTime: String?,
    val bestObservingTimeJD: Double?,
    val earlierObservableTime: String?,
    val earlierObservableTimeJD: Double?,
    val laterObservableTime: String?,
    val laterObservableTimeJD: Double?,
    val phaseOptions: List<TimeSelectionPhaseOption> = emptyList(),
    val isVisible: Boolean,
    val celestialObjectId: String, // The ID of the object involved
    val solarSystem3DObjectId: String? = null,
    val celestialObjectId2: String? = null, // Secondary object ID, can be null
    val eventType: Int = 0,
    val isSunEvent: Boolean = false,
    val isBlockedByLocalHorizonAtSelectedTime: Boolean = false
)

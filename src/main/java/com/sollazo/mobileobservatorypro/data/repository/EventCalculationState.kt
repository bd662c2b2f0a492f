package com.sollazo.mobileobservatorypro.data.repository

import com.sollazo.feature.events.presentation.CalculationProgress
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel

/**
 * Represents the different states of event calculation.
 */
sealed class EventCalculationState {
    /**
     * Indicates that the calculation is in progress with the given progress update.
     */
    data class Progress(val progress: CalculationProgress) : EventCalculationState()

    /**
     * Indicates that the calculation has completed successfully with the given events.
     */
    data class Success(val events: List<EventDomainModel>) : EventCalculationState()

    /**
     * Indicates that the calculation has failed with the given error.
     */
    data class Error(val error: Throwable) : EventCalculationState()
}

/*
 * Provides a stateless function object that maps a filter item to its Long id.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * Selector for filter IDs.
 */
object FilterIdSelector : (Equipment.Filter) -> Long {
    override fun invoke(filter: Equipment.Filter): Long = filter.id
}

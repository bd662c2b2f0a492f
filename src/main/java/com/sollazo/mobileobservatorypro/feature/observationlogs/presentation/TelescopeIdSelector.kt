/*
 * Provides a stateless function object that maps a telescope item to its Long id.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * Selector for telescope IDs.
 */
object TelescopeIdSelector : (Equipment.Telescope) -> Long {
    override fun invoke(telescope: Equipment.Telescope): Long = telescope.id
}

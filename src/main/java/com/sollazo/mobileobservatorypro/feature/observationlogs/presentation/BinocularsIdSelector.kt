/*
 * Provides a stateless function object that maps a binoculars item to its Long id.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

/**
 * Selector for binoculars IDs.
 */
object BinocularsIdSelector : (Equipment.Binoculars) -> Long {
    override fun invoke(binoculars: Equipment.Binoculars): Long = binoculars.id
}

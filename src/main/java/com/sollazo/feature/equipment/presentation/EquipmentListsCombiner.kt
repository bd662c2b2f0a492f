/*
 * Gathers the five equipment lists into one EquipmentLists value, keeping each list exactly as
 * given.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

internal class EquipmentListsCombiner {
    /**
     * No filtering or deduplication happens, so duplicates and empty lists pass straight through.
     */
    suspend operator fun invoke(
        cameras: List<Equipment.Camera>,
        lenses: List<Equipment.Lens>,
        telescopes: List<Equipment.Telescope>,
        eyepieces: List<Equipment.Eyepiece>,
        binoculars: List<Equipment.Binoculars>
    ): AstroCalculatorsViewModel.EquipmentLists = AstroCalculatorsViewModel.EquipmentLists(
        cameras = cameras,
        lenses = lenses,
        telescopes = telescopes,
        eyepieces = eyepieces,
        binoculars = binoculars
    )
}

/*
 * Builds an EquipmentSelection from nullable camera, lens, telescope and eyepiece choices plus a
 * binoculars pair.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment

import kotlin.Pair

internal class EquipmentSelectionCombiner {
    /**
     * The pair is split: first becomes binoculars and second becomes binocularsPresetName. Because
     * Pair is covariant, a Pair<Binoculars?, String> from BinocularsPresetCombiner is accepted
     * here.
     */
    suspend operator fun invoke(
        camera: Equipment.Camera?,
        lens: Equipment.Lens?,
        telescope: Equipment.Telescope?,
        eyepiece: Equipment.Eyepiece?,
        binocularsPair: Pair<Equipment.Binoculars?, String?>
    ): AstroCalculatorsViewModel.EquipmentSelection =
        AstroCalculatorsViewModel.EquipmentSelection(
            camera = camera,
            lens = lens,
            telescope = telescope,
            eyepiece = eyepiece,
            binoculars = binocularsPair.first,
            binocularsPresetName = binocularsPair.second
        )
}

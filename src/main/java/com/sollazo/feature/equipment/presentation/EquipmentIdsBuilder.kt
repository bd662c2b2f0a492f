/*
 * Gathers the selected camera, lens, telescope, eyepiece and binoculars, any of which may be null,
 * into one EquipmentIds value.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment
import kotlin.Pair

class EquipmentIdsBuilder {
    operator fun invoke(
        camera: Equipment.Camera?,
        lens: Equipment.Lens?,
        telescope: Equipment.Telescope?,
        eyepiece: Equipment.Eyepiece?,
        binocularsPair: Pair<Equipment.Binoculars?, String?>,
    ): AstroCalculatorsViewModel.EquipmentIds {
        // The pair is split here: its first element becomes binoculars and its second, which may
        // be null, becomes integratedImagingModeId.
        return AstroCalculatorsViewModel.EquipmentIds(
            camera = camera,
            lens = lens,
            telescope = telescope,
            eyepiece = eyepiece,
            binoculars = binocularsPair.first,
            integratedImagingModeId = binocularsPair.second,
        )
    }

}

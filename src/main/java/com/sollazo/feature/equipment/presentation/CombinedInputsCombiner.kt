/*
 * Merges equipment lists, manual parameters, preset settings and a CombinedVisualInputs bundle
 * into one CombinedInputs value.
 */
package com.sollazo.feature.equipment.presentation

internal class CombinedInputsCombiner {
    /**
     * The visual bundle is not kept as one field: its inputs, equipment, manualBinoculars and
     * manualEyepiece are unpacked into four separate fields, flattening one nesting level.
     */
    suspend operator fun invoke(
        lists: AstroCalculatorsViewModel.EquipmentLists,
        parameters: AstroCalculatorsViewModel.ManualParameters,
        settings: AstroCalculatorsViewModel.PresetSettings,
        inputs: AstroCalculatorsViewModel.CombinedVisualInputs
    ): AstroCalculatorsViewModel.CombinedInputs =
        AstroCalculatorsViewModel.CombinedInputs(
            equipmentLists = lists,
            manualParameters = parameters,
            presetSettings = settings,
            inputs = inputs.inputs,
            equipment = inputs.equipment,
            manualBinoculars = inputs.manualBinoculars,
            manualEyepiece = inputs.manualEyepiece
        )
}

/*
 * Bundles calculator inputs, the equipment selection and the manual binoculars and eyepiece
 * parameters into one CombinedVisualInputs value.
 */
package com.sollazo.feature.equipment.presentation

internal class CombinedVisualInputsCombiner {
    /**
     * The selection argument lands in the field named equipment, and nothing is validated or
     * transformed on the way.
     */
    suspend operator fun invoke(
        inputs: AstroCalculatorsViewModel.CalculatorInputs,
        selection: AstroCalculatorsViewModel.EquipmentSelection,
        manualBinoculars: AstroCalculatorsViewModel.ManualBinocularsParams,
        manualEyepiece: AstroCalculatorsViewModel.ManualEyepieceParams
    ): AstroCalculatorsViewModel.CombinedVisualInputs =
        AstroCalculatorsViewModel.CombinedVisualInputs(
            inputs = inputs,
            equipment = selection,
            manualBinoculars = manualBinoculars,
            manualEyepiece = manualEyepiece
        )
}

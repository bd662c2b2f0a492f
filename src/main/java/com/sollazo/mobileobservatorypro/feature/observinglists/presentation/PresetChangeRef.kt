/*
 * Applies a new object-type preset to uiState and makes sure the custom family set is not left
 * empty.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import kotlinx.coroutines.flow.update

internal class PresetChangeRef(
    private val receiver: ObservingPlanGeneratorViewModel
) : Function1<ObservingPlanObjectTypePreset, Unit>  {
   override fun invoke(preset: ObservingPlanObjectTypePreset) {
        receiver.uiState.update { current ->
            val baseFamilies = if (current.customFamilies.isEmpty()) {
                ObservingPlanGeneratorDefaults.DefaultFamilies
            } else {
                current.customFamilies
            }
            current.copy(
                objectTypePreset = preset,
                customFamilies = baseFamilies
            )
        }
    }

}

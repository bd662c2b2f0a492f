/*
 * Toggles one object family in the custom family set and forces the CUSTOM preset, writing both
 * into the view model's uiState in one update.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingObjectFamily
import kotlinx.coroutines.flow.update

internal class FamilyToggleRef(
    private val receiver: ObservingPlanGeneratorViewModel
) : Function1<ObservingObjectFamily, Unit>  {
   override fun invoke(family: ObservingObjectFamily) {
        receiver.uiState.update { current ->
            val updatedFamilies = current.customFamilies.toMutableSet().apply {
                // add fails when the family is already present, so in that case the family is
                // removed instead.
                if (!add(family)) remove(family)
            }
            current.copy(
                objectTypePreset = ObservingPlanObjectTypePreset.CUSTOM,
                customFamilies = if (updatedFamilies.isEmpty()) {
                    setOf(family)
                } else {
                    updatedFamilies
                }
            )
        }
    }

}

/*
 * Toggles the object-family filter as a no-argument callback. Each call rewrites uiState
 * atomically through update and forces the preset to CUSTOM, so the explicit family set, not a
 * preset, then drives the selection.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingObjectFamily
import kotlinx.coroutines.flow.update

private class ExcludeSatelliteFamilies(
    val receiver: ObservingPlanGeneratorViewModel,
) : Function0<Unit> {
    // Toggles between all non-satellite families and no families at all.
    override fun invoke() {
        receiver.uiState.update {
            it.copy(
                objectTypePreset = ObservingPlanObjectTypePreset.CUSTOM,
                customFamilies = if (it.customFamilies.containsAll(ObservingObjectFamily.entries - ObservingObjectFamily.SATELLITES - ObservingObjectFamily.NATURAL_SATELLITES)) {
                    emptySet()
                } else {
                    ObservingObjectFamily.entries.toSet() - ObservingObjectFamily.SATELLITES - ObservingObjectFamily.NATURAL_SATELLITES
                },
            )
        }
    }
}

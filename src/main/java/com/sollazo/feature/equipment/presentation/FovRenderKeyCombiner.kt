/*
 * Returns a copy of the render key with only its observation key replaced.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel.FovRenderKey

internal fun combineFovRenderKey(
    key: FovRenderKey,
    observationKey: FovRenderObservationKey,
): FovRenderKey = key.copy(
    observationKey = observationKey,
)

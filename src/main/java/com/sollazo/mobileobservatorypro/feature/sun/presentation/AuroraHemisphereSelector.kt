/*
 * Handles a hemisphere choice by atomically updating the view model's UI state, replacing only the
 * aurora state's hemisphere and keeping every other field.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraHemisphere
import kotlinx.coroutines.flow.update

class AuroraHemisphereSelector(
    private val receiver: SunViewModel,
) : (AuroraHemisphere) -> Unit {
    override fun invoke(hemisphere: AuroraHemisphere) {
            receiver.uiState.update { current ->
                current.copy(
                    auroraState = current.auroraState.copy(hemisphere = hemisphere)
                )
            }
        }
}

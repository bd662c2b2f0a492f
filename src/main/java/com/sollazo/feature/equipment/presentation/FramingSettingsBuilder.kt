/*
 * Wraps the framing object with the real-sky settings; the guided argument fills realSkyEnabled
 * and angle fills realSkyExposure, so callers must pass those values in those positions.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.SelectedFramingObject

class FramingSettingsBuilder {
    operator fun invoke(
        framingObject: SelectedFramingObject,
        guided: Boolean,
        angle: Double,
    ): AstroCalculatorsViewModel.FramingSettings {
        return AstroCalculatorsViewModel.FramingSettings(
            framingObject = framingObject,
            realSkyEnabled = guided,
            realSkyExposure = angle,
        )
    }

}

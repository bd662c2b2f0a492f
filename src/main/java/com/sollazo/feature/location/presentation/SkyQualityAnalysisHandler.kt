/*
 * Wraps the view model as a UserLocation callback; each call delegates synchronously to
 * ensureSkyQualitySurroundingsAnalysis with the same location object.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/**
 * Handles sky quality analysis event.
 */
private class SkyQualityAnalysisHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.ensureSkyQualitySurroundingsAnalysis(location)
    }
}

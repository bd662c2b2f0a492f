/*
 * Implements the UserLocation function type so every invocation passes its location directly to
 * the view model's ensureSkyQualitySurroundingsAnalysis method.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation

/** Handles sky quality analysis event. */
private class SkyQualityAnalysisFromRecentHandler(private val receiver: LocationViewModel) : (UserLocation) -> Unit {
    override fun invoke(location: UserLocation) {
        receiver.ensureSkyQualitySurroundingsAnalysis(location)
    }
}

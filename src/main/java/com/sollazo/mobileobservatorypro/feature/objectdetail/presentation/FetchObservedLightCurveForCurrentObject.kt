/*
 * Adds a suspend extension on ObjectDetailViewModel for fetching an observed light curve.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

internal suspend fun ObjectDetailViewModel.fetchObservedLightCurveForCurrentObject() {
    TODO("Wellen über horizont.. AAVSO")
}

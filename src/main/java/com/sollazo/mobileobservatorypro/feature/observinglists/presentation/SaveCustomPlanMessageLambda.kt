/*
 * Emits a ShowMessage event carrying the given text on mutableEvents.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

private suspend fun ObservingPlanGeneratorViewModel.emitSaveCustomPlanMessage(message: String) {
    mutableEvents.emit(ObservingPlanGeneratorEvent.ShowMessage(message))
}

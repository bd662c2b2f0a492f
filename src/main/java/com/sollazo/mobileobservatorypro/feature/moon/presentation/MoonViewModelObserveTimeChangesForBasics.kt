/*
 * Quickly updates the Moon position for the current date, except while overlaysLoaded is set.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

private suspend fun MoonViewModel.updateBasicsForTimeChange() {
    if (!overlaysLoaded) {
        val position = jdPositionManager.getDatePositionCopy()
        position?.let { updateMoonPositionFast(it) }
    }
}

package com.sollazo.mobileobservatorypro.core.navigation

import androidx.navigation.NavController

import timber.log.Timber

/**
 * Navigates up, logging instead of crashing when the controller is in an illegal state
 */
fun NavController.navigateUpSafely() {
    // Only IllegalStateException is caught and logged; any other exception still propagates to the
    // caller.
    try {
        this.navigateUp()
    } catch (e: IllegalStateException) {
        Timber.tag("NavControllerExtensions").e(e, "Error navigating up: ${e.message}")
    }
}

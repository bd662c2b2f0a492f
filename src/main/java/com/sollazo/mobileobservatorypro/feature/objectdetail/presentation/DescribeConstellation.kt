/*
 * Loads the stored description for a constellation's object by its basis id and falls back to an
 * em dash when it is null or loading throws.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.data.util.ObjectDescriptionsServiceHelper
import timber.log.Timber

private suspend fun ObjectDetailViewModel.describeConstellation(
    starobj: CelestialObject,
    constellation: String,
): String = try {
    // The constellation argument is used only in the failure log message.
    ObjectDescriptionsServiceHelper.getDescription(context, starobj.basis.id) ?: "\u2014"
} catch (e: Exception) {
    Timber.tag("ObjectDetailViewModel")
    Timber.c(
        "Failed to load constellation description for " + constellation,
        e,
    )
    "\u2014"
}

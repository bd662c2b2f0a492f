/*
 * Opens the time selection dialog for an object in sky-map mode, logging any exception instead of
 * letting it propagate.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import timber.log.Timber

internal fun SearchViewModelImpl.centerInSkyMap(celestialObject: CelestialObject) {
    try {
        showTimeSelectionDialog(celestialObject, isMoonMapMode = false)
    } catch (e: Exception) {
        Timber.tag("SearchViewModelImpl").e(e, "Error showing time selection dialog")
    }
}

/*
 * Builds a readable visibility description for a celestial object at the current position. It
 * returns "—" when no position is available or when building the report throws, and logs the
 * failure with the constellation name.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.VisibilityReport
import timber.log.Timber

internal suspend fun ObjectDetailViewModel.visibilityReportText(celestialObject: CelestialObject, constellationName: String): String {
    return try {
        val loc = positionProvider.v() ?: return "—"
        val report = VisibilityReport(appContext, celestialObject)
        report.compute(loc)
        report.describeVisibility()
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Failed to compute constellation visibility report for $constellationName")
        "—"
    }
}

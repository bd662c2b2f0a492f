package com.sollazo.mobileobservatorypro.feature.twilight.domain.model

import com.sollazo.mobileobservatorypro.DatePosition

/**
 * Cached diagram model with its inputs. matchesPosition checks only completion, year, location and
 * closeness, not time zone, centering or horizon signature.
 */
data class DiagramCache(
    val data: TwilightDiagramModel,
    val datePosition: DatePosition,
    val centerOnMidnight: Boolean,
    val timeZoneId: String,
    val localHorizonSignature: Int?,
) {
    /**
     * Returns true when the model is finished and was computed for the same year
     * and a nearby location as [position].
     */
    fun matchesPosition(position: DatePosition): Boolean =
        data.finished &&
            this.datePosition.isSameYearLocation(position) &&
            this.datePosition.geoLocation.isClose(position.geoLocation, 20.0f)
}

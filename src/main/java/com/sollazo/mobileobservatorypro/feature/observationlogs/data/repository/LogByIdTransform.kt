/*
 * Suspending function object that merges a possibly null log entity and its photo entities into
 * one domain log.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto

class LogByIdTransform : suspend (ObservationLogEntity?, List<ObservationLogPhotoEntity>) -> ObservationLog? {
    override suspend fun invoke(
        log: ObservationLogEntity?,
        photos: List<ObservationLogPhotoEntity>
    ): ObservationLog? {
        // A null log yields null and the photos are ignored. Otherwise each photo entity is
        // converted in list order and attached to the log.
        return log?.let {
            ObservationLog.fromEntity(it, photos.map { photo -> ObservationLogPhoto.fromEntity(photo) })
        }
    }
}

/*
 * Converts each emitted list of log entities into domain logs, keeping source order. For every
 * entity, its photos are loaded by id through the repository's DAO before the log is built. The
 * finished list is emitted to the wrapped collector.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import kotlinx.coroutines.flow.FlowCollector

class RatingLogsFlowCollector(val collector: FlowCollector<List<ObservationLog>>, val repository: ObservationLogsRepository) : FlowCollector<List<ObservationLogEntity>> {
    override suspend fun emit(value: List<ObservationLogEntity>) {
        collector.emit(value.map { it ->
            val photos = repository.dao.getPhotosForLog(it.id)
            ObservationLog.fromEntity(it, photos.map { photo -> ObservationLogPhoto.fromEntity(photo) })
        })
    }
}

/*
 * Converts every emitted list of log entities into domain logs and forwards the result downstream.
 * Each entity's photos are first read by id through the repository's DAO, so one source emission
 * triggers one photo query per entity.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import kotlinx.coroutines.flow.FlowCollector

class ObjectTypeLogsFlowCollector(val collector: FlowCollector<List<ObservationLog>>, val repository: ObservationLogsRepository) : FlowCollector<List<ObservationLogEntity>> {
    override suspend fun emit(value: List<ObservationLogEntity>) {
        collector.emit(value.map { it ->
            val photos = repository.dao.getPhotosForLog(it.id)
            ObservationLog.fromEntity(it, photos.map { photo -> ObservationLogPhoto.fromEntity(photo) })
        })
    }
}

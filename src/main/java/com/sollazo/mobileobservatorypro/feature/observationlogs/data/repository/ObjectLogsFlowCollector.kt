/*
 * Maps each emitted list of log entities to domain logs and passes it to the wrapped collector.
 * For every entity, the photos stored under its id are read through the repository's DAO and
 * converted. The converted photos are attached when the log is built.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import kotlinx.coroutines.flow.FlowCollector

class ObjectLogsFlowCollector(val collector: FlowCollector<List<ObservationLog>>, val repository: ObservationLogsRepository) : FlowCollector<List<ObservationLogEntity>> {
    override suspend fun emit(value: List<ObservationLogEntity>) {
        // Source order is kept, and an empty list is passed on empty with no photo lookups.
        collector.emit(value.map { entity ->
            val photos = repository.dao.getPhotosForLog(entity.id)
            // This will create multiple DB queries
            // For better performance, consider using a JOIN query in DAO
            ObservationLog.fromEntity(entity, photos.map { photo -> ObservationLogPhoto.fromEntity(photo) })
        })
    }
}

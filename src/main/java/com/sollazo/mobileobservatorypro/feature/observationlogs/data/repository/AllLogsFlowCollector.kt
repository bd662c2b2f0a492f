/*
 * Turns each emitted list of log entities into a list of domain logs. For every entity it loads
 * that log's photos through the repository's DAO, converts them, and builds the log. The whole
 * mapped list then goes to the wrapped downstream collector.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import kotlinx.coroutines.flow.FlowCollector

class AllLogsFlowCollector(val collector: FlowCollector<List<ObservationLog>>, val repository: ObservationLogsRepository) : FlowCollector<List<ObservationLogEntity>> {
    override suspend fun emit(value: List<ObservationLogEntity>) {
        // An empty source list is forwarded as an empty list without any DAO call.
        collector.emit(value.map { entity ->
            val photos = repository.dao.getPhotosForLog(entity.id)
            // This will create multiple DB queries
            // For better performance, consider using a JOIN query in DAO
            ObservationLog.fromEntity(entity, photos.map { photo -> ObservationLogPhoto.fromEntity(photo) })
        })
    }
}

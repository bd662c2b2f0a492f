/*
 * Exposes an entity-list flow as a cold flow of domain logs. Each collect call collects the source
 * flow anew through a fresh AllLogsFlowCollector bound to the caller's collector.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllLogsFlowMap(
    val flow: Flow<List<ObservationLogEntity>>,
    val repository: ObservationLogsRepository
) : Flow<List<ObservationLog>> {
    override suspend fun collect(collector: FlowCollector<List<ObservationLog>>) {
        flow.collect(AllLogsFlowCollector(collector, repository))
    }
}

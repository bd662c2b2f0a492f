/*
 * Maps each emitted list of photo entities to domain photos in the same order and forwards it to
 * the wrapped collector. No database access happens here.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import kotlinx.coroutines.flow.FlowCollector

class PhotosForLogFlowCollector(val collector: FlowCollector<List<ObservationLogPhoto>>) : FlowCollector<List<ObservationLogPhotoEntity>> {
    override suspend fun emit(value: List<ObservationLogPhotoEntity>) {
        collector.emit(value.map { it -> ObservationLogPhoto.fromEntity(it) })
    }
}

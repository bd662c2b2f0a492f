/*
 * Exposes a photo-entity flow as a flow of domain photos. Each collect call collects the source
 * through a new PhotosForLogFlowCollector, so every source emission produces one mapped list.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhotosForLogFlowMap(
    val flow: Flow<List<ObservationLogPhotoEntity>>
) : Flow<List<ObservationLogPhoto>> {
    override suspend fun collect(collector: FlowCollector<List<ObservationLogPhoto>>) {
        flow.collect(PhotosForLogFlowCollector(collector))
    }
}

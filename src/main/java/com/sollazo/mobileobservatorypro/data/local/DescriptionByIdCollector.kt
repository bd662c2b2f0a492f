/*
 * Converts each emitted ObjectDescriptionEntity into an ObjectDescription and forwards it to the
 * wrapped collector, one value per emission.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.ObjectDescriptionEntity
import com.sollazo.mobileobservatorypro.data.local.entity.toObjectDescription
import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription
import kotlinx.coroutines.flow.FlowCollector

internal class DescriptionByIdCollector(
    private val downstream: FlowCollector<ObjectDescription?>
) : FlowCollector<ObjectDescriptionEntity?> {

    override suspend fun emit(value: ObjectDescriptionEntity?) {
        // A null entity is forwarded as null rather than skipped.
        downstream.emit(value?.toObjectDescription())
    }
}

/*
 * Adapts a stream of request results into version numbers: only successful results that carry a
 * DbVersionDto are passed on, and everything else is dropped.
 */
package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class DbVersionTimestampCollector<T>(
    private val collector: FlowCollector<Long>,
    private val service: ObjectDescriptionsDownloadService
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as RequestResult<*>
        val timestamp = when (result) {
            is RequestResult.Success -> {
                val dto = result.data as? DbVersionDto
                if (dto != null) {
                    // The version is stored on the service before it is emitted, so downstream
                    // collectors already find it there.
                    service.remoteVersion = dto.version
                    dto.version
                } else null
            }
            else -> null
        }
        if (timestamp != null) {
            collector.emit(timestamp)
        }
    }
}

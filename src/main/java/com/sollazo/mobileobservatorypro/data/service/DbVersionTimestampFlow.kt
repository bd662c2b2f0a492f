package com.sollazo.mobileobservatorypro.data.service

import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto
import com.sollazo.mobileobservatorypro.domain.utils.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the version number of each successful [DbVersionDto] result of [upstream],
 * storing it on [service] and skipping all other results.
 */
class DbVersionTimestampFlow(
    private val upstream: Flow<RequestResult<DbVersionDto>>,
    private val service: ObjectDescriptionsDownloadService
) : Flow<Long> {
    /**
     * Each collect starts a fresh collection of upstream with its own collector, so the version is
     * stored again on every collection.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(DbVersionTimestampCollector(collector, service))
    }
}

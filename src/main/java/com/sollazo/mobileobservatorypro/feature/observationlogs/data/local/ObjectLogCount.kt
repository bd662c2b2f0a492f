package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

/**
 * Aggregation result: number of logs per object.
 */
data class ObjectLogCount(
    val objectId: String,
    val count: Int,
)

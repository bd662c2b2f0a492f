/*
 * Summarises a saved list by its counts, timestamps, sort position, plan metadata and preview ids;
 * defaults cover lists with no description, metadata or previews.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

data class ObservingList(
    val id: Long,
    val name: String,
    val description: String? = null,
    val itemCount: Int = 0,
    val createdAt: Long,
    val updatedAt: Long,
    val sortOrder: Int = 0,
    val metadata: ObservingPlanMetadata = ObservingPlanMetadata(),
    val previewObjectIds: List<String> = emptyList(),
    val previewIconResIds: List<Int> = emptyList(),
)

/*
 * Holds one photo attached to an observation log and builds it from a stored
 * ObservationLogPhotoEntity row.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity

/**
 * Photo attached to an observation log; [filePath] points at the photo file.
 */
data class ObservationLogPhoto(
    val id: Long = 0,
    val logId: Long = 0,
    val filePath: String,
    val caption: String? = null,
    val sortOrder: Int = 0,
    val addedAt: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * Copies every field one to one, including id and addedAt. The System.currentTimeMillis
         * default for addedAt applies only when a photo is constructed directly, never when it is
         * loaded from an entity.
         */
        fun fromEntity(entity: ObservationLogPhotoEntity) =
            ObservationLogPhoto(
                id = entity.id,
                logId = entity.logId,
                filePath = entity.filePath,
                caption = entity.caption,
                sortOrder = entity.sortOrder,
                addedAt = entity.addedAt
            )
    }
}

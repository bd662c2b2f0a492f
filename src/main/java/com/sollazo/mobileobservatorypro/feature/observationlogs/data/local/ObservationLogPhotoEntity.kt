package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Photo attached to an observation log.
 * Multiple photos can be attached to each log entry.
 */
@Entity(
    tableName = "observation_log_photos",
    foreignKeys = [
        ForeignKey(
            entity = ObservationLogEntity::class,
            parentColumns = ["id"],
            childColumns = ["logId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = ["logId"]),
        Index(value = ["logId", "sortOrder"]),
    ],
)
/**
 * logId must name an existing log, or the insert fails the foreign key. The (logId, sortOrder)
 * index backs the ordered photo queries.
 */
data class ObservationLogPhotoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    /** Parent observation log ID */
    val logId: Long,
    /** Path to the photo file */
    val filePath: String,
    /** Optional caption for this specific photo */
    val caption: String? = null,
    /** Display order within the log */
    val sortOrder: Int = 0,
    /** Timestamp when photo was added */
    val addedAt: Long,
)

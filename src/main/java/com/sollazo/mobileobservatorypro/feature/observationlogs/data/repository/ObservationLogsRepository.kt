/*
 * Singleton repository that reads and writes observation logs and their photos through a single
 * DAO, converting between entities and domain models. Writes stamp times with the system clock.
 * Deletions return the stored photo file paths so callers can remove the files. The DAO is public,
 * and the flow collector classes use it to load photos per log.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.repository

import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogDao
import com.sollazo.mobileobservatorypro.feature.observationlogs.data.local.ObservationLogPhotoEntity
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import javax.inject.Singleton

@Singleton
class ObservationLogsRepository @Inject constructor(
    val dao: ObservationLogDao
) {

    suspend fun addPhoto(logId: Long, filePath: String, caption: String?): Long {
        // The current photo count becomes the new sortOrder, e.g. a log holding 3 photos gives the
        // new photo sortOrder 3.
        val nextOrder = dao.getPhotoCountForLog(logId)
        return dao.insertPhoto(
            ObservationLogPhotoEntity(
                logId = logId,
                filePath = filePath,
                caption = caption,
                sortOrder = nextOrder,
                addedAt = System.currentTimeMillis()
            )
        )
    }

    suspend fun saveLog(log: ObservationLog): Long {
        val now = System.currentTimeMillis()

        // Both timestamps are replaced with the current time, whatever the incoming log carried.
        val logEntity = log.copy(
            createdAt = now,
            updatedAt = now
        ).toEntity()

        val photoEntities = log.photos.map { photo ->
            ObservationLogPhotoEntity(
                logId = 0,
                filePath = photo.filePath,
                caption = photo.caption,
                sortOrder = photo.sortOrder,
                addedAt = photo.addedAt
            )
        }

        return dao.insertLogWithPhotos(logEntity, photoEntities)
    }

    suspend fun deleteLog(logId: Long): List<String> {
        // Photo paths are captured before the log is deleted so they can be returned to the
        // caller.
        val photos = dao.getPhotosForLog(logId)
        val photoPaths = photos.map { it.filePath }

        dao.deleteLog(logId)

        return photoPaths
    }

    suspend fun deletePhoto(photoId: Long): String? {
        // Returns the removed photo's file path, or null without deleting anything when no photo
        // has that id.
        val photo = dao.getPhotoById(photoId)
        if (photo != null) {
            dao.deletePhoto(photoId)
            return photo.filePath
        }
        return null
    }

    suspend fun getLogById(logId: Long): ObservationLog? {
        val log = dao.getLogById(logId) ?: return null
        val photos = dao.getPhotosForLog(log.id)

        return ObservationLog.fromEntity(
            log,
            photos.map { photo -> ObservationLogPhoto.fromEntity(photo) }
        )
    }

    suspend fun getAllLogs(): List<ObservationLog> {
        return dao.getAllLogs().map { entity ->
            val photos = dao.getPhotosForLog(entity.id)
            // This will create multiple DB queries
            // For better performance, consider using a JOIN query in DAO
            ObservationLog.fromEntity(entity, photos.map { photo -> ObservationLogPhoto.fromEntity(photo) })
        }
    }

    /** All logs, newest first, each with its photos; a new list is emitted on every table change. */
    fun getAllLogsFlow(): Flow<List<ObservationLog>> = AllLogsFlowMap(dao.getAllLogsFlow(), this)
}

/*
 * Holds one photo record tied to a log through logId, as a kotlinx.serialization data class keyed
 * by its property names.
 */
package com.sollazo.backup.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObservationLogPhotoBackup(
    @SerialName("id")
    val id: Long = 0,
    val logId: Long,
    val filePath: String,
    val caption: String? = null,
    val sortOrder: Int = 0,
    val addedAt: Long,
    val photoBackupPath: String? = null,
) {
    companion object {
        /**
         * Returns a copy that differs only in filePath, so id, logId, caption, sortOrder, addedAt
         * and photoBackupPath carry over unchanged.
         */
        fun withFilePath(
            backup: ObservationLogPhotoBackup,
            newFilePath: String,
        ): ObservationLogPhotoBackup = backup.copy(filePath = newFilePath)
    }
}

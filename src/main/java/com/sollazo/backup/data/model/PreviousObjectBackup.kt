package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/** Previous object entry in backup archive. */
@Serializable
data class PreviousObjectBackup(
    val objectId: String,
    val viewedAt: Long,
    val objectName: String? = null
)

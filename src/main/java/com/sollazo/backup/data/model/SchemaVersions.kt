package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/** Schema versions for each database at time of backup. */
@Serializable
data class SchemaVersions(
    val favoritesDatabase: Int = 15,
    val equipmentDatabase: Int = 3,
    val locationsDatabase: Int = 4,
    val mobileObservatoryDatabase: Int = 2
)

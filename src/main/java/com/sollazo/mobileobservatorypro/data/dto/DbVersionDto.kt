package com.sollazo.mobileobservatorypro.data.dto

/**
 * The version file served beside a downloadable database: its version number and the server's
 * last-modified time, read by Gson under these field names; the minor-planet file also names the
 * database schema it holds and the lowest app version that reads it.
 */
data class DbVersionDto(
    val version: Long,
    val lastModified: String?,
    val schemaVersion: Int? = null,
    val minAppVersion: String? = null,
)

package com.sollazo.mobileobservatorypro.data.dto

/**
 * The version file served beside a downloadable database: its version number and the server's
 * last-modified time, read by Gson under these field names.
 */
data class DbVersionDto(
    val version: Long,
    val lastModified: String?,
)

/*
 * Joins the download state, version, modification time and size into one colon-separated cache
 * string.
 */
package com.sollazo.mobileobservatorypro.rendercatalog

internal data class RenderDatabaseFingerprint(
    val downloaded: Boolean,
    val versionMillis: Long,
    val lastModifiedMillis: Long,
    val sizeBytes: Long
) {
    fun toCacheString(): String = "$downloaded:$versionMillis:$lastModifiedMillis:$sizeBytes"
}

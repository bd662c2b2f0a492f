/*
 * Groups a photo's nullable URI, file path, caption, date millis and database id.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import android.net.Uri

data class TempPhoto(
    val uri: Uri? = null,
    val filePath: String? = null,
    val caption: String? = null,
    val photoDateMillis: Long? = null,
    val databaseId: Long? = null,
)

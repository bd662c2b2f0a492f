/*
 * The file path of a saved photo, plus its date in milliseconds when known.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.storage

data class SavedPhotoResult(
    val filePath: String,
    val photoDateMillis: Long?,
)

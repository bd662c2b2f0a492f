/*
 * Shows PhotosSection in two states: with three in-memory TempPhoto items and with an empty list.
 * Both are not processing and use no-op camera, gallery and remove callbacks, so neither preview
 * changes the list it was given.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.TempPhoto

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "Photos Section with items")
@Composable
private fun photosSectionPreview() {
    // Only the second photo has a caption, so one preview shows captioned and uncaptioned items
    // together.
    val photos = listOf(
        TempPhoto(path = "/path/1.jpg"),
        TempPhoto(path = "/path/2.jpg", caption = "M42 Core"),
        TempPhoto(path = "/path/3.jpg")
    )

    PhotosSection(
        photos = photos,
        isProcessing = false,
        onCameraClick = {},
        onGalleryClick = {},
        onRemoveClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "Photos Section Empty")
@Composable
private fun emptyPhotosSectionPreview() {
    // An empty list with isProcessing false shows the section's idle state with no photos.
    PhotosSection(
        photos = emptyList(),
        isProcessing = false,
        onCameraClick = {},
        onGalleryClick = {},
        onRemoveClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

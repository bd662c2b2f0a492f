/*
 * Builds fixed preview content for the downloads bottom sheet. One composable renders it from a
 * hard-coded three-item state, a second wraps that in a full-width Surface, and a third emits an 8
 * dp spacer inside a lazy list item.
 */
package com.sollazo.mobileobservatorypro.draw

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.DownloadItemData
import com.sollazo.designsystem.component.DownloadState
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsUiState

// Sample state with no-op callbacks
@Composable
fun getBottomSheetContent() {
    // Each of the three items carries a different DownloadState (Success, UpdateAvailable,
    // NotStarted), so one render shows those states side by side. The seven trailing lambdas are
    // passed by position, so their order must match the parameter order of
    // DownloadsBottomSheetContent.
    DownloadsBottomSheetContent(
        DownloadsUiState(
            downloadItems = listOf(
                DownloadItemData(
                    id = "object_descriptions",
                    title = "Object Descriptions",
                    description = "Detailed descriptions for celestial objects",
                    fileSize = "~2.5 MB",
                    downloadState = DownloadState.Success(),
                ),
                DownloadItemData(
                    id = "star_catalog",
                    title = "Star Catalog",
                    description = "Enhanced star database with positions",
                    fileSize = "~15.2 MB",
                    downloadState = DownloadState.UpdateAvailable(),
                ),
                DownloadItemData(
                    id = "deep_sky",
                    title = "Deep Sky Objects",
                    description = "Messier and NGC catalog data",
                    fileSize = "~5.8 MB",
                    downloadState = DownloadState.NotStarted,
                ),
            ),
        ),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

@Composable
fun getSurfaceContent() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
    ) {
        getBottomSheetContent()
    }
}

@Composable
fun getSpacerItem(scope: LazyItemScope) = with(scope) {
    Spacer(modifier = Modifier.height(8.dp))
}

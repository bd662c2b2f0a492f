package com.sollazo.data.provider

import com.sollazo.domain.model.DashboardFeaturedHighlightRenderPreview

/**
 * Both methods may return null, so callers must handle a missing image.
 */
interface IDashboardFeaturedImageProvider {
    suspend fun loadFeaturedImage(
        imageUrl: String,
        maxDimensionPx: Int,
        logTag: String
    ): CapturedImage?

    suspend fun renderFeaturedImage(
        preview: DashboardFeaturedHighlightRenderPreview
    ): CapturedImage?
}

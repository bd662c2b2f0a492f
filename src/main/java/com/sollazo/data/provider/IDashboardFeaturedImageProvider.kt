/*
 * Declares suspend calls that produce dashboard bitmaps, either for a featured object or rendered
 * from a highlight preview, and both may return null.
 */
package com.sollazo.data.provider

import android.graphics.Bitmap
import com.sollazo.domain.model.DashboardFeaturedHighlightRenderPreview

interface IDashboardFeaturedImageProvider {
    suspend fun getFeaturedObjectImage(
        objectId: String,
        size: Int,
        imageUrl: String?
    ): Bitmap?

    suspend fun renderFeaturedHighlightImage(
        preview: DashboardFeaturedHighlightRenderPreview
    ): Bitmap?
}

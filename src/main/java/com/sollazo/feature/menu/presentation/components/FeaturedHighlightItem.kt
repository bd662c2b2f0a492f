/*
 * Draws one highlight card for a lazy-list index. The bitmap lookup and the shown check both use
 * the highlight's render-preview cache key, not a highlight id.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.domain.model.DashboardFeaturedHighlight

internal class FeaturedHighlightItem(
    private val highlights: List<DashboardFeaturedHighlight>,
    private val previewBitmaps: Map<String, Bitmap>,
    private val shownIds: Set<String>,
    private val onHighlightClick: (DashboardFeaturedHighlight) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val highlight = highlights[index]
        // If renderPreview or its cacheKey is null, the bitmap stays null. The shown check is then
        // false, because a Set<String> cannot hold null.
        val cacheKey = highlight.renderPreview?.cacheKey
        val bitmap = cacheKey?.let(previewBitmaps::get)
        val isShown = cacheKey in shownIds
        showHighlightCardDefault(
            highlight = highlight,
            previewBitmap = bitmap,
            isShown = isShown,
            onClick = { onHighlightClick(highlight) }
        )
    }
}

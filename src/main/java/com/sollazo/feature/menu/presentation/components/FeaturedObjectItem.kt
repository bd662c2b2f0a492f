/*
 * Draws one object card for a lazy-list index. The bitmap map and the shown-id set are both keyed
 * by the object's id, and the click callback is bound to that object.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.domain.model.DashboardFeaturedObject

internal class FeaturedObjectItem(
    private val featuredObjects: List<DashboardFeaturedObject>,
    private val bitmaps: Map<String, Bitmap>,
    private val shownIds: Set<String>,
    private val onObjectClick: (DashboardFeaturedObject) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = featuredObjects[index]
        // An id missing from bitmaps passes a null bitmap.
        showObjectCardDefault(
            item,
            bitmaps[item.id],
            isShown = item.id in shownIds,
            { onObjectClick(item) })
    }
}

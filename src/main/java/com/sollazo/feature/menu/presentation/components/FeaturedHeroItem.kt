/*
 * Draws one hero card for a lazy-list index. Each call takes the hero at that index, finds its
 * preview bitmap and shown flag by heroId, and passes both to DashboardHeroCard with a click
 * callback bound to that hero.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.sollazo.feature.menu.domain.model.DashboardHeroContent

internal class FeaturedHeroItem(
    private val heroes: List<DashboardHeroContent>,
    private val previewBitmaps: Map<String, Bitmap>,
    private val shownIds: Set<String>,
    private val onHeroClick: (DashboardHeroContent) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within heroes, or the list lookup throws.
        val item = heroes[index]
        val cardModifier = Modifier
            .height(SectionHeight)
            .width(CardHeight)
        // A heroId with no entry in the map gives a null bitmap.
        val bitmap = previewBitmaps[item.heroId]
        val isShown = item.heroId in shownIds
        DashboardHeroCard(
            item,
            cardModifier,
            previewBitmap = bitmap,
            isShown = isShown,
            { onHeroClick(item) })
    }
}

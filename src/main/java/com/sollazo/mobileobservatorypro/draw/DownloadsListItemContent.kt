/*
 * Composes a single entry of a lazy downloads list. It fetches the item by index, picks a
 * background drawable from the item's id, and wraps a DownloadItemContent in a one-time enter
 * animation scoped to the stored ColumnScope. Clicks reach onClick with the item's id.
 */
package com.sollazo.mobileobservatorypro.draw

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sollazo.designsystem.component.DownloadItemData
import com.sollazo.mobileobservatorypro.R

class DownloadsListItemContent(
    private val items: List<DownloadItemData>,
    private val columnScope: ColumnScope,
    private val onClick: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // Throws IndexOutOfBoundsException when index is outside items, so the lazy list's item
        // count must come from this same list.
        val itemData = items[index]

        val itemId = itemData.id
        // Both stars and minor_planets map to bg_stars; any id not listed passes null as
        // backgroundRes.
        val backgroundResId = when (itemId) {
            "milkyway" -> R.drawable.bg_milkyway
            "stars" -> R.drawable.bg_stars
            "minor_planets" -> R.drawable.bg_stars
            "object_descriptions" -> R.drawable.bg_descriptions
            "landscapes" -> R.drawable.bg_landscape
            else -> null
        }

        // The item animates in once when first composed, so only the enter transition ever runs. It combines a springy
        // scale-in (damping 0.5) with a 300 ms fade.
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
        // Uses the ColumnScope overload of AnimatedVisibility through the stored columnScope, not
        // the LazyItemScope receiver.
        columnScope.AnimatedVisibility(
            visibleState = visibleState,
            enter = scaleIn(
                animationSpec = spring(
                    dampingRatio = 0.5f,
                    stiffness = 1500f
                )
            ) + fadeIn(
                animationSpec = tween(durationMillis = 300)
            )
        ) {
            with(DownloadItemContent(itemData, onClick, backgroundResId)) { Content() }
        }
    }
}

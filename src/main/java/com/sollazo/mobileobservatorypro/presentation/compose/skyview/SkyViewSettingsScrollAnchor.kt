/*
 * Wraps content in a Box that scrolls itself into view when the anchor matches this index or one
 * of visibleIndexes, after first waiting two frames.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier

@Composable
fun SkyViewSettingsScrollAnchor(
    index: Int,
    anchor: Int?,
    modifier: Modifier = Modifier,
    visibleIndexes: IntArray = IntArray(0),
    content: @Composable () -> Unit
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // For example, index 3 with anchor 3 anchors, and so does anchor 5 with visibleIndexes [5, 6];
    // a null anchor never does.
    val shouldAnchor = anchor == index || (anchor != null && anchor in visibleIndexes)

    // The array is keyed by its content hash because IntArray equality compares identity, so a new
    // but equal array on each recomposition would restart the effect.
    LaunchedEffect(index, anchor, visibleIndexes.contentHashCode()) {
        if (shouldAnchor) {
            // Let two frames pass before bringing the anchor into view
            withFrameNanos { }
            withFrameNanos { }
            bringIntoViewRequester.bringIntoView()
        }
    }

    Box(modifier = modifier.bringIntoViewRequester(bringIntoViewRequester)) {
        content()
    }
}

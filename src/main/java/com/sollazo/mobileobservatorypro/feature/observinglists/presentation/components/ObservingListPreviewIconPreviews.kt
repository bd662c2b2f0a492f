/*
 * Renders ObservingListPreviewIcon in the Compose preview tool with zero, one, two and three
 * drawable ids from the shared resources module. Every preview uses the same 8 dp padding and 56
 * dp size, so only the length of the icons list changes between them.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.core.resources.R

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true, name = "Empty Icon List")
@Composable
private fun emptyIconListPreview() {
    // An explicit Int type is needed because an empty list has no elements to infer it from.
    val icons = emptyList<Int>()
    ObservingListPreviewIcon(
        icons = icons,
        modifier = Modifier.padding(8.dp),
        size = 56.dp
    )
}

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true, name = "Single Icon")
@Composable
private fun singleIconPreview() {
    // Icons are passed as R.drawable resource ids of type Int, not as loaded images.
    val icons = listOf(R.drawable.icon_category_nebula)
    ObservingListPreviewIcon(
        icons = icons,
        modifier = Modifier.padding(8.dp),
        size = 56.dp
    )
}

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true, name = "Two Icons")
@Composable
private fun twoIconsPreview() {
    val icons = listOf(
        R.drawable.icon_category_nebula,
        R.drawable.icon_category_spiral_galaxy
    )
    ObservingListPreviewIcon(
        icons = icons,
        modifier = Modifier.padding(8.dp),
        size = 56.dp
    )
}

@Suppress("UnusedPrivateMember")
@Preview(showBackground = true, name = "Three Icons")
@Composable
private fun threeIconsPreview() {
    val icons = listOf(
        R.drawable.icon_category_nebula,
        R.drawable.icon_category_spiral_galaxy,
        R.drawable.icon_globular_cluster
    )
    // With size and padding fixed, the three-icon case can be compared directly against the
    // smaller lists.
    ObservingListPreviewIcon(
        icons = icons,
        modifier = Modifier.padding(8.dp),
        size = 56.dp
    )
}

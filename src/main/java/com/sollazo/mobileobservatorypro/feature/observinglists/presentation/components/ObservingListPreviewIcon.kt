package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * A composable that displays a preview of an observing list based on the images of the objects it contains.
 * It renders a different layout depending on the number of objects in the list:
 * - 0 objects: A default "playlist add" icon.
 * - 1 object: The object's icon fills most of the space.
 * - 2 objects: Two icons are displayed diagonally.
 * - 3 or more objects: Three icons are displayed in a triangular layout.
 *
 * @param list The list of drawable resource IDs for the objects' images.
 * @param modifier The modifier to be applied to the layout.
 * @param size The size of the preview icon container.
 */
@Composable
fun ObservingListPreviewIcon(
    list: List<Int>,
    modifier: Modifier = Modifier,
    size: Dp = 48.dp
) {
    // Shared inset for the two- and three-icon layouts. At the default 48dp it is 3.84dp, and at
    // 100dp it is 8dp.
    val offset = size * 0.08f // A small offset for positioning icons relative to the size.

    // The clip comes before the background, so the fill is drawn with rounded corners. At 48dp the
    // radius is 8.16dp.
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(size * 0.17f)) // The corner radius is also relative to the size.
            .background(
                Color(0xFF101622).nightAwareNeutral(true)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The layouts below read fixed indices (0–1 and 0–2), so they are only safe with the list
        // sizes this branch guarantees. Items after the third are never shown.
        when (list.size) {
            0 -> {
                // If the list is empty, show a default icon. The icon size is also relative.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.PlaylistAdd,
                    contentDescription = null,
                    modifier = Modifier.size(size * 0.60f),
                    tint = Color(0xFF7986CB).nightAwareNeutral(true)
                )
            }
            // At the default 48dp the icon is 33.6dp, centred by the parent Box.
            1 -> {
                // If there's a single item, display its icon to fill most of the space.
                SingleIcon(resId = list[0], size = size * 0.7f)
            }
            2 -> {
                // If there are two items, display them diagonally.
                TwoIconsLayout(
                    list = list,
                    size = size,
                    offset = offset,
                )
            }
            else -> {
                // If there are three or more items, use the first three in a triangular layout.
                ThreeIconsLayout(
                    list = list.take(3),
                    size = size,
                    offset = offset,
                )
            }
        }
    }
}

/**
 * Preview for the case when the list is empty.
 */
@Preview
@Composable
private fun ObservingListPreviewIconEmptyPreview() {
    MOTheme(true) {
        ObservingListPreviewIcon(list = emptyList())
    }
}

/**
 * Preview for the case when the list has a single item.
 */
@Preview
@Composable
private fun ObservingListPreviewIconOnePreview() {
    MOTheme(true) {
        // A platform drawable lets the preview render without app image resources.
        ObservingListPreviewIcon(list = listOf(android.R.drawable.ic_menu_gallery))
    }
}

/**
 * Preview for the case when the list has two items.
 */
@Preview
@Composable
private fun ObservingListPreviewIconTwoPreview() {
    MOTheme(true) {
        ObservingListPreviewIcon(
            list = listOf(android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_gallery)
        )
    }
}

/**
 * Preview for the case when the list has three items.
 */
@Preview
@Composable
private fun ObservingListPreviewIconThreePreview() {
    MOTheme(true) {
        ObservingListPreviewIcon(
            list = listOf(
                android.R.drawable.ic_menu_gallery,
                android.R.drawable.ic_menu_gallery,
                android.R.drawable.ic_menu_gallery
            )
        )
    }
}

/**
 * Renders a single icon clipped to a circle.
 */
@Composable
private fun SingleIcon(
    @DrawableRes resId: Int,
    size: Dp,
    modifier: Modifier = Modifier
) {
    // The circle clip follows the size, so it matches the icon bounds. Fit keeps the drawable's
    // aspect ratio, so non-square images can leave empty space inside the circle.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        contentScale = ContentScale.Fit
    )
}

/**
 * Renders a layout of three icons in a triangular (2, 1) pattern, using parent-relative sizing.
 */
@Composable
private fun ThreeIconsLayout(
    list: List<Int>,
    size: Dp,
    offset: Dp,
    modifier: Modifier = Modifier
) {
    // Icon size is proportional to the parent's size.
    val iconSize = size * 0.42f
    // Offset from the very top to ensure it fits.
    val topOffset = size * 0.05f

    // At 48dp each icon is 20.16dp. The top pair spans x 3.84–24 and 24–44.16, because 0.08 + 0.42
    // = 0.5 puts them edge to edge at the centre line. The top row covers y 2.4–22.56 and the
    // bottom icon covers y 24–44.16, so the icons do not overlap.
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart
    ) {
        // Top-start icon
        Image(
            painter = painterResource(list[0]),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .offset(x = offset, y = topOffset)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )

        // Top-end icon
        Image(
            painter = painterResource(list[1]),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.TopEnd)
                .offset(x = -offset, y = topOffset)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )

        // Bottom-center icon (moved up)
        Image(
            painter = painterResource(list[2]),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.BottomCenter)
                .offset(y = -offset)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Renders a layout of two icons diagonally, using parent-relative sizing.
 */
@Composable
private fun TwoIconsLayout(
    list: List<Int>,
    size: Dp,
    offset: Dp,
    modifier: Modifier = Modifier
) {
    // Icon size is proportional to the parent's size.
    val iconSize = size * 0.50f
    // At 48dp each icon is 24dp. The first covers 3.84–27.84 on both axes and the second covers
    // 20.16–44.16, so they overlap in a 7.68dp square. The second is drawn later, so it sits on
    // top.
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart
    ) {
        // Top-start icon
        Image(
            painter = painterResource(list[0]),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.TopStart)
                .offset(x = offset, y = offset)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )

        // Bottom-end icon
        Image(
            painter = painterResource(list[1]),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.BottomEnd)
                .offset(x = -offset, y = -offset)
                .clip(CircleShape),
            contentScale = ContentScale.Fit
        )
    }
}

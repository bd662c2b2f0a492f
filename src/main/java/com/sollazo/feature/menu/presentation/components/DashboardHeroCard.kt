/*
 * Draws a clickable rounded dashboard card with a fixed-size thumbnail on the left and a
 * scrollable text column on the right. While loading, or when no bitmap is available, a skeleton
 * stands in for the thumbnail. A private nested-scroll connection is attached through a composed
 * modifier placed before the column's verticalScroll. It absorbs the vertical drag and fling the
 * text column leaves unused, so an enclosing scrollable does not move. The preview only opens the
 * theme and draws nothing inside it.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.MOHeroCardSkeleton
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.menu.domain.model.DashboardHeroContent

@Composable
internal fun DashboardHeroCard(
    content: DashboardHeroContent,
    modifier: Modifier = Modifier,
    bitmap: Bitmap? = null,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    val cardShape = RoundedCornerShape(18.dp)
    val borderColor = MOColors.borderSubtle
    val innerPadding = 12.dp
    val thumbnailShape = RoundedCornerShape(14.dp)
    val thumbnailWidth = 74.dp
    val thumbnailHeight = 88.dp
    val gap = 12.dp
    // Width over height of the thumbnail, 74 / 88 ≈ 0.84, handed to the skeleton so its
    // placeholder matches the image box.
    val imageAspectRatio = thumbnailWidth.value / thumbnailHeight.value

    // A null result here forces the skeleton branch below, even when isLoading is false.
    val imageBitmap = rememberMOStableImageBitmap(bitmap)
    // Owned by the text column only; the thumbnail never scrolls.
    val scrollState = rememberScrollState()

    // Clipping comes before border and clickable in the chain, so the click ripple stays inside
    // the 18dp rounded corners.
    Surface(
        shape = cardShape,
        color = MOColors.surfaceCard,
        tonalElevation = 2.dp,
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .border(1.dp, borderColor, cardShape)
            .clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            horizontalArrangement = Arrangement.spacedBy(gap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Left Side: Image
            Box(
                modifier = Modifier
                    .size(width = thumbnailWidth, height = thumbnailHeight)
                    .clip(thumbnailShape)
                    .border(0.5.dp, MOColors.borderSubtle, thumbnailShape),
                contentAlignment = Alignment.Center
            ) {
                // The image appears only when loading has finished and a bitmap exists; either
                // condition alone shows the skeleton.
                if (isLoading || imageBitmap == null) {
                    MOHeroCardSkeleton(
                        modifier = Modifier.fillMaxSize(),
                        imageAspectRatio,
                    )
                } else {
                    // Crop fills the 74x88 box while keeping the bitmap's aspect ratio, trimming
                    // whatever overflows. No content description is given.
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // Right Side: Text Content
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .dashboardHeroStopParentVerticalScrollPropagation()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A blank subtitle, whether empty or only whitespace, is skipped entirely, so it
                // adds no 6dp gap above the title.
                if (content.heroSubtitle.isNotBlank()) {
                    Text(
                        text = content.heroSubtitle,
                        style = MaterialTheme.typography.bodySmall,
                        color = MOColors.textSecondary,
                        maxLines = 2
                    )
                }

                // The title is always drawn, even when empty, and is capped at two lines.
                Text(
                    text = content.heroTitle,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = MOColors.textPrimary,
                    maxLines = 2
                )

                // The explicit 12sp size and 17sp line height override bodyLarge. With no
                // maxLines, long text relies on the column's scrolling.
                Text(
                    text = content.heroContent,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MOColors.textSecondary.copy(alpha = 0.86f),
                    lineHeight = 17.sp,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Acts as the nested-scroll parent of the text column's verticalScroll. Whatever it reports as
 * consumed is subtracted before the rest is passed to outer scrollables.
 */
private class DashboardHeroStopParentScrollConnection : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Example: the text is already at its bottom and the user drags 30px upward, so
        // available.y is -30. The connection reports -30 as consumed, and the outer list receives
        // 0.
        return if (source == NestedScrollSource.Drag) {
            // Consume the leftover vertical drag so it doesn't reach the parent.
            Offset(0f, available.y)
        } else {
            // Scroll deltas from sources other than drag pass upward untouched. Fling leftovers
            // are handled separately in onPostFling.
            Offset.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Consumes leftover vertical velocity from every fling and leaves the horizontal part for
        // the parent.
        return Velocity(0f, available.y)
    }
}

// Keeps leftover vertical scroll and fling inside the hero text instead of passing them to the parent.
private fun Modifier.dashboardHeroStopParentVerticalScrollPropagation(): Modifier = composed {
    // remember keeps one connection instance across recompositions, so the nestedScroll modifier
    // is not rebuilt with a new connection each time.
    val nestedScrollConnection = remember { DashboardHeroStopParentScrollConnection() }
    nestedScroll(nestedScrollConnection)
}

@Preview(name = "Dashboard Hero Card", showBackground = true)
@Composable
private fun DashboardHeroCardPreview() {
    MOTheme {
    }
}

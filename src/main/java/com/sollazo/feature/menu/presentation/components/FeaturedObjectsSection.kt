/*
 * Renders the dashboard's featured strip: a header with a subtitle date and a fixed badge, then
 * one horizontal row of cards. The caller supplies three card lists, each with its own bitmap map
 * and set of in-flight downloads. The row shows highlights first, then hero cards, then featured
 * objects. While loading with no data it shows three skeleton cards instead, and with no data and
 * no loading it draws nothing. Each object or highlight card picks one image state (skeleton,
 * downloaded bitmap, resource fallback or the title's first letter) next to a scrollable text
 * column whose leftover vertical scroll is kept from parent containers.
 */
package com.sollazo.feature.menu.presentation.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.SkeletonBox
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.DashboardFeaturedHighlight
import com.sollazo.domain.model.DashboardFeaturedObject
import com.sollazo.feature.menu.domain.model.DashboardHeroContent
import com.sollazo.mobileobservatory.R

/**
 * Stateless entry point: every list, bitmap map and download set comes from the caller, and taps
 * go back through the three callbacks, so the only state remembered here is the row's scroll
 * position. Hero bitmaps and downloads are looked up by hero id, while highlight and object ones
 * are looked up by image URL, so the caller must key each map and set in the matching way.
 */
@Composable
fun FeaturedObjectsSection(
    primaryHeroCards: List<DashboardHeroContent>,
    heroImageBitmaps: Map<String, Bitmap>,
    heroDownloadingIds: Set<String>,
    sideHeroCards: List<DashboardFeaturedHighlight>,
    highlightImageBitmaps: Map<String, Bitmap>,
    sideHeroDownloadingIds: Set<String>,
    featuredObjects: List<DashboardFeaturedObject>,
    featuredObjectImageBitmaps: Map<String, Bitmap>,
    featuredObjectDownloadingIds: Set<String>,
    badgeDateText: String?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onHighlightClick: (DashboardFeaturedHighlight) -> Unit = {},
    onHeroClick: (DashboardHeroContent) -> Unit = {},
    onObjectClick: (DashboardFeaturedObject) -> Unit,
) {
    // With all three lists empty and no load in progress, nothing is emitted, not even the header.
    if (sideHeroCards.isEmpty() && primaryHeroCards.isEmpty() && featuredObjects.isEmpty() && !isLoading) return

    // Remembered across recompositions and attached only to the populated row; the skeleton row
    // scrolls on its own internal state.
    val pagerState = rememberLazyListState()
    // Key of whichever card comes first in the row, built with the same prefixes as the item keys
    // below and the same precedence as the item order (highlights, then heroes, then objects). For
    // example, with no highlights and a first hero of id "h1" the key is "primary_hero_h1"; adding
    // a highlight "x" changes it to "highlight_x", which restarts the effect below.
    val featuredItemKey = when {
        sideHeroCards.isNotEmpty() -> "highlight_${sideHeroCards.first().id}"
        primaryHeroCards.isNotEmpty() -> "primary_hero_${primaryHeroCards.first().id}"
        featuredObjects.isNotEmpty() -> "object_${featuredObjects.first().id}"
        else -> null
    }

    // Jump back to the first card whenever the leading item changes
    LaunchedEffect(featuredItemKey) {
        // The key is null only while loading with every list empty, since the early return covers
        // the not-loading case; only the keyless skeleton row is shown then, so there is nothing
        // to reset.
        if (featuredItemKey == null) return@LaunchedEffect
        // Skips the scroll call when the row already sits at the very start, so a changed key
        // costs nothing when no scrolling happened.
        if (pagerState.firstVisibleItemIndex != 0 || pagerState.firstVisibleItemScrollOffset != 0) {
            // scrollToItem jumps without animation; it runs in the effect's coroutine, which is
            // cancelled and restarted if the key changes again before it finishes.
            pagerState.scrollToItem(index = 0, scrollOffset = 0)
        }
    }

    // Header and row are stacked with 12dp between them and stretch to the caller's width.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier.fillMaxWidth(),
    ) {
        // The header is drawn in every state that gets this far, including loading.
        FeaturedObjectsHeader(badgeDateText = badgeDateText)

        // Skeletons appear only while loading with still no card at all; once any list has data
        // the real row is shown even if isLoading stays true.
        if (isLoading && sideHeroCards.isEmpty() && primaryHeroCards.isEmpty() && featuredObjects.isEmpty()) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.height(CARD_HEIGHT),
            ) {
                // A fixed count of three placeholders, without keys, sized like real cards.
                items(count = 3) {
                    FeaturedObjectCardSkeleton()
                }
            }
        } else if (sideHeroCards.isEmpty() && primaryHeroCards.isEmpty() && featuredObjects.isEmpty()) {
            Surface(
                shape = RoundedCornerShape(18.dp),
                color = MOColors.surfaceCard,
                tonalElevation = 2.dp,
                shadowElevation = 0.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            ) {
                Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.dashboard_featured_objects_empty),
                        color = MOColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        } else {
            // Cards of all three kinds share one row and one scroll state, so the first object
            // card follows the last hero card, which follows the last highlight.
            LazyRow(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.height(CARD_HEIGHT).testTag("FeaturedObjectsSectionLazyRow"),
            ) {
                // Each item key carries a kind prefix so ids repeated across the three lists stay
                // distinct; within one list ids must still be unique, since LazyRow does not
                // accept duplicate keys.
                items(
                    count = sideHeroCards.size,
                    key = { index -> "highlight_${sideHeroCards[index].id}" },
                ) { index ->
                    val highlight = sideHeroCards[index]
                    // The skeleton shows only when no bitmap is stored for the image URL and that
                    // URL is non-null and present in sideHeroDownloadingIds. For example, a URL
                    // "a.jpg" in the download set with no map entry gives true; once the map gains
                    // "a.jpg" it turns false, and a null URL always gives false because the let
                    // returns null, which is not equal to true.
                    FeaturedHighlightCard(
                        highlight = highlight,
                        bitmap = highlightImageBitmaps[highlight.imageUrl],
                        isImageLoading = highlightImageBitmaps[highlight.imageUrl] == null &&
                            highlightImageBitmaps[highlight.imageUrl.orEmpty()] == null &&
                            highlightImageBitmaps.keys.any { it == highlight.imageUrl } == false &&
                            highlight.imageUrl?.let { it in sideHeroDownloadingIds } == true,
                        onClick = { onHighlightClick(highlight) },
                    )
                }

                // Hero cards are keyed and looked up by hero id: the bitmap comes from
                // heroImageBitmaps[id], and loading depends only on whether that id is in
                // heroDownloadingIds.
                items(
                    count = primaryHeroCards.size,
                    key = { index -> "primary_hero_${primaryHeroCards[index].id}" },
                ) { index ->
                    val hero = primaryHeroCards[index]
                    DashboardHeroCard(
                        heroContent = hero,
                        bitmap = heroImageBitmaps[hero.id],
                        isImageLoading = hero.id in heroDownloadingIds,
                        onClick = { onHeroClick(hero) },
                    )
                }

                // Objects follow the same URL-based bitmap and loading rule as highlights, with
                // featuredObjectDownloadingIds as the download set.
                items(
                    count = featuredObjects.size,
                    key = { index -> "object_${featuredObjects[index].id}" },
                ) { index ->
                    val obj = featuredObjects[index]
                    FeaturedObjectCard(
                        featuredObject = obj,
                        bitmap = featuredObjectImageBitmaps[obj.imageUrl],
                        isImageLoading = featuredObjectImageBitmaps[obj.imageUrl] == null &&
                            featuredObjectImageBitmaps[obj.imageUrl.orEmpty()] == null &&
                            featuredObjectImageBitmaps.keys.any { it == obj.imageUrl } == false &&
                            obj.imageUrl?.let { it in featuredObjectDownloadingIds } == true,
                        onClick = { onObjectClick(obj) },
                    )
                }
            }
        }
    }
}

/**
 * Title and subtitle stacked on the left, date badge at the top right, spread apart by
 * SpaceBetween.
 */
@Composable
private fun FeaturedObjectsHeader(
    badgeDateText: String?,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.dashboard_featured_objects_title),
                color = MOColors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // badgeDateText fills the single format argument of the subtitle resource; when it is
            // null the loading string takes its place rather than the argument being dropped.
            Text(
                text = stringResource(
                    R.string.dashboard_featured_objects_subtitle,
                    badgeDateText ?: stringResource(R.string.Loading),
                ),
                color = MOColors.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The badge takes no parameters and is drawn whatever badgeDateText holds.
        RealDateBadge()
    }
}

@Composable
private fun RealDateBadge() {
    // A 999dp corner radius is larger than half of this pill's height, and the shape clamps it, so
    // both ends come out fully round.
    Surface(
        shape = RoundedCornerShape(999.dp),
        color = Color(0xFF193B38),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        Text(
            text = stringResource(R.string.dashboard_featured_real_date_badge),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = MOColors.dialogButtonText,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Placeholder with the same 276 by 144dp frame, corner radius and colour as a real card: a title
 * bar with a pill beside it, then an image block the size of an object image and three text lines.
 */
@Composable
private fun FeaturedObjectCardSkeleton() {
    Surface(
        shape = RoundedCornerShape(18.dp),
        color = MOColors.surfaceCard,
        tonalElevation = 2.dp,
        shadowElevation = 0.dp,
        modifier = Modifier
            .width(CARD_WIDTH)
            .height(CARD_HEIGHT)
            .clip(RoundedCornerShape(18.dp)),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A wide bar stands for the title and a short pill for the badge, separated by an
                // 8dp spacer.
                SkeletonBox(
                    modifier = Modifier.fillMaxWidth(0.62f).height(18.dp),
                    cornerRadiusDp = 6f,
                )
                Spacer(modifier = Modifier.width(8.dp))
                SkeletonBox(
                    modifier = Modifier.fillMaxWidth(0.28f).height(16.dp),
                    cornerRadiusDp = 999f,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            ) {
                SkeletonBox(
                    modifier = Modifier.size(IMAGE_WIDTH, IMAGE_HEIGHT),
                    cornerRadiusDp = 14f,
                )
                // weight(1f) gives the three lines whatever width is left beside the image block.
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    repeat(3) {
                        SkeletonBox(
                            modifier = Modifier.fillMaxWidth().height(12.dp),
                            cornerRadiusDp = 4f,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun FeaturedHighlightCard(
    highlight: DashboardFeaturedHighlight,
    bitmap: Bitmap?,
    isImageLoading: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(18.dp)
    // Surface's onClick makes the whole card one tap target, and clipping to the shape keeps
    // content inside the rounded corners.
    Surface(
        onClick = onClick,
        shape = shape,
        color = MOColors.surfaceCard,
        tonalElevation = 2.dp,
        shadowElevation = 0.dp,
        modifier = Modifier
            .width(CARD_WIDTH)
            .height(CARD_HEIGHT)
            .clip(shape),
    ) {
        highlightCardContent(highlight, bitmap, isImageLoading)
    }
}

@Composable
private fun FeaturedObjectCard(
    featuredObject: DashboardFeaturedObject,
    bitmap: Bitmap?,
    isImageLoading: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(18.dp)
    // Same frame as the highlight card, so both kinds line up in the shared row.
    Surface(
        onClick = onClick,
        shape = shape,
        color = MOColors.surfaceCard,
        tonalElevation = 2.dp,
        shadowElevation = 0.dp,
        modifier = Modifier
            .width(CARD_WIDTH)
            .height(CARD_HEIGHT)
            .clip(shape),
    ) {
        objectCardContent(featuredObject, bitmap, isImageLoading)
    }
}

/**
 * Lays out one object card: title and optional badge on top, then the image slot beside a
 * scrollable text column. The scroll state is remembered per card, so each card keeps its own text
 * position while it stays composed.
 */
@Composable
private fun objectCardContent(
    featuredObject: DashboardFeaturedObject,
    bitmap: Bitmap?,
    isImageLoading: Boolean,
) {
    val scrollState = rememberScrollState()
    val description = featuredObject.description
    // Joins whichever of constellation and catalog are present with " • ", or gives null when both
    // are missing. For example "Lyra" and "M57" give "Lyra • M57", and "Lyra" alone gives "Lyra".
    val typeText = listOfNotNull(
        featuredObject.constellation,
        featuredObject.catalog,
    )
        .ifEmpty { null }
        ?.joinToString(" • ")
    // Badge precedence: a ready best-time text wins; otherwise an event text is wrapped in the
    // best-time string resource and followed by the type text when there is one; otherwise the
    // type text alone; if all are null no badge is drawn. With eventText "22:10", no best-time
    // text and type "Lyra", the badge is the resource formatted with "22:10", then " • Lyra".
    val badgeText = featuredObject.bestObservationTimeText
        ?: featuredObject.eventText?.let {
            buildString {
                // let and buildString are inline, so calling the composable stringResource inside
                // them is allowed.
                append(stringResource(R.string.dashboard_featured_objects_best_time, it))
                if (typeText != null) {
                    append(" • ")
                    append(typeText)
                }
            }
        }
        ?: typeText

    Column(
        modifier = Modifier.fillMaxSize().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // weight(1f) gives the title only the space the badge leaves, so a long title is
            // clipped to one line instead of pushing the badge off the card.
            Text(
                text = featuredObject.title,
                color = MOColors.textPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            if (badgeText != null) {
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = Color(0xFF274B3E),
                    tonalElevation = 0.dp,
                    shadowElevation = 0.dp,
                ) {
                    objectBadgeText(badgeText)
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxSize(),
        ) {
            // Turns the nullable platform Bitmap into the ImageBitmap? the slot draws; null sends
            // the slot to its fallback branches.
            val stableBitmap = rememberMOStableImageBitmap(bitmap)
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = Color(0xFF101622),
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                modifier = Modifier.size(IMAGE_WIDTH, IMAGE_HEIGHT),
            ) {
                objectImageSlot(isImageLoading, stableBitmap, featuredObject)
            }

            // The text column takes the width left beside the image and the card's remaining
            // height, and scrolls vertically when description, times and snippet overflow it. The
            // propagation stop sits outside verticalScroll so it gets the column's leftover scroll
            // before any parent does.
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .stopParentVerticalScrollPropagation()
                    .verticalScroll(scrollState),
            ) {
                if (description != null) {
                    Text(
                        text = description,
                        color = MOColors.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // Draws nothing when the object has no rise, transit or set time.
                FeaturedRiseTransitSetRow(featuredObject)
                val snippet = featuredObject.snippet
                // Blank snippets are skipped as well as null ones, unlike the description, which
                // is drawn whenever it is non-null.
                if (!snippet.isNullOrBlank()) {
                    Text(
                        text = snippet,
                        color = MOColors.textSecondary.copy(alpha = 0.88f),
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 12.sp,
                        lineHeight = 15.sp,
                    )
                }
            }
        }
    }
}

@Composable
private fun FeaturedRiseTransitSetRow(featuredObject: DashboardFeaturedObject) {
    // At least one of the three times must be present for the panel to appear; any missing one
    // still gets a dash in its column.
    if (
        featuredObject.riseTimeText != null ||
        featuredObject.transitTimeText != null ||
        featuredObject.setTimeText != null
    ) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = Color(0x16193B38),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            objectTimesRow(featuredObject)
        }
    }
}

@Composable
private fun objectTimesRow(
    featuredObject: DashboardFeaturedObject,
) {
    // Two rows of three equal-weight cells, labels above values, so each value stays under its
    // label. For example rise "19:02", transit null and set "04:11" show "19:02", "—" and "04:11".
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            FeaturedTimeLabel(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.rise_label),
            )
            FeaturedTimeLabel(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.transit_label),
            )
            FeaturedTimeLabel(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.set_label),
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            FeaturedTimeValue(
                modifier = Modifier.weight(1f),
                text = featuredObject.riseTimeText,
            )
            FeaturedTimeValue(
                modifier = Modifier.weight(1f),
                text = featuredObject.transitTimeText,
            )
            FeaturedTimeValue(
                modifier = Modifier.weight(1f),
                text = featuredObject.setTimeText,
            )
        }
    }
}

@Composable
private fun FeaturedTimeLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        color = MOColors.textSecondary,
        style = MaterialTheme.typography.labelSmall,
        textAlign = TextAlign.Center,
        maxLines = 1,
        modifier = modifier,
    )
}

@Composable
private fun FeaturedTimeValue(
    text: String?,
    modifier: Modifier = Modifier,
) {
    // Null becomes a dash so every column keeps a value line; two lines leave room for longer
    // texts.
    Text(
        text = text ?: "—",
        color = MOColors.textPrimary,
        style = MaterialTheme.typography.labelMedium,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 14.sp,
        maxLines = 2,
        modifier = modifier,
    )
}

/**
 * Picks one image state in a fixed order: skeleton while loading, even if a bitmap is already
 * there; then the bitmap; then the local fallback resource; then the title's first letter. A
 * fallback id of 0 counts as no resource, since Android resource ids are never 0.
 */
@Composable
private fun objectImageSlot(isImageLoading: Boolean, stableBitmap: ImageBitmap?, featuredObject: DashboardFeaturedObject) {
    when {
        isImageLoading -> {
            SkeletonBox(
                modifier = Modifier.size(IMAGE_WIDTH, IMAGE_HEIGHT),
                cornerRadiusDp = 14f,
            )
        }
        stableBitmap != null -> {
            // Fit keeps the whole picture inside the 74 by 88dp slot, leaving empty bands where
            // its aspect ratio differs.
            Image(
                bitmap = stableBitmap,
                contentDescription = null,
                modifier = Modifier.size(IMAGE_WIDTH, IMAGE_HEIGHT).clip(RoundedCornerShape(14.dp)),
                contentScale = ContentScale.Fit,
                alpha = 1f,
            )
        }
        featuredObject.localFallbackImageRes != 0 -> {
            Image(
                painter = painterResource(featuredObject.localFallbackImageRes),
                contentDescription = null,
                modifier = Modifier.size(IMAGE_WIDTH, IMAGE_HEIGHT).clip(RoundedCornerShape(14.dp)),
                contentScale = ContentScale.Fit,
            )
        }
        else -> {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = featuredObject.title.take(1),
                    color = MOColors.textSecondary,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
        }
    }
}

/**
 * Same structure as the object card but with a square 88dp image, the badge inside the scrolling
 * column instead of the title row, and type and position text instead of times and snippet.
 */
@Composable
private fun highlightCardContent(
    highlight: DashboardFeaturedHighlight,
    bitmap: Bitmap?,
    isImageLoading: Boolean,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize().padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = highlight.title,
                color = MOColors.textPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxSize(),
        ) {
            val stableBitmap = rememberMOStableImageBitmap(bitmap)
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = Color(0xFF101622),
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                modifier = Modifier.size(HIGHLIGHT_IMAGE_SIZE),
            ) {
                highlightImageSlot(isImageLoading, stableBitmap, highlight)
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .stopParentVerticalScrollPropagation()
                    .verticalScroll(scrollState),
            ) {
                val badgeText = highlight.badgeText
                // Checked only for null, so a blank badge still draws an empty pill; it aligns to
                // the end edge of the column.
                if (badgeText != null) {
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = Color(0xFF4A2A23),
                        tonalElevation = 0.dp,
                        shadowElevation = 0.dp,
                        modifier = Modifier.align(Alignment.End),
                    ) {
                        highlightBadgeText(badgeText)
                    }
                }
                val typeText = highlight.typeText
                // Type and position lines are skipped when null or blank.
                if (!typeText.isNullOrBlank()) {
                    Text(
                        text = typeText,
                        color = MOColors.textSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                val positionText = highlight.positionText
                if (!positionText.isNullOrBlank()) {
                    Text(
                        text = positionText,
                        color = MOColors.textSecondary.copy(alpha = 0.88f),
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 12.sp,
                        lineHeight = 15.sp,
                    )
                }
            }
        }
    }
}

/**
 * Same state order as the object slot; the downloaded bitmap uses Crop to fill the square, while
 * the resource fallback uses Fit.
 */
@Composable
private fun highlightImageSlot(isImageLoading: Boolean, stableBitmap: ImageBitmap?, highlight: DashboardFeaturedHighlight) {
    when {
        isImageLoading -> SkeletonBox(
            modifier = Modifier.size(HIGHLIGHT_IMAGE_SIZE),
            cornerRadiusDp = 14f,
        )
        stableBitmap != null -> Image(
            bitmap = stableBitmap,
            contentDescription = null,
            modifier = Modifier.size(HIGHLIGHT_IMAGE_SIZE).clip(RoundedCornerShape(14.dp)),
            contentScale = ContentScale.Crop,
            alpha = 1f,
        )
        highlight.localFallbackImageRes != 0 -> Image(
            painter = painterResource(highlight.localFallbackImageRes),
            contentDescription = null,
            modifier = Modifier.size(HIGHLIGHT_IMAGE_SIZE).clip(RoundedCornerShape(14.dp)),
            contentScale = ContentScale.Fit,
        )
        else -> Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The surrounding box fills the slot so the letter sits in its centre.
            Text(
                text = highlight.title.take(1),
                color = MOColors.textSecondary,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
    }
}

/**
 * Single-line label inside the object card's pill.
 */
@Composable
private fun objectBadgeText(badgeText: String) {
    Text(
        text = badgeText,
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 3.dp),
        color = Color(0xFFB8F5D1),
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Same layout as objectBadgeText, differing only in text colour.
 */
@Composable
private fun highlightBadgeText(badgeText: String) {
    Text(
        text = badgeText,
        modifier = Modifier.padding(horizontal = 9.dp, vertical = 3.dp),
        color = Color(0xFFFFD2A6),
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Shows the loading state: all lists empty and isLoading true, so the header gets the loading
 * subtitle and the row holds three skeleton cards.
 */
@Preview
@Composable
private fun FeaturedObjectsSectionPreview() {
    MOTheme {
        FeaturedObjectsSection(
            primaryHeroCards = emptyList(),
            heroImageBitmaps = emptyMap(),
            heroDownloadingIds = emptySet(),
            sideHeroCards = emptyList(),
            highlightImageBitmaps = emptyMap(),
            sideHeroDownloadingIds = emptySet(),
            featuredObjects = emptyList(),
            featuredObjectImageBitmaps = emptyMap(),
            featuredObjectDownloadingIds = emptySet(),
            badgeDateText = null,
            isLoading = true,
            onObjectClick = {},
        )
    }
}

/**
 * Shared by the skeleton row, the real row and every card frame, so they all keep one height.
 */
private val CARD_HEIGHT = 144.dp
private val IMAGE_HEIGHT = 88.dp
/**
 * Object images are 74 by 88dp, narrower than the 88dp square used for highlight images.
 */
private val IMAGE_WIDTH = 74.dp
private val HIGHLIGHT_IMAGE_SIZE = 88.dp
/**
 * Width of skeleton, highlight and object cards.
 */
private val CARD_WIDTH = 276.dp

// Keeps vertical scroll leftovers of the card's text column from reaching parent scroll containers
private fun Modifier.stopParentVerticalScrollPropagation(): Modifier = composed {
    // remember keeps one connection object per element across recompositions, so nestedScroll is
    // not handed a new connection each time.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Reports all leftover vertical scroll as consumed and none of the horizontal, so
             * parents see zero vertical delta but still get horizontal deltas. For example, if the
             * column is at its end and 30px of a drag remains, this returns (0, 30) and the parent
             * receives (x, 0). The connection's other callbacks keep the interface defaults.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                Offset(x = 0f, y = available.y)
        }
    }
    nestedScroll(nestedScrollConnection)
}

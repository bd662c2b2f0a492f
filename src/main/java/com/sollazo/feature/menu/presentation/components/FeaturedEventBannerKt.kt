/*
 * Draws a tappable card for a featured event that shows the phase currently in effect: an image
 * slot, an optional countdown pill, the phase subtitle, the event title and an optional
 * description. FeaturedEventBanner chooses the active phase and builds the countdown text through
 * buildCountdownText. It then lays out a fixed image box beside a vertically scrollable text
 * column. That column is wrapped with stopParentVerticalScrollPropagation so leftover drag
 * scrolling and fling velocity stay out of any enclosing scroller. CountdownBadge renders the
 * pill. The only state kept is the remembered icon id, the stable bitmap and the column's scroll
 * state.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.MOHeroCardSkeleton
import com.sollazo.designsystem.component.rememberMOStableImageBitmap
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.menu.domain.model.EventPhase
import com.sollazo.feature.menu.domain.model.FeaturedEvent
import com.sollazo.feature.menu.presentation.LegacyMenuIcons
import com.sollazo.mobileobservatory.R
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

@Composable
fun FeaturedEventBanner(
    event: FeaturedEvent,
    modifier: Modifier = Modifier,
    bitmap: Bitmap? = null,
    enabled: Boolean = false,
    isFeatured: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The time is read once per composition, and no timer drives recomposition, so the chosen
    // phase and the countdown only change when something else recomposes the banner.
    val now = LocalDateTime.now()
    // Takes the last phase, in list order, whose start is at or before now, so it yields the most
    // recently started phase only if phases are sorted by start time. For example, with starts at
    // 10:00 and 14:00 and now at 12:00, it picks the first. If no phase has started, the banner
    // emits nothing.
    val activePhase = event.phases.lastOrNull { !now.isBefore(it.startsAt) }
        ?: return
    val countdownText = activePhase.buildCountdownText()

    val bannerShape = RoundedCornerShape(18.dp)
    val innerShape = RoundedCornerShape(14.dp)

    // Keyed on the resource name, so the drawable lookup runs again only when that name changes; a
    // result of 0 means no drawable was resolved.
    val iconResId = remember(event.iconResourceName) {
        LegacyMenuIcons.resolveDrawableId(context, event.iconResourceName)
    }
    val stableBitmap = rememberMOStableImageBitmap(bitmap)
    val scrollState = rememberScrollState()

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clip(bannerShape)
            .border(1.dp, MOColors.borderSubtle, bannerShape)
            .clickable(onClick = onClick),
        shape = bannerShape,
        color = MOColors.surfaceCard,
        tonalElevation = 2.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(74.dp, 88.dp)
                    .clip(innerShape)
                    .border(0.5.dp, MOColors.borderSubtle, innerShape),
                contentAlignment = Alignment.Center
            ) {
                // Branch order sets priority: enabled shows the skeleton even when a bitmap is
                // present, a bitmap beats the icon, and the icon is used only for featured banners
                // with a resolved id.
                when {
                    // 74f / 88f matches the 74 by 88 dp box, so the skeleton fills it exactly.
                    enabled -> MOHeroCardSkeleton(modifier = Modifier.fillMaxSize(), aspectRatio = 74f / 88f)
                    stableBitmap != null -> Image(
                        bitmap = stableBitmap,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    isFeatured && iconResId != 0 -> Image(
                        painter = painterResource(iconResId),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    else -> MOHeroCardSkeleton(modifier = Modifier.fillMaxSize(), aspectRatio = 74f / 88f)
                }
            }

            // Weight 1 takes the width left after the 74 dp image and 12 dp spacing. The
            // scroll-blocking modifier sits before verticalScroll so it receives whatever this
            // column's own scroll leaves unconsumed.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .stopParentVerticalScrollPropagation()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    countdownText?.let { CountdownBadge(text = it) }
                    Text(
                        text = stringResource(activePhase.subtitleRes),
                        color = MOColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 2
                    )
                }
                Text(
                    text = stringResource(event.titleRes),
                    color = MOColors.textPrimary,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2
                )
                // A resource id of 0 marks a phase without a description, and the Text is skipped
                // so stringResource is never called with 0.
                if (activePhase.descriptionRes != 0) {
                    // The maxLines parameter limits only this description; its default of
                    // Int.MAX_VALUE leaves it unbounded.
                    Text(
                        text = stringResource(activePhase.descriptionRes),
                        color = MOColors.textSecondary.copy(alpha = 0.86f),
                        style = MaterialTheme.typography.bodySmall,
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                        maxLines = maxLines
                    )
                }
            }
        }
    }
}

@Composable
private fun CountdownBadge(text: String) {
    // A 999 dp corner radius exceeds half the badge height, so the corners clamp and the badge
    // becomes a full pill.
    Surface(
        shape = RoundedCornerShape(999.dp),
        color = Color(0xFF193B38)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = MOColors.textOnSurface,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.Bold,
            fontSize = 10.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@androidx.compose.ui.tooling.preview.Preview(
    showBackground = true,
    backgroundColor = 0xFFF4F6F8
)
@Composable
private fun FeaturedEventBannerPreview() {
    MOTheme {
    }
}

@Composable
private fun EventPhase.buildCountdownText(): String? {
    val targetDate = countdownTargetDate
    // No badge is shown when the phase disables the countdown or has no target date.
    if (!showCountdown || targetDate == null) return null

    val today = LocalDateTime.now().toLocalDate()
    // Counts whole calendar days between the two dates and ignores time of day. For example, from
    // 23:00 on the 10th to 01:00 on the 12th gives 2, which maps to the plural text; a target on
    // the 11th gives 1, which maps to tomorrow; the same day or any past date gives 0 or less,
    // which maps to null.
    val daysRemaining = ChronoUnit.DAYS.between(today, targetDate.toLocalDate())

    return when {
        daysRemaining > 1 -> pluralStringResource(
            id = R.plurals.featured_event_days_remaining,
            count = daysRemaining.toInt(),
            formatArgs = arrayOf(daysRemaining.toInt())
        )
        daysRemaining == 1L -> stringResource(R.string.featured_event_tomorrow)
        else -> null
    }
}

/**
 * Consumes leftover vertical drag scroll and fling velocity so that
 * enclosing scroll containers do not receive them.
 */
fun Modifier.stopParentVerticalScrollPropagation(): Modifier = composed {
    // Created once per modified element, because remember has no key.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // For finger drags, all leftover vertical offset is claimed as consumed, so
                // ancestors see nothing once the column hits an edge; horizontal offset and any
                // non-drag scroll pass upward unchanged.
                return if (source == NestedScrollSource.Drag) {
                    Offset(x = 0f, y = available.y)
                } else {
                    Offset.Zero
                }
            }

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                // Claims all remaining vertical fling velocity so enclosing scrollers do not
                // continue the fling; horizontal velocity is left for them.
                return Velocity(x = 0f, y = available.y)
            }
        }
    }

    this.nestedScroll(nestedScrollConnection)
}

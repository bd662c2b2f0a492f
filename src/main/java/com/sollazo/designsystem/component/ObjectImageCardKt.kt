/*
 * Renders a card for a celestial object, with a 180 dp image slot on the left and a column on the
 * right holding a visibility badge, stat rows, a solar activity block and rise, transit and set
 * times. ObjectImageCard chooses what fills the image slot from isLoading, overlay, resolved
 * double-star positions, a bitmap or a drawable resource, in that priority order. It returns
 * without drawing anything when none of these applies. One infinite shimmer animation drives a
 * gradient brush that every loading placeholder shares. The private CompactTimeRow and InfoRow lay
 * out label/value pairs at fixed width ratios, and a local showZoom flag, set by tapping a plain
 * image, opens ZoomableImageDialog and is cleared when the dialog is dismissed.
 */
@file:JvmName("ObjectImageCardKt")

package com.sollazo.designsystem.component

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * A reusable card that displays a celestial object's image, visibility, magnitude,
 * sunspot number, and next rise / transit / set times.
 *
 * Uses [ObjectImageInfoRow] for all stat display so rows and their testTags are type-safe.
 * Supports a full-screen zoom dialog and an optional custom [overlay] slot (e.g. sky map
 * thumbnails, spinners) that takes precedence over the default image content.
 *
 * The default image states:
 *  - [isLoading] = true  → shimmer placeholder
 *  - otherwise           → [overlay] if set, else the double star map, the [image] bitmap
 *                          or [imageRes] (bitmap and resource are tap to zoom)
 */
@Composable
fun ObjectImageCard(
    modifier: Modifier = Modifier,
    // --- Image ---
    isLoading: Boolean = false,
    /** Drawable resource fallback when no bitmap is available. */
    @DrawableRes imageRes: Int = 0,
    /** Pre-decoded bitmap. [imageRes] is ignored when set. */
    image: Bitmap? = null,
    /** When it resolves to at least two stars, renders this object's double star pair map instead of the default image. */
    doubleStar: DoubleStarData? = null,
    /** Optional catalog label (e.g. "M1", "NGC456"); not displayed by the card. */
    label: String? = null,

    // --- Visibility badge (shown when [showDoubleStar] is true) ---
    visibility: VisibilityState = VisibilityState.BELOW_HORIZON,

    // --- Stats ---
    magnitude: String? = null,
    /** Current altitude for moving objects (e.g. "42.3°"). */
    altitude: String? = null,
    /** Current azimuth for moving objects (e.g. "187.5°"). */
    azimuth: String? = null,
    riseTime: String? = null,
    /**
     * Local horizon rise time — shown as a secondary "Local horizon:" line alongside the
     * standard [riseTime] row. Only rendered when different from [riseTime] and riseTime is non-null.
     */
    localRiseTime: String? = null,
    transitTime: String? = null,
    setTime: String? = null,
    /**
     * Local horizon set time — shown as a secondary "Local horizon:" line alongside the
     * standard [setTime] row. Only rendered when different from [setTime] and setTime is non-null.
     */
    localSetTime: String? = null,
    /** When true, shows the visibility badge. */
    showDoubleStar: Boolean = true,
    /** Sunspot number shown in the solar activity section. */
    sunspotNumber: String? = null,
    visibleSunspots: String? = null,
    /** Pre-formatted field-of-view string shown between arrows at the bottom of the image, e.g. "6° 42'". */
    fov: String? = null,
    /**
     * Replacement info rows to display. When non-empty, these replace all built-in
     * rows (Magnitude, Altitude, Azimuth). Rise/Transit/Set still use [riseTime], [transitTime], [setTime].
     */
    extraRows: List<ObjectImageInfoRow> = emptyList(),
    /** Bitmap shown in the zoom dialog; falls back to [image] when null. */
    zoomImage: android.graphics.Bitmap? = null,
    /** Called when the user taps the card image (before zoom dialog opens). */
    onImageClick: () -> Unit = {},
    /** Called when the zoom dialog is dismissed. Defaults to no-op. */
    onZoomDismiss: () -> Unit = {},
    /** Optional caption passed to the zoom dialog, e.g. the object name. */
    imageCaption: String? = null,
    /**
     * When non-null, this composable is rendered in the image slot and takes precedence over
     * [doubleStar], [image], and [imageRes]. Use this for custom image content: spinners,
     * thumbnail + info icon, etc.
     */
    overlay: @Composable (BoxScope.() -> Unit)? = null,
) {
    // Local flag for the zoom dialog. Only the image box's click handler sets it, and only the
    // dialog's dismiss callback clears it. Because it uses remember rather than a saveable
    // variant, it is lost when this composable leaves the composition.
    var showZoom by remember { mutableStateOf(false) }

    // Recomputed only when the doubleStar key changes by equality. Physical components come first
    // and other components follow, all in one list passed to resolveStarPositions. A null
    // doubleStar gives an empty list without calling it.
    val dsRows = remember(doubleStar) {
        if (doubleStar != null) resolveStarPositions(doubleStar.physicalComponents + doubleStar.otherComponents)
        else emptyList()
    }
    // A pair map needs at least two resolved positions. With zero or one resolved star,
    // hasDoubleStar is false and the slot falls through to the bitmap or the resource.
    val hasDoubleStar = dsRows.size >= 2
    val hasImage = image != null
    // imageRes defaults to 0, and 0 counts as no resource here. A caller that passes no id
    // therefore has no resource fallback.
    val hasImageRes = imageRes != 0

    // The transition is set up on every composition, before the early return and whether or not
    // isLoading is set. shimmerProgress runs from 0 to 1 over 1200 ms and then restarts at 0.
    val transition = rememberInfiniteTransition(label = "shimmer")
    val shimmerProgress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerProgress"
    )

    // The three-stop gradient is 1000 px wide and slides right as progress grows. At 0 it spans x
    // = -500 to 500, at 0.5 it spans 0 to 1000, and at 1 it spans 500 to 1500, then it snaps back.
    // The image placeholder and every stat placeholder use this same brush, so they all move in
    // step.
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(Color(0xFF3A3A4A), Color(0xFF4A4A5A), Color(0xFF3A3A4A)),
        start = Offset(shimmerProgress * 1000f - 500f, 0f),
        end = Offset(shimmerProgress * 1000f + 500f, 0f)
    )

    // Nothing to show and not loading → hide the card entirely.
    if (!isLoading && !hasImage && !hasImageRes && !hasDoubleStar && overlay == null) return

    // Reached only when isLoading is true or at least one image source (bitmap, non-zero resource,
    // resolved pair map or overlay) is present. The caller's modifier is extended with full width,
    // 8 dp vertical padding and the card's test tag.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .testTag("ObjectImageCard"),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The inner row puts the fixed 180 dp image box beside a stats column that is weighted to
        // take the width left after the 12 dp padding and the 20 dp gap. The image box is
        // clickable only for a plain bitmap or resource: not while loading, and not when an
        // overlay or pair map fills the slot. So the zoom dialog can only open from a plain image.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Image (left) + stats (right) side by side
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // Image box
                Box(
                    modifier = Modifier
                        .size(180.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .then(
                            if (!isLoading && overlay == null && !hasDoubleStar && (hasImage || hasImageRes))
                                Modifier.clickable { onImageClick(); showZoom = true }
                            else Modifier
                        )
                        .testTag("ObjectImageCard_Image"),
                ) {
                    // Branches are tried top to bottom. Loading beats overlay, overlay beats the
                    // pair map, and the pair map beats the bitmap. The final else draws imageRes
                    // and runs only with a non-zero id, because the early return has already
                    // excluded the case with no source at all.
                    when {
                        // While loading, the slot is filled with the shared shimmer brush and no
                        // image input is read.
                        isLoading -> Box(
                            modifier = Modifier
                                .size(180.dp)
                                .background(shimmerBrush)
                        )
                        // The overlay lambda runs with the image box as its BoxScope, so align and
                        // matchParentSize inside it refer to the 180 dp slot.
                        overlay != null -> overlay()
                        hasDoubleStar -> Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // North and east labels are passed as empty strings and magnitudes are
                            // turned off for this thumbnail. aspectRatio(1f) keeps the map square
                            // inside the slot.
                            DoubleStarMapContent(
                                stars = dsRows,
                                northLabel = "",
                                eastLabel = "",
                                modifier = Modifier.fillMaxSize().aspectRatio(1f),
                                showMagnitudes = false,
                            )
                        }
                        hasImage -> {
                            // hasImage has already shown that image is non-null, but a separate
                            // Boolean gives no smart cast. requireNotNull supplies the non-null
                            // type and cannot throw on this path.
                            val bitmap = requireNotNull(image)
                            val imageBitmap = rememberMOStableImageBitmap(bitmap)
                            // If the remembered conversion returns null, this branch draws nothing
                            // and the slot stays empty. An FOV indicator still appears on top when
                            // fov is set.
                            if (imageBitmap != null) {
                                Image(
                                    bitmap = imageBitmap,
                                    contentDescription = "Celestial object image",
                                    modifier = Modifier.size(180.dp),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                        else -> Image(
                            painter = painterResource(id = imageRes),
                            contentDescription = "Celestial object image",
                            modifier = Modifier.size(180.dp),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // FOV indicator overlay
                    if (!isLoading && fov != null) {
                        // Placed after the when block inside the same Box, so it is drawn over
                        // whatever the slot holds, including an overlay or a pair map. It is
                        // hidden only while loading or when fov is null.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .padding(bottom = 6.dp)
                        ) {
                            // The two arrows and the text are spread across the central 70% of the
                            // slot's width, about 126 dp of the 180 dp box, with the FOV text
                            // between them.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(0.7f)
                                    .align(Alignment.Center)
                                    .testTag("ObjectImageCard_FOVIndicator"),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The arrows are slightly more transparent than the FOV text
                                // (alpha 0.6 against 0.7) and a little larger, so the value
                                // between them stays the focus.
                                Text(
                                    text = "◀",
                                    color = Color.LightGray.copy(alpha = 0.6f),
                                    fontSize = 14.sp,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Text(
                                    text = fov,
                                    color = Color.LightGray.copy(alpha = 0.7f),
                                    fontSize = 11.sp,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                Text(
                                    text = "▶",
                                    color = Color.LightGray.copy(alpha = 0.6f),
                                    fontSize = 14.sp,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }

                // Right column: visibility badge + info rows + solar activity + times
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    // While loading, every stat input is ignored and fixed-size shimmer blocks are
                    // drawn instead. There is one badge-sized block, a 4 dp gap, then two groups
                    // of three label/value rows.
                    if (isLoading) {
                        // Shimmer placeholders for the badge and two groups of rows
                        Box(
                            modifier = Modifier
                                .width(100.dp)
                                .height(24.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(shimmerBrush)
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // First group: 16 dp tall blocks, 60 dp wide on the left and 50 dp on the
                        // right, pushed to opposite edges by SpaceBetween.
                        repeat(3) {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                Box(modifier = Modifier.width(60.dp).height(16.dp).clip(RoundedCornerShape(4.dp)).background(shimmerBrush))
                                Box(modifier = Modifier.width(50.dp).height(16.dp).clip(RoundedCornerShape(4.dp)).background(shimmerBrush))
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // Second group, after an 8 dp gap: shorter 14 dp blocks with a narrower
                        // left block (40 dp) and a wider right block (70 dp).
                        repeat(3) {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                                Box(modifier = Modifier.width(40.dp).height(14.dp).clip(RoundedCornerShape(4.dp)).background(shimmerBrush))
                                Box(modifier = Modifier.width(70.dp).height(14.dp).clip(RoundedCornerShape(4.dp)).background(shimmerBrush))
                            }
                        }
                    } else {
                        // Visibility badge
                        if (showDoubleStar) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Each visibility state maps to a gradient, an icon and a string
                                // resource, destructured from one Triple. The when has no else
                                // branch, so it compiles only while it covers every
                                // VisibilityState value, and any new value needs a branch here.
                                // NOT_VISIBLE and BELOW_HORIZON share the crossed-out icon and
                                // differ only in gradient and text.
                                val (badgeBrush, badgeIcon, badgeStringRes) = when (visibility) {
                                    VisibilityState.VISIBLE -> Triple(
                                        Brush.horizontalGradient(listOf(Color(0xFF4CAF50), Color(0xFF66BB6A))),
                                        Icons.Filled.Visibility,
                                        R.string.visibility_visible,
                                    )
                                    VisibilityState.NOT_VISIBLE -> Triple(
                                        Brush.horizontalGradient(listOf(Color(0xFFFFA726), Color(0xFFFFB74D))),
                                        Icons.Filled.VisibilityOff,
                                        R.string.visibility_not_visible,
                                    )
                                    VisibilityState.BELOW_HORIZON -> Triple(
                                        Brush.horizontalGradient(listOf(Color(0xFF757575), Color(0xFF9E9E9E))),
                                        Icons.Filled.VisibilityOff,
                                        R.string.visibility_below_horizon,
                                    )
                                }
                                // background comes before padding in the chain, so the gradient
                                // fills the whole pill, including its 10 dp horizontal and 4 dp
                                // vertical inset, with rounded 8 dp corners.
                                Box(
                                    modifier = Modifier
                                        .background(badgeBrush, RoundedCornerShape(8.dp))
                                        .padding(horizontal = 10.dp, vertical = 4.dp)
                                        .testTag("ObjectImageCard_VisibilityBadge"),
                                ) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The icon has a null content description. The text beside
                                        // it carries the state for accessibility.
                                        Icon(
                                            imageVector = badgeIcon,
                                            contentDescription = null,
                                            modifier = Modifier.size(14.dp),
                                            tint = Color.White,
                                        )
                                        Text(
                                            text = stringResource(badgeStringRes),
                                            color = Color.White,
                                            fontSize = 13.sp,
                                            style = MaterialTheme.typography.labelSmall,
                                        )
                                    }
                                }
                            }
                        }
                        // Info rows — use extraRows if provided, otherwise fall back to built-in rows
                        val builtInRows = buildList {
                            // Rows come in the fixed order magnitude, altitude, azimuth, and each
                            // is added only when its string is non-null. buildList and let are
                            // inline, so stringResource can be called inside them.
                            magnitude?.let { add(ObjectImageInfoRow(stringResource(R.string.variable_magnitude_range), it, testTag = "ObjectImageCard_Magnitude")) }
                            altitude?.let { add(ObjectImageInfoRow(stringResource(R.string.altitude_label), it, testTag = "ObjectImageCard_Altitude")) }
                            azimuth?.let { add(ObjectImageInfoRow(stringResource(R.string.azimuth_label), it, testTag = "ObjectImageCard_Azimuth")) }
                        }
                        // Any non-empty extraRows list wins outright. Passing a single custom row
                        // hides magnitude, altitude and azimuth even when they are set. With no
                        // extraRows and all three values null, the list is empty and the column
                        // below draws nothing.
                        val effectiveRows = extraRows.ifEmpty { builtInRows }
                        Column(
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            // The row's test tag is applied only when it has one; otherwise
                            // InfoRow gets a bare Modifier.
                            effectiveRows.forEach { row ->
                                InfoRow(
                                    modifier = row.testTag?.let { Modifier.testTag(it) } ?: Modifier,
                                    label = row.label,
                                    value = row.value,
                                )
                            }
                        }

                        // The solar block appears when either value is present, and its two rows
                        // are gated separately. For example, with only sunspotNumber set it shows
                        // the title plus one row.
                        if (sunspotNumber != null || visibleSunspots != null) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("ObjectImageCard_SolarActivity")
                                    .background(
                                        Brush.horizontalGradient(
                                            listOf(
                                                Color(0xFFFF9800).copy(alpha = 0.3f),
                                                Color(0xFFFF5722).copy(alpha = 0.2f),
                                            )
                                        ),
                                        RoundedCornerShape(8.dp),
                                    )
                                    .padding(horizontal = 8.dp, vertical = 6.dp),
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(4.dp),
                                ) {
                                    Text(
                                        text = stringResource(R.string.solar_activity_title),
                                        color = Color(0xFFFF9800),
                                        fontSize = 11.sp,
                                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                    // Label on the left and the value on the right, pushed apart
                                    // by SpaceBetween across the block's full width.
                                    if (sunspotNumber != null) {
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Text(
                                                text = stringResource(R.string.SunspotNumber),
                                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                                                fontSize = 13.sp,
                                                style = MaterialTheme.typography.labelSmall,
                                            )
                                            Text(
                                                text = sunspotNumber,
                                                color = Color(0xFFFF9800),
                                                fontSize = 16.sp,
                                                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                                                style = MaterialTheme.typography.bodyLarge,
                                            )
                                        }
                                    }
                                    if (visibleSunspots != null) {
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // Every "<br>" in this resource's text is replaced
                                            // with a single space before display.
                                            Text(
                                                text = stringResource(R.string.VisibleSunspots).replace("<br>", " "),
                                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                                                fontSize = 13.sp,
                                                style = MaterialTheme.typography.labelSmall,
                                            )
                                            Text(
                                                text = visibleSunspots,
                                                color = Color(0xFFFF9800),
                                                fontSize = 16.sp,
                                                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                                                style = MaterialTheme.typography.bodyLarge,
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The timing block appears when any of the three times exists. Each row is
                        // independent, so passing only transitTime gives one row.
                        if (riseTime != null || transitTime != null || setTime != null) {
                            Spacer(modifier = Modifier.height(4.dp))
                            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                                // The local horizon note is added only when localRiseTime is set
                                // and differs from riseTime. With riseTime "05:42" and
                                // localRiseTime "05:42" there is no note; with localRiseTime
                                // "05:58" the note is the local horizon label, a space, then
                                // "05:58". A localRiseTime without riseTime is never shown,
                                // because the row itself needs riseTime.
                                if (riseTime != null) CompactTimeRow(
                                    modifier = Modifier.testTag("ObjectImageCard_RiseTime"),
                                    label = stringResource(R.string.next_rise_label),
                                    time = riseTime,
                                    note = if (localRiseTime != null && localRiseTime != riseTime)
                                        "${stringResource(R.string.local_horizon_label)} ${localRiseTime}" else null,
                                )
                                // Transit has no local horizon variant, so this row never carries
                                // a note.
                                if (transitTime != null) CompactTimeRow(
                                    modifier = Modifier.testTag("ObjectImageCard_TransitTime"),
                                    label = stringResource(R.string.next_transit_label),
                                    time = transitTime,
                                )
                                // Same rule as the rise row, applied to setTime and localSetTime.
                                if (setTime != null) CompactTimeRow(
                                    modifier = Modifier.testTag("ObjectImageCard_SetTime"),
                                    label = stringResource(R.string.next_set_label),
                                    time = setTime,
                                    note = if (localSetTime != null && localSetTime != setTime)
                                        "${stringResource(R.string.local_horizon_label)} ${localSetTime}" else null,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog is emitted outside the Card but after the early return, so it is composed only
    // while the card itself would render. Its bitmap is zoomImage if set, else image, and imageRes
    // is passed along as well.
    if (showZoom) {
        // A caption becomes a one-element list whose pair has an empty first string; with no
        // caption this argument is null. The trailing dismiss lambda clears showZoom first and
        // then calls onZoomDismiss.
        ZoomableImageDialog(
            imageRes,
            zoomImage ?: image,
            imageCaption?.let { listOf(Pair("", it)) },
        ) { showZoom = false; onZoomDismiss() }
    }
}

/** Label on the left, time on the right with an optional small note below it. */
@Composable
private fun CompactTimeRow(
    modifier: Modifier = Modifier,
    label: String,
    time: String,
    note: String? = null,
) {
    // The label gets 58% and the time column 42% of the width left after the 8 dp gap. A 200 dp
    // row gives about 111 dp and 81 dp. The row is top-aligned, so the label lines up with the
    // time and not with the note under it.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A long label is cut to one line with an ellipsis, so it cannot push the time column
        // narrower than its weight.
        Text(
            text = label,
            modifier = Modifier.weight(0.58f),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
        // The time and its optional note stack right-aligned, 1 dp apart, inside the 42% column.
        Column(
            modifier = Modifier.weight(0.42f),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = time,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.95f),
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The note is drawn only when a caller passes one, which here means a differing local
            // horizon time. Its lineHeight equals its 10 sp font size, keeping the extra line
            // tight.
            if (note != null) {
                Text(
                    text = note,
                    color = Color(0xFFE8C547),
                    fontSize = 10.sp,
                    textAlign = TextAlign.End,
                    lineHeight = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Draws one stat line. The label sits on the left at 46% of the width after the 8 dp gap, and the
 * value is right-aligned at 54%; both are single-line with an ellipsis and vertically centred. A
 * test tag reaches it only through the modifier passed by ObjectImageCard.
 */
@Composable
private fun InfoRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(0.46f),
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            text = value,
            modifier = Modifier.weight(0.54f),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Passes magnitude, the VISIBLE state, both sunspot values and all three times. It does not set
 * isLoading, overlay, doubleStar, image or imageRes.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
private fun ObjectImageCardPreview() {
    // Each preview wraps the card in MOTheme with the same argument.
    MOTheme(true) {
        ObjectImageCard(
            sunspotNumber = "13",
            visibleSunspots = "1",
            riseTime = "11/02/2026 05:42",
            transitTime = "11/02/2026 11:18",
            setTime = "11/02/2026 16:55",
            magnitude = "-2.8 mag",
            visibility = VisibilityState.VISIBLE,
        )
    }
}

/**
 * Sets only azimuth and the BELOW_HORIZON state, leaving every image input at its default.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
fun ObjectImageCardPreviewBelowHorizon() {
    MOTheme(true) {
        ObjectImageCard(
            azimuth = "187.5°",
            visibility = VisibilityState.BELOW_HORIZON,
        )
    }
}

/**
 * The local rise and set times differ from the standard ones, which is the case where both rows
 * would carry a local horizon note. Transit never gets one.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
fun ObjectImageCardPreviewNotVisible() {
    MOTheme(true) {
        ObjectImageCard(
            magnitude = "0.45 mag",
            riseTime = "11/02/2026 18:22",
            transitTime = "11/02/2026 02:15",
            setTime = "12/02/2026 10:44",
            localRiseTime = "11/02/2026 17:58",
            localSetTime = "12/02/2026 11:07",
            visibility = VisibilityState.NOT_VISIBLE,
        )
    }
}

/**
 * isLoading = true on its own passes the early return, so this preview shows the shimmer
 * placeholders in both the image slot and the stats column.
 */
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
private fun ObjectImageCardSkeletonPreview() {
    MOTheme(true) {
        ObjectImageCard(
            isLoading = true,
        )
    }
}

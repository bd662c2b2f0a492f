/*
 * Renders the floating info popup for a selected sky object as a Compose HUD strip, plus a
 * zoomable full-screen image dialog. CelestialObjectInfoPopup picks a layout spec from orientation
 * and window width, fades the popup in and out, and hands its values to
 * CelestialObjectPopupContent. That function crossfades between objects and drives
 * TopInstrumentStripPopup, which lays out TopInstrumentStripContent: the identity row with the
 * parsed compact info line, an optional HTML summary and the tool rail. One remembered float is
 * passed down from the top as the strip's horizontal drag offset, and a local flag opens
 * FloatingImageOverlay. Surface, border and image tint colors switch on LocalRedFilterState, while
 * text and icon colors pass through nightAwareNeutral.
 */
package com.sollazo.designsystem.component

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Html
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sample info text used by previewCelestialObjectInfoPopupCompact. Run through CompactInfoLine, it
 * yields Az 180.5, altitude 45.2, magnitude -2.5, rise 18:34, set 03:50, transit 23:12 and
 * Sagittarius. The Distance line has no ⊕ or ☉ symbol, so the distance pattern finds nothing in
 * it.
 */
internal val InfoLines = listOf(
    "Alt: 45.2°  Az: 180.5° (S)",
    "Magnitude: -2.5",
    "Distance: 5.2 AU",
    "Rise: 18:34  Transit: 23:12  Set: 03:50",
    "Constellation: Sagittarius",
)

@Composable
fun CelestialObjectInfoPopup(
    title: String,
    image: Bitmap?,
    infoLines: List<String>,
    isVisible: Boolean,
    isLoading: Boolean,
    isExpanded: Boolean,
    isPinned: Boolean,
    isFavorite: Boolean,
    isSelected: Boolean,
    onDetails: () -> Unit,
    onShare: () -> Unit,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
    onSelect: () -> Unit,
    onPin: () -> Unit,
    onFavorite: () -> Unit,
    onUnpin: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    objectTypeLabel: String? = null,
    imageRes: Int = 0,
    enableImageDetail: Boolean = false,
    showImage: Boolean = true,
    canRefresh: Boolean = true,
    canEdit: Boolean = true,
    onExpand: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onEdit: () -> Unit = {},
    onAction: () -> Unit = {},
    onCopy: () -> Unit = {},
    onCollapse: () -> Unit = {},
    showActions: Boolean = true,
    showFacts: Boolean = true,
    isEnabled: Boolean = true,
    onSwipeStart: (onSwipe: () -> Unit) -> Unit = {},
    onSwipeEnd: (onSwipe: () -> Unit) -> Unit = {},
    onSwipeMove: (onSwipe: () -> Unit) -> Unit = {},
    detailImage: Bitmap? = null,
    showFooter: Boolean = true,
    onImageClick: () -> Unit = {},
    onImageDetailDismiss: () -> Unit = {},
    onFooterClick: () -> Unit = {},
    onFooterLongPress: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onHeaderLongPress: () -> Unit = {},
    showHeaderActions: Boolean = true,
    showBodyActions: Boolean = true,
    onBodyClick: (() -> Unit)? = null,
    isHighlighted: Boolean = false,
    showDivider: Boolean = false,
    onDividerClick: () -> Unit = {},
    showClose: Boolean = true,
    onSwipeDismiss: (onSwipe: () -> Unit) -> Unit = {},
    showInfoLines: Boolean = true,
    isCompactHeader: Boolean = false,
    extraContent: @Composable (() -> Unit)? = null,
) {
    // Orientation is read from LocalConfiguration, so a caller can force it by providing a
    // modified Configuration, as previewCelestialObjectInfoPopupCompact does.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Every width class other than Compact counts as wide.
    val isWide = LocalMOAdaptiveInfo.current.windowWidthClass != MOWindowWidthClass.Compact
    // The layout mode is always TopStrip. The remaining values are plain positional arguments in
    // the constructor's parameter order, so inserting or reordering one silently changes which
    // dimension it sets.
    val layoutSpec = CelestialObjectPopupLayoutSpec(
        CelestialObjectPopupLayoutMode.TopStrip,
        if (isWide) 16 else 0,
        if (isLandscape) 104 else 0,
        0,
        if (isWide) 8 else 0,
        if (isLandscape) 88 else 104,
        when {
            // Wide-and-landscape is tested first so it does not fall into the plain isWide case: a
            // wide portrait window takes 420, a compact landscape phone 220 and a compact portrait
            // phone 260.
            isWide && isLandscape -> 320
            isWide -> 420
            isLandscape -> 220
            else -> 260
        },
        if (isWide) 560 else null,
        if (isWide) CelestialObjectPopupHorizontalAlignment.End else CelestialObjectPopupHorizontalAlignment.Center,
    )
    // Handed down as scaleState. TopInstrumentStripPopup reads it as the strip's horizontal offset
    // in pixels and writes drag results back into it, so it survives recompositions and crossfades
    // between objects.
    val dragOffsetY = remember { mutableFloatStateOf(0f) }
    // Set by openImageDetail and cleared by the overlay's dismiss lambda. It does not depend on
    // isVisible, so the overlay stays up even while the popup itself fades out.
    var showImageDetail by remember { mutableStateOf(false) }

    // Opens the full-screen image when allowed and an image is available, otherwise forwards the click.
    val openImageDetail: () -> Unit = {
        if (enableImageDetail && (image != null || imageRes != 0)) {
            showImageDetail = true
        } else {
            onImageClick()
        }
    }
    // Each of these four wrappers runs onDismiss first and the real callback second, in the same
    // call.
    val refreshAction: () -> Unit = { onDismiss(); onRefresh() }
    val selectAction: () -> Unit = { onDismiss(); onSelect() }
    val pinAction: () -> Unit = { onDismiss(); onPin() }
    val favoriteAction: () -> Unit = { onDismiss(); onFavorite() }

    // Resolved once per composition and passed down as a plain String. It ends up in
    // TopInstrumentStripPopup's stateLabel slot, which TopStripSurface uses as the click label of
    // the strip.
    val viewDetailsLabel = stringResource(R.string.ViewDetails)
    // Crossfade compares this value with the previous one by equality, and a change starts its 180
    // ms fade.
    val transitionTarget = PopupObjectVisualTransitionTarget(title, subtitle)
    // Entering takes 180 ms and leaving 140 ms. Both animate opacity only, so the popup keeps its
    // size and position while it fades.
    val enterTransition = fadeIn(animationSpec = tween(durationMillis = 180))
    val exitTransition = fadeOut(animationSpec = tween(durationMillis = 140))

    // While the exit fade runs, the content stays composed with its last arguments, and it leaves
    // composition only when the fade ends.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // Every argument is positional and the callee's parameters carry different names, so each
        // value binds to whatever parameter occupies the same slot. Adding or removing one
        // argument shifts every later binding. The final this passes the AnimatedVisibilityScope.
        CelestialObjectPopupContent(
            transitionTarget,
            layoutSpec,
            image,
            extraContent,
            imageRes,
            enableImageDetail,
            objectTypeLabel,
            infoLines,
            showInfoLines,
            isCompactHeader,
            isLoading,
            isExpanded,
            isPinned,
            isFavorite,
            showImage,
            canRefresh,
            canEdit,
            isHighlighted,
            showDivider,
            isSelected,
            showFooter,
            150.dp,
            onExpand,
            onShare,
            onDividerClick,
            viewDetailsLabel,
            onDetails,
            refreshAction,
            selectAction,
            pinAction,
            favoriteAction,
            onEdit,
            onAction,
            onCopy,
            onCollapse,
            showActions,
            showFacts,
            isEnabled,
            showClose,
            onSwipeStart,
            onSwipeEnd,
            onSwipeMove,
            onSwipeDismiss,
            openImageDetail,
            onFooterLongPress,
            onHeaderClick,
            onHeaderLongPress,
            showHeaderActions,
            showBodyActions,
            onBodyClick,
            isLandscape,
            dragOffsetY,
            this,
        )
    }

    // Composed outside AnimatedVisibility, so the overlay does not share the popup's fade. It
    // prefers detailImage over image. Its dismiss lambda runs onImageDetailDismiss before clearing
    // the flag, which removes the overlay on the next composition.
    if (showImageDetail) {
        FloatingImageOverlay(
            detailImage ?: image,
            imageRes,
            title,
            { onImageDetailDismiss(); showImageDetail = false },
        )
    }
}

/**
 * Pulsing placeholder shown while the object image loads. Opacity runs from 0.18 up to 0.42 over
 * 850 ms and back again without end, because RepeatMode.Reverse plays each cycle backwards instead
 * of jumping to the start. The transition lives only while this composable is in composition.
 */
@Composable
private fun ObjectImageSkeleton(
    modifier: Modifier = Modifier,
) {
    val transition = rememberInfiniteTransition(label = "objectImageSkeleton")
    val alpha = transition.animateFloat(
        initialValue = 0.18f,
        targetValue = 0.42f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 850),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "objectImageSkeletonAlpha",
    )
    // Reading alpha.value here recomposes the Box on every animation frame. The color still goes
    // through popupNeutral like the other neutral colors.
    Box(
        modifier = modifier.background(
            popupNeutral(alpha = alpha.value),
            RectangleShape,
        ),
    )
}

/**
 * Renders an HTML summary as one Text. Html.fromHtml builds Android spans, and these are copied
 * into a Compose AnnotatedString as flat, non-overlapping style runs over the plain text. Spans of
 * any other kind, such as links, add only their text.
 */
@Composable
private fun PopupExpandedSummary(
    html: String,
    modifier: Modifier = Modifier,
) {
    // Converts the HTML summary into an AnnotatedString, mapping sub/superscript-like spans to small shifted text
    val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    val builder = AnnotatedString.Builder()
    val text = spanned.toString()
    // Asking for Any returns spans of every type. The when below keeps only four kinds and drops
    // the rest.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    // Sub- and superscript get a fixed 8 sp next to the 11 sp body text, not a size relative to
    // it.
    val superscriptStyle = SpanStyle(
        baselineShift = BaselineShift.Superscript,
        fontSize = 8.sp,
    )
    val subscriptStyle = SpanStyle(
        baselineShift = BaselineShift.Subscript,
        fontSize = 8.sp,
    )
    // Relative-size spans scale the text, and style spans map to bold and italic runs.
    val styleRegions = buildList {
        spans.forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // A RelativeSizeSpan's factor becomes an em size, so 0.8 turns into 0.8.em. A
            // StyleSpan holds a Typeface bitmask: BOLD_ITALIC sets both bits and yields both
            // weight and style, while a NORMAL span yields a SpanStyle with neither.
            when (span) {
                is SubscriptSpan -> add(StyledRegion(start, end, subscriptStyle))

                is SuperscriptSpan -> add(StyledRegion(start, end, superscriptStyle))

                is RelativeSizeSpan -> add(StyledRegion(start, end, SpanStyle(fontSize = span.sizeChange.em)))

                is StyleSpan -> add(
                    StyledRegion(
                        start,
                        end,
                        SpanStyle(
                            fontWeight = if ((span.style and Typeface.BOLD) != 0) FontWeight.Bold else null,
                            fontStyle = if ((span.style and Typeface.ITALIC) != 0) FontStyle.Italic else null,
                        ),
                    ),
                )
            }
        }
    }.sortedBy { it.start }
    // cursor marks how much of text has been appended so far. Regions are handled in start order,
    // and because sorting is stable, regions with the same start keep the order getSpans returned.
    var cursor = 0
    styleRegions.forEach { region ->
        // Text already added by an earlier overlapping region is not added again.
        val regionStart = maxOf(region.start, cursor)
        val regionEnd = region.end
        // Nested regions are dropped. With bold over 0..10 and italic over 3..5, bold appends
        // 0..10 and moves cursor to 10, so italic gets start 10 and end 5 and is skipped. Partial
        // overlaps are trimmed instead: with [2,6) then [4,9), the second region styles only 6..9.
        if (regionEnd <= regionStart) return@forEach
        // Unstyled text between the previous region and this one is appended plain.
        if (regionStart > cursor) {
            builder.append(text.substring(cursor, regionStart))
        }
        // try/finally keeps pushStyle and pop paired, so a failure in append cannot leave an open
        // style that would spread onto later text.
        val pushedStyle = builder.pushStyle(region.style)
        try {
            builder.append(text.substring(regionStart, regionEnd))
        } finally {
            builder.pop(pushedStyle)
        }
        cursor = regionEnd
    }
    // Whatever follows the last region is appended plain, or the whole text when no handled span
    // was found.
    if (cursor < text.length) builder.append(text.substring(cursor))
    val summery = builder.toAnnotatedString()

    // The color and the 11 sp / 16 sp metrics apply to the whole summary. Span styles override
    // size, weight, style and baseline only inside their runs.
    Text(
        text = summery,
        modifier = modifier,
        color = popupNeutral(alpha = 0.86f),
        style = MaterialTheme.typography.labelLarge.copy(
            fontSize = 11.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.1.sp,
        ),
    )
}



/**
 * Header row of the strip: a thumbnail, then a column with the name, an optional class line and
 * the CompactInfoLine, then optionally the expand and close buttons. The name's weight uses fill =
 * false inside a column that takes the rest of the row, so a long name is ellipsized instead of
 * pushing the buttons away.
 */
@Composable
private fun PopupIdentityFactsRow(
    modifier: Modifier = Modifier,
    name: String,
    image: Bitmap?,
    imageContent: (@Composable () -> Unit)?,
    imageKind: Int,
    selectable: Boolean,
    objectClass: String,
    infoLines: List<String>,
    showObjectTypeFact: Boolean,
    showObjectClassFact: Boolean,
    isExpanded: Boolean,
    isChecked: Boolean,
    canSelect: Boolean,
    onToggleSelect: () -> Unit,
    onClose: () -> Unit,
    onOpenImage: () -> Unit,
    showExpandedControls: Boolean = true,
) {
    // The accent is shared by the name and the check icon. Both use it only when canSelect and
    // isChecked are true together.
    val accent = popupAccent(Color(0xFF5FD38D))
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // CollapsedObjectImage adds its own size(48.dp) after this modifier. The 42 dp size comes
        // first in the chain and bounds the later one, so the thumbnail stays 42 dp. The
        // selectable flag fills its showSkeleton slot.
        CollapsedObjectImage(
            image,
            imageContent,
            imageKind,
            selectable,
            name,
            Modifier.size(42.dp),
            onOpenImage,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                Text(
                    text = name,
                    modifier = Modifier.weight(1f, fill = false),
                    color = if (canSelect && isChecked) {
                        accent
                    } else {
                        popupNeutral()
                    },
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (canSelect && isChecked) {
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = "Selected",
                        modifier = Modifier.size(13.dp),
                        tint = accent,
                    )
                }
            }

            // A blank class leaves the line out entirely, so the info lines move up instead of
            // leaving an empty row.
            if (objectClass.isNotBlank()) {
                Text(
                    text = objectClass,
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Light,
                        letterSpacing = 0.sp,
                    ),
                    color = popupNeutral(alpha = 0.64f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // The two flags fill CompactInfoLine's showAzimuth and showDistances slots, in that
            // order.
            CompactInfoLine(
                infoLines,
                Modifier,
                showObjectTypeFact,
                showObjectClassFact,
            )
        }

        // The icon and its description follow isExpanded together: ExpandMore with "Expand" when
        // it is true, ExpandLess with "Collapse" otherwise. The toggle calls onToggleSelect.
        // TopInstrumentStripContent passes false here in its inline layout, where it draws the
        // same two buttons after the tool rail.
        if (showExpandedControls) {
            HudChromeButton(
                if (isExpanded) Icons.Filled.ExpandMore else Icons.Filled.ExpandLess,
                if (isExpanded) "Expand" else "Collapse",
                onToggleSelect,
            )
            HudChromeButton(
                Icons.Filled.Close,
                stringResource(R.string.calendar_close),
                onClose,
            )
        }
    }
}

/**
 * Rail button for drawable icons such as the telescope. Unlike the vector rail buttons it has no
 * selected state, no enabled check and no dispatch wrapper, and it always uses one fixed accent
 * color.
 */
@Composable
private fun PopupPainterRailIconButton(
    painter: Painter,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    iconSize: Dp = 18.dp,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(size),
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = popupAccent(Color(0xFFFF8A50)),
        ),
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * Preview wrapper: MOTheme called with true, adaptive info provided, and a black full-size
 * background. With redFilterEnabled it provides RedFilterState(true) above everything, so
 * hudSurfaceColor, hudBorderColor and popupImageColorFilter take their red-filter branches.
 */
@Composable
private fun PopupPreviewFrame(
    redFilterEnabled: Boolean = false,
    content: @Composable () -> Unit
) = MOTheme(true) {
    // Built as a lambda so the same tree can be placed either inside the CompositionLocalProvider
    // or directly.
    val wrappedContent = @Composable {
        ProvideMOAdaptiveInfo {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
            ) {
                content()
            }
        }
    }
    if (redFilterEnabled) {
        CompositionLocalProvider(
            LocalRedFilterState provides RedFilterState(true),
            content = wrappedContent
        )
    } else {
        wrappedContent()
    }
}



/**
 * Vector rail button with a selected state. The enabled flag only gates the click: the IconButton
 * itself stays enabled, so a disabled button still shows press feedback but runs nothing. dispatch
 * receives onClick and decides how to run it, and the default calls it at once.
 */
@Composable
private fun PopupRailIconButton(
    icon: ImageVector,
    contentDescription: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    dispatch: (() -> Unit) -> Unit = { it() },
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 18.dp,
    underlineWidth: Dp = 16.dp,
) {
    // Selected buttons take an accent color and the rest a neutral at 82 % opacity. The same color
    // draws the underline.
    val iconColor =
        if (selected) popupAccent(Color(0xFF87CEEB)) else popupNeutral(0.82f)

    IconButton(
        onClick = { if (enabled) dispatch(onClick) },
        modifier = modifier.size(buttonSize),
        colors = IconButtonDefaults.iconButtonColors(
            contentColor = iconColor
        )
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize)
            )
            // The underline is aligned to the bottom center of the icon box with 24 dp top
            // padding, 1.5 dp tall and as wide as underlineWidth.
            if (selected) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(top = 24.dp)
                        .size(width = underlineWidth, height = 1.5.dp)
                        .background(iconColor)
                )
            }
        }
    }
}

/**
 * Rail button that tells a tap from a hold through detectTapGestures instead of IconButton. A 500
 * ms hold runs onLongPress through dispatch and highlights the button until the press ends, when
 * onLongPressRelease runs directly, without dispatch. A shorter press ending in a real release
 * runs onClick through dispatch, and only when enabled; the enabled flag does not gate the hold
 * path. A cancelled short press runs nothing.
 */
@Composable
private fun PopupRailLongPressIconButton(
    icon: ImageVector,
    contentDescription: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onLongPressRelease: () -> Unit,
    dispatch: (() -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 18.dp,
    underlineWidth: Dp = 16.dp,
) {
    // The hold timer runs in this composition scope, so it is cancelled along with the composable
    // if the button leaves composition during a press.
    val scope = rememberCoroutineScope()
    // longPressActive drives both the color and the underline. pendingLongPress holds the timer
    // job during a press and is cleared afterwards.
    val longPressActive: MutableState<Boolean> = remember { mutableStateOf(false) }
    val pendingLongPress: MutableState<Job?> = remember { mutableStateOf(null) }

    // A held button takes its own accent. That case is tested first, so it wins over selected when
    // both apply.
    val iconColor = when {
        longPressActive.value -> popupAccent(Color(0xFF4FC3F7))
        selected -> popupAccent(Color(0xFF87CEEB))
        else -> popupNeutral(0.82f)
    }

    // The gesture detector is keyed on enabled, so it restarts when enabled changes. Changing only
    // the callbacks does not restart it.
    Box(
        modifier = modifier
            .size(buttonSize)
            .pointerInput(enabled) {
                detectTapGestures(
                    onPress = {
                        // Fire the long-press action if the pointer is held long enough
                        val job = scope.launch {
                            // Time threshold for a hold. If the press ends sooner, job.cancel
                            // stops this delay, and neither the flag nor any callback changes.
                            delay(500L)
                            longPressActive.value = true
                            dispatch(onLongPress)
                        }
                        pendingLongPress.value = job
                        val released = tryAwaitRelease()
                        job.cancel()
                        pendingLongPress.value = null
                        if (longPressActive.value) {
                            // After a hold, a release and a cancellation both end here: the
                            // highlight is cleared and onLongPressRelease runs, so the tap branch
                            // never fires for that press.
                            longPressActive.value = false
                            onLongPressRelease()
                        } else if (released && enabled) {
                            // A tap counts only when tryAwaitRelease reported a real release
                            // rather than a cancel, and the button is enabled.
                            dispatch(onClick)
                        }
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = iconColor
        )
        if (selected || longPressActive.value) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(width = underlineWidth, height = 1.5.dp)
                    .background(iconColor)
            )
        }
    }
}

/**
 * Bridge between the public popup and the strip. It converts dismissDistance to pixels, crossfades
 * on target, and forwards its arguments to TopInstrumentStripPopup by position, splitting
 * scaleState into a plain Float and a setter.
 */
@Composable
private fun CelestialObjectPopupContent(
    target: PopupObjectVisualTransitionTarget, spec: CelestialObjectPopupLayoutSpec, bitmap: Bitmap?,
    generatedContent: (@Composable () -> Unit)?, imageRes: Int, showImage: Boolean,
    imageDescription: String?, infoLines: List<String>, showMagnitude: Boolean,
    showDistance: Boolean, showRise: Boolean, showSet: Boolean, showTransit: Boolean,
    showConstellation: Boolean, showCatalog: Boolean, showNotes: Boolean, showLinks: Boolean,
    showSimbad: Boolean, showWiki: Boolean, showAltitude: Boolean, showAzimuth: Boolean,
    dismissDistance: Dp,
    onInfo: () -> Unit, onClose: () -> Unit, onPinToggle: () -> Unit,
    summaryText: String, onSimbad: () -> Unit, onWikipedia: () -> Unit,
    onAltitude: () -> Unit, onAzimuth: () -> Unit, onDegrees: () -> Unit,
    onHms: () -> Unit, onDms: () -> Unit, onCopy: () -> Unit, onShare: () -> Unit,
    showFooterLeft: Boolean, showFooterCenter: Boolean, showPinButton: Boolean,
    showCopyButton: Boolean, onTableBottomPaddingChanged: (() -> Unit) -> Unit,
    onBottomInset: (() -> Unit) -> Unit, onTopInset: (() -> Unit) -> Unit, onStripHeightChanged: (() -> Unit) -> Unit,
    onAnimationCompleted: () -> Unit, onImageLongPress: () -> Unit, onExpand: () -> Unit,
    onCollapse: () -> Unit, canLongPressImage: Boolean, isExpanded: Boolean,
    onCollapseImage: (() -> Unit)?, useBottomChrome: Boolean,
    scaleState: MutableFloatState, animatedVisibilityScope: AnimatedVisibilityScope
) {
    // Each child of the fade reads the object name and type label from its own popupTarget, so the
    // outgoing popup keeps its old title while it fades out over 180 ms. All other arguments are
    // current values shared by both children.
    // A drag of the strip past this distance (in px) dismisses it
    val tableBottomPadding = with(LocalDensity.current) { dismissDistance.toPx() }
    // Both the outgoing and the incoming child read the same scaleState during the fade, so a drag
    // offset applies to both.
    Crossfade(targetState = target, animationSpec = tween(durationMillis = 180), label = "celestialObjectPopupContentFade") { popupTarget ->
        val scale = scaleState.floatValue
        // Writes the new scale back into the shared state
        val scaleSetter = remember { { value: Float -> scaleState.floatValue = value } }
        // The scale and its setter fill TopInstrumentStripPopup's magnifierDrag and
        // onMagnifierDrag slots. tableBottomPadding fills activeMarkerProgress, the distance
        // compared in onDragStopped; for example 150 dp at density 2.75 is 412.5 px.
        TopInstrumentStripPopup(spec, popupTarget.objectName, bitmap, generatedContent, imageRes, showImage, popupTarget.objectTypeLabel, imageDescription, infoLines, showMagnitude, showDistance, showRise, showSet, showTransit, showConstellation, showCatalog, showNotes, showLinks, showSimbad, showWiki, showAltitude, showAzimuth, scale, scaleSetter, tableBottomPadding, onInfo, onClose, onPinToggle, summaryText, onSimbad, onWikipedia, onAltitude, onAzimuth, onDegrees, onHms, onDms, onCopy, onShare, showFooterLeft, showFooterCenter, showPinButton, showCopyButton, onTableBottomPaddingChanged, onBottomInset, onTopInset, onStripHeightChanged, onAnimationCompleted, onImageLongPress, onExpand, onCollapse, canLongPressImage, isExpanded, onCollapseImage, useBottomChrome)
    }
}

/**
 * Preview entry points. Each wraps one showPopupPreview call in PopupPreviewFrame, and only the
 * red filter variant passes true to turn the filter on.
 */
@Composable
private fun CelestialObjectInfoPopupLandscapeCollapsedPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Light, PopupPreviewPlacement.Bottom, false, false) } }

@Composable
private fun CelestialObjectInfoPopupLandscapeExpandedPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Dark, PopupPreviewPlacement.Bottom, false, true, withMetadata = true) } }

/**
 * This preview and the next pass topStripHeight and imageSize explicitly, while the others leave
 * them at their defaults.
 */
@Composable
private fun CelestialObjectInfoPopupPhonePortraitCollapsedPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Light, PopupPreviewPlacement.TopStrip, false, false, topStripHeight = 98.dp, imageSize = 40.dp) } }

@Composable
private fun CelestialObjectInfoPopupPhonePortraitExpandedPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Light, PopupPreviewPlacement.TopStrip, false, true, topStripHeight = 98.dp, imageSize = 40.dp) } }

@Composable private fun CelestialObjectInfoPopupRedFilterPreview() { PopupPreviewFrame(true) { showPopupPreview(ThemeMode.Light, PopupPreviewPlacement.Bottom, true, true, withMetadata = true) } }
@Composable private fun CelestialObjectInfoPopupTabletLandscapeTopStripPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Dark, PopupPreviewPlacement.Bottom, false, true, withMetadata = true) } }
@Composable private fun CelestialObjectInfoPopupTabletPortraitTopStripPreview() { PopupPreviewFrame { showPopupPreview(ThemeMode.Dark, PopupPreviewPlacement.TopStrip, false, true) } }

/**
 * Thumbnail with a fixed source priority: generated content first, then the bitmap, then the
 * drawable resource, then a star placeholder. With both a bitmap and a non-zero imageRes, only the
 * bitmap shows. An imageRes of 0 counts as no resource.
 */
@Composable
private fun CollapsedObjectImage(
    bitmap: Bitmap?,
    generatedContent: (@Composable () -> Unit)?,
    imageRes: Int,
    showSkeleton: Boolean,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val visualKind = when {
        generatedContent != null -> ObjectVisualKind.Generated
        bitmap != null -> ObjectVisualKind.Bitmap
        imageRes != 0 -> ObjectVisualKind.Resource
        else -> ObjectVisualKind.Placeholder
    }
    // Generated content never shows the skeleton, even while showSkeleton is true. Every other
    // kind, the placeholder included, is replaced by the pulse during loading.
    val showsSkeleton = showSkeleton && visualKind != ObjectVisualKind.Generated
    // Only real pictures open on click. Generated content, the placeholder and the skeleton get no
    // clickable, so taps on them do nothing.
    val imageIsClickable = !showsSkeleton &&
        (visualKind == ObjectVisualKind.Bitmap || visualKind == ObjectVisualKind.Resource)
    // Generated content gets a transparent box so it draws its own background. Everything else
    // sits on 30 % black under 6 dp rounded corners.
    Box(modifier = modifier.size(48.dp).clip(RoundedCornerShape(6.dp)).background(if (visualKind == ObjectVisualKind.Generated) Color.Transparent else Color.Black.copy(alpha = 0.30f)).then(if (imageIsClickable) Modifier.clickable(onClick = onClick) else Modifier), contentAlignment = Alignment.Center) {
        if (showsSkeleton) {
            ObjectImageSkeleton(Modifier.fillMaxSize())
            // Early return from the Box lambda, so nothing is drawn over the skeleton.
            return@Box
        }
        when (visualKind) {
            ObjectVisualKind.Generated -> generatedContent?.invoke()
            // rememberMOStableImageBitmap may return null, and then nothing is drawn and only the
            // dark box remains. Crop fills the square and cuts off the overflow. The filter tints
            // only while the red filter is on.
            ObjectVisualKind.Bitmap -> rememberMOStableImageBitmap(bitmap)?.let { image -> Image(bitmap = image, contentDescription = contentDescription, modifier = Modifier.size(48.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop, colorFilter = popupImageColorFilter()) }
            ObjectVisualKind.Resource -> Image(painter = painterResource(id = imageRes), contentDescription = contentDescription, modifier = Modifier.size(48.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop, colorFilter = popupImageColorFilter())
            ObjectVisualKind.Placeholder -> Text("★", color = popupNeutral(0.6f), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

// --- compact info line parsed from object.info free text -------------------
//
// Shown at a reduced text size. Parsed with regex from the HTML free text:
// horizon position (Az/Alt), rise/set (or circumpolar ☆ / does not rise ✗),
// constellation, RA/Dec, magnitude and, optionally, distances. While the given
// lines are empty, the last non-empty lines stay on screen; without any,
// "Loading…" is shown.
@Composable
private fun CompactInfoLine(
    info: List<String>,
    modifier: Modifier = Modifier,
    showAzimuth: Boolean = true,
    showDistances: Boolean = false
) {
    // Written during composition each time non-empty input arrives. It is kept per CompactInfoLine
    // instance and is lost when the composable leaves composition.
    var rememberedLastLines by remember { mutableStateOf(emptyList<String>()) }
    // A list holding only empty strings counts as no data, the same as an empty list. A line of
    // spaces is not empty, so it still counts as data.
    val hasLines = info.any { it.isNotEmpty() }
    if (hasLines) {
        rememberedLastLines = info
    }
    val lines = if (hasLines) info else rememberedLastLines
    if (lines.any { it.isNotEmpty() }) {
        // Each field keeps the first match found while scanning the lines in order, and the null
        // checks below stop later lines from overwriting it. The distances are the exception.
        var az: String? = null
        var alt: String? = null
        var raVM: CompactRightAscension? = null
        var decVM: CompactDeclination? = null
        var distGeo: CompactDistance? = null
        var distSun: CompactDistance? = null
        var vmag: String? = null
        var ri: String? = null
        var se: String? = null
        var tr: String? = null
        var constellation: String? = null
        // Entities are replaced before the tags are stripped, and &nbsp; and &amp; afterwards.
        // Since &amp; is decoded last, an escaped entity such as &amp;deg; becomes the literal
        // text &deg; rather than a degree sign.
        for (line in lines) {
            // Decode the entities used by the info text and strip HTML tags
            val text = line
                .replace("&#945;", "α", false)
                .replace("&alpha;", "α", false)
                .replace("&#948;", "δ", false)
                .replace("&delta;", "δ", false)
                .replace("&deg;", "°", false)
                .replace("&#176;", "°", false)
                .replace("&#39;", "'", false)
                .replace("&prime;", "′", false)
                .replace(Regex("<[^>]+>"), "")
                .replace("&nbsp;", " ", false)
                .replace("&amp;", "&", false)
                .replace("&#8593;", "↑", false)
                .replace("&#8595;", "↓", false)
            if (az == null) {
                // The Az label is tried first, in any case. The fallback is a bare capital A
                // followed by = or :, which must start the line or follow whitespace. Commas
                // become dots, so "Az = 180,5" gives 180.5.
                var maM = Regex("""\bAz\b\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""", RegexOption.IGNORE_CASE).find(text)
                if (maM == null) {
                    maM = Regex("""(?:^|\s)A\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""").find(text)
                }
                if (maM != null) {
                    az = maM.groupValues[1].replace(',', '.')
                }
            }
            if (alt == null) {
                // Alt in any case is tried first, then a lowercase h standing as a whole word. "h
                // = -12,5" gives -12.5.
                var maM = Regex("""\bAlt\b\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""", RegexOption.IGNORE_CASE).find(text)
                if (maM == null) {
                    maM = Regex("""\bh\b\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""").find(text)
                }
                if (maM != null) {
                    alt = maM.groupValues[1].replace(',', '.')
                }
            }
            if (raVM == null) {
                // Reads hours and optional minutes after RA or α; the colon or equals sign and the
                // h and m marks are all optional. "α 05h 07m" gives hours 5 and minutes 07. Hours
                // of "00" trim to empty and are restored as 0, and a one-digit minute such as 7 is
                // padded to 07.
                val maM = Regex(
                    """(?:\bRA\b|α)\s*[=:]?\s*(\d{1,2})(?:\s*h)?\s*(\d{1,2})?\s*(?:m)?""",
                    RegexOption.IGNORE_CASE
                ).find(text)
                if (maM != null) {
                    val rH = maM.groupValues[1].trimStart('0')
                    val rM = maM.groupValues[2].ifBlank { null }
                    raVM = CompactRightAscension(if (rH.isEmpty()) "0" else rH, rM?.padStart(2, '0'))
                }
            }
            if (decVM == null) {
                // Reads a sign, up to three degree digits and optional arcminutes after Dec or δ.
                // A missing sign is shown as +, so "Dec 05° 3′" gives +, 5 and 03.
                val maM = Regex(
                    """(?:\bDec\b|δ)\s*[=:]?\s*([+-]?)(\d{1,3})(?:°|\s*deg)?\s*(\d{1,2})?\s*(?:['′m])?""",
                    RegexOption.IGNORE_CASE
                ).find(text)
                if (maM != null) {
                    val decH = if (maM.groupValues[1] == "-") "-" else "+"
                    val decDeg = maM.groupValues[2].trimStart('0')
                    val decArc = maM.groupValues[3].ifBlank { null }
                    decVM = CompactDeclination(decH, if (decDeg.isEmpty()) "0" else decDeg, decArc?.padStart(2, '0'))
                }
            }
            // Runs while either distance is missing. find returns only the first Dist match on a
            // line, so a line holding both ⊕ and ☉ yields only the first. While ☉ is still
            // missing, a later ⊕ match replaces the earlier one. "Dist ⊕: 1,52 AU" gives ⊕, 1.52
            // and AU.
            if (distGeo == null || distSun == null) {
                val dM = Regex(
                    """\bDist\s*([⊕☉])\s*:\s*([+-]?\d+(?:[.,]\d+)?)\s*([A-Za-z]+)""",
                    RegexOption.IGNORE_CASE
                ).find(text)
                if (dM != null) {
                    val cd = CompactDistance(
                        dM.groupValues[1],
                        dM.groupValues[2].replace(',', '.'),
                        dM.groupValues[3]
                    )
                    if (cd.symbol == "⊕") {
                        distGeo = cd
                    } else if (cd.symbol == "☉") {
                        distSun = cd
                    }
                }
            }
            if (vmag == null) {
                // The first pattern takes an m, then a v before the next colon or equals sign,
                // which covers mv and a tag-stripped m<sub>v</sub>. The second takes mv, mag or
                // magnitude. "Magnitude: -2.5" has no v before its colon, so it falls to the
                // second pattern and gives -2.5.
                var maM = Regex("""\bm[^=:]*v[^=:]*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""", RegexOption.IGNORE_CASE).find(text)
                if (maM == null) {
                    maM = Regex(
                        """(?:\bmv\b|\bmag\b|\bmagnitude\b)\s*[=:]\s*([+-]?\d+(?:[.,]\d+)?)""",
                        RegexOption.IGNORE_CASE
                    ).find(text)
                }
                if (maM != null) {
                    vmag = maM.groupValues[1].replace(',', '.')
                }
            }
            if (ri == null) {
                // Times must be H:MM or HH:MM, so "↑ 6:05" gives 6:05 and a value with seconds
                // keeps only its first H:MM part.
                val maM = Regex("""(?:↑|&#8593;|\bRise\b)\s*[=:]?\s*(\d{1,2}:\d{2})""", RegexOption.IGNORE_CASE).find(text)
                if (maM != null) {
                    ri = maM.groupValues[1]
                }
            }
            if (se == null) {
                val maM = Regex("""(?:↓|&#8595;|\bSet\b)\s*[=:]?\s*(\d{1,2}:\d{2})""", RegexOption.IGNORE_CASE).find(text)
                if (maM != null) {
                    se = maM.groupValues[1]
                }
            }
            if (tr == null) {
                // Transit has no arrow form; only the word is recognized.
                val maM = Regex("""\bTransit\b\s*[=:]?\s*(\d{1,2}:\d{2})""", RegexOption.IGNORE_CASE).find(text)
                if (maM != null) {
                    tr = maM.groupValues[1]
                }
            }
            if (constellation == null) {
                // Labels in four languages are accepted. The capture runs to the next •, ; or |,
                // or to the end of the line, so "Constellation: Orion • mv 0.5" stops at Orion,
                // while text after the name with no such separator stays in the value. Trailing
                // dots and commas are trimmed. A value that ends up blank is ignored, so a later
                // line can still supply one.
                val maM = Regex(
                    """(?:\bConstellation\b|\bSternbild\b|\bConstelaci[oó]n\b|\bCostellazione\b)\s*[=:]\s*([^•;|]+)""",
                    RegexOption.IGNORE_CASE
                ).find(text)
                if (maM != null) {
                    val mc = maM.groupValues[1].trim()
                    var trimmed: String? = mc.trimEnd('.', ',')
                    if (trimmed.isNullOrBlank()) {
                        trimmed = null
                    }
                    constellation = trimmed
                }
            }
        }
        // Without rise/set times, fall back to the circumpolar / does-not-rise phrases
        val visibility = if (ri == null && se == null) {
            // Checks the raw lines, not the decoded text, ignoring case. The first line with
            // either phrase decides, and within one line circumpolar wins over does not rise.
            lines.firstNotNullOfOrNull { line ->
                when {
                    line.contains("circumpolar", true) -> "☆"
                    line.contains("does not rise", true) || line.contains("geht nicht auf", true) -> "✗"
                    else -> null
                }
            }
        } else {
            null
        }
        // Positional, so the order must match CompactInfoData's parameters, which the three
        // builders below read back by name.
        val lineData = CompactInfoData(az, alt, raVM, decVM, distGeo, distSun, vmag, ri, se, tr, constellation, visibility)

        // Parts are joined with " • " only when something already precedes them, so missing parts
        // leave no stray separators. Azimuth and altitude appear together or not at all. For
        // InfoLines this gives "Az 180.5° h 45.2° • ↑18:34 ↓03:50 • Sagittarius".
        val positionText = buildAnnotatedString {
            if (showAzimuth) {
                val azimuth = lineData.azimuth
                if (azimuth != null) {
                    val altitude = lineData.altitude
                    if (altitude != null) {
                        append("Az $azimuth° h $altitude°")
                    }
                }
            }
            val set = lineData.set
            val rise = lineData.rise
            // The visibility marker is used only when both times are missing. Otherwise whichever
            // times exist are shown, with a space between them when both are present.
            if (rise == null && set == null) {
                val visibilityMarker = lineData.visibility
                if (visibilityMarker != null) {
                    if (length > 0) {
                        append(" • ")
                    }
                    append(visibilityMarker)
                }
            } else {
                if (length > 0) {
                    append(" • ")
                }
                if (rise != null) {
                    append("↑" + rise)
                }
                if (rise != null && set != null) {
                    append(" ")
                }
                if (set != null) {
                    append("↓" + set)
                }
            }
            val constellationName = lineData.constellation
            if (constellationName != null) {
                if (length > 0) {
                    append(" • ")
                }
                append(constellationName)
            }
        }

        // RA and Dec appear only as a pair. The unit letters are raised with appendUnit, so hours
        // 5, minutes 35 and Dec -5° 23′ render as "RA 5h35m δ -5°23′" with a small superscript h
        // and m.
        val coordinatesText = buildAnnotatedString {
            val ra = lineData.rightAscension
            if (ra != null) {
                val dec = lineData.declination
                if (dec != null) {
                    append("RA ")
                    append(ra.hours)
                    appendUnit("h")
                    val minutes = ra.minutes
                    if (minutes != null) {
                        append(minutes)
                        appendUnit("m")
                    }
                    append(" δ ")
                    append(dec.sign)
                    append(dec.degrees)
                    append("°")
                    val arcminutes = dec.minutes
                    if (arcminutes != null) {
                        append(arcminutes)
                        append("′")
                    }
                }
            }
            // Magnitude follows with a subscript v at 7 sp. Without an RA/Dec pair it starts the
            // line, with no separator before it.
            val magnitude = lineData.magnitude
            if (magnitude != null) {
                if (length > 0) {
                    append(" • ")
                }
                append("m")
                withStyle(SpanStyle(fontSize = 7.sp, baselineShift = BaselineShift.Subscript)) {
                    append("v")
                }
                append(" " + magnitude)
            }
        }

        // Empty unless showDistances is true, so the isNotEmpty check below then skips the third
        // row.
        val distanceText = if (showDistances) {
            buildAnnotatedString {
                val earth = lineData.distanceEarth
                if (earth != null) {
                    append(earth.symbol)
                    append(" ")
                    append(earth.value)
                    append(" ")
                    append(earth.unit)
                }
                val sun = lineData.distanceSun
                if (sun != null) {
                    if (length > 0) {
                        append(" • ")
                    }
                    append(sun.symbol)
                    append(" ")
                    append(sun.value)
                    append(" ")
                    append(sun.unit)
                }
            }
        } else {
            AnnotatedString("")
        }

        // Each row is a single ellipsized line and is left out when empty. If lines had content
        // but nothing parsed, all three rows are empty and the column shows nothing, not the
        // Loading text.
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(0.dp)) {
            if (positionText.isNotEmpty()) {
                Text(
                    text = positionText,
                    color = popupNeutral(0.8f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
                )
            }
            if (coordinatesText.isNotEmpty()) {
                Text(
                    text = coordinatesText,
                    color = popupNeutral(0.8f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
                )
            }
            if (distanceText.isNotEmpty()) {
                Text(
                    text = distanceText,
                    color = popupNeutral(0.72f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
                )
            }
        }
    } else {
        // Reached only when neither the current input nor any earlier input had a non-empty line.
        Text(
            text = "Loading…",
            modifier = modifier,
            color = popupNeutral(0.4f),
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.sp, letterSpacing = 0.3.sp)
        )
    }
}

/**
 * Full-screen dialog that shows the object image on a square card. The card springs in from zero
 * scale and supports pinch zoom, bounded panning and a double-tap reset. dismissOnClickOutside is
 * off, so the full-screen box's tap detector does the dismissing; back press dismisses through the
 * dialog.
 */
@Composable
private fun FloatingImageOverlay(bitmap: Bitmap?, imageResId: Int, description: String, onDismiss: () -> Unit) {
    val hasBitmap = bitmap != null
    // Nothing to show: close the overlay right away.
    if (!hasBitmap && imageResId == 0) {
        onDismiss()
        return
    }
    // Starts at 0 and is set to 1 once by the LaunchedEffect, so the spring grows the card from
    // nothing to full size on first show. A damping ratio of 0.75 lets it overshoot slightly
    // before settling.
    val targetScale = remember { mutableFloatStateOf(0.0f) }
    val animatedScale = animateFloatAsState(
        targetScale.floatValue,
        spring(dampingRatio = 0.75f, stiffness = 400.0f),
        label = "imageScale"
    )
    // Pop the image in once the overlay is shown.
    LaunchedEffect(Unit) {
        targetScale.floatValue = 1.0f
    }
    // Zoom, pan offset and the measured card size live only while the overlay is composed, so
    // reopening it starts at zoom 1 with no offset.
    val zoom = remember { mutableFloatStateOf(1.0f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val imageSize = remember { mutableStateOf(IntSize.Zero) }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(1.0f).pointerInput(Unit) {
                detectTapGestures(onTap = { onDismiss() })
            },
            contentAlignment = Alignment.Center
        ) {
            // The spring scale is applied in a graphicsLayer ahead of the shadow, clip and border,
            // so all of them grow with it. onSizeChanged at the end of the chain feeds imageSize
            // for the pan bounds.
            Box(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxHeight(1.0f)
                    .aspectRatio(1.0f)
                    .graphicsLayer {
                        scaleX = animatedScale.value
                        scaleY = animatedScale.value
                    }
                    .shadow(16.dp, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.Black)
                    .border(1.dp, popupNeutral(0.2f), RoundedCornerShape(12.dp))
                    .pointerInput(Unit) {
                        // Double tap resets zoom and pan.
                        detectTapGestures(onDoubleTap = {
                            offset.value = Offset.Zero
                            zoom.floatValue = 1.0f
                        })
                    }
                    .pointerInput(Unit) {
                        // Pinch to zoom, drag to pan within the zoomed image bounds.
                        detectTransformGestures { _, pan, gestureZoom, _ ->
                            val newZoom = (zoom.floatValue * gestureZoom).coerceAtLeast(1.0f)
                            // Zoom never drops below 1, so pinching in stops at the original size.
                            // Pan is clamped to half the extra size: for an 800 px wide card at
                            // zoom 2, maxX is 800 × 1 / 2 = 400 and the offset stays within ±400
                            // px. At zoom 1 both bounds are 0 and panning is locked.
                            zoom.floatValue = newZoom
                            val maxX = imageSize.value.width * (newZoom - 1.0f) / 2.0f
                            val maxY = imageSize.value.height * (newZoom - 1.0f) / 2.0f
                            val moved = offset.value + pan
                            offset.value = Offset(moved.x.coerceIn(-maxX, maxX), moved.y.coerceIn(-maxY, maxY))
                        }
                    }
                    .onSizeChanged { imageSize.value = it },
                contentAlignment = Alignment.Center
            ) {
                // The image scales by zoom around its center and shifts by offset inside a layer,
                // and the card's clip hides whatever moves outside it.
                val imageModifier = Modifier.fillMaxSize(1.0f).graphicsLayer(
                    scaleX = zoom.floatValue,
                    scaleY = zoom.floatValue,
                    translationX = offset.value.x,
                    translationY = offset.value.y
                )
                if (hasBitmap) {
                    // A null conversion leaves the card black, showing only the caption.
                    val imageBitmap = rememberMOStableImageBitmap(bitmap)
                    if (imageBitmap != null) {
                        Image(
                            bitmap = imageBitmap,
                            contentDescription = description,
                            modifier = imageModifier,
                            contentScale = ContentScale.Crop,
                            colorFilter = popupImageColorFilter()
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(imageResId),
                        contentDescription = description,
                        modifier = imageModifier,
                        contentScale = ContentScale.Crop,
                        colorFilter = popupImageColorFilter()
                    )
                }
                // The caption sits on a gradient from transparent to 60 % black across the bottom.
                // It is outside imageModifier, so it does not zoom or pan with the image.
                val style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp)
                Text(
                    text = description,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(1.0f)
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = popupNeutral(0.9f),
                    style = style
                )
            }
        }
    }
}

/**
 * Small 28 dp neutral button at 72 % opacity, used for expand and close on the strip.
 */
@Composable
private fun HudChromeButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(28.dp),
        colors = IconButtonDefaults.iconButtonColors(contentColor = popupNeutral(0.72f))
    ) {
        Icon(icon, contentDescription, Modifier.size(18.dp))
    }
}

/**
 * A 0.5 dp neutral line at 12 % opacity that separates the strip's sections.
 */
@Composable
private fun HudDivider() {
    Box(modifier = Modifier.fillMaxWidth(1.0f).height(0.5.dp).background(popupNeutral(0.12f)))
}

/**
 * The superscript style is scoped by withStyle, so appends after this call return to the
 * surrounding style.
 */
fun AnnotatedString.Builder.appendUnit(text: String) {
    withStyle(SpanStyle(fontSize = 7.sp, baselineShift = BaselineShift.Superscript)) {
        append(text)
    }
}

/**
 * Horizontal, scrollable rail of tool buttons. It first builds the list of visible actions from
 * the show flags, then sizes everything from a PopupToolRailLayoutSpec chosen by window width and
 * isCompact, and finally maps each action kind to a button. Lock and Center use the long-press
 * button, the telescope uses a drawable icon, and the rest use PopupRailIconButton.
 */
@Composable
private fun PopupSlimToolRail(
    isLocked: Boolean,
    isPathActive: Boolean,
    showPath: Boolean,
    showLock: Boolean,
    showCenter: Boolean,
    showPin: Boolean,
    isPinned: Boolean,
    isFixed: Boolean,
    onPinClick: () -> Unit,
    onLockClick: () -> Unit,
    onCenterClick: () -> Unit,
    onPathClick: () -> Unit,
    onLockLongPress: () -> Unit,
    onPinLongPress: () -> Unit,
    onCenterLongPress: () -> Unit,
    onPathLongPress: () -> Unit,
    lockActive: Boolean,
    centerActive: Boolean,
    pathEnabled: Boolean,
    favoriteActive: Boolean,
    onLockLongPressHandler: ((() -> Unit) -> Unit)?,
    onPinLongPressHandler: ((() -> Unit) -> Unit)?,
    onCenterLongPressHandler: ((() -> Unit) -> Unit)?,
    onPathLongPressHandler: ((() -> Unit) -> Unit)?,
    onFavoriteClick: () -> Unit,
    onObservingListClick: () -> Unit,
    onLogObservationClick: () -> Unit,
    showObservingList: Boolean,
    showLogObservation: Boolean,
    onTelescopeClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
    horizontalAlignment: Alignment.Horizontal? = null
) {
    // The order here is the display order. Favorite is always added, Lock and Center are hidden
    // whenever isFixed is true regardless of their show flags, and the telescope appears only when
    // a callback is given. With showPin, showPath and isFixed true and the rest off, the rail
    // shows Pin, Path, Favorite.
    val actions = buildList {
        if (showPin) add(PopupToolAction(PopupToolActionKind.Pin, isActive = isPinned))
        if (!isFixed && showLock) add(PopupToolAction(PopupToolActionKind.Lock, isActive = isLocked))
        if (!isFixed && showCenter) add(PopupToolAction(PopupToolActionKind.Center))
        if (showPath) add(PopupToolAction(PopupToolActionKind.Path, isActive = isPathActive))
        add(PopupToolAction(PopupToolActionKind.Favorite))
        if (showObservingList) add(PopupToolAction(PopupToolActionKind.ObservingList))
        if (showLogObservation) add(PopupToolAction(PopupToolActionKind.LogObservation))
        if (onTelescopeClick != null) add(PopupToolAction(PopupToolActionKind.Telescope))
    }

    val isExpandedWindow = LocalMOAdaptiveInfo.current.windowWidthClass != MOWindowWidthClass.Compact
    // Two size sets, a larger one for non-Compact windows and a smaller one for Compact. The
    // alignment stored here is always End.
    var layoutSpec = PopupToolRailLayoutSpec(
        CelestialObjectPopupHorizontalAlignment.End,
        if (isExpandedWindow) 42 else 30,
        if (isExpandedWindow) 40 else 28,
        if (isExpandedWindow) 22 else 18,
        if (isExpandedWindow) 6 else 5,
        if (isExpandedWindow) 22 else 16
    )
    // A compact rail always uses the small sizes, whatever the window width
    if (isCompact) {
        layoutSpec = PopupToolRailLayoutSpec(layoutSpec.horizontalAlignment, 30, 28, 18, 5, 16)
    }
    // An explicit horizontalAlignment argument wins. Otherwise the spec's alignment is mapped to
    // its Compose counterpart, which with this spec is End.
    val resolvedAlignment = horizontalAlignment ?: when (layoutSpec.horizontalAlignment) {
        CelestialObjectPopupHorizontalAlignment.Start -> Alignment.Companion.Start
        CelestialObjectPopupHorizontalAlignment.Center -> Alignment.Companion.CenterHorizontally
        CelestialObjectPopupHorizontalAlignment.End -> Alignment.Companion.End
    }

    Row(
        modifier = modifier
            .height(layoutSpec.heightDp.dp)
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Companion.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(layoutSpec.itemSpacingDp.dp, resolvedAlignment)
    ) {
        // Each button sits in a box of the spec's button size, so the icons line up whatever the
        // button type.
        actions.forEach { action ->
            Box(
                modifier = Modifier.size(layoutSpec.buttonSizeDp.dp),
                contentAlignment = Alignment.Companion.Center
            ) {
                when (action.kind) {
                    PopupToolActionKind.Pin -> {
                        // Pin is enabled only while favoriteActive is true. Its dispatch comes
                        // from onPathLongPressHandler, with a direct call when that handler is
                        // null.
                        PopupRailIconButton(
                            icon = Icons.Default.PushPin,
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.popup_button_pin),
                            selected = action.isActive,
                            onClick = onPinClick,
                            enabled = favoriteActive,
                            dispatch = onPathLongPressHandler ?: { it() },
                            buttonSize = layoutSpec.buttonSizeDp.dp,
                            iconSize = layoutSpec.iconSizeDp.dp,
                            underlineWidth = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.Lock -> {
                        // A hold calls onLockLongPress, and the end of that hold calls
                        // onPinLongPress. Taps reach onLockClick only while lockActive is true,
                        // through onLockLongPressHandler or a direct call.
                        PopupRailLongPressIconButton(
                            icon = if (isLocked) Icons.Default.Lock else Icons.Default.LockOpen,
                            contentDescription = if (isLocked) "Unlock" else "Lock",
                            selected = action.isActive,
                            enabled = lockActive,
                            onClick = onLockClick,
                            onLongPress = onLockLongPress,
                            onLongPressRelease = onPinLongPress,
                            dispatch = onLockLongPressHandler ?: { it() },
                            buttonSize = layoutSpec.buttonSizeDp.dp,
                            iconSize = layoutSpec.iconSizeDp.dp,
                            underlineWidth = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.Center -> {
                        // Never shown as selected. A hold calls onCenterLongPress, the end of that
                        // hold calls onPathLongPress, and dispatch comes from
                        // onPinLongPressHandler.
                        PopupRailLongPressIconButton(
                            icon = Icons.Default.CenterFocusStrong,
                            contentDescription = "Center",
                            selected = false,
                            enabled = centerActive,
                            onClick = onCenterClick,
                            onLongPress = onCenterLongPress,
                            onLongPressRelease = onPathLongPress,
                            dispatch = onPinLongPressHandler ?: { it() },
                            buttonSize = layoutSpec.buttonSizeDp.dp,
                            iconSize = layoutSpec.iconSizeDp.dp,
                            underlineWidth = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.Path -> {
                        // Path dispatches through onCenterLongPressHandler and is enabled only by
                        // pathEnabled.
                        PopupRailIconButton(
                            icon = Icons.Default.Timeline,
                            contentDescription = "Path",
                            selected = action.isActive,
                            onClick = onPathClick,
                            enabled = pathEnabled,
                            dispatch = onCenterLongPressHandler ?: { it() },
                            buttonSize = layoutSpec.buttonSizeDp.dp,
                            iconSize = layoutSpec.iconSizeDp.dp,
                            underlineWidth = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.Favorite -> {
                        // The Favorite, observing list and log buttons use the defaults: always
                        // enabled, never selected and dispatched directly.
                        PopupRailIconButton(
                            icon = Icons.Default.StarBorder,
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.favorites),
                            selected = false,
                            onClick = onFavoriteClick,
                            buttonSize = layoutSpec.buttonSizeDp.dp,
                            iconSize = layoutSpec.iconSizeDp.dp,
                            underlineWidth = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.ObservingList -> {
                        PopupRailIconButton(
                            icon = Icons.AutoMirrored.Filled.PlaylistAdd,
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.observing_lists_add_to_list),
                            selected = false,
                            onClick = onObservingListClick,
                            buttonSize = layoutSpec.buttonSizeDp.dp,
                            iconSize = layoutSpec.iconSizeDp.dp,
                            underlineWidth = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.LogObservation -> {
                        PopupRailIconButton(
                            icon = Icons.Default.EditNote,
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.observation_log_add),
                            selected = false,
                            onClick = onLogObservationClick,
                            buttonSize = layoutSpec.buttonSizeDp.dp,
                            iconSize = layoutSpec.iconSizeDp.dp,
                            underlineWidth = layoutSpec.activeIndicatorWidthDp.dp
                        )
                    }

                    PopupToolActionKind.Telescope -> {
                        // The Telescope action is added only when onTelescopeClick is non-null.
                        // The safe call keeps the lambda valid in any case.
                        PopupPainterRailIconButton(
                            painter = painterResource(id = com.sollazo.mobileobservatorypro.core.resources.R.drawable.ic_telescope),
                            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.telescope_slew_telescope),
                            onClick = { onTelescopeClick?.invoke() },
                            size = layoutSpec.buttonSizeDp.dp,
                            iconSize = layoutSpec.iconSizeDp.dp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview helper that forces orientation by providing a copy of the current Configuration with its
 * orientation replaced; CelestialObjectInfoPopup reads that for isLandscape and its layout spec.
 * isLoading is the opposite of isExpanded, while isHighlighted drives both isExpanded and
 * showInfoLines. The swipe callbacks run their argument at once.
 */
@Composable
internal fun previewCelestialObjectInfoPopupCompact(isLandscape: Boolean, isExpanded: Boolean = false, isHighlighted: Boolean = true) {
    // The copy constructor keeps every other configuration field, so only the orientation differs
    // from the real one.
    val configuration = Configuration(LocalConfiguration.current).apply {
        orientation = if (isLandscape) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
    }
    CompositionLocalProvider(LocalConfiguration provides configuration) { CelestialObjectInfoPopup(
        title = "Jupiter", image = null, infoLines = InfoLines,
        isVisible = true, isLoading = !isExpanded, isExpanded = isHighlighted, isPinned = false, isFavorite = false,
        isSelected = false, onDetails = {}, onShare = {}, onClose = {}, onRefresh = {},
        onSelect = {}, onPin = {}, onFavorite = {}, onUnpin = {},
        subtitle = "Planet", objectTypeLabel = "The brightest planet after Venus tonight, with its four Galilean moons visible in small telescopes.",
        enableImageDetail = false, showInfoLines = isHighlighted,
        onSwipeStart = { it() }, onSwipeEnd = { it() }, onSwipeMove = { it() }, onSwipeDismiss = { it() },
    ) }
}

/**
 * Places the strip in a full-size box, aligned as the spec says, with margins and an optional
 * width cap, and makes it draggable sideways. The caller owns the horizontal offset: it comes in
 * as magnifierDrag and new values go out through onMagnifierDrag. On release the strip either
 * calls onLongPress, when the drag went past activeMarkerProgress, or snaps back to 0. Everything
 * else is forwarded to TopStripSurface and TopInstrumentStripContent by position.
 */
@Composable
private fun TopInstrumentStripPopup(
    spec: CelestialObjectPopupLayoutSpec,
    title: String,
    bitmap: Bitmap?,
    content: (@Composable () -> Unit)?,
    index: Int,
    isVisible: Boolean,
    subtitle: String,
    caption: String?,
    items: List<String>,
    magnifyAtStart: Boolean,
    magnifyAtEnd: Boolean,
    stripDisplaysMainView: Boolean,
    magnifierDragging: Boolean,
    canViewaAtTime: Boolean,
    showMainViewBigger: Boolean,
    flipIsBelowMainDuration: Boolean,
    bounceTap: Boolean,
    bounceSelected: Boolean,
    bounceTimeShown: Boolean,
    bounceOverallShown: Boolean,
    holdBouncingIfNotDone: Boolean,
    doubleBounceKey: Boolean,
    magnifierDrag: Float,
    onMagnifierDrag: (Float) -> Unit,
    activeMarkerProgress: Float,
    onLongPress: () -> Unit,
    onClickSetUseTextPatch: () -> Unit,
    onUseCurrentTime: () -> Unit,
    stateLabel: String,
    onFavLeftTap: () -> Unit,
    onToggleMagnifierInsideStripDownwards: () -> Unit,
    onToggleMagnifierInsideStrip: () -> Unit,
    onRecenter: () -> Unit,
    onClearFilterAndSelection: () -> Unit,
    onFadeOut: () -> Unit,
    onShowTextPatches: () -> Unit,
    onFav1Tap: () -> Unit,
    onFav2Tap: () -> Unit,
    progressBarNotCompleted: Boolean,
    showCompletionTextExpBelow: Boolean,
    showCompletionTextExpAbove: Boolean,
    enableStates: Boolean,
    triggerHardHaptic: (() -> Unit) -> Unit,
    triggerSoftHaptic: (() -> Unit) -> Unit,
    triggerClickHaptic: (() -> Unit) -> Unit,
    triggerLongPressHaptic: (() -> Unit) -> Unit,
    onNoState: () -> Unit,
    onChangeState: () -> Unit,
    onSettings: () -> Unit,
    onSearch: () -> Unit,
    showImageFullscreen: Boolean,
    showImageDifferent: Boolean,
    onCustomRecenter: (() -> Unit)?,
    hideClickDrag: Boolean,
) {
    val alignment = when (spec.horizontalAlignment) {
        CelestialObjectPopupHorizontalAlignment.Start -> Alignment.CenterStart
        CelestialObjectPopupHorizontalAlignment.Center -> Alignment.Center
        CelestialObjectPopupHorizontalAlignment.End -> Alignment.CenterEnd
    }

    // A null cap lets the strip fill the available width. Otherwise widthIn comes before
    // fillMaxWidth, so the strip fills up to the cap and no wider.
    val maxHeight = spec.maxWidthDp
    val modifier: Modifier = if (maxHeight != null) {
        Modifier.widthIn(max = maxHeight.dp).fillMaxWidth()
    } else {
        Modifier.fillMaxWidth()
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = alignment) {
        // The strip is inset on the end by the start padding plus the extra end padding
        val stripModifier = Modifier
            .padding(
                start = spec.horizontalMarginDp.dp,
                top = spec.topMarginDp.dp,
                end = (spec.horizontalMarginDp + spec.trailingReservedWidthDp).dp
            )
            .then(modifier)
            .offset { IntOffset(magnifierDrag.roundToInt(), 0) }
        // Each drag delta is added to the current offset and reported back. The strip only moves
        // once the caller stores that value and recomposes: at 40 px, a 12 px drag reports 52, and
        // offset rounds the stored value to whole pixels.
        val dragState = rememberDraggableState { delta -> onMagnifierDrag(magnifierDrag + delta) }

        // On release the absolute value is compared, so left and right drags behave alike. With a
        // 412.5 px threshold, -500 calls onLongPress while 300 resets the offset to 0.
        TopStripSurface(
            spec,
            stripDisplaysMainView,
            stripModifier.draggable(
                state = dragState,
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    if (abs(magnifierDrag) > activeMarkerProgress) onLongPress() else onMagnifierDrag(0f)
                }
            ),
            onClearFilterAndSelection,
            stateLabel
        ) {
            // Forwarded by position. Each value binds to the parameter in the same slot of
            // TopInstrumentStripContent, whatever its name.
            TopInstrumentStripContent(
                stripDisplaysMainView, caption, hideClickDrag, title, bitmap, content, index, isVisible,
                subtitle, items, magnifyAtStart, magnifyAtEnd, magnifierDragging, doubleBounceKey,
                onFavLeftTap, onClickSetUseTextPatch, onNoState, canViewaAtTime, showMainViewBigger,
                flipIsBelowMainDuration, bounceTap, bounceSelected, bounceTimeShown, bounceOverallShown,
                holdBouncingIfNotDone, onUseCurrentTime, onToggleMagnifierInsideStripDownwards,
                onToggleMagnifierInsideStrip, onRecenter, onFadeOut, onShowTextPatches, onFav1Tap, onFav2Tap,
                progressBarNotCompleted, showCompletionTextExpBelow, showCompletionTextExpAbove, enableStates,
                triggerHardHaptic, triggerSoftHaptic, triggerClickHaptic, triggerLongPressHaptic,
                onChangeState, onSettings, onSearch, showImageFullscreen, showImageDifferent, onCustomRecenter
            )
        }
    }
}

/**
 * Content of the top instrument strip. With [inlineToolRail] the identity row, the tool rail and
 * the chrome buttons share one row; otherwise they are stacked. Only the expanded strip scrolls.
 */
@Composable
private fun TopInstrumentStripContent(
    collapsed: Boolean,
    summary: String?,
    inlineToolRail: Boolean,
    title: String,
    bitmap: Bitmap?,
    imageContent: (@Composable () -> Unit)?,
    imageResId: Int,
    imageLoading: Boolean,
    imageDescription: String,
    infoLines: List<String>,
    identityFirstOption: Boolean,
    identitySecondOption: Boolean,
    identityThirdOption: Boolean,
    identityFourthOption: Boolean,
    onToggleExpand: () -> Unit,
    onClose: () -> Unit,
    onIdentityAction: () -> Unit,
    firstToolEnabled: Boolean,
    secondToolEnabled: Boolean,
    thirdToolEnabled: Boolean,
    fourthToolEnabled: Boolean,
    fifthToolEnabled: Boolean,
    sixthToolEnabled: Boolean,
    seventhToolEnabled: Boolean,
    eighthToolEnabled: Boolean,
    onFirstTool: () -> Unit,
    onSecondTool: () -> Unit,
    onThirdTool: () -> Unit,
    onFourthTool: () -> Unit,
    onFifthTool: () -> Unit,
    onSixthTool: () -> Unit,
    onSeventhTool: () -> Unit,
    onEighthTool: () -> Unit,
    firstToggleChecked: Boolean,
    secondToggleChecked: Boolean,
    thirdToggleChecked: Boolean,
    fourthToggleChecked: Boolean,
    onFirstToggleChange: (() -> Unit) -> Unit,
    onSecondToggleChange: (() -> Unit) -> Unit,
    onThirdToggleChange: (() -> Unit) -> Unit,
    onFourthToggleChange: (() -> Unit) -> Unit,
    onFirstExtraAction: () -> Unit,
    onSecondExtraAction: () -> Unit,
    onThirdExtraAction: () -> Unit,
    firstExtraOption: Boolean,
    secondExtraOption: Boolean,
    onLastAction: (() -> Unit)?,
) {
    // Only the expanded column scrolls, inside the surface's height cap. The collapsed column does
    // not scroll.
    val columnModifier = if (collapsed) {
        Modifier.fillMaxWidth()
    } else {
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    }
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The summary only shows while the strip is expanded and has text.
        val showSummary = !collapsed && !summary.isNullOrBlank()
        // Inline layout. The identity row shrinks to its content within the space left, and the
        // compact rail and both chrome buttons follow it at the end of the row. The identity row
        // gets false for its own buttons, so they are not drawn twice.
        if (inlineToolRail) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // collapsed fills the identity row's isExpanded slot, so the row's icon logic
                // matches the inline toggle below: ExpandMore with "Expand" while the strip is
                // collapsed. imageLoading fills the selectable slot, which drives the thumbnail
                // skeleton.
                PopupIdentityFactsRow(
                    Modifier.weight(1f, fill = false),
                    title,
                    bitmap,
                    imageContent,
                    imageResId,
                    imageLoading,
                    imageDescription,
                    infoLines,
                    identityFirstOption,
                    identitySecondOption,
                    collapsed,
                    identityThirdOption,
                    identityFourthOption,
                    onToggleExpand,
                    onClose,
                    onIdentityAction,
                    false,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Compact sizes with Alignment.Start. Every other argument binds by slot to
                    // the rail's parameters.
                    PopupSlimToolRail(
                        firstToolEnabled,
                        secondToolEnabled,
                        thirdToolEnabled,
                        fourthToolEnabled,
                        fifthToolEnabled,
                        sixthToolEnabled,
                        seventhToolEnabled,
                        eighthToolEnabled,
                        onFirstTool,
                        onSecondTool,
                        onThirdTool,
                        onFourthTool,
                        onFifthTool,
                        onSixthTool,
                        onSeventhTool,
                        onEighthTool,
                        firstToggleChecked,
                        secondToggleChecked,
                        thirdToggleChecked,
                        fourthToggleChecked,
                        onFirstToggleChange,
                        onSecondToggleChange,
                        onThirdToggleChange,
                        onFourthToggleChange,
                        onFirstExtraAction,
                        onSecondExtraAction,
                        onThirdExtraAction,
                        firstExtraOption,
                        secondExtraOption,
                        onLastAction,
                        Modifier,
                        true,
                        Alignment.Start,
                    )
                    HudChromeButton(
                        if (collapsed) Icons.Filled.ExpandMore else Icons.Filled.ExpandLess,
                        if (collapsed) "Expand" else "Collapse",
                        onToggleExpand,
                    )
                    HudChromeButton(
                        Icons.Filled.Close,
                        stringResource(R.string.calendar_close),
                        onClose,
                    )
                }
            }
            // In this layout the summary goes below the combined row, after a divider.
            if (showSummary) {
                HudDivider()
                PopupExpandedSummary(summary)
            }
        } else {
            // Stacked layout: the identity row with its own expand and close buttons, then the
            // optional summary, then a divider and the full-size rail.
            PopupIdentityFactsRow(
                Modifier,
                title,
                bitmap,
                imageContent,
                imageResId,
                imageLoading,
                imageDescription,
                infoLines,
                identityFirstOption,
                identitySecondOption,
                collapsed,
                identityThirdOption,
                identityFourthOption,
                onToggleExpand,
                onClose,
                onIdentityAction,
                true,
            )
            if (showSummary) {
                HudDivider()
                PopupExpandedSummary(summary)
            }
            HudDivider()
            // Without trailing arguments the rail uses its defaults: no extra modifier,
            // non-compact sizes and the spec's alignment.
            PopupSlimToolRail(
                firstToolEnabled,
                secondToolEnabled,
                thirdToolEnabled,
                fourthToolEnabled,
                fifthToolEnabled,
                sixthToolEnabled,
                seventhToolEnabled,
                eighthToolEnabled,
                onFirstTool,
                onSecondTool,
                onThirdTool,
                onFourthTool,
                onFifthTool,
                onSixthTool,
                onSeventhTool,
                onEighthTool,
                firstToggleChecked,
                secondToggleChecked,
                thirdToggleChecked,
                fourthToggleChecked,
                onFirstToggleChange,
                onSecondToggleChange,
                onThirdToggleChange,
                onFourthToggleChange,
                onFirstExtraAction,
                onSecondExtraAction,
                onThirdExtraAction,
                firstExtraOption,
                secondExtraOption,
                onLastAction,
            )
        }
    }
}

/**
 * Rounded HUD surface whose height cap depends on collapsed, with both maxima taken from the spec.
 * A click that no child handles runs onClick, announced to accessibility as a button with
 * contentDescription as its click label.
 */
@Composable
private fun TopStripSurface(
    spec: CelestialObjectPopupLayoutSpec,
    collapsed: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentDescription: String,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(spec.cornerRadiusDp.dp)
    // The order of the chain matters. The clip comes before the background, so the rectangular
    // fill is cut to the rounded shape, and the border is drawn over it with the same shape. The
    // padding comes after clickable, so the whole surface, padding included, stays tappable.
    Box(
        modifier = modifier
            .heightIn(
                max = if (collapsed) spec.collapsedMaxHeightDp.dp else spec.expandedMaxHeightDp.dp,
            )
            .clip(shape)
            .background(hudSurfaceColor(), RectangleShape)
            .border(0.5.dp, hudBorderColor(), shape)
            .clickable(
                onClickLabel = contentDescription,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        content()
    }
}

/**
 * Picks one of two fixed ARGB fills from LocalRedFilterState, so the strip follows the filter
 * without any extra argument.
 */
@Composable
private fun hudSurfaceColor(): Color = Color(
    if (LocalRedFilterState.current.enabled) {
        0xB81D0608
    } else {
        0xB8243748
    },
)

/**
 * Picks one of two fixed ARGB border colors from LocalRedFilterState, the same way hudSurfaceColor
 * picks the fill.
 */
@Composable
private fun hudBorderColor(): Color = Color(
    if (LocalRedFilterState.current.enabled) {
        0x668A1A14
    } else {
        0x334FC3F7
    },
)

/**
 * White at the given alpha, passed through nightAwareNeutral with isDark always true, so callers
 * set only the opacity. The default of 1 gives the full neutral.
 */
@Composable
private fun popupNeutral(alpha: Float = 1f): Color = Color.White
    .copy(alpha = alpha)
    .nightAwareNeutral(isDark = true)

/**
 * Applies the same nightAwareNeutral mapping to an accent color, again with isDark fixed to true.
 */
@Composable
private fun popupAccent(normal: Color): Color = normal.nightAwareNeutral(isDark = true)

/**
 * Modulate multiplies each image pixel's channels by the tint's, so with the red filter on, images
 * take on the tint color. null means images are drawn without a filter.
 */
@Composable
private fun popupImageColorFilter(): ColorFilter? = if (LocalRedFilterState.current.enabled) {
    ColorFilter.tint(Color(0xFF8A1A14), BlendMode.Modulate)
} else {
    null
}

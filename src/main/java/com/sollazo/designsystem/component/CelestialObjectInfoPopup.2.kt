package com.sollazo.designsystem.component

import android.graphics.Bitmap
import android.text.Html
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.mobileobservatory.R

@Composable
private fun ObjectImageSkeleton(
    modifier: Modifier = Modifier,
) {
    // This is a placeholder shimmer. Alpha swings between 0.18 and 0.42 over 850 ms each way.
    // Reverse mode makes it fade back smoothly instead of jumping back to the start value.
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
    Box(
        modifier = modifier.background(
            popupNeutral(alpha = alpha.value),
            RectangleShape,
        ),
    )
}

@Composable
private fun PopupExpandedSummary(
    html: String,
    modifier: Modifier = Modifier,
) {
    // Converts the HTML summary into an AnnotatedString, mapping sub/superscript-like spans to small shifted text
    val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    val builder = AnnotatedString.Builder()
    val text = spanned.toString()
    // Every span type is fetched, and only the four types matched below become styled regions.
    // Links, colours and any other spans come out as plain text.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)
    val superscriptStyle = SpanStyle(
        baselineShift = BaselineShift.Superscript,
        fontSize = 8.sp,
    )
    val subscriptStyle = SpanStyle(
        baselineShift = BaselineShift.Subscript,
        fontSize = 8.sp,
    )
    // Relative-size and style spans get the same small raised style as superscript, so bold,
    // italic and scaled runs in the summary also render as superscript.
    val styleRegions = buildList {
        spans.forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is SubscriptSpan -> add(StyledRegion(start, end, subscriptStyle))

                is SuperscriptSpan -> add(StyledRegion(start, end, superscriptStyle))

                is RelativeSizeSpan -> add(StyledRegion(start, end, superscriptStyle))

                is StyleSpan -> add(StyledRegion(start, end, superscriptStyle))
            }
        }
    }.sortedBy { it.start }
    // Regions are handled in start order. Text between the cursor and the next region is copied
    // plain, then the region's own text is added under its style, and the cursor moves to the
    // region end.
    var cursor = 0
    styleRegions.forEach { region ->
        val regionStart = region.start
        val regionEnd = region.end
        if (regionStart > cursor) {
            builder.append(text.substring(cursor, regionStart))
        }
        // The pop sits in finally so the builder's style stack stays balanced even if a substring
        // call throws.
        val pushedStyle = builder.pushStyle(region.style)
        try {
            builder.append(text.substring(regionStart, regionEnd))
        } finally {
            builder.pop(pushedStyle)
        }
        cursor = regionEnd
    }
    // This copies the plain text after the last region. If there are no spans, the whole text is
    // added here unstyled.
    if (cursor < text.length) builder.append(text.substring(cursor))
    val summery = builder.toAnnotatedString()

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

private data class StyledRegion(
    val start: Int,
    val end: Int,
    val style: SpanStyle,
)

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
    val accent = popupAccent(Color(0xFF5FD38D))
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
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

            // A blank class leaves out this line entirely, so the text column gets shorter instead
            // of keeping an empty row.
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

            CompactInfoLine(
                infoLines,
                Modifier,
                showObjectTypeFact,
                showObjectClassFact,
            )
        }

        // When the controls are hidden, the text column's weight takes the freed width.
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

@Composable
private fun PopupPainterRailIconButton(
    painter: Painter,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    iconSize: Dp = 18.dp,
) {
    // The button defaults to 32 dp around an 18 dp icon. Both sizes can be overridden separately.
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

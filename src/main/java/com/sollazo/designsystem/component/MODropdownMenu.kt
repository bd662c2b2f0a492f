/*
 * Provides a styled dropdown menu, a menu item row and a divider for Compose screens.
 * MODropdownMenu wraps Material3's DropdownMenu and makes its container transparent. Inside
 * MORedFilterWrapper it draws its own rounded, shadowed gradient column, and LocalRedFilterState
 * decides which gradient is used. Items and dividers go in its content lambda, which runs in that
 * column's ColumnScope. MODropdownMenuItem supplies a text style and a content color through
 * composition locals, so the caller's text and icon lambdas inherit them without styling of their
 * own.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * The menu shows while expanded is true. A dismissal is only reported through onDismissRequest, so
 * the caller must set expanded back to false itself. The caller's modifier is applied to the inner
 * column, not to the popup.
 */
@Composable
fun MODropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(x = 0.dp, y = 4.dp),
    properties: PopupProperties = PopupProperties(
        focusable = true
    ),
    content: @Composable ColumnScope.() -> Unit
) {
    val redFilterEnabled = LocalRedFilterState.current.enabled
    // A transparent container color and zero tonal elevation keep the material surface from adding
    // any fill beneath the custom gradient column.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier,
        offset = offset,
        properties = properties,
        containerColor = Color.Transparent,
        tonalElevation = 0.dp
    ) {
        MORedFilterWrapper {
            // The brush follows the filter flag read above, so a change in that flag makes
            // recomposition swap the gradient.
            val containerBrush = if (redFilterEnabled) {
                Brush.verticalGradient(
                    listOf(
                        Color(0xFF220809).copy(alpha = 0.99f),
                        Color(0xFF120304).copy(alpha = 0.99f)
                    )
                )
            } else {
                Brush.verticalGradient(
                    listOf(
                        Color(0xFF1B263B).copy(alpha = 0.98f),
                        Color(0xFF0D1B2A).copy(alpha = 0.98f)
                    )
                )
            }
            // Modifier order matters here. The width is capped first, then the shadow and the clip
            // use the same 8dp rounded shape. The background comes after the clip, so the gradient
            // fills only the rounded area.
            Column(
                modifier = modifier
                    .wrapContentSize(Alignment.TopEnd)
                    .widthIn(max = 320.dp) // Limitamos el ancho a 320dp
                    .shadow(8.dp, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .background(containerBrush)
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }
}

@Composable
fun MODropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
) {
    // Enabled items use white at 0.95 alpha and disabled items use 0.35, before
    // nightAwareNeutral(true) adjusts the color.
    val itemTextColor = Color.White.copy(alpha = if (enabled) 0.95f else 0.35f).nightAwareNeutral(true)

    // This is a new TextStyle, not a merge. It replaces any style inherited from above, and sets
    // only the color, a 16sp size and medium weight.
    val mergedTextStyle = TextStyle(
        color = itemTextColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )

    // Children such as Text and Icon read these locals, so the caller's lambdas receive the item
    // color without it being passed to them.
    CompositionLocalProvider(
        LocalTextStyle provides mergedTextStyle,
        LocalContentColor provides itemTextColor
    ) {
        // clickable comes before padding, so the whole padded row is the touch and ripple area.
        // With enabled set to false, the row ignores clicks.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                   enabled = enabled,
                   onClick = onClick
                )
                .padding(contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 12dp gap exists only when an icon is supplied. An item with no icon has its text
            // placed directly against the content padding.
            if (leadingIcon != null) {
                Box(
                    modifier = Modifier.padding(end = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    leadingIcon()
                }
            }
            // weight(1f) gives the text box all the width left after the icons, which pushes any
            // trailing icon to the end of the row. The text is centered within that space.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                text()
            }
            if (trailingIcon != null) {
                Box(
                    modifier = Modifier.padding(start = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    trailingIcon()
                }
            }
        }
    }
}

@Composable
fun MODropdownMenuDivider(
    modifier: Modifier = Modifier
) {
    // The divider uses the same white base passed through nightAwareNeutral(true) as the item
    // text, at 0.2 alpha, with the divider's default thickness.
    HorizontalDivider(
        modifier = modifier,
        color = Color.White.copy(alpha = 0.2f).nightAwareNeutral(true)
    )
}

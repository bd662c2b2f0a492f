/*
 * Renders a pill-shaped selectable chip whose background, text color and scale animate between
 * disabled, selected and idle states. The caller owns both selected and enabled; the button keeps
 * no selection of its own and only reports taps through onClick. The selected look is a
 * primary-colored horizontal gradient with a tinted shadow, while other states draw a flat
 * animated color. The preview holds the selected index in remembered state and drives four buttons
 * in a FlowRow from it.
 */
package com.sollazo.designsystem.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun MOPresetButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val colorScheme = MaterialTheme.colorScheme

    // Disabled is tested first, so a button that is both selected and disabled shows the faint
    // disabled color.
    val bgColor by animateColorAsState(
        targetValue = when {
            !enabled -> colorScheme.surfaceVariant.copy(alpha = 0.2f)
            selected -> colorScheme.primary.copy(alpha = 0.6f)
            else -> colorScheme.surfaceVariant.copy(alpha = 0.4f)
        },
        animationSpec = spring(dampingRatio = 0.8f),
        label = "preset_bg_color"
    )

    // The text colors follow the same disabled, selected, idle order as the background, so the two
    // always agree on state.
    val textColor by animateColorAsState(
        targetValue = when {
            !enabled -> colorScheme.onSurface.copy(alpha = 0.4f)
            selected -> colorScheme.onPrimary
            else -> colorScheme.onSurface.copy(alpha = 0.8f)
        },
        animationSpec = spring(dampingRatio = 0.8f),
        label = "preset_text_color"
    )

    // Only enabled drives the scale: 1f when enabled, 0.95f when disabled. A damping ratio of 0.6
    // is below 1, so the spring overshoots slightly before settling.
    val scale by animateFloatAsState(
        targetValue = if (enabled) 1f else 0.95f,
        animationSpec = spring(
            dampingRatio = 0.6f,
            stiffness = 400f
        ),
        label = "preset_scale"
    )

    val elevation = if (selected) 4.dp else 0.dp
    val shape = RoundedCornerShape(20.dp)

    // When unselected, elevation is 0dp, so no shadow is drawn and the unspecified color has no
    // visible effect.
    val shadowColor = if (selected) {
        colorScheme.primary.copy(alpha = 0.4f)
    } else {
        Color.Unspecified
    }

    // Konstruowanie gradientu (Brush)
    val backgroundBrush = if (selected) {
        // Alpha runs 0.7, 0.5, 0.7 across the width, making the middle of the pill lighter than
        // its ends.
        Brush.horizontalGradient(
            colors = listOf(
                colorScheme.primary.copy(alpha = 0.7f),
                colorScheme.primary.copy(alpha = 0.5f),
                colorScheme.primary.copy(alpha = 0.7f)
            )
        )
    } else {
        // A gradient of two identical colors draws a flat fill, letting both branches pass a Brush
        // to background. bgColor reaches the screen only through this branch.
        Brush.linearGradient(colors = listOf(bgColor, bgColor))
    }
    
    // The ripple contrasts with the fill: onPrimary over the primary gradient, primary over the
    // pale surface color.
    val rippleColor = if (selected) colorScheme.onPrimary else colorScheme.primary
    // Remembered so the same interaction source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. Scale comes first so the shadow, clip and touch area shrink
    // together. Clip precedes background so the gradient follows the 20dp corners. Clickable
    // precedes padding so the whole padded pill responds to taps.
    Row(
        modifier = modifier
            .scale(scale)
            .shadow(
                elevation = elevation,
                shape = shape,
                ambientColor = shadowColor,
                spotColor = shadowColor
            )
            .clip(RoundedCornerShape(20.dp))
            .background(brush = backgroundBrush) // Zastosowanie Brush
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = rippleColor),
                enabled = enabled,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight switches to Bold when selected, on top of the color change.
        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium
            )
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Preview(showBackground = true, backgroundColor = 0xFF1C1B1F)
@Composable
private fun MOPresetButtonPreview() {
    MaterialTheme {
        // Selection starts at index 1, so "Admin" is selected in the first frame.
        var selectedIndex by remember { mutableIntStateOf(1) }
        val items = listOf("User", "Admin", "Guest", "Disabled")

        androidx.compose.material3.Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            FlowRow(
                modifier = Modifier
                    .padding(32.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items.forEachIndexed { index, text ->
                    val isDisabled = text == "Disabled"
                    // key(text) binds each button's animation state to its label rather than to
                    // its position in the list.
                    key(text) {
                        // The last item is disabled both through enabled and through its onClick
                        // guard, so tapping it never changes selectedIndex.
                        MOPresetButton(
                            text = text,
                            selected = selectedIndex == index,
                            onClick = { if (!isDisabled) selectedIndex = index },
                            enabled = !isDisabled
                        )
                    }
                }
            }
        }
    }
}

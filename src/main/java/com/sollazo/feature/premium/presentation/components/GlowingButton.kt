/*
 * Builds the two full-width call-to-action buttons for the premium screen: a gradient primary
 * button and a flat secondary button, each with a preview. Both work the same way. A remembered
 * interaction source gives the press state, which shrinks the box slightly while held. An active
 * flag (enabled and not loading) picks the colors and turns clicks on or off. While loading, the
 * label is replaced by a spinner. Shared colors come from PremiumColors.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme

/**
 * Primary CTA button with glow gradient and press animation.
 */
@Composable
fun GlowingButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true
) {
    // The same source is passed to clickable below, so the presses it records are the ones
    // collected on the next line. Remember keeps it, and the press state, across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The scale switches between two values with no animation. For example, a 300dp-wide button is
    // drawn about 294dp wide while held.
    val pressScale = if (isPressed) 0.98f else 1f
    val shape = RoundedCornerShape(14.dp)

    // Loading counts as inactive, so taps during a pending action are ignored and the disabled
    // styling also applies while the spinner shows.
    val isActive = isEnabled && !isLoading

    val gradient = if (isActive) {
        Brush.verticalGradient(
            colors = listOf(
                Color(0xFFF2D06C),
                Color(0xFFE6B952)
            )
        )
    } else {
        // Both stops are the same color, so the inactive fill is a flat translucent black while
        // still giving the background call a Brush.
        val disabledColor = Color.Black.copy(alpha = 0.3f)
        Brush.verticalGradient(colors = listOf(disabledColor, disabledColor))
    }

    // Modifier order matters here. Scale comes first, so the shadow and border shrink too. The
    // shadow is drawn before the clip, so the clip does not cut it off. The clip comes before the
    // border and background, so both follow the 14dp rounded corners.
    Box(
        modifier = modifier
            .scale(pressScale)
            .fillMaxWidth()
            .height(54.dp)
            .shadow(
                elevation = if (isActive) 8.dp else 0.dp,
                shape = shape,
                ambientColor = PremiumColors.glowShadowColor.copy(alpha = 0.18f),
                spotColor = PremiumColors.glowShadowColor.copy(alpha = 0.18f)
            )
            .clip(shape)
            .border(
                width = 1.dp,
                color = if (isActive) PremiumColors.glowBorderColor.copy(alpha = 0.35f) else Color.Black.copy(alpha = 0.18f),
                shape = shape
            )
            .background(
                brush = gradient
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isActive,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // This branch checks isLoading instead of isActive, so a button that is merely disabled
        // still shows its label.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFF1F1B10),
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = text,
                color = if (isActive) Color(0xFF1F1B10) else Color(0xFF3C3C3C),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * Renders the default enabled, not-loading state on a white background inside the app theme.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun GlowingButtonPreview() {
    MOTheme {
        GlowingButton(
            text = "Upgrade to Premium",
            onClick = {},
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * Secondary button with subtle border and background.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isEnabled: Boolean = true
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val pressScale = if (isPressed) 0.98f else 1f
    val shape = RoundedCornerShape(14.dp)

    val isActive = isEnabled && !isLoading

    // When active, the border is faint white and the fill is a near-opaque dark color, so the
    // white label stands out. When inactive, both switch to light translucent black tints.
    val borderColor = if (isActive) {
        PremiumColors.accentColor.copy(alpha = 0.14f)
    } else {
        Color.Black.copy(alpha = 0.12f)
    }

    val backgroundColor = if (isActive) {
        PremiumColors.secondaryBorderColor.copy(alpha = 0.92f)
    } else {
        Color.Black.copy(alpha = 0.08f)
    }

    // The background is given RectangleShape, but the clip before it rounds the fill to the shared
    // 14dp corners.
    Box(
        modifier = modifier
            .scale(pressScale)
            .fillMaxWidth()
            .height(50.dp)
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .background(backgroundColor, RectangleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isActive,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = PremiumColors.accentColor,
                strokeWidth = 2.dp
            )
        } else {
            // When disabled but not loading, the label turns plain black instead of white, to read
            // against the lighter inactive fill.
            Text(
                text = text,
                color = if (isActive) PremiumColors.accentColor else Color.Black,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun SecondaryButtonPreview() {
    MOTheme {
        SecondaryButton(
            text = "Continue as guest",
            onClick = {},
            modifier = Modifier.padding(8.dp)
        )
    }
}

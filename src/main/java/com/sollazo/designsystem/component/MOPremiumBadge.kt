/*
 * Draws a small rounded label: an icon followed by text on a filled surface, with its padding,
 * icon size and type style all picked from the size argument. Each size-dependent value comes from
 * its own exhaustive when over PremiumBadgeSize, so adding a size means updating all four of them.
 * The previews render both sizes and a variant with replaced text, colors and icon inside MOTheme.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme

/**
 * The one contentColor tints both the icon and the text, so the two always match; the defaults
 * give a star icon with the text "PREMIUM".
 */
@Composable
fun MOPremiumBadge(
    modifier: Modifier = Modifier,
    size: PremiumBadgeSize = PremiumBadgeSize.Small,
    text: String = "PREMIUM",
    containerColor: Color = Color(0xFFFFD700),
    contentColor: Color = Color(0xFF1A1A1A),
    icon: ImageVector = Icons.Filled.Star
) {
    // Small gives 6dp by 2dp of padding and Medium 8dp by 4dp; it sits inside the Surface, so the
    // fill color covers the padding.
    val horizontalPadding = when (size) {
        PremiumBadgeSize.Small -> 6.dp
        PremiumBadgeSize.Medium -> 8.dp
    }
    
    val verticalPadding = when (size) {
        PremiumBadgeSize.Small -> 2.dp
        PremiumBadgeSize.Medium -> 4.dp
    }
    
    val iconSize = when (size) {
        PremiumBadgeSize.Small -> 12.dp
        PremiumBadgeSize.Medium -> 16.dp
    }
    
    // Styles are read from MaterialTheme, so the badge follows whatever typography the enclosing
    // theme supplies.
    val textStyle = when (size) {
        PremiumBadgeSize.Small -> MaterialTheme.typography.labelSmall
        PremiumBadgeSize.Medium -> MaterialTheme.typography.labelMedium
    }
    
    // The caller's modifier lands on the Surface, so size and placement apply to the whole badge,
    // including the 4dp rounded corners.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = containerColor
    ) {
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, leaving the text to carry
            // the meaning for accessibility services.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = contentColor
            )
            
            // The gap stays 4dp for both sizes, unlike the padding and icon size.
            Spacer(modifier = Modifier.width(4.dp))
            
            Text(
                text = text,
                style = textStyle,
                color = contentColor
            )
        }
    }
}

@Preview(showBackground = true, name = "MO Premium Badge - Small")
@Composable
private fun MOPremiumBadgeSmallPreview() {
    MOTheme {
        MOPremiumBadge(size = PremiumBadgeSize.Small)
    }
}

@Preview(showBackground = true, name = "MO Premium Badge - Medium")
@Composable
private fun MOPremiumBadgeMediumPreview() {
    MOTheme {
        MOPremiumBadge(size = PremiumBadgeSize.Medium)
    }
}

@Preview(showBackground = true, name = "MO Badge - Custom Text")
@Composable
private fun MOBetaBadgePreview() {
    MOTheme {
        MOPremiumBadge(
            text = "BETA",
            containerColor = Color(0xFF4CAF50),
            contentColor = Color.White,
            icon = Icons.Filled.Build
        )
    }
}

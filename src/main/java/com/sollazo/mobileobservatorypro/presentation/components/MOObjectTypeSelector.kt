/*
 * Draws a grid of selectable tiles, one for each MOObjectTypeSelectionItem, and reports a tap by
 * passing that item's value to onSelect. MOObjectTypeSelector resolves the optional colors against
 * the Material theme once. It then lays the tiles out in a FlowRow with at most itemsPerRow per
 * row. MOObjectTypeTile draws each tile from the item's selected and enabled flags. No selection
 * state is kept here, so the caller must pass a list with updated selected flags after onSelect
 * for the check mark to move.
 */
package com.sollazo.mobileobservatorypro.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme

@Composable
fun <T> MOObjectTypeSelector(
    list: List<MOObjectTypeSelectionItem<T>>,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemsPerRow: Int = 3,
    compact: Boolean = false,
    spacing: Dp = 8.dp,
    selectedContainerColor: Color? = null,
    unselectedContainerColor: Color? = null,
    selectedContentColor: Color? = null,
    unselectedBorderColor: Color? = null,
    textColor: Color? = null
) {
    // Each null color falls back to a theme color with a fixed alpha, read during composition, so
    // the defaults follow the current MaterialTheme.
    val resolvedSelectedContainerColor =
        selectedContainerColor ?: MaterialTheme.colorScheme.primary.copy(alpha = 0.70f)
    val resolvedUnselectedContainerColor =
        unselectedContainerColor ?: MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
    val resolvedSelectedContentColor =
        selectedContentColor ?: MaterialTheme.colorScheme.surface.copy(alpha = 0.86f)
    val resolvedUnselectedBorderColor =
        unselectedBorderColor ?: MaterialTheme.colorScheme.outline.copy(alpha = 0.65f)
    val resolvedTextColor = textColor ?: MaterialTheme.colorScheme.onSurfaceVariant

    // The clamp keeps maxItemsInEachRow valid and keeps the modulo below from dividing by zero,
    // which would throw, when itemsPerRow is zero or negative.
    val columnsPerRow = itemsPerRow.coerceAtLeast(1)

    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
        maxItemsInEachRow = columnsPerRow,
    ) {
        // Every tile gets weight 1f, so the tiles in a row split the width equally, and each tap
        // forwards only item.value.
        list.forEach { item ->
            MOObjectTypeTile(
                item = item,
                onClick = { onSelect(item.value) },
                compact = compact,
                selectedContainerColor = resolvedSelectedContainerColor,
                unselectedContainerColor = resolvedUnselectedContainerColor,
                selectedContentColor = resolvedSelectedContentColor,
                unselectedBorderColor = resolvedUnselectedBorderColor,
                textColor = resolvedTextColor,
                modifier = Modifier.weight(1f),
            )
        }

        // Pad the last row with spacers so the tiles keep equal widths.
        val missingTiles = list.size % columnsPerRow
        if (missingTiles != 0) {
            // With 7 items and 3 per row, 7 % 3 = 1, so 2 spacers fill the last row and its single
            // tile keeps a third of the width. With 6 items, or an empty list, the remainder is 0
            // and no spacers are added.
            repeat(columnsPerRow - missingTiles) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
private fun <T> MOObjectTypeTile(
    item: MOObjectTypeSelectionItem<T>,
    onClick: () -> Unit,
    compact: Boolean,
    selectedContainerColor: Color,
    unselectedContainerColor: Color,
    selectedContentColor: Color,
    unselectedBorderColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    val containerColor = if (item.selected) selectedContainerColor else unselectedContainerColor
    // A selected tile's border uses the same color as its check mark.
    val borderColor = if (item.selected) selectedContentColor else unselectedBorderColor
    // Compact mode shrinks the tile, icon, check mark, spacing and text style together.
    val tileHeight = if (compact) 58.dp else 70.dp
    val iconSize = if (compact) 22.dp else 28.dp

    // Modifier order matters here. clip comes before background, so the RectangleShape background
    // still gets rounded corners. clickable follows clip, so the ripple stays inside the shape.
    // padding comes last, so it insets only the content. A disabled tile is dimmed to 0.42 alpha
    // and ignores taps.
    Box(
        modifier = modifier
            .height(tileHeight)
            .alpha(if (item.enabled) 1f else 0.42f)
            .clip(RoundedCornerShape(8.dp))
            .background(color = containerColor, shape = RectangleShape)
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(8.dp))
            .clickable(enabled = item.enabled, onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // The check mark sits in the top-end corner inside the padding. It is declared before the
        // Column, so the centered Column draws over it where the two overlap.
        if (item.selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(if (compact) 15.dp else 17.dp),
                tint = selectedContentColor
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(if (compact) 3.dp else 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // iconRes is used as a drawable resource id. The image has no content description
            // because the label below carries the meaning.
            Image(
                painter = painterResource(id = item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
            // The label is capped at two lines with an ellipsis so that long names fit the fixed
            // tile height.
            Text(
                text = item.label,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                style = if (compact) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }


    }
}

@Preview
@Composable
private fun MOObjectTypeSelectorPreview() {
    // MOTheme supplies the colorScheme that the null color arguments fall back to. The explicit
    // Int type argument is needed because T cannot be inferred from an empty list, which renders
    // no tiles.
    MOTheme {
        MOObjectTypeSelector(
            list = emptyList<MOObjectTypeSelectionItem<Int>>(),
            onSelect = {}
        )
    }
}

/*
 * Draws a two-column table of label and value rows, with alternating row backgrounds, an optional
 * secondary line under a row, and a description popup that opens when a label is tapped.
 * MODataTable keeps one index for the row whose popup is open. Tapping a row that has a
 * description sets that index. A LaunchedEffect keyed on the index resets it to -1 after
 * highlightDurationMillis. MODataTableRow draws each row, and MODataTableTooltip supplies the
 * popup content. When the red filter state is enabled, colors switch to theme colors.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import kotlinx.coroutines.delay

@Composable
fun MODataTable(
    items: List<MODataTableItem>,
    modifier: Modifier = Modifier,
    headerColor: Color = Color(0xFF242424),
    borderColor: Color = Color(0xFF2E2E2E),
    highlightDurationMillis: Long = 3000,
) {
    // Only the exact default header color is swapped for colorScheme.surface under the red filter,
    // so a header color passed in by the caller is always kept as given.
    val currentNightMode = LocalRedFilterState.current.enabled
    val colorScheme = MaterialTheme.colorScheme
    val adjustedHeaderColor =
        if (currentNightMode && headerColor == Color(0xFF242424)) colorScheme.surface else headerColor
    // The border color follows the same rule: only the default value is replaced, here by
    // colorScheme.surfaceVariant.
    val adjustedBorderColor =
        if (currentNightMode && borderColor == Color(0xFF2E2E2E)) colorScheme.surfaceVariant else borderColor
    // Estado para la fila mostrando tooltip
    val showingTooltipIndex = remember { mutableIntStateOf(-1) }

    // Temporizador para ocultar la descripción
    if (showingTooltipIndex.intValue >= 0) {
        // Because the effect is keyed on the index, tapping a different row cancels the running
        // timer and starts a new one. Tapping the row that is already showing leaves the key
        // unchanged, so its timer keeps running. With the default 3000, a tap on row 2 shows its
        // popup for 3 s. Setting -1 then fails the surrounding if, which removes the effect.
        LaunchedEffect(showingTooltipIndex.intValue) {
            delay(highlightDurationMillis)
            showingTooltipIndex.intValue = -1
        }
    }

    Column(modifier = modifier) {
        // Even indexes use the header color and odd indexes use the border color, so rows 0 and 2
        // match and row 1 differs. The border color serves here as a row fill.
        items.forEachIndexed { index, rowData ->
            val backgroundColor = if (index % 2 == 0) adjustedHeaderColor else adjustedBorderColor
            // onClick is null when the row has no description, so the row is not clickable. A
            // single shared index means at most one popup is open at a time.
            MODataTableRow(
                label = rowData.label,
                value = rowData.value,
                highlighted = rowData.highlighted,
                subdued = rowData.subdued,
                hasDescription = rowData.description != null,
                leadingIconResId = rowData.leadingIconResId,
                rowColor = backgroundColor,
                tooltipText = if (showingTooltipIndex.intValue == index) rowData.description else null,
                onClick = rowData.description?.let {
                    { showingTooltipIndex.intValue = index }
                }
            )
            // The secondary line reuses its parent row's background, so it reads as part of the
            // same band.
            rowData.secondaryValue?.let {
                MODataTableSecondaryRow(text = it, color = backgroundColor)
            }
        }
    }
}

@Preview
@Composable
private fun MODataTablePreview() {
    MOTheme(true) {
        riseSetTableContent()
    }
}


/**
 * An empty label selects a different layout, which shows only the value, centered.
 */
@Composable
private fun MODataTableRow(
    label: String,
    value: String,
    highlighted: Boolean,
    subdued: Boolean,
    hasDescription: Boolean,
    leadingIconResId: Int?,
    rowColor: Color,
    onClick: (() -> Unit)?,
    tooltipText: String?
) {
    // ── Fila vacía: solo valor centrado ──
    if (label.isEmpty()) {
        // Misma estructura que las filas normales pero sin etiqueta.
        val valueColor = when {
            // The value color rule matches the normal row: highlighted takes precedence over
            // subdued.
            highlighted -> Color(0xFFFFB100).nightAwareNeutral(true)
            subdued -> Color.White.copy(alpha = 0.65f).nightAwareNeutral(true)
            else -> Color.White.copy(alpha = 0.95f).nightAwareNeutral(true)
        }
        // heightIn gives a 32 dp minimum, so a long value can grow the row. Normal rows are fixed
        // at exactly 32 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 32.dp)
                .background(rowColor, RectangleShape)
                .padding(horizontal = 8.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = value,
                fontSize = 15.sp,
                style = MaterialTheme.typography.bodyMedium,
                color = valueColor
            )
        }
        // Returning here keeps the label/value Row below from also being drawn for an empty label.
        return
    }

    // ── Fila normal: label izquierda + valor derecha ──
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(rowColor, RectangleShape)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Etiqueta con ícono opcional + indicador de info
        Box(modifier = Modifier.weight(1f)) {
            // Only the icon, label and info mark respond to taps. The value on the right does not.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
            ) {
                if (leadingIconResId != null) {
                    // size comes before padding, so the 6 dp end padding sits inside the 16 dp box
                    // and the image is drawn in a 10 dp width.
                    Image(
                        painter = painterResource(id = leadingIconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .padding(end = 6.dp)
                    )
                }
                Text(
                    text = label,
                    fontSize = 15.sp,
                    style = MaterialTheme.typography.bodyMedium,
                    color = if (subdued) Color.White.copy(alpha = 0.5f).nightAwareNeutral(true)
                            else Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)
                )
                // The info mark appears for every row with a description, whether or not its popup
                // is open.
                if (hasDescription) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(12.dp),
                        tint = Color.White.copy(alpha = 0.3f).nightAwareNeutral(true)
                    )
                }
            }

            // Tooltip desplegable debajo de la etiqueta
            if (tooltipText != null) {
                // The popup is anchored to the bottom-start of the label box and does not take
                // focus. It is closed only when tooltipText becomes null, after the timer or a tap
                // on another row.
                Popup(
                    alignment = Alignment.BottomStart,
                    properties = PopupProperties(
                        focusable = false
                    )
                ) {
                    MODataTableTooltip(tooltipText)
                }
            }
        }

        // Valor
        val valueColor = when {
            // A highlighted value also grows from 15 sp to 16 sp in the Text below.
            highlighted -> Color(0xFFFFB100).nightAwareNeutral(true)
            subdued -> Color.White.copy(alpha = 0.65f).nightAwareNeutral(true)
            else -> Color.White.copy(alpha = 0.95f).nightAwareNeutral(true)
        }
        Text(
            text = value,
            fontSize = if (highlighted) 16.sp else 15.sp,
            style = MaterialTheme.typography.bodyMedium,
            color = valueColor
        )
    }
}


@Composable
private fun MODataTableSecondaryRow(
    text: String,
    color: Color
) {
    // The row is shorter than a data row, at 28 dp, and its text is aligned to the end, so it
    // lines up under the value column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .background(color, RectangleShape)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = text,
            fontSize = 14.sp,
            style = MaterialTheme.typography.bodyMedium,
            color = Color.White.copy(alpha = 0.8f).nightAwareNeutral(true)
        )
    }
}


@Composable
private fun MODataTableTooltip(text: String) {
    val isRedFilterActive = LocalRedFilterState.current.enabled
    // The popup background is translucent surfaceVariant under the red filter, and a fixed
    // translucent dark color otherwise.
    val tooltipBackground = if (isRedFilterActive) {
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.96f)
    } else {
        Color(0xEE1A1A2E)
    }
    val tooltipBorder = if (isRedFilterActive) {
        // The border likewise switches between the theme outline and a fixed blue at 30% alpha.
        MaterialTheme.colorScheme.outline.copy(alpha = 0.45f)
    } else {
        Color(0xFF4A90E2).copy(alpha = 0.3f)
    }

    // The 4 dp top padding is applied before the background, leaving a transparent gap between the
    // label and the popup.
    Box(
        modifier = Modifier
            .padding(top = 4.dp)
            .background(tooltipBackground, RoundedCornerShape(8.dp))
            .border(0.5.dp, tooltipBorder, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // The popup text is smaller than the row text, 13 sp against 15 sp.
        Text(
            text = text,
            fontSize = 13.sp,
            style = MaterialTheme.typography.bodySmall,
            color = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true)
        )
    }
}

@Preview
@Composable
private fun MODataTableWithSecondaryPreview() {
    MOTheme(true) {
        starDataTableContent()
    }
}

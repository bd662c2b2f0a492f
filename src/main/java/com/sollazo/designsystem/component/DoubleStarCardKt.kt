@file:JvmName("DoubleStarCardKt")

/*
 * Renders a card that describes a double or multiple star: an optional description, a sky map of
 * the components placed from their separations and position angles, and tables comparing each
 * pair's magnitudes, separation, position angle and spectral type. DoubleStarCard decides which
 * sections appear, and ComponentComparisonTable chooses a side-scrolling grid or a stacked layout
 * from the width and the component count. DoubleStarMap turns the pair list into star positions
 * through resolveStarPositions, then draws them with DoubleStarMapContent and drawStars, both
 * inline and in a full-screen zoomable dialog. The caller owns the map's flip state and passes it
 * in with its change callbacks, while magnitude-label visibility, dialog visibility, zoom, pan and
 * the selected table row are local Compose state. Positions stay in the units of the separation
 * values until draw time, when they are converted to pixels.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Row background for even-indexed property rows; odd rows use oddRowColor, so the two alternate
 * down every table.
 */
val evenRowColor: Color = Color(0xFF242424)

val oddRowColor: Color = Color(0xFF2E2E2E)

/**
 * Drawn behind the column headers in the grid and behind the per-component headers in the stacked
 * layout.
 */
val headerBackgroundColor: Color = Color(0xFF1A1A1A)

/**
 * Used for the thin divider under every header.
 */
val dividerColor: Color = Color(0xFF3A3A3A)

/**
 * Width of each value column once the grid scrolls horizontally, which happens with three or more
 * components.
 */
private val columnWidth: Dp = 100.dp

/**
 * When the available width is below this value, tables with three or more components switch to the
 * stacked layout.
 */
val stackedLayoutBreakpoint: Dp = 420.dp

private val accentColor: Color = Color(0xFF141420)

private val highlightColor: Color = Color(0xFF3A3A4A)

private val shadeColor: Color = Color(0xFF2A2A3A)

private val mapLabelColor: Color = Color(0xFF888888)

/**
 * Lower bound for the computed zoom ceiling of the dialog map. It does not bound the zoom itself,
 * which starts at 1 and never drops below 1.
 */
private const val MIN_ZOOM = 5f

/**
 * Upper bound for the same zoom ceiling.
 */
private const val MAX_ZOOM = 10000f

/**
 * Multiplier in maxZoom = maxRadius * ZOOM_FACTOR / minSeparation; see DoubleStarMap for a worked
 * value.
 */
private const val ZOOM_FACTOR = 0.46f

/**
 * Share of the dialog width taken by the square map in the zoom dialog.
 */
private const val DIALOG_MAP_FRACTION = 0.92f

/**
 * Share of the card width taken by the square inline map.
 */
private const val MAP_SIZE_FRACTION = 0.55f

/**
 * Gap in dp between a star dot's edge and its label. At draw time it is multiplied by the density
 * and added to the dot radius.
 */
private const val DOT_LABEL_GAP = 8f

/**
 * Stars with a magnitude below this value get a faint halo; stars without a magnitude never get
 * one.
 */
private const val BRIGHT_STAR_THRESHOLD = 7f

/**
 * Builds the card body in a fixed order: description, map, physical-components table,
 * further-components table. Each part is skipped when it has nothing to show. The flip flags and
 * their callbacks go straight to the map, so the caller keeps that state.
 */
@Composable
fun DoubleStarCard(
    data: DoubleStarData,
    modifier: Modifier = Modifier,
    firstPageChecked: Boolean = false,
    secondPageChecked: Boolean = false,
    onFirstPageCheckedChange: (Boolean) -> Unit = {},
    onSecondPageCheckedChange: (Boolean) -> Unit = {},
    configBlock: (@Composable RowScope.() -> Unit)? = null
) {
    MOCard(
        modifier,
        stringResource(R.string.double_star_card_title),
        stringResource(R.string.double_star_card_subtitle),
        configBlock,
        contentPadding = 0.dp
    ) {
        // A blank description is handled like a null one: neither draws text or the 12 dp spacer
        // below it.
        val description = data.description?.takeIf { it.isNotBlank() }
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp),
                color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
                fontSize = 13.sp,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(12.dp))
        }
        // The map draws physical and other components together, while the tables below keep them
        // in separate sections.
        val allComponents = data.physicalComponents + data.otherComponents
        // The map needs at least one component with both separation and position angle. Even then,
        // DoubleStarMap draws nothing if fewer than two stars can be placed.
        if (allComponents.any { it.separation != null && it.positionAngle != null }) {
            DoubleStarMap(
                allComponents,
                firstPageChecked,
                secondPageChecked,
                onFirstPageCheckedChange,
                onSecondPageCheckedChange,
                Modifier.padding(vertical = 4.dp)
            )
            Spacer(Modifier.height(4.dp))
        }
        if (data.physicalComponents.isNotEmpty()) {
            ComponentSectionHeader(stringResource(R.string.binary_physical_components))
            Spacer(Modifier.height(6.dp))
            ComponentComparisonTable(data.physicalComponents)
        }
        if (data.otherComponents.isNotEmpty()) {
            // The 16 dp gap appears only when both sections are present, so a card with only
            // further components starts directly with that header.
            if (data.physicalComponents.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
            }
            ComponentSectionHeader(stringResource(R.string.binary_further_components))
            Spacer(Modifier.height(6.dp))
            ComponentComparisonTable(data.otherComponents)
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Each preview renders the card with one sample data set and the default flags and no-op
 * callbacks, so the flip switches in these previews do not change anything.
 */
@Preview
@Composable
private fun DoubleStarCardOpticalOnlyPreview() {
    MOTheme(true) {
        DoubleStarCard(previewOpticalOnly)
    }
}

@Preview
@Composable
private fun DoubleStarCardManyComponentsPreview() {
    MOTheme(true) {
        DoubleStarCard(previewManyComponents)
    }
}

@Preview
@Composable
private fun DoubleStarCardMultiplePreview() {
    MOTheme(true) {
        DoubleStarCard(previewMultiple)
    }
}

@Preview
@Composable
private fun DoubleStarCardNarrowFurtherComponentsPreview() {
    MOTheme(true) {
        DoubleStarCard(previewNarrowFurther)
    }
}

@Preview
@Composable
private fun DoubleStarCardPhysicalPreview() {
    MOTheme(true) {
        DoubleStarCard(previewPhysical)
    }
}

/**
 * The map preview also passes no-op flip callbacks, so only the magnitude switch, which is local
 * state, changes the drawing.
 */
@Preview
@Composable
private fun DoubleStarMapPreview() {
    MOTheme(true) {
        DoubleStarMap(previewMultiple.physicalComponents, false, false, {}, {}, Modifier.fillMaxWidth())
    }
}

/**
 * Section title above a comparison table; its 12 dp horizontal padding lines it up with the
 * padding inside the table cells.
 */
@Composable
private fun ComponentSectionHeader(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(horizontal = 12.dp, vertical = 2.dp),
        color = Color(0xFF4A90E2).nightAwareNeutral(true),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Resolves all labels and descriptions up front and builds one PropertyRow per property. Each
 * row's value lambda formats a component's field, or returns null when the field is absent.
 * Magnitudes show two decimals, separation one decimal with a trailing double quote, position
 * angle whole degrees with a degree sign, and spectral type as given. Locale.US keeps the decimal
 * point a dot whatever the device locale, so 3.456 becomes 3.46.
 */
@Composable
private fun ComponentComparisonTable(components: List<DoubleStarComponentData>) {
    val magnitude1Label = stringResource(R.string.binary_magnitude_1)
    val magnitude2Label = stringResource(R.string.binary_magnitude_2)
    val magDifferenceLabel = stringResource(R.string.binary_mag_difference)
    val separationLabel = stringResource(R.string.binary_separation)
    val positionAngleLabel = stringResource(R.string.binary_position_angle)
    val spectralTypeLabel = stringResource(R.string.binary_spectral_type)
    val magnitude1Description = stringResource(R.string.binary_magnitude_1_description)
    val magnitude2Description = stringResource(R.string.binary_magnitude_2_description)
    val magDifferenceDescription = stringResource(R.string.binary_mag_difference_description)
    val separationDescription = stringResource(R.string.binary_separation_description)
    val positionAngleDescription = stringResource(R.string.binary_position_angle_description)
    val spectralTypeDescription = stringResource(R.string.binary_spectral_type_description)
    // Only rows for which at least one component has a value are shown
    val rows = listOf(
        PropertyRow(magnitude1Label, magnitude1Description) { component: DoubleStarComponentData ->
            component.mag1?.let { String.format(Locale.US, "%.2f", it) }
        },
        PropertyRow(magnitude2Label, magnitude2Description) { component: DoubleStarComponentData ->
            component.mag2?.let { String.format(Locale.US, "%.2f", it) }
        },
        PropertyRow(magDifferenceLabel, magDifferenceDescription) { component: DoubleStarComponentData ->
            component.magDiff?.let { String.format(Locale.US, "%.2f", it) }
        },
        PropertyRow(separationLabel, separationDescription) { component: DoubleStarComponentData ->
            component.separation?.let { String.format(Locale.US, "%.1f\"", it) }
        },
        PropertyRow(positionAngleLabel, positionAngleDescription) { component: DoubleStarComponentData ->
            component.positionAngle?.let { String.format(Locale.US, "%.0f\u00b0", it) }
        },
        PropertyRow(spectralTypeLabel, spectralTypeDescription) { component: DoubleStarComponentData ->
            component.spectralType
        }
    ).filter { row -> components.any { row.value(it) != null } }
    // The scroll state is remembered here rather than inside the grid, so the grid's horizontal
    // position survives while this table stays in composition, even if the layout switches and
    // back.
    val scrollState = rememberScrollState()
    // -1 means no description popup is open; any other value is an index into the filtered rows
    // list, which both layouts use.
    var selectedRow by remember { mutableIntStateOf(-1) }
    // Tapping the open row closes it, and tapping another row moves the popup there: taps on rows
    // 2, 2, 4 give 2, -1, 4.
    val onRowClick: (Int) -> Unit = { index ->
        selectedRow = if (selectedRow == index) -1 else index
    }
    // The effect is composed only while a row is selected and is keyed by its index. Picking
    // another row cancels the pending timer and starts a new one, and closing a row early removes
    // the effect together with its timer.
    if (selectedRow >= 0) {
        // The row description closes by itself after a few seconds
        LaunchedEffect(selectedRow) {
            delay(3000L)
            selectedRow = -1
        }
    }
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // The stacked layout needs both conditions. Two components always use the grid, where they
        // share the width without scrolling.
        if (components.size >= 3 && maxWidth < stackedLayoutBreakpoint) {
            ComponentStackedTable(components, rows, selectedRow, onRowClick)
        } else {
            ComponentComparisonGrid(components, rows, scrollState, selectedRow, onRowClick)
        }
    }
}

/**
 * Lays the table out as one label column next to one value column per component. Both sides walk
 * the same rows list in the same order, with the same minimum heights, padding and stripe colour
 * per index, so matching entries sit side by side.
 */
@Composable
private fun ComponentComparisonGrid(
    components: List<DoubleStarComponentData>,
    rows: List<PropertyRow>,
    horizontalScroll: ScrollState,
    selectedRow: Int,
    onRowClick: (Int) -> Unit
) {
    Row(Modifier.fillMaxWidth()) {
        // IntrinsicSize.Max sizes the label column to its widest label, so every label cell,
        // filled to that width, has a background of the same width.
        Column(Modifier.width(IntrinsicSize.Max)) {
            Box(
                modifier = Modifier
                    .defaultMinSize(minHeight = 38.dp)
                    .fillMaxWidth()
                    .background(headerBackgroundColor)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = stringResource(R.string.binary_component),
                    color = Color.White.copy(alpha = 0.5f).nightAwareNeutral(true),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            HorizontalDivider(thickness = 0.5.dp, color = dividerColor)
            // Row selection lives in the label column; value cells are not clickable.
            rows.forEachIndexed { index, row ->
                TableLabelCell(
                    label = row.label,
                    backgroundColor = if (index % 2 == 0) evenRowColor else oddRowColor,
                    description = row.description,
                    showDescription = selectedRow == index,
                    onClick = { onRowClick(index) }
                )
            }
        }
        // With three or more components the value columns get a fixed width and scroll
        val scrollable = components.size >= 3
        // The label column stays put in every case. With fewer than three components, each value
        // column takes an equal weight of the remaining width; with more, the 100 dp columns
        // scroll together inside that remaining width.
        Row(if (scrollable) Modifier.weight(1f).horizontalScroll(horizontalScroll) else Modifier.weight(1f)) {
            components.forEach { component ->
                Column(if (scrollable) Modifier.width(columnWidth) else Modifier.weight(1f)) {
                    Box(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 38.dp)
                            .fillMaxWidth()
                            .background(headerBackgroundColor)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // A component without a name gets an en dash header, the same placeholder
                        // used for missing values.
                        Text(
                            text = component.componentName ?: "\u2013",
                            color = Color(0xFF4A90E2).nightAwareNeutral(true),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    HorizontalDivider(thickness = 0.5.dp, color = dividerColor)
                    rows.forEachIndexed { index, row ->
                        val value = row.value(component)
                        // A missing value keeps its cell but gets a fainter text colour, so the
                        // gap shows without shifting the grid.
                        val textColor = if (value != null) {
                            Color.White.copy(alpha = 0.95f).nightAwareNeutral(true)
                        } else {
                            Color.White.copy(alpha = 0.25f).nightAwareNeutral(true)
                        }
                        TableValueCell(
                            value ?: "\u2013",
                            if (index % 2 == 0) evenRowColor else oddRowColor,
                            textColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Repeats a full label/value block for each component, one under another. Every block uses the
 * same row indices, so selecting a row opens the description popup in that row of every component
 * block at once.
 */
@Composable
private fun ComponentStackedTable(
    components: List<DoubleStarComponentData>,
    rows: List<PropertyRow>,
    selectedRow: Int,
    onRowClick: (Int) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        components.forEachIndexed { componentIndex, component ->
            ComponentStackedHeader(component.componentName ?: "\u2013")
            HorizontalDivider(thickness = 0.5.dp, color = dividerColor)
            rows.forEachIndexed { index, row ->
                val background = if (index % 2 == 0) evenRowColor else oddRowColor
                val value = row.value(component)
                // IntrinsicSize.Min together with fillMaxHeight on both cells makes the label and
                // value cells equally tall when the label wraps.
                Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                    // The label gets weight 1.1 and the value 0.9, so the label side receives 55
                    // percent of the width.
                    TableLabelCell(
                        row.label,
                        background,
                        Modifier.weight(1.1f).fillMaxHeight(),
                        row.description,
                        selectedRow == index,
                        { onRowClick(index) }
                    )
                    val textColor = if (value != null) {
                        Color.White.copy(alpha = 0.95f).nightAwareNeutral(true)
                    } else {
                        Color.White.copy(alpha = 0.25f).nightAwareNeutral(true)
                    }
                    TableValueCell(
                        value ?: "\u2013",
                        background,
                        textColor,
                        Modifier.weight(0.9f).fillMaxHeight()
                    )
                }
            }
            // The 8 dp gap goes only between blocks, none after the last.
            if (componentIndex != components.lastIndex) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
private fun ComponentStackedHeader(title: String) {
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 38.dp)
            .fillMaxWidth()
            .background(headerBackgroundColor)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = title,
            color = Color(0xFF4A90E2).nightAwareNeutral(true),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * A label cell with an optional info icon and an optional tap target. When showDescription is true
 * and a description exists, the description appears in a popup anchored at the cell's bottom-start
 * corner.
 */
@Composable
private fun TableLabelCell(
    label: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    description: String? = null,
    showDescription: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    val redFilterActive = LocalRedFilterState.current.enabled
    // The clickable modifier comes before the padding, so the tap area includes the padding. Cells
    // without onClick get no click handling.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 36.dp)
            .fillMaxWidth()
            .background(backgroundColor)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f, fill = false) lets a long label shrink and wrap so the info icon stays
            // visible, while a short label keeps its own width and the icon sits right after it.
            Text(
                text = label,
                modifier = Modifier.weight(1f, fill = false),
                color = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true),
                fontSize = 15.sp,
                style = MaterialTheme.typography.bodyMedium
            )
            if (description != null) {
                Icon(
                    Icons.Outlined.Info,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 5.dp).size(13.dp),
                    tint = Color.White.copy(alpha = 0.25f).nightAwareNeutral(true)
                )
            }
        }
        if (showDescription && description != null) {
            // The popup is not focusable, so it does not take focus from the screen. It closes
            // only when the parent changes selectedRow, through a tap or the timer.
            Popup(
                alignment = Alignment.BottomStart,
                properties = PopupProperties(focusable = false)
            ) {
                val colorScheme = MaterialTheme.colorScheme
                // When the red filter state is active, the popup background and border come from
                // the theme's colour scheme; otherwise fixed colours are used.
                val popupBackground = if (redFilterActive) {
                    colorScheme.surfaceVariant.copy(alpha = 0.96f)
                } else {
                    Color(0xEE1A1A2E)
                }
                val popupBorder = if (redFilterActive) {
                    colorScheme.outline.copy(alpha = 0.45f)
                } else {
                    Color(0xFF4A90E2).copy(alpha = 0.3f)
                }
                Box(
                    Modifier
                        .padding(top = 4.dp)
                        .background(popupBackground, RoundedCornerShape(8.dp))
                        .border(0.5.dp, popupBorder, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = description,
                        color = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true),
                        fontSize = 13.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Value cell. fillMaxHeight lets it stretch to the row height set by the stacked layout's
 * IntrinsicSize.Min row.
 */
@Composable
private fun TableValueCell(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 36.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .background(backgroundColor)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Draws the inline map with its toggles and opens a full-screen zoom dialog when tapped. Star
 * positions are recomputed only when the components list changes. With fewer than two placed
 * stars, the function returns before drawing anything.
 */
@Composable
private fun DoubleStarMap(
    components: List<DoubleStarComponentData>,
    flipHorizontal: Boolean,
    flipVertical: Boolean,
    onFlipHorizontalChange: (Boolean) -> Unit,
    onFlipVerticalChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val stars = remember(components) { resolveStarPositions(components) }
    if (stars.size < 2) {
        return
    }
    var showDialog by remember { mutableStateOf(false) }
    var showMagnitudes by remember { mutableStateOf(true) }
    val northLabel = stringResource(R.string.compass_direction_n)
    val eastLabel = stringResource(R.string.compass_direction_e)
    // The flip flags become ±1 factors that the drawing code multiplies into star offsets and
    // compass arms; -1 mirrors that axis.
    val scaleX = if (flipHorizontal) -1f else 1f
    val scaleY = if (flipVertical) -1f else 1f
    // Largest zoom lets the closest pair spread over a good part of the map
    val maxZoom = remember(stars, components) {
        // maxRadius is the distance from the origin star to the farthest star, and minSeparation
        // is the smallest positive separation. For example, maxRadius 40 and minSeparation 0.8
        // give 40 * 0.46 / 0.8 = 23. maxRadius 10 and minSeparation 2 give 2.3, which is raised to
        // MIN_ZOOM 5.
        val maxRadius = stars.maxOf { sqrt(it.y * it.y + it.x * it.x) }
        val minSeparation = components.mapNotNull { it.separation }.filter { it > 0f }.minOrNull()
        // When no positive separation exists, the ceiling falls back to MIN_ZOOM.
        if (maxRadius > 0f && minSeparation != null && minSeparation > 0f) {
            (maxRadius * ZOOM_FACTOR / minSeparation).coerceIn(MIN_ZOOM, MAX_ZOOM)
        } else {
            MIN_ZOOM
        }
    }
    Column(modifier.fillMaxWidth()) {
        // The whole full-width area opens the dialog, including the empty sides around the
        // narrower square map.
        Box(
            modifier = Modifier.fillMaxWidth().clickable { showDialog = true },
            contentAlignment = Alignment.Center
        ) {
            DoubleStarMapContent(
                stars,
                northLabel,
                eastLabel,
                Modifier.fillMaxWidth(MAP_SIZE_FRACTION).aspectRatio(1f),
                scaleX,
                scaleY,
                showMagnitudes = showMagnitudes
            )
        }
        StarMapFlipToggleRow(
            flipHorizontal,
            onFlipHorizontalChange,
            flipVertical,
            onFlipVerticalChange,
            showMagnitudes = showMagnitudes,
            onShowMagnitudesChange = { showMagnitudes = it }
        )
    }
    // zoom, pan and containerSize are remembered inside the dialog content, so they reset to 1,
    // zero and zero each time the dialog opens.
    if (showDialog) {
        // usePlatformDefaultWidth = false lets the dialog's dark backdrop fill the whole screen
        // width instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = { showDialog = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            var zoom by remember { mutableFloatStateOf(1f) }
            var pan by remember { mutableStateOf(Offset(0f, 0f)) }
            var containerSize by remember { mutableStateOf(IntSize(0, 0)) }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.92f))
                    .onSizeChanged { containerSize = it }
                    .pointerInput(Unit) {
                        // Zoom is multiplied on every gesture step and kept within 1..maxZoom. Pan
                        // is then clamped so the content cannot be dragged further than the
                        // enlarged area extends past the container: a 1000 px wide container at
                        // zoom 3 allows pan.x from -1000 to 1000. Before the first size report,
                        // containerSize is zero, so pan stays at zero.
                        detectTransformGestures { _, panChange, zoomChange, _ ->
                            zoom = (zoom * zoomChange).coerceIn(1f, maxZoom)
                            val maxPanX = containerSize.width * (zoom - 1f) / 2f
                            val maxPanY = containerSize.height * (zoom - 1f) / 2f
                            pan = Offset(
                                (pan.x + panChange.x).coerceIn(-maxPanX, maxPanX),
                                (pan.y + panChange.y).coerceIn(-maxPanY, maxPanY)
                            )
                        }
                    }
                    .pointerInput(Unit) {
                        // A single tap closes the dialog and a double tap resets zoom and pan. The
                        // tap detector runs in its own pointerInput block, separate from the
                        // transform detector.
                        detectTapGestures(
                            onDoubleTap = {
                                zoom = 1f
                                pan = Offset(0f, 0f)
                            },
                            onTap = { showDialog = false }
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // Gets the same stars and flip factors as the inline map, plus zoom and pan.
                // DoubleStarMapContent folds these into its scale and centre rather than scaling
                // the canvas, so dot sizes and text stay the same size.
                DoubleStarMapContent(
                    stars,
                    northLabel,
                    eastLabel,
                    Modifier.fillMaxWidth(DIALOG_MAP_FRACTION).aspectRatio(1f),
                    scaleX,
                    scaleY,
                    zoom,
                    pan,
                    showMagnitudes
                )
                // The reset button appears only while zoomed in, and it does the same as a double
                // tap.
                if (zoom > 1f) {
                    val redFilterActive = LocalRedFilterState.current.enabled
                    val buttonBackground = if (redFilterActive) {
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.92f)
                    } else {
                        Color.White.copy(alpha = 0.12f)
                    }
                    IconButton(
                        onClick = {
                            zoom = 1f
                            pan = Offset(0f, 0f)
                        },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(16.dp)
                            .background(buttonBackground, RoundedCornerShape(12.dp))
                    ) {
                        Icon(Icons.Filled.Refresh, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * Draws a compass, a scale bar and the stars onto the canvas. Star coordinates are in separation
 * units with the first placed star at the origin. The canvas maps them to pixels by scale and
 * shifts them by pan.
 */
@Composable
fun DoubleStarMapContent(
    stars: List<ResolvedStar>,
    northLabel: String,
    eastLabel: String,
    modifier: Modifier = Modifier,
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    zoom: Float = 1f,
    pan: Offset = Offset(0f, 0f),
    showMagnitudes: Boolean = true
) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current.density
    // The text styles are rebuilt only when the density changes.
    val compassStyle = remember(density) {
        TextStyle(color = Color(0xFF888899), fontSize = 11.sp, textAlign = TextAlign.Center)
    }
    val starLabelStyle = remember(density) {
        TextStyle(color = Color(0xFFBBBBCC), fontSize = 10.sp, textAlign = TextAlign.Center)
    }
    val scaleStyle = remember(density) {
        TextStyle(color = mapLabelColor, fontSize = 11.sp, textAlign = TextAlign.Center)
    }
    Canvas(modifier) {
        // pan moves the origin star away from the canvas centre. The compass and scale bar use
        // fixed canvas positions and do not move with pan.
        val center = Offset(size.width / 2f + pan.x, size.height / 2f + pan.y)
        val maxRadius = stars.maxOfOrNull { sqrt(it.y * it.y + it.x * it.x) } ?: 0f
        // At zoom 1, the farthest star lands at 40 percent of the smaller canvas side from the
        // centre, leaving room for its label. For example, a 400 px canvas with maxRadius 10 gives
        // 16 px per unit, and zoom 2 doubles that to 32. When every star sits at the origin, the
        // base factor is 1.
        val scale = (if (maxRadius > 0f) size.minDimension * 0.4f / maxRadius else 1f) * zoom

        // Compass: north up and east left, mirrored by the flip factors
        val northLayout = textMeasurer.measure(northLabel, compassStyle)
        val eastLayout = textMeasurer.measure(eastLabel, compassStyle)
        // The compass sits 32 dp from the top-left corner with 16 dp arms. Each label is centred 8
        // dp beyond its arm's end on the same side, so a flip moves the arm and its label
        // together.
        val compassOrigin = Offset(32f * density, 32f * density)
        val armLength = 16f * density
        // northEnd subtracts armLength * scaleY from y, so the north arm points up without a flip
        // and down with scaleY -1. The east arm subtracts armLength * scaleX from x, so it points
        // left unless flipped.
        val northEnd = Offset(compassOrigin.x, compassOrigin.y - armLength * scaleY)
        val eastEnd = Offset(compassOrigin.x - armLength * scaleX, compassOrigin.y)
        drawLine(mapLabelColor, compassOrigin, northEnd, strokeWidth = density)
        drawLine(mapLabelColor, compassOrigin, eastEnd, strokeWidth = density)
        val northCenter = Offset(compassOrigin.x, compassOrigin.y - (armLength + 8f * density) * scaleY)
        val eastCenter = Offset(compassOrigin.x - (armLength + 8f * density) * scaleX, compassOrigin.y)
        drawText(
            northLayout,
            topLeft = Offset(
                northCenter.x - northLayout.size.width / 2f,
                northCenter.y - northLayout.size.height / 2f
            )
        )
        drawText(
            eastLayout,
            topLeft = Offset(
                eastCenter.x - eastLayout.size.width / 2f,
                eastCenter.y - eastLayout.size.height / 2f
            )
        )

        // Scale bar in the lower left corner
        val barLength = size.width * 0.2f
        val barStart = Offset(16f * density, size.height - 16f * density)
        val barEnd = Offset(barStart.x + barLength, barStart.y)
        drawLine(mapLabelColor, barStart, barEnd, strokeWidth = density)
        // The label is the bar's pixel length divided by the current scale, so it shows how much
        // separation the bar spans and shrinks as zoom grows. For example, a 400 px canvas gives
        // an 80 px bar, which reads 5.0" at 16 px per unit.
        val scaleLayout = textMeasurer.measure(String.format(Locale.US, "%.1f\"", barLength / scale), scaleStyle)
        drawText(
            scaleLayout,
            topLeft = Offset(
                barStart.x + (barLength - scaleLayout.size.width) / 2f,
                barStart.y - scaleLayout.size.height - 2f * density
            )
        )

        // The stars are drawn last, so dots and labels paint over the compass and scale bar.
        drawStars(stars, center, scale, density, textMeasurer, starLabelStyle, scaleX, scaleY, showMagnitudes)
    }
}

/**
 * Shows three equal-width switch rows: horizontal flip, vertical flip and magnitude labels. Each
 * row's background and text take the active colour while its switch is on. The switches only
 * report changes through the callbacks; what they display comes from the parameters.
 */
@Composable
private fun StarMapFlipToggleRow(
    flipHorizontal: Boolean,
    onFlipHorizontalChange: (Boolean) -> Unit,
    flipVertical: Boolean,
    onFlipVerticalChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    showMagnitudes: Boolean = true,
    onShowMagnitudesChange: (Boolean) -> Unit = {}
) {
    val activeColor = Color(0xFF4A90E2).nightAwareNeutral(true)
    val inactiveColor = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(if (flipHorizontal) activeColor.copy(alpha = 0.15f) else Color.Transparent)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.fov_flip_horizontal),
                modifier = Modifier.weight(1f),
                color = if (flipHorizontal) activeColor else inactiveColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Switch(
                checked = flipHorizontal,
                onCheckedChange = onFlipHorizontalChange,
                modifier = Modifier.scale(0.65f, 0.65f),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = activeColor,
                    checkedTrackColor = activeColor.copy(alpha = 0.5f),
                    uncheckedThumbColor = inactiveColor,
                    uncheckedTrackColor = inactiveColor.copy(alpha = 0.3f)
                )
            )
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(if (flipVertical) activeColor.copy(alpha = 0.15f) else Color.Transparent)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.fov_flip_vertical),
                modifier = Modifier.weight(1f),
                color = if (flipVertical) activeColor else inactiveColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Switch(
                checked = flipVertical,
                onCheckedChange = onFlipVerticalChange,
                modifier = Modifier.scale(0.65f, 0.65f),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = activeColor,
                    checkedTrackColor = activeColor.copy(alpha = 0.5f),
                    uncheckedThumbColor = inactiveColor,
                    uncheckedTrackColor = inactiveColor.copy(alpha = 0.3f)
                )
            )
        }
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(8.dp))
                .background(if (showMagnitudes) activeColor.copy(alpha = 0.15f) else Color.Transparent)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.double_star_mag_toggle),
                modifier = Modifier.weight(1f),
                color = if (showMagnitudes) activeColor else inactiveColor,
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Switch(
                checked = showMagnitudes,
                onCheckedChange = onShowMagnitudesChange,
                modifier = Modifier.scale(0.65f, 0.65f),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = activeColor,
                    checkedTrackColor = activeColor.copy(alpha = 0.5f),
                    uncheckedThumbColor = inactiveColor,
                    uncheckedTrackColor = inactiveColor.copy(alpha = 0.3f)
                )
            )
        }
    }
}

/**
 * Draws one dot and one label per star. A star's screen position is the centre minus its offset
 * times scale and the flip factor, so without flips positive x goes left and positive y goes up,
 * matching the compass's east-left and north-up arms.
 */
private fun DrawScope.drawStars(
    stars: List<ResolvedStar>,
    center: Offset,
    scale: Float,
    density: Float,
    textMeasurer: TextMeasurer,
    labelStyle: TextStyle,
    scaleX: Float,
    scaleY: Float,
    showMagnitudes: Boolean
) {
    for (star in stars) {
        val magnitude = star.magnitude
        val position = Offset(
            center.x - star.x * scale * scaleX,
            center.y - star.y * scale * scaleY
        )
        // The spectral class letter picks a tint; a null class or any other letter gets a neutral
        // grey.
        val color = when (star.spectralClass) {
            'O' -> Color(0xFFF0F0FF)
            'B' -> Color(0xFFE8E8FF)
            'A' -> Color(0xFFFFFFFF)
            'F' -> Color(0xFFFFFFDC)
            'G' -> Color(0xFFFFFFD2)
            'K' -> Color(0xFFFFD7A0)
            'M' -> Color(0xFFFFB478)
            else -> Color(0xFFCCCCCC)
        }
        // Brighter stars get larger dots
        val radius = if (magnitude == null) {
            // An unknown magnitude gives a fixed 4 dp dot. Otherwise the radius is 7.5 - 0.45 *
            // magnitude dp, kept within 1..8: magnitude 2 gives 6.6 dp, magnitude 15 gives 0.75
            // raised to 1 dp, and magnitude -2 gives 8.4 capped at 8 dp.
            4f * density
        } else {
            (7.5f - magnitude * 0.45f).coerceIn(1f, 8f) * density
        }
        // A null magnitude counts as 99 here, so it never gets the halo. The halo is 2.5 times the
        // dot radius at low alpha and is drawn first, so the dot covers its centre.
        if ((magnitude ?: 99f) < BRIGHT_STAR_THRESHOLD) {
            drawCircle(color.copy(alpha = 0.12f), radius * 2.5f, position)
        }
        drawCircle(color, radius, position)
        // With magnitudes on, the label is the name plus the magnitude in parentheses, built by
        // resolveStarPositions; with them off, it is just the name.
        val layout = textMeasurer.measure(if (showMagnitudes) star.labelWithMag else star.label, labelStyle)
        // Labels are pushed away from the map center
        val gap = DOT_LABEL_GAP * density + radius
        val dx = position.x - center.x
        val dy = position.y - center.y
        val distance = sqrt(dy * dy + dx * dx)
        val labelX: Float
        val labelCenterY: Float
        // The label's centre moves along the unit vector from the map centre through the star,
        // horizontally by gap plus half the label width, so the label's near edge clears the dot.
        // For example, a star 100 px right of centre with a 14 px gap gets its label starting 114
        // px right of centre. A star within one pixel of the centre has no direction, so its label
        // is moved right and down by gap instead.
        if (distance > 1f) {
            labelX = dx / distance * (gap + layout.size.width / 2f) + position.x - layout.size.width / 2f
            labelCenterY = dy / distance * gap + position.y
        } else {
            labelX = position.x + gap
            labelCenterY = position.y + gap
        }
        // labelCenterY is the vertical middle of the label, so half the layout height is
        // subtracted to get its top edge.
        drawText(layout, topLeft = Offset(labelX, labelCenterY - layout.size.height / 2f))
    }
}

/**
 * Looks up a star by its exact name, falling back to the star named by its first letter: "Aa"
 * falls back to "A" when only "A" is placed. Returns null when neither is placed. Because the
 * fallback returns the parent's offset, a pair measured from "Aa" is then placed relative to "A".
 */
private fun findStarOffset(name: String, positions: LinkedHashMap<String, Offset>): Offset? {
    val offset = positions[name]
    if (offset != null) {
        return offset
    }
    // A single-letter name skips the fallback, since its first letter is the name already looked
    // up.
    if (name.length > 1) {
        val firstLetterOffset = positions[name.first().toString()]
        if (firstLetterOffset != null) {
            return firstLetterOffset
        }
    }
    return null
}

/**
 * Splits a pair name into its two members. A hyphen takes priority, then a comma, then a bare
 * two-capital name: "A-BC" gives A and BC, "AB, C" gives AB and C, and "AB" gives A and B. Both
 * sides must be non-blank. Anything else, such as "ABC" or "Ab", returns null, and the component
 * is left out of the map.
 */
private fun parseStarPairName(componentName: String): Pair<String, String>? {
    if (componentName.contains("-")) {
        // limit = 2 keeps any further hyphens in the second part, so "A-B-C" gives A and "B-C".
        val parts = componentName.split("-", limit = 2)
        if (parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()) {
            return parts[0] to parts[1]
        }
    }
    if (componentName.contains(",")) {
        val parts = componentName.split(",", limit = 2)
        if (parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()) {
            return parts[0].trim() to parts[1].trim()
        }
    }
    if (componentName.length == 2 && componentName[0].isUpperCase() && componentName[1].isUpperCase()) {
        return componentName[0].toString() to componentName[1].toString()
    }
    return null
}

/**
 * Turns the pair list into absolute positions. One star is fixed at the origin, and every other
 * star is placed from a pair whose other member is already placed, using the separation as length
 * and the position angle measured from +y toward +x. The result lists each placed star once, in
 * placement order, with its lowest known magnitude and first known spectral class. It is empty
 * when fewer than two stars can be placed.
 */
fun resolveStarPositions(components: List<DoubleStarComponentData>): List<ResolvedStar> {
    // Unnamed pairs are named AB, AC, ... in order
    var nextLetter = 'B'
    // Only components with both separation and position angle take part. nextLetter advances only
    // for unnamed ones, so named components in between do not use up letters: [unnamed, "A-D",
    // unnamed] becomes AB, A-D, AC.
    val named = components
        .filter { it.separation != null && it.positionAngle != null }
        .map { data ->
            if (data.componentName == null) {
                DoubleStarComponentData(
                    "A$nextLetter",
                    data.mag1,
                    data.mag2,
                    data.magDiff,
                    data.separation,
                    data.positionAngle,
                    data.spectralType
                ).also { nextLetter++ }
            } else {
                data
            }
        }
    if (named.isEmpty()) {
        return emptyList()
    }
    // Sorting by name makes the result independent of input order. The primary of the first pair
    // name that parses in that order becomes the origin; with AB and AC, A sits at (0, 0).
    val sorted = named.sortedBy { it.componentName }
    // If no name parses as a pair, nothing can be anchored and no stars are returned.
    val first = sorted.firstNotNullOfOrNull { parseStarPairName(it.componentName!!) } ?: return emptyList()
    val positions = LinkedHashMap<String, Offset>()
    val magnitudes = LinkedHashMap<String, Float>()
    val classes = LinkedHashMap<String, Char>()
    positions[first.first] = Offset(0f, 0f)
    // This first pass collects each star's magnitude and spectral class before any placement
    // happens.
    for (data in sorted) {
        val pair = parseStarPairName(data.componentName!!) ?: continue
        val primary = pair.first
        val secondary = pair.second
        val spectralType = data.spectralType
        // A spectral type such as "G5V+K0III" is split at the plus sign. The first letter from O,
        // B, A, F, G, K, M in each part becomes the class of the primary and the secondary. A type
        // without a plus gives only the primary a class.
        val (primaryClass, secondaryClass) = if (spectralType != null) {
            val parts = spectralType.split("+").map { it.trim() }
            val primaryStr = if (parts.size > 0) parts[0] else ""
            val c1 = primaryStr.firstOrNull { it in "OBAFGKM" }
            val c2 = parts.getOrNull(1)?.firstOrNull { it in "OBAFGKM" }
            Pair(c1, c2)
        } else {
            Pair<Char?, Char?>(null, null)
        }
        val mag1 = data.mag1
        if (mag1 != null) {
            // A star that appears in several pairs keeps its smallest, that is brightest,
            // magnitude; Float.MAX_VALUE only seeds the first comparison.
            magnitudes[primary] = min(magnitudes[primary] ?: Float.MAX_VALUE, mag1)
        }
        val mag2 = data.mag2
        if (mag2 != null) {
            magnitudes[secondary] = min(magnitudes[secondary] ?: Float.MAX_VALUE, mag2)
        }
        // A star keeps the first class seen in sorted order; later pairs do not override it.
        if (primaryClass != null && !classes.containsKey(primary)) {
            classes[primary] = primaryClass
        }
        if (secondaryClass != null && !classes.containsKey(secondary)) {
            classes[secondary] = secondaryClass
        }
    }
    // Place stars relative to already placed ones until nothing changes
    var changed = true
    var iterations = 0
    // Each pass walks the sorted pairs and places whichever side is still missing, and the cap of
    // 20 passes bounds the work. A star not linked to the origin star by any chain of pairs is
    // never placed and is left out of the result.
    while (changed && iterations < 20) {
        iterations++
        changed = false
        for (data in sorted) {
            val pair = parseStarPairName(data.componentName!!) ?: continue
            val separation = data.separation!!
            // Converts degrees to radians; 90 degrees becomes about 1.571.
            val angleRad = data.positionAngle!! * PI.toFloat() / 180f
            val a = findStarOffset(pair.first, positions)
            val b = findStarOffset(pair.second, positions)
            // The secondary sits at a + separation * (sin, cos), so separation 5 at 90 degrees
            // puts it 5 units along +x from the primary, which drawStars shows to the left, on the
            // east side. The primary may be found through the first-letter fallback, but the
            // secondary is stored under its exact name.
            if (a != null && !positions.containsKey(pair.second)) {
                positions[pair.second] = Offset(
                    sin(angleRad) * separation + a.x,
                    separation * cos(angleRad) + a.y
                )
            } else if (b != null && !positions.containsKey(pair.first)) {
                // Otherwise, the primary is placed back from an already placed secondary by
                // subtracting the same vector. If both stars or neither are placed, the pair is
                // skipped for this pass.
                positions[pair.first] = Offset(
                    b.x - separation * sin(angleRad),
                    b.y - separation * cos(angleRad)
                )
            } else {
                continue
            }
            changed = true
        }
    }
    // An anchor with nothing placed around it yields no map.
    if (positions.size < 2) {
        return emptyList()
    }
    val result = ArrayList<ResolvedStar>(positions.size)
    // LinkedHashMap iteration keeps placement order, so the origin star comes first.
    for ((name, offset) in positions) {
        val mag = magnitudes[name]
        // A star named B with magnitude 8.14 is labelled "B (8.1)"; a star without a magnitude is
        // labelled with its name alone.
        val label = if (mag != null) name + " (" + String.format(Locale.US, "%.1f", mag) + ")" else name
        result.add(ResolvedStar(name, label, offset.x, offset.y, mag, classes[name]))
    }
    return result
}

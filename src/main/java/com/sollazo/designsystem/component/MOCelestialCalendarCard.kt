/*
 * Shows a grid of celestial calendar days inside a card and opens a detail dialog for whichever
 * day the user taps. The public composable splits the flat day list into rows of seven under a row
 * of weekday labels. A tapped cell stores its day in local remembered state, and while that state
 * is non-null the dialog is composed after the card; dismissing it clears the state. Each day's
 * event type picks both the cell's background gradient and its label color, and the shared accent
 * color marks today in both the cell and the dialog. No leading offset for the first weekday is
 * applied, so callers must supply the days already aligned to the columns.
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.MOTheme

/**
 * Start and end pairs for the cell backgrounds. getEventBackgroundBrush picks one pair per event
 * type and draws it as a vertical gradient, with the start color at the top and the end color at
 * the bottom.
 */
private val eventGradient1Start = Color(0xFF3D3828)

private val eventGradient1End = Color(0xFF2A2518)

private val eventGradient2Start = Color(0xFF1E2A3D)

private val eventGradient2End = Color(0xFF152030)

private val eventGradient3Start = Color(0xFF2D2235)

private val eventGradient3End = Color(0xFF201828)

private val eventGradient4Start = Color(0xFF3D2820)

private val eventGradient4End = Color(0xFF2D1C15)

private val eventGradient5Start = Color(0xFF3D2028)

private val eventGradient5End = Color(0xFF2D1520)

private val eventGradient6Start = Color(0xFF1E3035)

private val eventGradient6End = Color(0xFF152528)

/**
 * Pair used when a day has no event type, which is the null branch of getEventBackgroundBrush.
 */
private val eventGradientDefaultStart = Color(0xFF1F2937)

private val eventGradientDefaultEnd = Color(0xFF111827)

@Composable
fun MOCelestialCalendarCard(
    title: String,
    calendarDays: List<CelestialCalendarDay>,
    weekDayLabels: List<String>,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    dialogLabels: CalendarDialogLabels = CalendarDialogLabels(),
    headerActions: (@Composable RowScope.() -> Unit)? = null,
) {
    // Null means no dialog is shown. The state is held with remember rather than rememberSaveable,
    // so an open dialog is not restored when the composition is recreated.
    var selectedDay by remember { mutableStateOf<CelestialCalendarDay?>(null) }
    // The arguments up to contentSpacing are positional, so they depend on MOCard's parameter
    // order.
    MOCard(
        modifier,
        title,
        subtitle,
        headerActions,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            CalendarWeekDayHeaderRow(weekDayLabels)
            // Each chunk becomes one week row. For example, 31 days give chunks of 7, 7, 7, 7 and
            // 3, and CalendarWeekRow pads the last one with four empty cells. An empty list
            // produces only the header row.
            calendarDays.chunked(7).forEach { weekDays ->
                CalendarWeekRow(
                    days = weekDays,
                    onDayClick = { selectedDay = it },
                )
            }
        }
    }
    // Composed outside MOCard, so the dialog exists only while a day is selected. Its onDismiss
    // resets the selection, which removes it on the next recomposition.
    selectedDay?.let { day ->
        CalendarDayDetailDialog(
            day = day,
            labels = dialogLabels,
            onDismiss = { selectedDay = null },
        )
    }
}

@Composable
private fun CalendarDayDetailDialog(
    day: CelestialCalendarDay,
    labels: CalendarDialogLabels,
    onDismiss: () -> Unit,
) {
    // The title is formattedDate when it is non-empty. Otherwise it is built as day.month.year
    // without zero padding: dayOfMonth 5 and month 3 give "5.3." followed by the year, with the
    // weekday name and a comma in front when weekdayName is not empty.
    MOAlertDialog(
        true,
        onDismiss,
        day.formattedDate.ifEmpty {
            if (day.weekdayName.isNotEmpty()) {
                "${day.weekdayName}, ${day.dayOfMonth}.${day.month}.${day.year}"
            } else {
                "${day.dayOfMonth}.${day.month}.${day.year}"
            }
        },
        dismissText = labels.closeLabel,
        onDismissAction = onDismiss,
        textAlign = TextAlign.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The 160dp box minus 10dp of padding on each side leaves exactly 140dp, which is
                // the imageSize used below.
                Box(
                    modifier = Modifier
                        .size(160.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(Color.Black)
                        .padding(10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    val imageSize = 140.dp
                    // Both bitmaps are remembered before the when, so the same remember calls run
                    // on every composition, whichever branch is taken.
                    val dialogBitmap = rememberMOStableImageBitmap(day.dialogIconBitmap)
                    val fallbackBitmap = rememberMOStableImageBitmap(day.iconBitmap)
                    val iconResId = day.iconResId
                    // The order of preference is dialogIconBitmap, then iconBitmap, then
                    // iconResId. If all three are null, the box stays an empty black rounded
                    // square.
                    when {
                        dialogBitmap != null -> {
                            Image(modifier = Modifier.size(imageSize), bitmap = dialogBitmap, contentDescription = null)
                        }

                        fallbackBitmap != null -> {
                            Image(modifier = Modifier.size(imageSize), bitmap = fallbackBitmap, contentDescription = null)
                        }

                        iconResId != null -> {
                            Image(modifier = Modifier.size(imageSize), painter = painterResource(iconResId), contentDescription = null)
                        }
                    }
                }
                day.fullPhaseName?.let { phaseName ->
                    Text(
                        text = phaseName,
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
                // Uses the same accentColor as the today border on the cell, so the two stay
                // visually linked.
                if (day.isToday) {
                    Text(
                        text = labels.todayLabel,
                        style = MaterialTheme.typography.labelMedium,
                        color = accentColor,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Rise and set each get a column with weight 1, so the row splits into two equal
                // halves. A null time is shown as "--" instead of hiding the column.
                listOf(labels.riseLabel to day.riseTime, labels.setLabel to day.setTime).forEach { (label, value) ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color.White.copy(alpha = 0.04f))
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text(
                            text = label,
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Text(
                            text = value ?: "--",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Distance and constellation rows appear only when their value is non-null. If
                // both are null, this column composes nothing.
                day.distance?.let {
                    InfoRow(
                        label = labels.distanceLabel,
                        value = it,
                    )
                }
                day.constellation?.let { constellation ->
                    InfoRow(
                        label = labels.constellationLabel,
                        value = constellation,
                    )
                }
            }
        }
    }
}

/**
 * Puts the label at the start and the value at the end of a full-width row. SpaceBetween pushes
 * the two texts apart.
 */
@Composable
private fun InfoRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Each label gets weight 1, as each day cell does, so the header lines up with the cells only when
 * there are seven labels. An empty list leaves an empty row.
 */
@Composable
private fun CalendarWeekDayHeaderRow(weekDayLabels: List<String>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        weekDayLabels.forEach { label ->
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelMedium,
                color = Color.White.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Always lays out seven equal-weight slots: the given days first, then blank boxes for the rest.
 */
@Composable
private fun CalendarWeekRow(
    days: List<CelestialCalendarDay>,
    onDayClick: (CelestialCalendarDay) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        days.forEach { day ->
            CelestialCalendarCell(
                day = day,
                onClick = { onDayClick(day) },
                modifier = Modifier.weight(1f),
            )
        }
        // Pad an incomplete week with empty cells
        repeat(7 - days.size) {
            // Each blank box has the same weight as a real cell, so a short final week keeps its
            // cells at the same width. For example, 3 days add 4 boxes. chunked(7) never yields
            // more than seven days, so the count is never negative.
            Box(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
internal fun CelestialCalendarCell(
    day: CelestialCalendarDay,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Chosen from the event type alone. A null type falls back to the default gradient.
    val backgroundBrush = getEventBackgroundBrush(day.eventType)
    val todayBorderColor = accentColor
    val borderShape = RoundedCornerShape(6.dp)
    val textColor = Color.White
    // Modifier order matters here. aspectRatio 0.75 makes the height a third larger than the
    // width, so a 45dp-wide cell is 60dp tall. The outer 2dp padding sits outside the clip and
    // leaves a gap between neighbouring cells. Clip comes before background and clickable, so both
    // are rounded. The border is added after them and drawn on top. The last 4dp padding insets
    // the content within the border.
    Box(
        modifier = modifier
            .aspectRatio(0.75f)
            .padding(2.dp)
            .clip(borderShape)
            .background(backgroundBrush)
            .clickable(onClick = onClick)
            .then(
                if (day.isToday) {
                    // Uses the same shape as the clip, so the today outline follows the rounded
                    // corners.
                    Modifier.border(2.dp, todayBorderColor, borderShape)
                } else {
                    Modifier
                },
            )
            .padding(4.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            Text(
                text = day.dayOfMonth.toString(),
                style = MaterialTheme.typography.titleSmall.copy(
                    fontSize = 11.sp,
                ),
                color = textColor,
                fontWeight = FontWeight.Bold,
            )
            // Image returns Unit, which is non-null, so the resource branch after ?: runs only
            // when there is no bitmap. If both are null, no icon is shown.
            rememberMOStableImageBitmap(day.iconBitmap)?.let { bitmap ->
                Image(
                    modifier = Modifier.size(20.dp),
                    bitmap = bitmap,
                    contentDescription = null,
                )
            } ?: day.iconResId?.let { resId ->
                Image(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(resId),
                    contentDescription = null,
                )
            }
            // The label is limited to one line at 8sp. Its color groups the event types exactly as
            // getEventBackgroundBrush does, with ECLIPSE_PARTIAL grouped with the oppositions.
            // Moon phases, eclipses of the moon calendar and no event take the default colours in
            // both when expressions.
            day.eventLabel?.let { label ->
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = 8.sp,
                    ),
                    color = when (day.eventType) {
                        CelestialEventType.ECLIPSE, CelestialEventType.ECLIPSE_LUNAR -> Color(0xFFFFD54F)
                        CelestialEventType.CONJUNCTION, CelestialEventType.CONJUNCTION_MAIN -> Color(0xFF90CAF9)
                        CelestialEventType.OPPOSITION, CelestialEventType.OPPOSITION_MAIN, CelestialEventType.ECLIPSE_PARTIAL -> Color(0xFFCE93D8)
                        CelestialEventType.TRANSIT -> Color(0xFFFFAB91)
                        CelestialEventType.STATION -> Color(0xFFEF9A9A)
                        CelestialEventType.CONJUNCTION_LUNAR -> Color(0xFF80DEEA)
                        else -> textColor
                    },
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
            // Rise and set are shown only when present, prefixed with up and down arrows. They are
            // slightly faded against the full-white day number.
            day.riseTime?.let {
                Text(
                    text = "↑$it",
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 10.sp,
                    ),
                    color = textColor.copy(alpha = 0.85f),
                    maxLines = 1,
                )
            }
            day.setTime?.let {
                Text(
                    text = "↓$it",
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 10.sp,
                    ),
                    color = textColor.copy(alpha = 0.85f),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Maps an event type to a two-color pair and returns it as a top-to-bottom gradient. Types without
 * a pair of their own (moon phases, the moon calendar's eclipses) and null take the default pair.
 */
@Composable
private fun getEventBackgroundBrush(type: CelestialEventType?): Brush {
    val colors = when (type) {
        CelestialEventType.ECLIPSE, CelestialEventType.ECLIPSE_LUNAR ->
            listOf(eventGradient1Start, eventGradient1End)

        CelestialEventType.CONJUNCTION, CelestialEventType.CONJUNCTION_MAIN ->
            listOf(eventGradient2Start, eventGradient2End)

        CelestialEventType.OPPOSITION, CelestialEventType.OPPOSITION_MAIN, CelestialEventType.ECLIPSE_PARTIAL ->
            listOf(eventGradient3Start, eventGradient3End)

        CelestialEventType.TRANSIT ->
            listOf(eventGradient4Start, eventGradient4End)

        CelestialEventType.STATION ->
            listOf(eventGradient5Start, eventGradient5End)

        CelestialEventType.CONJUNCTION_LUNAR ->
            listOf(eventGradient6Start, eventGradient6End)

        else -> listOf(eventGradientDefaultStart, eventGradientDefaultEnd)
    }
    return Brush.verticalGradient(colors)
}

/**
 * Rendered with empty data, so only the card chrome and an empty weekday header appear.
 */
@Preview
@Composable
private fun MOCelestialCalendarCardPreview() {
    MOTheme(darkTheme = true) {
        MOCelestialCalendarCard(
            title = "",
            calendarDays = emptyList(),
            weekDayLabels = emptyList(),
        )
    }
}

/**
 * Uses the same empty inputs as the preview above, so it shows no eclipse cell.
 */
@Preview
@Composable
private fun MOCelestialCalendarCardWithEclipsePreview() {
    MOTheme(darkTheme = true) {
        MOCelestialCalendarCard(
            title = "",
            calendarDays = emptyList(),
            weekDayLabels = emptyList(),
        )
    }
}

/**
 * Renders one cell from a default CelestialCalendarDay, showing whatever its default values
 * produce.
 */
@Preview
@Composable
private fun CelestialCalendarCellPreview() {
    MOTheme(darkTheme = true) {
        CelestialCalendarCell(
            day = CelestialCalendarDay(dayOfMonth = 15),
            onClick = {},
            modifier = Modifier,
        )
    }
}

/**
 * Shared by the today border in CelestialCalendarCell and the today label in the dialog.
 */
private val accentColor = Color(0xFF00BCD4)

private val noFlags = 0

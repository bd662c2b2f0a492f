/*
 * Renders a card that lays out twilight event times as a table, with a fixed label column on the
 * left and a horizontally scrolling strip of fixed-width day columns. TwilightEventsCard remembers
 * one ScrollState and passes that same instance to the header and to every event row, so all
 * strips scroll together and stay aligned. Each row chooses a gradient or flat background and, per
 * value, either a single centered text or a stacked cell with secondary and tertiary lines. Header
 * and rows share the same width constants, which keeps each header above its values.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme

// Column widths
val firstColumnWidth = 120f
/**
 * Width in dp of every day column in both the header and the rows; alignment depends on both using
 * this same value.
 */
private val columnWidth = 100f

@Composable
private fun TwilightEventRow(
    label: String,
    values: List<String>,
    secondaryValues: List<String>?,
    tertiaryValues: List<String>?,
    gradientColors: Pair<Color, Color>?,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    // A gradient pair gives a left-to-right brush from first to second color; a null pair falls
    // back to a flat dark fill.
    val backgroundModifier =
        if (gradientColors != null) {
            Modifier.background(
                Brush.horizontalGradient(
                    colors = listOf(gradientColors.first, gradientColors.second),
                ),
            )
        } else {
            Modifier.background(Color(0xFF1A1A1A), RectangleShape)
        }
    // Background is applied before padding, so the fill also covers the padded area around the
    // cells.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .then(backgroundModifier)
                .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label is held to firstColumnWidth on a single ellipsized line, so each scroll strip
        // starts at the same x as the header's empty top-left cell.
        Text(
            text = label,
            modifier =
                Modifier
                    .width(firstColumnWidth.dp)
                    .padding(start = 4.dp),
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = MOTextSizes.textSize16),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // weight(1f) gives the strip whatever width the label leaves; the column count here comes
        // from values, not headers, so lists of different sizes leave columns without a matching
        // header.
        Row(modifier = Modifier.weight(1f).horizontalScroll(scrollState)) {
            values.forEachIndexed { index, value ->
                val textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = MOTextSizes.textSize16)
                // This 1dp gap mirrors the header's 1dp separator, so cell i starts at i * 101 + 1
                // dp in both, for example 203 dp for index 2.
                Spacer(modifier = Modifier.width(1.dp))
                // The stacked layout is chosen for the whole row when either list is present, even
                // an empty one, so every cell in such a row uses a Column.
                if (secondaryValues != null || tertiaryValues != null) {
                    Column(
                        modifier = Modifier.width(columnWidth.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = value,
                            style = textStyle,
                            textAlign = TextAlign.Center,
                        )
                        // A missing entry in a present list is shown as "-"
                        val secondaryValue = secondaryValues?.getOrElse(index) { "-" }
                        // This is null only when secondaryValues itself is null; a present but
                        // shorter list always yields a line here.
                        if (secondaryValue != null) {
                            Text(
                                text = secondaryValue,
                                style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFFAAAAAA), fontSize = MOTextSizes.textSize10),
                                textAlign = TextAlign.Center,
                            )
                        }
                        // Unlike the secondary line, a missing tertiary entry is skipped, so with
                        // 3 tertiary entries and 7 values, columns 3 to 6 show two lines instead
                        // of three.
                        val tertiaryValue = tertiaryValues?.getOrNull(index)
                        if (tertiaryValue != null) {
                            Text(
                                text = tertiaryValue,
                                style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFF90CAF9), fontSize = MOTextSizes.textSize10),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                } else {
                    // Used only when both extra lists are null; it keeps the same column width so
                    // single-line rows still line up with the header.
                    Box(
                        modifier = Modifier.width(columnWidth.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = value,
                            style = textStyle,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A table-like card for displaying twilight event times (dawn, dusk, etc.) across several days.
 *
 * @param headers The column headers, e.g., "Thu 09.22".
 * @param rows The rows to display (each with label and values for each day).
 * @param modifier Modifier for the card.
 * @param title The card title (optional).
 * @param subtitle The card subtitle (optional).
 * @param subHeaders Optional second line under each column header.
 * @param actions Optional actions for the card.
 */
@Composable
fun TwilightEventsCard(
    headers: List<String>,
    rows: List<TwilightEventData>,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    subHeaders: List<String>? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // Remembered once per card and shared by the header and all rows, so scrolling any strip moves
    // all of them in step.
    val scrollState = rememberScrollState()
    // Content padding of 0.dp is passed to MOCard around the table.
    MOCard(
        title = title,
        subtitle = subtitle,
        headerActions = actions,
        modifier = modifier,
        contentPadding = 0.dp,
    ) {
        // The header is emitted first, then one row per entry in the order of rows.
        TwilightTableHeader(headers, subHeaders, scrollState)
        rows.forEach { row ->
            TwilightEventRow(row.label, row.values, row.secondaryValues, row.tertiaryValues, row.gradientColors, scrollState = scrollState)
        }
    }
}

/**
 * Sunrise has a secondary list but a null tertiary list, so its cells stack two lines, while Dawn
 * has all three lists and stacks three.
 */
@Composable
@Preview(showBackground = true)
private fun TwilightEventsCardPreview() {
    MOTheme {
        TwilightEventsCard(
            title = "Twilight",
            subtitle = "This week",
            headers = listOf("Thu 09.28", "Fri 09.29", "Sat 09.30", "Sun 10.01", "Mon 10.02", "Tue 10.03", "Wed 10.04"),
            subHeaders = listOf("4:48", "5:41", "6:44", "7:42", "9:06", "10:20", "11:19"),
            rows =
                listOf(
                    TwilightEventData(
                        label = "Sunrise",
                        values = listOf("6:32 am", "6:32 am", "6:32 am", "6:32 am", "6:32 am", "6:32 am", "6:32 am"),
                        secondaryValues = listOf("6:28 am", "6:29 am", "6:30 am", "6:31 am", "6:33 am", "6:35 am", "6:36 am"),
                        tertiaryValues = null,
                        gradientColors = Color(0xFFFFE4B5) to Color(0xFF87CEEB),
                    ),
                    TwilightEventData(
                        label = "Dawn",
                        values = listOf("6:01 am", "6:02 am", "5:03 am", "5:04 am", "5:13 am", "5:14 am", "5:15 am"),
                        secondaryValues = listOf("5:57 am", "5:58 am", "5:59 am", "6:00 am", "6:01 am", "6:02 am", "6:03 am"),
                        tertiaryValues = listOf("5:15 am", "5:15 am", "5:15 am", "5:15 am", "5:15 am", "5:15 am", "5:15 am"),
                        gradientColors = Color(0xFF87CEEB) to Color(0xFFB0C4DE),
                    ),
                ),
        )
    }
}

// Header row with the column titles
@Composable
private fun TwilightTableHeader(headers: List<String>, subHeaders: List<String>?, scrollState: ScrollState, modifier: Modifier = Modifier) {
    // The header uses the theme's primary color and 10dp vertical padding, against 8dp in the
    // event rows.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primary, RectangleShape)
            .padding(horizontal = 4.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The top-left cell is empty
        Box(modifier = Modifier.width(firstColumnWidth.dp))
        // Same weight and shared scroll state as the event rows, so header columns track the row
        // cells while scrolling.
        Row(modifier = Modifier.weight(1f).horizontalScroll(scrollState)) {
            // The number of header columns follows headers; each gets a 1dp separator before its
            // fixed-width column, matching the rows' spacer.
            headers.forEachIndexed { index, header ->
                // Vertical separator
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(20.dp)
                        .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                )
                Column(
                    modifier = Modifier.width(columnWidth.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = header,
                        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onPrimary, fontSize = MOTextSizes.textSize14),
                        textAlign = TextAlign.Center,
                    )
                    // getOrNull tolerates a null or shorter subHeaders list, and a column without
                    // an entry shows only its header line.
                    subHeaders?.getOrNull(index)?.let { subHeader ->
                        Text(
                            text = subHeader,
                            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f), fontSize = MOTextSizes.textSize10),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

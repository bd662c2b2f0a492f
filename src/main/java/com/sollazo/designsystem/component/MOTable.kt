/*
 * Draws a rounded, elevated card that holds a grid of text built from Compose Rows, with an
 * optional header row and an optional leading column of row labels. MOTable walks the header list
 * once and the rows list once, and emits one Row for each line. It hands each cell's text, weight,
 * style, background and border to TableCell, which draws a single padded, clipped line of text.
 * Column widths come from Row weights, and each Row splits the card's width on its own, so columns
 * line up only when every Row has the same number of cells with the same weights. The preview
 * functions render sample data inside MOTheme.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.designsystem.theme.MOTheme

/**
 * rowHeaders are matched to rows by index, headers label the data columns, and rows holds the cell
 * text row by row. firstColumnWeight is the weight of the row-label column when labels are shown,
 * and otherwise the weight of the first data column; every other column weighs 1. When rowColors
 * is given, it overrides the striped background row by row.
 */
@Composable
fun MOTable(
    rowHeaders: List<String>,
    headers: List<String>,
    rows: List<List<String>>,
    modifier: Modifier = Modifier,
    showHeaders: Boolean = true,
    showRowHeaders: Boolean = true,
    headerBackground: Color = MOColors.surfaceVariant,
    rowBackground: Color = Color.Unspecified,
    rowColors: List<Color>? = null,
    headerStyle: TextStyle =
        MaterialTheme.typography.titleSmall.copy(
            color = MOColors.textPrimary,
            fontSize = MOTextSizes.textSize14,
            fontWeight = FontWeight.Bold,
        ),
    cellStyle: TextStyle =
        MaterialTheme.typography.bodyMedium.copy(
            color = MOColors.textPrimary,
            fontSize = MOTextSizes.textSize14,
        ),
    cellPadding: Dp = 12.dp,
    bordered: Boolean = true,
    firstColumnWeight: Float = 1f,
) {
    // Container for the table
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = MOColors.surfaceCard,
        shadowElevation = 2.dp,
    ) {
        // Stacks the optional header Row above one Row per entry in rows; nothing scrolls, so
        // every row is composed at once.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Corner cell + table headers
            if (showHeaders && headers.isNotEmpty()) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(headerBackground, RectangleShape)
                            .let {
                                // When bordered is true, the header row gets a 1dp outer border on
                                // top of each cell's own 0.5dp border.
                                if (bordered) {
                                    it.border(1.dp, MOColors.borderSubtle, RectangleShape)
                                } else {
                                    it
                                }
                            },
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A blank corner cell with the same weight as the label cells below, so header
                    // text sits over the data columns rather than over the labels. It is skipped
                    // when rowHeaders is empty, which matches the data rows, since they then have
                    // no label cell either.
                    if (showRowHeaders && rowHeaders.isNotEmpty()) {
                        TableCell(
                            text = "",
                            modifier = Modifier.weight(firstColumnWeight),
                            style = headerStyle,
                            background = headerBackground,
                            padding = cellPadding,
                            bordered = bordered,
                        )
                    }
                    // With row labels shown, every header weighs 1. Without them, the first header
                    // takes firstColumnWeight, mirroring the weights of the data cells.
                    headers.forEachIndexed { index, header ->
                        TableCell(
                            text = header,
                            modifier = Modifier.weight(if (!showRowHeaders && index == 0) firstColumnWeight else 1f),
                            style = headerStyle,
                            background = headerBackground,
                            padding = cellPadding,
                            bordered = bordered,
                            align = TextAlign.Center,
                        )
                    }
                }
            }
            // Data Rows Generation
            rows.forEachIndexed { rowIndex, row ->
                val rowColor =
                    when {
                        // An explicit color wins only for indices inside rowColors. For example,
                        // with two colors, row 2 falls through to striping.
                        rowColors != null && rowIndex < rowColors.size -> rowColors[rowIndex]
                        // Even rows use rowBackground and odd rows use surfaceVariant at 30%
                        // alpha: rows 0 and 2 are plain and row 1 is tinted.
                        rowIndex % 2 == 0 -> rowBackground
                        else -> MOColors.surfaceVariant.copy(alpha = 0.3f)
                    }

                // The row background spans the full width. Data cells pass Color.Unspecified, so
                // the row color shows through them.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(rowColor, RectangleShape),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A label cell is added only while rowIndex has a matching entry in
                    // rowHeaders. A row past the end of that list gets no label cell, so its data
                    // cells spread over the full width.
                    if (showRowHeaders && rowHeaders.isNotEmpty() && rowIndex < rowHeaders.size) {
                        // Row labels reuse headerStyle at normal weight on a half-transparent
                        // header background, so they read as headings but lighter than the header
                        // row.
                        TableCell(
                            text = rowHeaders[rowIndex],
                            modifier = Modifier.weight(firstColumnWeight),
                            style = headerStyle.copy(fontWeight = FontWeight.Normal),
                            background = headerBackground.copy(alpha = 0.5f),
                            padding = cellPadding,
                            bordered = bordered,
                        )
                    }

                    // Cells are drawn in list order with no check against headers.size, so a row
                    // with more or fewer cells than headers changes that row's column widths.
                    row.forEachIndexed { cellIndex, cell ->
                        TableCell(
                            text = cell,
                            modifier = Modifier.weight(if (!showRowHeaders && cellIndex == 0) firstColumnWeight else 1f),
                            style = cellStyle,
                            background = Color.Unspecified,
                            padding = cellPadding,
                            bordered = bordered,
                            align = if (cellIndex == 0) TextAlign.Start else TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one cell as a Box that fills its weighted slot. Background, then the optional border, then
 * padding are applied in that order, so the fill and the border cover the padded area and the
 * border sits on the cell's outer edge.
 */
@Composable
private fun TableCell(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    background: Color = Color.Unspecified,
    padding: Dp = 12.dp,
    bordered: Boolean = true,
    align: TextAlign = TextAlign.Start,
) {
    Box(
        modifier =
            modifier
                .background(background, RectangleShape)
                .then(
                    if (bordered) {
                        Modifier.border(0.5.dp, MOColors.divider, RectangleShape)
                    } else {
                        Modifier
                    },
                ).padding(padding),
        contentAlignment =
            when (align) {
                // Box alignment follows the text alignment, so a short line lands at the same side
                // of the cell. Start, and any other value not matched above, falls back to
                // CenterStart.
                TextAlign.Center -> Alignment.Center
                TextAlign.End -> Alignment.CenterEnd
                else -> Alignment.CenterStart
            },
    ) {
        // Only one line is drawn, and longer text is cut off at the cell edge with no ellipsis.
        Text(
            text = text,
            style = style,
            textAlign = align,
            overflow = TextOverflow.Clip,
            maxLines = 1,
        )
    }
}

/**
 * Preview with two labeled rows. The weights are 7 plus four columns of 1, totaling 11, so the
 * labels take 7/11 of the width and each date takes 1/11. rowColors covers both rows, so no
 * striping appears.
 */
@Preview(showBackground = true, name = "Sun Times Table", device = "spec:width=412dp,height=915dp,dpi=420,orientation=portrait")
@Composable
private fun MOTablePreview() {
    MOTheme {
        MOTable(
            rowHeaders = listOf("Sunrise", "Sunset"),
            headers = listOf("Aug 28", "Aug 29", "Aug 30", "Aug 31"),
            rows =
                listOf(
                    listOf("8:00 AM", "8:03 AM", "8:06 AM", "8:10 AM"),
                    listOf("8:00 PM", "7:58 PM", "7:56 PM", "7:54 PM"),
                ),
            rowColors = listOf(MOColors.surfaceCard, MOColors.surfaceVariant),
            firstColumnWeight = 7f,
        )
    }
}

@Preview(showBackground = true, name = "Weather Table", device = "spec:width=412dp,height=915dp,dpi=420,orientation=portrait")
@Composable
private fun MOTableNoRowHeadersPreview() {
    MOTheme {
        // rowHeaders is empty, but showRowHeaders keeps its default of true. As a result, neither
        // label cells nor the corner cell are drawn, every column weighs 1, and firstColumnWeight
        // has no effect here.
        MOTable(
            rowHeaders = listOf(),
            headers = listOf("Mon", "Tue", "Wed"),
            rows =
                listOf(
                    listOf("26", "28", "27"),
                    listOf("16", "18", "15"),
                    listOf("10", "0", "5"),
                ),
            firstColumnWeight = 10f,
        )
    }
}

@Preview(showBackground = true, name = "Twilight Table", device = "spec:width=412dp,height=915dp,dpi=420,orientation=portrait")
@Composable
private fun MOTableTwilightPreview() {
    MOTheme {
        val twilightColors =
            listOf(
                MOColors.twilightCivil1,
                MOColors.twilightNautical1,
                MOColors.twilightAstronomical1,
                MOColors.twilightAstronomical2,
                MOColors.twilightNautical2,
                MOColors.twilightCivil2,
            )
        // take(rowCount) keeps all six colors, one per row, so each twilight row gets its own
        // color and striping never applies.
        val rowCount = 6
        MOTable(
            rowHeaders = listOf("Civil", "Nautical", "Astronomical", "Astronomical", "Nautical", "Civil"),
            headers = listOf("Aug 28", "Aug 29", "Aug 30", "Aug 31", "Sep 1"),
            rows =
                listOf(
                    listOf("6:12 AM", "6:10 AM", "6:09 AM", "6:06 AM"),
                    listOf("5:38 AM", "5:36 AM", "5:35 AM", "5:32 AM"),
                    listOf("5:05 AM", "5:03 AM", "5:03 AM", "5:02 AM"),
                    listOf("8:39 PM", "8:38 PM", "8:36 PM", "8:35 PM"),
                    listOf("9:11 PM", "9:09 PM", "9:08 PM", "9:06 PM"),
                    listOf("9:39 PM", "9:37 PM", "9:36 PM", "9:34 PM"),
                ),
            rowColors = twilightColors.take(rowCount),
            firstColumnWeight = 7f,
        )
    }
}

/*
 * Shows a table of sky objects on the object detail screen, plus a row with an equipment
 * recommendation for a comet. ConstellationObjectTable reads the observer date from the view
 * model, builds the column headers and picks a custom cell renderer based on the
 * ColumnConfiguration, then hands all of this to AstronomicalObjectTable. The day bar renderer
 * takes the observer's hour as a fraction. The year chart renderer takes the month and the day of
 * the year. The text column renderers show either an item's description or its visibility report,
 * with HTML removed. Text colours change when the red filter is on.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.AstronomicalObjectTable
import com.sollazo.designsystem.component.stripHtml
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.YearVisibilityChart
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components.DayVisibilityCanvas
import org.joda.time.DateTimeFieldType
import unnamed.ColumnCellFormatter
import unnamed.GridItemKeyLambda

@Composable
private fun CometEquipmentSummaryRow(cometName: String, modifier: Modifier = Modifier) {
    // A null recommendation returns before the Row is built, so nothing at all is composed for
    // that name.
    val recommendation = cometEquipmentRecommendation(cometName) ?: return
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Visibility,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MOColors.textSecondary
        )
        // This label has a weight of 1, so it takes up all the free width. That pushes the
        // recommendation text to the right edge of the row.
        Text(
            text = stringResource(R.string.comet_visibility_equipment),
            modifier = Modifier.weight(1f),
            color = MOColors.textSecondary,
            fontSize = MOTextSizes.labelTextSize,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = recommendation,
            color = MOColors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun ConstellationObjectTable(
    objects: List<ObjectListItem>,
    columnConfig: ColumnConfiguration,
    viewModel: ObjectDetailViewModel,
    listMode: Boolean,
    listHeightDp: Int,
    onSingleClick: (ObjectListItem) -> Unit,
    onDoubleClick: (ObjectListItem) -> Unit
) {
    val context = LocalContext.current
    val isRedFilter = LocalRedFilterState.current.enabled
    // With the red filter on, both text colours come from the theme's colour scheme and not from
    // the fixed colours.
    val defaultTextColor = if (isRedFilter) MaterialTheme.colorScheme.surfaceVariant else Color(0xFF465488)
    val selectedTextColor = if (isRedFilter) MaterialTheme.colorScheme.surface else Color(0xFF051A3A)

    // A null datePosition becomes 00:00 here, and later month 1 and day 1 for the year chart.
    val observerPos = viewModel.datePosition.value
    val hour = observerPos?.get(DateTimeFieldType.hourOfDay()) ?: 0
    val minute = observerPos?.get(DateTimeFieldType.minuteOfHour()) ?: 0
    // Hours before noon are counted as part of the preceding night
    var bestViewingHour = minute / 60.0 + hour
    // For example, 02:30 gives 2.5, which becomes 26.5, so it sorts after 21:15 (21.25). With no
    // position the value is 24.0.
    if (bestViewingHour < 12.0) {
        bestViewingHour += 24.0
    }

    // The Name header always comes first, followed by one header for each resource id from the
    // configuration.
    val baseColumns = listOf(stringResource(R.string.Name))

    val configColumns = columnConfig.headerResIds().map { stringResource(it) }

    val columns = baseColumns + configColumns

    // This count matches the headers added after Name. For example, one configuration header gives
    // two columns and an extraColumnCount of 1.
    val extraColumnCount = columnConfig.headerResIds().size

    // Each of the four configurations listed here gets its own renderer, which receives the item
    // and a column index. Any other configuration passes null, so the table gets no custom cell
    // content.
    val cellComposables: (@Composable (ObjectListItem, Int) -> Unit)? =
        when (columnConfig) {
            is ColumnConfiguration.DayVisibilityBar -> { item, colIndex ->
                constellationDayBarCell(bestViewingHour, item, colIndex)
            }
            is ColumnConfiguration.YearVisibilityBar -> { item, colIndex ->
                constellationYearBarCell(observerPos, item, colIndex)
            }
            is ColumnConfiguration.Description -> { item, colIndex ->
                constellationNameCell(context, item, colIndex)
            }
            is ColumnConfiguration.VisibilityReport -> { item, colIndex ->
                constellationDescriptionCell(context, item, colIndex)
            }
            else -> null
        }

    // Each configured width becomes one dp value, in the same order as columnWidths returns them.
    val customWeights = columnConfig.columnWidths().map { it.dp }

    AstronomicalObjectTable<ObjectListItem, Unit>(
        modifier = Modifier.fillMaxSize(),
        objects = objects,
        columns = columns,
        extraColumnCount = extraColumnCount,
        onRefresh = ConstellationRefreshAction(viewModel, columnConfig),
        altitudeSelector = GridItemKeyLambda(10),
        azimuthSelector = GridItemKeyLambda(11),
        transitSelector = GridItemKeyLambda(12),
        distanceSelector = GridItemKeyLambda(13),
        textColorProvider = { item ->
            when {
                // A row that is both selected and observed uses the default colour. Only a row
                // that is selected and not yet observed gets selectedTextColor.
                item.isSelected() && item.isObserved() -> defaultTextColor
                item.isSelected() && !item.isObserved() -> selectedTextColor
                else -> defaultTextColor
            }
        },
        cellTextProvider = ColumnCellFormatter(columnConfig, context, 0),
        forceListMode = listMode,
        customCellContent = cellComposables,
        onSingleClick = onSingleClick,
        onDoubleClick = onDoubleClick,
        customColumnWidthsDp = customWeights,
        resetKeys = arrayOf(listHeightDp, columnConfig)
    )
}

/**
 * Draws the item's day visibility bar, with bestViewingHour passed as the hour to mark. The bar is
 * always drawn in dark mode.
 */
@Composable
private fun constellationDayBarCell(bestViewingHour: Double, item: ObjectListItem, colIndex: Int) {
    // The renderer draws only when colIndex is 0. For any other index it composes nothing.
    if (colIndex == 0) {
        DayVisibilityCanvas(
            item.dayVisibilityData,
            bestViewingHour,
            Modifier.fillMaxWidth(),
            darkMode = true
        )
    }
}

/**
 * Draws a compact year visibility chart, 70 dp high, from the item's yearVisibilityData at the
 * observer's month and day of the year.
 */
@Composable
private fun constellationYearBarCell(observerPos: DatePosition?, item: ObjectListItem, colIndex: Int) {
    if (colIndex == 0) {
        val month = observerPos?.get(DateTimeFieldType.monthOfYear()) ?: 1
        // dayOfYear runs from 1 to 366, so this value counts days from the start of the year and
        // is not the day of the month.
        val day = observerPos?.get(DateTimeFieldType.dayOfYear()) ?: 1
        YearVisibilityChart(
            item.yearVisibilityData,
            month,
            day,
            Modifier.fillMaxWidth(),
            70.dp,
            isCompact = true
        )
    }
}

/**
 * This renderer is used for the Description configuration. It shows the item's description with
 * HTML tags removed, and uses an empty string when the description is null.
 */
@Composable
private fun constellationNameCell(context: Context, item: ObjectListItem, colIndex: Int) {
    if (colIndex == 0) {
        Text(
            text = stripHtml(item.description.orEmpty()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MOColors.textPrimary,
                fontSize = MOTextSizes.textSize16
            )
        )
    }
}

/**
 * This renderer is used for the VisibilityReport configuration. It builds the report text with the
 * given context and then removes HTML from it.
 */
@Composable
private fun constellationDescriptionCell(context: Context, item: ObjectListItem, colIndex: Int) {
    if (colIndex == 0) {
        Text(
            text = stripHtml(item.visibilityReport(context)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MOColors.textPrimary,
                fontSize = MOTextSizes.textSize16
            )
        )
    }
}

/*
 * Renders the equation-of-time card, whose body shows a skeleton placeholder while loading, a
 * chart of EquationOfTimeChartData when data exists, or an empty message otherwise. The header
 * holds a signed badge for the current value and an info button. The button and MOAlertDialog
 * share one remembered flag: the button sets it and dismissing the dialog clears it. Previews
 * build a year of points from an approximate formula to show each state in the dark theme.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.SkeletonBox
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimeChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.EquationOfTimePoint
import kotlin.math.cos
import kotlin.math.sin
import unnamed.DayMath

/**
 * Formats currentValue as a signed "m s" label on a card whose colour depends only on whether
 * currentValue is negative.
 */
@Composable
private fun CurrentValueBadge(
    currentValue: Double,
    modifier: Modifier = Modifier
) {
    // The first configured locale is used for formatting, so digits follow the user's primary
    // locale.
    val locales = LocalConfiguration.current.locales
    val context = locales.get(0)
    val color = if (currentValue >= 0) Color(0xFF4CAF50) else Color(0xFFE57373)

    // toInt truncates toward zero. For example, 7.5 gives 450, which splits into 7 and 30 and
    // prints "+7m 30s", while -7.5 gives -450 and prints "-7m 30s".
    val totalMinutes = (currentValue * 60).toInt()
    val hours = totalMinutes / 60
    // Kotlin's % keeps the dividend's sign, so abs is needed here, and abs is applied to the whole
    // part in the format call. The sign comes from totalMinutes, so -0.5 still prints "-0m 30s".
    val minutes = kotlin.math.abs(totalMinutes % 60)

    Card(
        colors = CardDefaults.cardColors(containerColor = color),
        shape = RoundedCornerShape(8.dp),
        modifier = modifier
    ) {
        Text(
            text = String.format(context, "%s%dm %02ds", if (totalMinutes >= 0) "+" else "-", kotlin.math.abs(hours), minutes),
            color = Color.White,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
        )
    }
}

/**
 * Uses the same 200dp height as LoadingContent, so switching between these two states keeps the
 * body the same height.
 */
@Composable
private fun EmptyContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = Icons.Outlined.ErrorOutline,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            )
            Text(
                text = "No data available",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Renders the card with its header badge and info dialog; the badge appears whenever data is
 * non-null, even while isLoading is true.
 */
@Composable
fun EquationOfTimeCard(data: EquationOfTimeChartData?, isLoading: Boolean, modifier: Modifier = Modifier) {
    // The info dialog's visibility is kept across recompositions but is not saved across
    // configuration changes.
    var showDialog by remember { mutableStateOf(false) }
    val redFilterEnabled = LocalRedFilterState.current.enabled

    MOCard(
        modifier = modifier,
        title = stringResource(R.string.equation_of_time_title),
        subtitle = stringResource(R.string.equation_of_time_subtitle),
        headerAction = {
            data?.let { CurrentValueBadge(currentValue = it.currentValue) }

            IconButton(
                onClick = { showDialog = true },
                modifier = Modifier.size(32.dp)
            ) {
                // With the red filter on, the tint follows the theme's onSurface; otherwise it
                // uses translucent white.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = stringResource(R.string.equation_of_time_info_title),
                    modifier = Modifier.size(20.dp),
                    tint = if (redFilterEnabled) MaterialTheme.colorScheme.onSurface else Color.White.copy(alpha = 0.6f)
                )
            }
        },
        isLoading = isLoading
    ) {
        Text(
            text = stringResource(R.string.equation_of_time_description),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(12.dp))

        // Branch order matters: isLoading wins even when data is present, so stale data is hidden
        // behind the skeleton until loading ends.
        when {
            isLoading -> LoadingContent()
            data != null -> EquationOfTimeChart(
                data = data,
                modifier = Modifier.fillMaxWidth()
            )
            else -> EmptyContent()
        }
    }

    // The dialog is composed on every recomposition and relies on its visible flag to show or
    // hide.
    MOAlertDialog(
        visible = showDialog,
        onDismiss = { showDialog = false },
        confirmText = stringResource(android.R.string.ok),
        title = stringResource(R.string.equation_of_time_info_title),
        text = stringResource(R.string.equation_of_time_info_body),
        textAlign = TextAlign.Center,
        scrollable = true,
        maxWidthDp = 400
    )
}

@Preview
@Composable
private fun EquationOfTimeCardLoadingPreview() {
    MOTheme(darkTheme = true) {
        LoadingContent()
    }
}

@Preview
@Composable
private fun EquationOfTimeCardEmptyPreview() {
    MOTheme(darkTheme = true) {
        EmptyContent()
    }
}

@Preview
@Composable
private fun EquationOfTimeCardWithDataPreview() {
    // Days run from 1 to 365 while list indices start at 0, so the point for day N sits at index N
    // - 1.
    val dummyData = (1..365).map { day ->
        // Approximate equation of time in minutes for the day of the year
        val B = 360.0 / 364 * (day - 81)
        val radB = Math.toRadians(B)
        val eot = 9.87 * sin(2 * radB) - 7.53 * cos(radB) - 1.5 * sin(radB)

        EquationOfTimePoint(day, DayMath.monthOfDay(day, 1, 30, 1), eot)
    }
    // Index 329 holds day 330, whose formula value is about 11.68. That gives 700 in
    // CurrentValueBadge and a label of "+11m 40s".
    val data = EquationOfTimeChartData(dummyData, 330, dummyData[329].value)

    MOTheme(darkTheme = true) {
        EquationOfTimeCard(data, isLoading = false, modifier = Modifier.padding(16.dp))
    }
}

@Preview
@Composable
private fun EquationOfTimeCardPositiveValuePreview() {
    val dummyData = (1..365).map { day ->
        // Approximate equation of time in minutes for the day of the year
        val B = 360.0 / 364 * (day - 81)
        val radB = Math.toRadians(B)
        val eot = 9.87 * sin(2 * radB) - 7.53 * cos(radB) - 1.5 * sin(radB)

        EquationOfTimePoint(day, DayMath.monthOfDay(day, 1, 30, 1), eot)
    }
    // Index 39 holds the point for day 40, so the value passed in matches that day's point.
    val data = EquationOfTimeChartData(dummyData, 40, dummyData[39].value)

    MOTheme(darkTheme = true) {
        EquationOfTimeCard(data, isLoading = false, modifier = Modifier.padding(16.dp))
    }
}

/**
 * Skeleton layout of a chart with a label column on the left, a plot area and a row of bottom
 * labels, within a fixed 200dp height.
 */
@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets this row take the column's height left over after the bottom label row
        // and spacing.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Y-axis label placeholders
            Column(modifier = Modifier.width(40.dp)) {
                repeat(5) {
                    SkeletonBox(height = 12.dp, width = 32.dp, cornerRadius = 4.dp)
                }
            }
            // The plot placeholder takes the row width that remains after the 40dp label column
            // and the 8dp gap.
            SkeletonBox(modifier = Modifier.weight(1f), height = 160.dp, cornerRadius = 8.dp)
        }
        // The start padding shifts the bottom placeholders right, roughly past the label column.
        // SpaceBetween then spreads the six of them across the remaining width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 44.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            repeat(6) {
                SkeletonBox(height = 12.dp, width = 28.dp, cornerRadius = 4.dp)
            }
        }
    }
}

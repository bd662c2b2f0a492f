/*
 * Builds a Compose card for the monthly sunspot history held in a SunspotHistoryUiState.
 * SunspotHistoryCard derives a subtitle and header badges from the chart data. Its body picks one
 * of four views (loading skeleton, error, chart, or empty) and then adds fixed description and
 * source lines. A remembered flag links the header info button to an alert dialog. formatNumber
 * applies the same locale-aware rounding to every number the card shows, and the previews at the
 * end drive the data, loading and error branches.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.SkeletonBox
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryUiState
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale

import java.text.NumberFormat
import java.util.Locale

/**
 * Reads state only and reports no events outward; the one piece of internal state is the info
 * dialog's visibility flag.
 */
@Composable
fun SunspotHistoryCard(
    state: SunspotHistoryUiState,
    modifier: Modifier = Modifier
) {
    // remember keeps the flag across recompositions; the info button sets it to true and the
    // dialog's dismiss sets it back to false.
    var showInfoDialog by remember { mutableStateOf(false) }
    val chartData = state.chartData
    val locale = currentPlatformLocale()
    // Falls back to the default subtitle when either chartData or its latestPoint is null, so the
    // header always has text.
    val subtitle = chartData?.latestPoint?.let { latest ->
        stringResource(
            R.string.sunspot_history_subtitle,
            latest.formatMonthYear(locale),
            formatNumber(latest.monthlyMean, locale)
        )
    } ?: stringResource(R.string.sunspot_history_subtitle_default)

    MOCard(
        title = stringResource(R.string.sunspot_history_title),
        subtitle = subtitle,
        modifier = modifier,
        isLoading = state.isLoading,
        headerTrailing = {
            Column(
                modifier = Modifier.width(IntrinsicSize.Max),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                chartData?.latestPoint?.let { latest ->
                    SunspotMetricBadge(
                        text = stringResource(R.string.sunspot_history_badge_latest),
                        value = formatNumber(latest.monthlyMean, locale),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // The trend value is the second element of the last pair in averagedValues; an
                // empty list gives null from lastOrNull and the badge is simply left out.
                chartData?.averagedValues?.value?.lastOrNull()?.second?.let { trend ->
                    SunspotMetricBadge(
                        text = stringResource(R.string.sunspot_history_badge_trend),
                        value = formatNumber(trend, locale),
                        containerColor = Color(0xCCFFF176),
                        contentColor = Color(0xFF231B20),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            IconButton(
                onClick = { showInfoDialog = true },
                modifier = Modifier.size(32.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null
                )
            }
        }
    ) {
        // Branch order decides what wins. isLoading is checked first, so a refresh hides existing
        // data behind the skeleton. An error replaces the body only when there is no chart data.
        // For example, isLoading = false, error = "x" and chartData present still reaches the
        // chart branch, and the error text is not shown.
        when {
            state.isLoading -> SunspotHistoryLoadingContent()
            state.error != null && chartData == null -> SunspotHistoryErrorContent(state.error)
            chartData != null -> {
                SunspotHistoryChart(data = chartData, modifier = Modifier.fillMaxWidth())
                // The spacer sits inside the let so no gap is left when there is no peak point.
                chartData.peakPoint?.let { peak ->
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = stringResource(
                            R.string.sunspot_history_peak_summary,
                            formatNumber(peak.monthlyMean, locale),
                            peak.formatMonthYear(locale)
                        ),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.78f)
                    )
                }
            }
            else -> SunspotHistoryEmptyContent()
        }

        // This tail (description, optional provisional note, source line) is outside the when, so
        // it renders in every branch, loading included.
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.sunspot_history_description),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f)
        )
        // The provisional note depends only on the latest point's flag, not on which branch above
        // was taken.
        chartData?.latestPoint?.takeIf { it.isProvisional }?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.sunspot_history_provisional_note),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.source_silso),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
    }

    // Composed on every pass; showDialog alone controls whether it appears, so it needs no
    // conditional wrapper.
    MOAlertDialog(
        showDialog = showInfoDialog,
        onDismiss = { showInfoDialog = false },
        title = stringResource(R.string.sunspot_history_info_title),
        message = stringResource(R.string.sunspot_history_info_body),
        confirmText = stringResource(android.R.string.ok),
        textAlign = TextAlign.Start,
        scrollable = true,
        maxHeight = 420
    )
}

/**
 * Draws a placeholder shaped like the chart, 210dp tall like the empty and error boxes: five
 * y-axis label stubs beside a plot block, and five x-axis stubs below.
 */
@Composable
private fun SunspotHistoryLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(210.dp)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Y-axis labels next to the chart area
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(
                modifier = Modifier.width(36.dp),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                repeat(5) {
                    SkeletonBox(width = 28.dp, height = 12.dp, cornerRadius = 4.dp)
                }
            }
            // The weight gives the plot block whatever width the row has left after the 36dp label
            // column and the 8dp spacing.
            SkeletonBox(modifier = Modifier.weight(1f), height = 170.dp, cornerRadius = 8.dp)
        }
        // X-axis labels
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth().padding(start = 44.dp, end = 12.dp)
        ) {
            repeat(5) {
                SkeletonBox(width = 30.dp, height = 12.dp, cornerRadius = 4.dp)
            }
        }
    }
}

@Composable
private fun SunspotHistoryEmptyContent(modifier: Modifier = Modifier) {
    // Shown when nothing is loading, there is no error and there is no chart data.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(210.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.sunspot_history_no_data),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

@Composable
private fun SunspotHistoryErrorContent(error: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(210.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Outlined.ErrorOutline,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
            )
            Text(
                text = error,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * A label and a bold value in a small rounded card. The default amber container is used for the
 * latest badge, and the trend badge passes its own yellow container.
 */
@Composable
private fun SunspotMetricBadge(
    text: String,
    value: String,
    modifier: Modifier = Modifier,
    containerColor: Color = Color(0xCCFFB74D),
    contentColor: Color = Color(0xFF231B20)
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 3.dp, end = 10.dp, bottom = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = MaterialTheme.typography.labelSmall,
                color = contentColor
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = value,
                style = MaterialTheme.typography.labelMedium,
                color = contentColor,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Values of 100 or more get no decimals and smaller values get exactly one, with grouping and the
 * decimal separator taken from the locale. Traces: 123.46 gives "123", and 45 gives "45.0" in an
 * English locale or "45,0" in German. 99.96 is below 100 and so takes the one-decimal branch, but
 * it rounds to "100.0". A new formatter is built on each call.
 */
private fun formatNumber(value: Double, locale: Locale): String {
    val formatter = NumberFormat.getNumberInstance(locale).apply {
        maximumFractionDigits = if (value >= 100.0) 0 else 1
        minimumFractionDigits = if (value >= 100.0) 0 else 1
    }
    return formatter.format(value)
}

// Previews
@Preview
@Composable
private fun SunspotHistoryCardDataPreview() {
    // Not loading and no error, with chart data set, so the preview reaches the chart branch.
    val sampleData = sampleSunspotHistoryChartData()
    MOTheme(isDarkTheme = true) {
        SunspotHistoryCard(
            state = SunspotHistoryUiState(chartData = sampleData),
            modifier = Modifier.padding(16.dp)
        )
    }
}

/**
 * isLoading = true reaches the skeleton branch, and the subtitle falls back to the default because
 * there is no chart data.
 */
@Preview(name = "Sunspot Loading")
@Composable
private fun SunspotHistoryCardLoadingPreview() {
    MOTheme(isDarkTheme = true) {
        SunspotHistoryCard(state = SunspotHistoryUiState(isLoading = true))
    }
}

/**
 * An error with no chart data reaches the error branch, which shows this message.
 */
@Preview(name = "Sunspot Error")
@Composable
private fun SunspotHistoryCardErrorPreview() {
    MOTheme(isDarkTheme = true) {
        SunspotHistoryCard(
            state = SunspotHistoryUiState(
                error = "Could not load the monthly sunspot archive."
            )
        )
    }
}

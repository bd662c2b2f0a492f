/*
 * Renders a solar X-ray flux card from an XrayFluxUiState. XrayFluxCard derives a subtitle and up
 * to two MaxFluxBadge entries for the header from the chart data, then shows one body: loading
 * skeletons, an error message, the chart, or an empty notice. Its only local state is the
 * remembered showInfoDialog flag, which the info button sets and the dialog's dismiss clears. The
 * three helper bodies share a fixed 200 dp height. Three previews give the card a loading state,
 * an error state and generated sine-shaped measurements.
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
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Notifications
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
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFlareClass
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxChartData
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxMeasurement
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxUiState

import java.time.Instant

import kotlin.math.sin

// --- LAYOUT-HELPER-KOMPONENTEN ---

@Composable
private fun EmptyContent(modifier: Modifier = Modifier) {
    // Fixed at 200 dp like the error and loading bodies, so the card keeps its height when the
    // state changes.
    Box(modifier = modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.xray_flux_no_data),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows the message passed in from state.error, under an error icon, centred in the same 200 dp
 * box as the other bodies.
 */
@Composable
private fun ErrorContent(message: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Outlined.ErrorOutline,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.error
            )
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Skeleton-Platzhalter für das Diagramm während des Ladens.
 */
@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    // Eine Column, um die beiden Hauptbereiche (Chart, Labels) vertikal anzuordnen.
    Column(
        modifier = modifier.fillMaxWidth().height(200.dp).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Eine Row, um die Skeletons für Y-Achse und Chart horizontal anzuordnen.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // --- Y-Achsen-Skeletons ---
            Column(
                modifier = Modifier.width(40.dp),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // Three placeholder Y-axis labels, spread evenly down the 40 dp column.
                SkeletonBox(height = 12.dp, width = 32.dp, cornerRadius = 4.dp)
                SkeletonBox(height = 12.dp, width = 32.dp, cornerRadius = 4.dp)
                SkeletonBox(height = 12.dp, width = 32.dp, cornerRadius = 4.dp)
            }
            // Takes all width left after the 40 dp axis column, the 24 dp right column and the two
            // 8 dp gaps.
            SkeletonBox(modifier = Modifier.weight(1f), height = 160.dp, cornerRadius = 8.dp)
            // A 24 dp column on the right of the chart placeholder, holding five small label
            // skeletons.
            Column(
                modifier = Modifier.width(24.dp),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // Five stacked placeholders, spread evenly over the row height.
                repeat(5) { SkeletonBox(height = 14.dp, width = 20.dp, cornerRadius = 4.dp) }
            }
        }

        // --- X-Achsen-Skeletons in der unteren Row ---
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 48.dp, end = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The start padding of 48 dp equals the 40 dp axis column plus its 8 dp gap, and the
            // end padding equals the 24 dp right column. This lines the four X-axis placeholders
            // up under the chart skeleton.
            repeat(4) { SkeletonBox(height = 12.dp, width = 48.dp, cornerRadius = 4.dp) }
        }
    }
}

// --- MAX-FLUX-BADGE ---

@Composable
private fun MaxFluxBadge(
    label: String,
    value: String,
    flareClass: XrayFlareClass,
    modifier: Modifier = Modifier
) {
    // LOGIK: Definiere die passenden Farben basierend auf der XrayFlareClass.
    val systemContainerColor = when (flareClass) {
        // Fill colour per class. The when covers every listed XrayFlareClass value with no else
        // branch, so a new enum value will not compile until it gets a colour here.
        XrayFlareClass.A_B -> Color(0xFF4CAF50)
        XrayFlareClass.C -> Color(0xFF8BC34A)
        XrayFlareClass.M -> Color(0xFFFFEB3B)
        XrayFlareClass.X -> Color(0xFFFF9800)
        XrayFlareClass.NO_FLARE -> Color(0xFFF44336)
    }
    // Text is black on the C and M fills and white on every other class.
    val systemContentColor = when (flareClass) {
        XrayFlareClass.C, XrayFlareClass.M -> Color.Black
        else -> Color.White
    }
    // The card shape and colours come from the class. Label and value are drawn as two texts in
    // one row, with the value in bold.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = systemContainerColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 3.dp, end = 8.dp, bottom = 3.dp),
            contentAlignment = Alignment.Center
        ) {
            // Row, um die Texte horizontal anzuordnen.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Text 1: Label
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.padding(end = 4.dp),
                    color = systemContentColor
                )
                // Text 2: Wert (BOLD und MEDIUM)
                Text(
                    text = value,
                    style = MaterialTheme.typography.labelMedium,
                    color = systemContentColor,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}


// --- DIE HAUPTKOMPONENTE ---

@Composable
fun XrayFluxCard(
    state: XrayFluxUiState,
    modifier: Modifier = Modifier,
    onNotificationClick: () -> Unit = {},
    notificationsEnabled: Boolean = false
) {
    // Remembered across recompositions. The info button sets it to true and the dialog's onDismiss
    // resets it to false.
    var showInfoDialog by remember { mutableStateOf(false) }

    // This stays null while there is no chart data, and then the subtitle is null.
    val analysis = state.chartData?.flareClassData
    // The branches are checked in order. For example, totalFlares = 1 with a label gives the
    // one-flare-with-max text, while totalFlares = 3 with a null maxClassLabel falls through to
    // else and gives no subtitle.
    val subtitle = when {
        analysis == null -> null
        analysis.totalFlares == 0 -> stringResource(R.string.xray_status_no_flares_24h)
        analysis.totalFlares == 1 && analysis.maxClassLabel != null ->
            stringResource(R.string.xray_status_one_flare_with_max_24h, analysis.maxClassLabel)
        analysis.totalFlares == 1 -> stringResource(R.string.xray_status_one_flare_24h)
        analysis.maxClassLabel != null ->
            stringResource(R.string.xray_status_flares_with_max_24h, analysis.totalFlares, analysis.maxClassLabel)
        else -> null
    }

    // The header actions stack the badges in a column as wide as its widest child. The
    // notification and info buttons follow.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.xray_flux_title),
        subtitle = subtitle,
        isLoading = state.isLoading,
        actions = {
            Column(
                modifier = Modifier.width(IntrinsicSize.Max),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                // The 6-hour badge appears only when maxObservedFlux is non-null. XrayFlareClass
                // derives both its colour class and its text from that flux.
                state.chartData?.maxObservedFlux?.let { flux ->
                    val flareClass = XrayFlareClass.fromFlux(flux)
                    val labelText = XrayFlareClass.label(flux)
                    MaxFluxBadge(
                        label = stringResource(R.string.xray_6h_max_label),
                        value = labelText,
                        flareClass = flareClass,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // takeIf lets the 24-hour badge through only when both maxClassLabel and
                // maxFlareClass are non-null. The !! operators below rely on this.
                analysis?.takeIf { it.maxClassLabel != null && it.maxFlareClass != null }?.let {
                    MaxFluxBadge(
                        label = stringResource(R.string.xray_24h_max_label),
                        value = it.maxClassLabel!!,
                        flareClass = it.maxFlareClass!!,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            IconButton(onClick = onNotificationClick, modifier = Modifier.size(32.dp)) {
                // When notifications are enabled, the icon switches to the filled variant and is
                // tinted white. Otherwise it uses the outlined variant in the theme's onSurface
                // colour.
                Icon(
                    imageVector = if (notificationsEnabled) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                    contentDescription = stringResource(R.string.solar_flare_notification_settings),
                    modifier = Modifier.size(20.dp),
                    tint = if (notificationsEnabled) Color.White else MaterialTheme.colorScheme.onSurface
                )
            }
            IconButton(onClick = { showInfoDialog = true }, modifier = Modifier.size(32.dp)) {
                // Opens the info dialog through showInfoDialog. The same string resource serves as
                // this icon's description and as the dialog title.
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = stringResource(R.string.xray_flux_info_title),
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    ) {
        // Loading is checked before error, and error before data. A state with both an error and
        // chartData therefore shows only the error.
        when {
            state.isLoading -> LoadingContent()
            state.error != null -> ErrorContent(state.error)
            state.chartData != null -> XrayFluxChart(state.chartData, modifier = Modifier.fillMaxWidth())
            else -> EmptyContent()
        }
        // The description and source texts below are shown in every state, not only when data is
        // present.
        Spacer(modifier = Modifier.height(12.dp))
        // Dimmed to 70 % of onSurface alpha. The source line below uses 50 %.
        Text(
            text = stringResource(R.string.xray_flux_description),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.source_noaa_swpc),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
    }

    // Always composed; its visibility is driven by showInfoDialog. The long body scrolls within a
    // height capped at 400.
    MOAlertDialog(
        visible = showInfoDialog,
        onDismiss = { showInfoDialog = false },
        title = stringResource(R.string.xray_flux_info_title),
        text = stringResource(R.string.xray_flux_info_body),
        confirmText = stringResource(android.R.string.ok),
        textAlign = TextAlign.Center,
        scrollable = true,
        maxHeightDp = 400
    )
}


// --- PREVIEWS ---

@Preview(name = "Loading State")
@Composable
private fun XrayFluxCardLoadingPreview() {
    // Each preview wraps the card in the dark MOTheme.
    MOTheme(darkTheme = true) {
        XrayFluxCard(state = XrayFluxUiState(isLoading = true), modifier = Modifier.padding(16.dp))
    }
}

/**
 * Passes only an error, so isLoading takes its default and the error branch picks the body.
 */
@Preview(name = "Error State")
@Composable
private fun XrayFluxCardErrorPreview() {
    // With no chartData in this preview, the subtitle is null and neither badge is shown.
    MOTheme(darkTheme = true) {
        XrayFluxCard(state = XrayFluxUiState(error = "Network connection failed"), modifier = Modifier.padding(16.dp))
    }
}

/**
 * Builds 72 hours of synthetic readings so the chart and the 6-hour badge have data to show.
 */
@Preview(name = "With Data")
@Composable
private fun XrayFluxCardWithDataPreview() {
    val fakeData = mutableListOf<XrayFluxMeasurement>()
    val now = System.currentTimeMillis()
    // 72 h × 3,600,000 ms gives 259,200,000 ms. This fits in an Int before it is subtracted from
    // the Long now.
    val startTime = now - (72 * 60 * 60 * 1000)
    var currentTime = startTime
    while (currentTime < now) {
        // Dividing epoch milliseconds by 1e7 gives a sine period of about 62.8 million ms, roughly
        // 17.5 hours. The 72-hour window therefore holds about four cycles.
        val time = currentTime / 10000000.0
        val sineValue = sin(time)
        // Clamping to ±0.9 keeps the factor (1 + sine) between 0.1 and 1.9.
        val clampedSine = sineValue.coerceIn(-0.9, 0.9)
        val baseFlux = 5e-6
        // With the 5e-6 base, the generated flux ranges from 5e-7 to 9.5e-6.
        val mockFlux = (1.0 + clampedSine) * baseFlux
        fakeData.add(
            XrayFluxMeasurement(Instant.ofEpochMilli(currentTime).toString(), 18, mockFlux, energy = "0.1-0.8nm")
        )
        // 300,000 ms is a 5-minute step. The 259,200,000 ms window divided by this step gives
        // exactly 864 samples.
        currentTime += 300000
    }

    // isLoading is false and the generated chart data is set, so the card body takes the chart
    // branch.
    MOTheme(darkTheme = true) {
        XrayFluxCard(
            state = XrayFluxUiState(isLoading = false, chartData = XrayFluxChartData(fakeData)),
            modifier = Modifier.padding(16.dp)
        )
    }
}

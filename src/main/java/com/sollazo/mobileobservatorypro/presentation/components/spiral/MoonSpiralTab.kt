/*
 * Lays out one moon-spiral panel: an optional dismissible banner above a card whose content
 * depends on the load state. The caller owns all state. This composable only reads flags and
 * passes the zoom, pan and date-selection callbacks unchanged to MoonSpiralCanvas, so user
 * gestures on the canvas are reported back up to the caller. The card color follows the red-filter
 * composition local, and the config's log tag labels every log line written here.
 */
package com.sollazo.mobileobservatorypro.presentation.components.spiral

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOInfoBanner
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions

import timber.log.Timber

/**
 * Card showing the moon spiral, with an optional info banner and
 * loading / error states.
 */
@Composable
internal fun MoonSpiralTab(
    config: PlanetSpiralConfig,
    spiralData: List<MoonPositions>,
    datePosition: DatePosition,
    addTime: Boolean,
    showTable: Boolean,
    plotIndex: Int,
    isLoading: Boolean,
    highlightSelected: Boolean,
    errorMessage: String?,
    modifier: Modifier = Modifier,
    showInfoBanner: Boolean = false,
    @StringRes infoMessageResId: Int? = null,
    onChangeZoom: (Float) -> Unit,
    onChangePan: (Float, Float) -> Unit,
    onDateSelectedForView: (Int, Int) -> Unit,
    onInfoDismiss: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The banner appears only when all three inputs are present. A missing resource id or
        // dismiss handler hides it even when showInfoBanner is true, so inside this block show is
        // always true.
        if (showInfoBanner && infoMessageResId != null && onInfoDismiss != null) {
            MOInfoBanner(
                show = showInfoBanner,
                message = stringResource(infoMessageResId),
                onDismiss = onInfoDismiss,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = 8.dp)
            )
        }
        // This is read from the composition local, so toggling the red filter recomposes the card
        // with the red night palette instead of the fixed default container color.
        val isRedFilterActive = LocalRedFilterState.current.enabled
        MOCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = null,
            containerColor = if (isRedFilterActive) RedNightPalette.paletteColor02 else Color(0xFF1A1A2E),
            contentPadding = 4.dp,
            highlight = highlightSelected
        ) {
            // clipToBounds cuts off anything the canvas draws past the box edges, so drawing stays
            // inside the card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clipToBounds(),
                contentAlignment = Alignment.Center
            ) {
                // Branch order sets priority: loading beats an error, and an error beats data. A
                // leftover errorMessage is therefore hidden while isLoading is true.
                when {
                    // No progress indicator is drawn here, so while loading the card stays empty
                    // apart from its padding.
                    isLoading -> {
                        Timber
                            .tag(config.logTag)
                            .d("Loading spiral data...")
                    }

                    // The message replaces the canvas entirely and is logged again on each
                    // recomposition that reaches this branch.
                    errorMessage != null -> {
                        Text(
                            text = errorMessage,
                            color = MOColors.statusError,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Timber
                            .tag(config.logTag)
                            .e("Error displaying spiral: $errorMessage")
                    }

                    else -> {
                        // Empty data only changes the log message. The canvas below is still
                        // composed, so it receives and must handle an empty list.
                        if (spiralData.isEmpty()) {
                            Timber
                                .tag(config.logTag)
                                .d("Waiting for spiral data...")
                        } else {
                            Timber
                                .tag(config.logTag)
                                .d("Rendering spiral canvas with ${spiralData.size} time steps")
                        }
                        // All three callbacks are passed on unchanged, so gesture handling lives
                        // in the caller. This composable holds no zoom, pan or selection state of
                        // its own.
                        MoonSpiralCanvas(
                            config = config,
                            spiralData = spiralData,
                            datePosition = datePosition,
                            addTime = addTime,
                            showTable = showTable,
                            plotIndex = plotIndex,
                            onChangeZoom = onChangeZoom,
                            onChangePan = onChangePan,
                            onDateSelectedForView = onDateSelectedForView,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/*
 * Renders the apparent-diameters screen: a top bar with date and location, an optional error
 * banner, a dismissible info banner, and a grid of objects, with a field-of-view slider and a time
 * control bar stacked at the bottom. All data comes from one ApparentDiametersUiState, and every
 * user action is forwarded through a callback, so the screen keeps no state of its own apart from
 * the grid's scroll state. Three regions share index keys: 0 is the grid area, 1 the slider and 2
 * the time bar. For each of them, onScroll receives the window bounds under that index, and a
 * BringIntoViewRequester looked up under the same index is attached when the map has one.
 */
package com.sollazo.feature.apparentdiameters.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOInfoBanner
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.TimeControlBar
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.apparentdiameters.presentation.components.ObjectGrid
import com.sollazo.feature.apparentdiameters.presentation.model.ApparentDiametersUiState
import com.sollazo.mobileobservatory.R
import java.util.Locale

@Composable
internal fun ApparentDiametersScreen(
    state: ApparentDiametersUiState,
    onNavigateBack: () -> Unit,
    onFovChange: (Float) -> Unit,
    onObjectSelect: (Int) -> Unit,
    onInfoClick: () -> Unit,
    step: TimeStep,
    isRunning: Boolean,
    timeLabel: String,
    onTimeAdjust: (TimeAdjustment) -> Unit,
    onStepChange: (TimeStep, TimeStep) -> Unit,
    onPlayPause: () -> Unit,
    onSliderChange: (Float, Float, Float) -> Unit,
    onReset: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    onHelp: (() -> Unit)? = null,
    onScroll: (scrollY: Int, innerAppTopBar: Rect) -> Unit = { _, _ -> },
    onRetryClick: () -> Unit = {},
    bringIntoViewRequesters: Map<Int, BringIntoViewRequester> = emptyMap()
) {
    // Remembered at screen level rather than inside ObjectGrid, so the scroll position survives
    // while the grid leaves composition and the loading indicator is shown instead.
    val gridState = rememberLazyGridState()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.ApparentDiameters),
                subtitle = state.dateTime,
                secondaryLabel = state.location,
                showBackButton = true,
                onNavigationClick = onNavigateBack
            )
        },
        bottomBar = {
            Column {
                // FOV-Slider - mit BringIntoViewRequester für Instruction Mode
                FovSliderSection(
                    currentFovDegrees = state.currentFovDegrees,
                    sliderValue = state.sliderValue,
                    onValueChange = onFovChange,
                    modifier = (bringIntoViewRequesters[1]?.let { Modifier.bringIntoViewRequester(it) } ?: Modifier)
                        .onGloballyPositioned { onScroll(1, it.boundsInWindow()) }
                )
                // The time bar reports its bounds under index 2, and the requester with the same
                // key goes in as timeRowRequester instead of wrapping the whole bar.
                TimeControlBar(
                    step = step,
                    isActive = isRunning,
                    contentKind = timeLabel,
                    onTimeChange = onTimeAdjust,
                    onStepChange = onStepChange,
                    onPlay = onReset,
                    onSeek = onSliderChange,
                    onBack = onPlayPause,
                    onNowConfirm = onReset,
                    modifier = Modifier.onGloballyPositioned { onScroll(2, it.boundsInWindow()) },
                    timeRowRequester = bringIntoViewRequesters[2]
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top
        ) {
            // The banner is composed only while errorMessage is non-null; its action button
            // appears only when onHelp was supplied.
            if (state.errorMessage != null) {
                ErrorBanner(
                    message = state.errorMessage,
                    onAction = onHelp,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }

            // Info-Banner
            MOInfoBanner(
                visible = state.showInfoBanner,
                text = stringResource(R.string.apparent_diameters_info),
                onClose = onInfoClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp)
            )

            // weight(1f) gives this box whatever height the banners above leave, so the grid
            // shrinks while the error or info banner is visible.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .then(bringIntoViewRequesters[0]?.let { Modifier.bringIntoViewRequester(it) } ?: Modifier)
                    .onGloballyPositioned { onScroll(0, it.boundsInWindow()) }
            ) {
                // An empty object list is treated as still loading, so an empty result shows the
                // spinner rather than an empty grid.
                if (state.objects.isEmpty()) {
                    LoadingState()
                } else {
                    // Grid mit sichtbaren Objekten
                    ObjectGrid(
                        state = gridState,
                        list = state.objects,
                        onItemClick = onObjectSelect,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

/**
 * Renders the screen with a default UI state and no-op callbacks, leaving all optional parameters
 * at their defaults.
 */
@Composable
private fun ApparentDiametersScreenPreview() {
    MOTheme(false) {
        ApparentDiametersScreen(
            state = ApparentDiametersUiState(),
            onNavigateBack = {},
            onFovChange = {},
            onObjectSelect = {},
            onInfoClick = {},
            step = TimeStep.entries.first(),
            isRunning = false,
            timeLabel = "",
            onTimeAdjust = {},
            onStepChange = { _, _ -> },
            onPlayPause = {},
            onSliderChange = { _, _, _ -> },
            onReset = {},
            onRetry = {}
        )
    }
}

/**
 * The text takes all width left after the optional button, because weight(1f) is applied to the
 * text alone.
 */
@Composable
private fun ErrorBanner(
    message: String,
    onAction: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clip(androidx.compose.material3.MaterialTheme.shapes.medium)
            .background(androidx.compose.material3.MaterialTheme.colorScheme.errorContainer)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        Text(
            text = message,
            style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
            color = androidx.compose.material3.MaterialTheme.colorScheme.onErrorContainer,
            modifier = Modifier.weight(1f)
        )
        if (onAction != null) {
            androidx.compose.material3.TextButton(onClick = onAction) { Text("") }
        }
    }
}

/**
 * FOV-Slider Sektion.
 */
@Composable
private fun FovSliderSection(
    currentFovDegrees: Double,
    sliderValue: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    // A rectangular background in the theme colour keeps the grid from showing through behind the
    // slider in the bottom bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(androidx.compose.material3.MaterialTheme.colorScheme.background, androidx.compose.ui.graphics.RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Referenzwerte auf der Skala (in Grad)
        val referenceValues = listOf(5.0, 1.0, 10.0/60.0, 1.0/60.0, 10.0/3600.0, 1.0/3600.0)
        // The slider position is passed through unchanged, while the label shows
        // currentFovDegrees, so the caller is responsible for keeping the two consistent.
        val fovOffset = sliderValue

        // Tick positions and tick-label keys are built with the same expression, so each label key
        // matches a snap point exactly as a Float map key. They run from 5 degrees down to 1
        // arcsecond.
        val snapPoints = referenceValues.map { ApparentDiametersScale.diameterToPosition(it) / 1000f }
        val tickLabels = referenceValues.associate { (ApparentDiametersScale.diameterToPosition(it) / 1000f) to formatAngle(it) }

        // The slider works in a 0 to 1000 range, and changes go straight to onValueChange with no
        // conversion here.
        MOSlider(
            value = fovOffset,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0f..1000f,
            ticks = snapPoints,
            showLabels = true,
            valueLabel = { formatAngle(currentFovDegrees) },
            tickLabels = tickLabels
        )
    }
}

/**
 * Ladeanzeige.
 */
@Composable
private fun LoadingState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        CircularProgressIndicator(
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Formatiert einen Winkel in Grad/Arcmin/Arcsec für die Beschriftung.
 */
private fun formatAngle(degrees: Double): String {
    // Each branch picks the largest unit in which the value is at least 1. For example, 5.0 gives
    // "5.00°", 10/60 gives 10/60 × 60 = "10.0'", and 10/3600 falls below 1/60 and gives 10/3600 ×
    // 3600 = "10.0\"". Locale.US forces a dot as the decimal separator on every device.
    return when {
        degrees >= 1.0 -> "%.2f°".format(Locale.US, degrees)
        // The boundary belongs to arcminutes: exactly 1/60 degree prints "1.0'" rather than
        // "60.0\"".
        degrees >= 1.0/60.0 -> "%.1f'".format(Locale.US, degrees * 60.0)
        else -> "%.1f\"".format(Locale.US, degrees * 3600.0)
    }
}

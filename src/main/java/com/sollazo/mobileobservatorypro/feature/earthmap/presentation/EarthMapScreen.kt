/*
 * Shows an Earth map screen whose state comes from two view models and whose layout comes from a
 * stateless content composable. EarthMapScreen collects the map view model's uiState and three
 * time-control flows, then passes plain values and callbacks to EarthMapContent. Map gestures and
 * the reset action go back to EarthMapViewModel, and time-bar actions go to TimeControlViewModel.
 * Each new emission recomposes the content. EarthMapContent arranges a top bar, a time control bar
 * and a centre area, and it holds only the info dialog's visibility itself.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.sollazo.designsystem.component.MOAlertDialog
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.designsystem.component.TimeControlBar
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.components.EarthMapCanvas
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

/**
 * Earth map screen with a time control bar.
 */
@Composable
fun EarthMapScreen(
    viewModel: EarthMapViewModel = hiltViewModel(),
    timeControlViewModel: TimeControlViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onTitleTap: () -> Unit = {},
    onInfoTap: () -> Unit = {},
) {
    // collectAsState recomposes this screen each time a flow emits, so the fields read from
    // uiState below always come from its latest snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val timeStep by timeControlViewModel.timeStepFlow.collectAsState()
    val sliderEnabled by timeControlViewModel.sliderEnabledFlow.collectAsState()
    val timeText by timeControlViewModel.timeTextFlow.collectAsState()

    // The wiring adapts several signatures. A null timeText becomes an empty string. onReset
    // applies zoom 1 and then a zero offset. The slider callback passes on only its first argument
    // (dx). The timelapse always starts with 1f. onPlay goes to resetToNow and onStop goes to
    // toggleTimeAdvancement.
    EarthMapContent(
        dateTime = uiState.dateTime,
        location = uiState.location,
        mapData = uiState.mapData,
        bitmapDay = uiState.bitmapDay,
        bitmapNight = uiState.bitmapNight,
        satelliteIconBitmap = uiState.satelliteIconBitmap,
        moonPhaseBitmap = uiState.moonPhaseBitmap,
        isLoading = uiState.isLoading,
        showNight = uiState.showNight,
        isSimpleMode = uiState.isSimpleMode,
        zoomFactor = uiState.zoomFactor,
        offset = uiState.offset,
        error = uiState.error,
        timeStep = timeStep,
        sliderEnabled = sliderEnabled,
        timeText = timeText ?: "",
        onBack = onBack,
        onTitleTap = onTitleTap,
        onInfo = onInfoTap,
        onReset = { viewModel.setZoom(1f); viewModel.setOffset(Offset.Zero) },
        onZoomChange = viewModel::setZoom,
        onOffsetChange = viewModel::setOffset,
        onTimeAdjust = timeControlViewModel::adjustTime,
        onStepChange = timeControlViewModel::setTimeStep,
        onTimelapse = { timeControlViewModel.startTimelapse(1f) },
        onSliderChange = { dx, _, _ -> timeControlViewModel.onSliderDrag(dx) },
        onPlay = timeControlViewModel::resetToNow,
        onStop = timeControlViewModel::toggleTimeAdvancement
    )
}

/**
 * This composable holds no map or time state and renders only what it is given. onPlay and onStop
 * default to no-ops, so callers such as the preview can leave them out.
 */
@Composable
fun EarthMapContent(
    dateTime: String,
    location: String,
    mapData: EarthMapData?,
    bitmapDay: ImageBitmap?,
    bitmapNight: ImageBitmap?,
    satelliteIconBitmap: ImageBitmap?,
    moonPhaseBitmap: ImageBitmap?,
    isLoading: Boolean,
    showNight: Boolean,
    isSimpleMode: Boolean,
    zoomFactor: Float,
    offset: Offset,
    error: String?,
    timeStep: TimeStep,
    sliderEnabled: Boolean,
    timeText: String,
    onBack: () -> Unit,
    onTitleTap: () -> Unit,
    onInfo: () -> Unit,
    onReset: () -> Unit,
    onZoomChange: (Float) -> Unit,
    onOffsetChange: (Offset) -> Unit,
    onTimeAdjust: (TimeAdjustment) -> Unit,
    onStepChange: (TimeStep, TimeStep) -> Unit,
    onTimelapse: () -> Unit,
    onSliderChange: (Float, Float, Float) -> Unit,
    onPlay: () -> Unit = {},
    onStop: () -> Unit = {},
) {
    // Visibility of the info dialog, toggled by the info action button
    val showInfoDialog = remember { mutableStateOf(false) }

    // In the bottom bar, isActive is always false and visibility follows sliderEnabled. onStop is
    // passed as the bar's onBack and onTimelapse as its onPrompt. The info button first flips
    // showInfoDialog and then calls onInfo, so it opens or closes the dialog whatever the caller's
    // onInfo does.
    Scaffold(
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.EarthMap),
                subtitle = location,
                primaryLabel = dateTime,
                showBackButton = true,
                onNavigationClick = onBack,
                onTitleClick = onTitleTap,
                actions = {
                    IconButton(
                        onClick = { showInfoDialog.value = !showInfoDialog.value; onInfo() },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(painterResource(R.drawable.baseline_info_24), contentDescription = stringResource(R.string.earth_map_info_description))
                    }
                    IconButton(onClick = onReset) {
                        // Tapping this calls onReset; in EarthMapScreen that puts zoom back to 1
                        // and the offset back to Offset.Zero.
                        Icon(painterResource(R.drawable.baseline_restart_alt_24), contentDescription = stringResource(R.string.reset_default_zoom_and_posiiton))
                    }
                }
            )
        },
        bottomBar = {
            TimeControlBar(
                step = timeStep,
                isActive = false,
                contentKind = timeText,
                onTimeChange = onTimeAdjust,
                onStepChange = onStepChange,
                onPlay = onPlay,
                onSeek = onSliderChange,
                onBack = onStop,
                visible = sliderEnabled,
                onPrompt = onTimelapse,
            )
        }
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // The checks run in a fixed order: loading comes before error, and the canvas shows
            // only when neither applies. For example, if isLoading is true and error is non-null,
            // the spinner still shows and the error text stays hidden until loading ends.
            if (isLoading) {
                CircularProgressIndicator()
            } else if (error != null) {
                Text(text = error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyLarge)
            } else {
                // mapData may be null here, and the bitmaps are passed through as given. Zoom and
                // centre offset are read from the parameters. Changes are sent out through
                // onZoomChange and onOffsetChange, and in EarthMapScreen they reach the view model
                // and come back through uiState.
                EarthMapCanvas(
                    mapData = mapData,
                    surfaceBitmap = bitmapDay,
                    nightBitmap = bitmapNight,
                    moonPhaseBitmap = moonPhaseBitmap,
                    satelliteIconBitmap = satelliteIconBitmap,
                    showNight = showNight,
                    isSimpleMode = isSimpleMode,
                    zoom = zoomFactor,
                    centerOffset = offset,
                    onZoomChange = onZoomChange,
                    onOffsetChange = onOffsetChange
                )
            }
        }
    }

    // The dialog sits outside the Scaffold and is driven only by the local showInfoDialog flag.
    // Dismissing it and confirming it both set the flag to false. Its content can scroll within a
    // maximum height of 400.
    MOAlertDialog(
        isVisible = showInfoDialog.value,
        onDismiss = { showInfoDialog.value = false },
        title = stringResource(R.string.earth_map_info_title),
        subtitle = stringResource(R.string.earth_map_info_body),
        confirmText = stringResource(android.R.string.ok),
        onConfirm = { showInfoDialog.value = false },
        textAlign = TextAlign.Start,
        isScrollable = true,
        maxContentHeight = 400
    )
}

/**
 * The preview calls EarthMapContent directly, with no view models. It passes blank 1024x512 day
 * and night bitmaps, 1x1 icon bitmaps, null mapData and no-op callbacks, so it shows the layout
 * without real map data.
 */
@Preview(showSystemUi = true)
@Composable
fun EarthMapScreenPreview() {
    MOTheme {
        EarthMapContent(
            dateTime = "21 Mar 2026, 10:00",
            location = "Lat: 42.3, Lon: -71.0",
            mapData = null,
            bitmapDay = ImageBitmap(1024, 512),
            bitmapNight = ImageBitmap(1024, 512),
            satelliteIconBitmap = ImageBitmap(1, 1),
            moonPhaseBitmap = ImageBitmap(1, 1),
            isLoading = false,
            showNight = true,
            isSimpleMode = false,
            zoomFactor = 1.0f,
            offset = Offset.Zero,
            error = null,
            timeStep = TimeStep.HOURS,
            sliderEnabled = true,
            timeText = "21 Mar 2026, 10:00",
            onBack = {},
            onTitleTap = {},
            onInfo = {},
            onReset = {},
            onZoomChange = {},
            onOffsetChange = {},
            onTimeAdjust = {},
            onStepChange = { _, _ -> },
            onTimelapse = {},
            onSliderChange = { _, _, _ -> }
        )
    }
}

/*
 * A debug screen that drives OffscreenRenderTestViewModel. Sliders set the view direction and the
 * field of view, buttons step the time by hours or days or reset it, and Render asks the view
 * model for a bitmap of the sky that is shown below. The screen wrapper only collects state and
 * binds view-model methods. OffscreenRenderTestContent holds no state and takes every action as a
 * callback. Days are turned into hours before they reach the view model, so one day is
 * addHours(24).
 */
package com.sollazo.mobileobservatorypro.presentation.offscreentest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.mobileobservatory.R

/** Debug screen: renders the sky off screen at a chosen direction, field of view and time. */
@Composable
fun OffscreenRenderTestScreen(onBack: () -> Unit = {}, viewModel: OffscreenRenderTestViewModel = hiltViewModel()) {
    // Reading .value during composition still subscribes this composable, so it recomposes on
    // every new state.
    val state = viewModel.uiState.collectAsState().value
    MOScaffold(title = "Off-screen render test", onNavigationClick = onBack) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The arguments are positional, so their order must match the parameter list. The days
            // lambda fills onAddDays, so -1 becomes addHours(-24).
            OffscreenRenderTestContent(
                state,
                viewModel::setAzimuth,
                viewModel::setAltitude,
                viewModel::setFieldOfView,
                viewModel::renderSkyView,
                viewModel::addHours,
                { days -> viewModel.addHours(days * 24) },
                viewModel::resetToNow,
                viewModel::clearImage,
            )
        }
    }
}

/**
 * Holds no state of its own: every value comes from uiState and every change leaves through a
 * callback, so it can be driven by a hand-built OffscreenRenderTestUiState.
 */
@Composable
fun OffscreenRenderTestContent(
    uiState: OffscreenRenderTestUiState,
    onAzimuthChange: (Float) -> Unit,
    onAltitudeChange: (Float) -> Unit,
    onFieldOfViewChange: (Float) -> Unit,
    onRender: () -> Unit,
    onAddHours: (Int) -> Unit,
    onAddDays: (Int) -> Unit,
    onResetToNow: () -> Unit,
    onClearImage: () -> Unit,
) {
    // Scrolls vertically because the rendered image sits below all the controls and can reach past
    // the screen's bottom.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Shows currentDateTime exactly as the state formats it. The time buttons change it only
        // through the view model.
        Text(uiState.currentDateTime, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { onAddDays(-1) }, content = ComposableSingletonsOffscreenRenderTestScreenKt.minusOneDayText)
            OutlinedButton(onClick = { onAddHours(-1) }, content = ComposableSingletonsOffscreenRenderTestScreenKt.minusOneHourText)
            OutlinedButton(onClick = { onAddHours(1) }, content = ComposableSingletonsOffscreenRenderTestScreenKt.plusOneHourText)
            OutlinedButton(onClick = { onAddDays(1) }, content = ComposableSingletonsOffscreenRenderTestScreenKt.plusOneDayText)
        }
        OutlinedButton(onClick = onResetToNow, content = ComposableSingletonsOffscreenRenderTestScreenKt.resetToNowText)
        // format uses the device's default locale. %.0f rounds to whole degrees, so 123.6 shows as
        // "Azimuth 124°".
        Text("Azimuth %.0f°".format(uiState.azimuth))
        Slider(value = uiState.azimuth, onValueChange = onAzimuthChange, valueRange = 0f..360f)
        Text("Altitude %.0f°".format(uiState.altitude))
        // The range goes down to -90, so the direction can be set below the horizon.
        Slider(value = uiState.altitude, onValueChange = onAltitudeChange, valueRange = -90f..90f)
        Text("Vertical field of view %.0f°".format(uiState.fieldOfView))
        // The field of view starts at 1 degree and never reaches 0.
        Slider(value = uiState.fieldOfView, onValueChange = onFieldOfViewChange, valueRange = 1f..120f)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Disabled while isRendering is true, so this button cannot start a second render
            // while one is running.
            Button(onClick = onRender, enabled = !uiState.isRendering) { Text("Render") }
            OutlinedButton(onClick = onClearImage, content = ComposableSingletonsOffscreenRenderTestScreenKt.clearImageText)
        }
        // The spinner, the error and the image are checked one by one, so an error and an earlier
        // bitmap show together whenever the state holds both.
        if (uiState.isRendering) CircularProgressIndicator()
        uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Shown only once a bitmap exists, at full width. clearImage is what removes it.
        uiState.renderedBitmap?.let {
            Image(bitmap = it.asImageBitmap(), contentDescription = stringResource(R.string.SkyView), modifier = Modifier.fillMaxWidth())
        }
    }
}

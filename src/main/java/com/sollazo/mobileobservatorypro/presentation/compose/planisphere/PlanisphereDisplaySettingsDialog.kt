package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOSettingsItemFlat
import com.sollazo.mobileobservatory.R

/**
 * The DISPLAY_SETTINGS page of the planisphere settings sheet: the oversized Sun/Moon switch and
 * the drag sensitivity, both read from and written through [viewModel].
 */
@Composable
fun PlanisphereDisplaySettingsContent(
    viewModel: PlanisphereDisplaySettingsViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        MOSettingsItemFlat(
            title = stringResource(R.string.ShowOversizedSunMoon),
            subtitle = stringResource(R.string.ShowOversizedSunMoonDescription),
            checked = uiState.showOversizedSunMoon,
            onCheckedChange = viewModel::setShowOversizedSunMoon,
        )
        Text(text = stringResource(R.string.PreferenceDragSensitivity))
        // The view model clamps to the engine's 0.5..5.0, i.e. 0.25..2.5 on this scale.
        Slider(
            value = uiState.dragSensitivity,
            onValueChange = viewModel::setDragSensitivity,
            valueRange = 0.25f..2.5f,
        )
    }
}

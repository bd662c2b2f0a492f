/*
 * Three private composables that pass view model state and callbacks into UI components for the 3D
 * solar system screen. The legend overlay reads satellite settings from the solar system state and
 * sends group toggles back to its view model. The settings sheet joins state from two view models
 * into one menu. The search overlay writes each typed query into a shared string state. Callbacks
 * are wrapped in remember so they stay the same object across recompositions.
 */
package com.sollazo.mobileobservatorypro.navigation

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DObjectPopupLegacyStyle
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheet
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheet
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheet
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsUiState
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenu
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSatelliteLegendOverlay
import java.util.Locale

// Private composable helpers of the navigation graph for the 3D solar system screen:
// the satellite legend, the settings menu, the search sheet and the selected object
// panel with its popups.

@Composable
private fun SolarSystem3DScreen(
    solarSystem3DViewModel: SolarSystem3DViewModel,
    uiState: State<SolarSystem3DUiState>,
) {
    // Reading uiState.value during composition makes this composable recompose whenever the solar
    // system state changes.
    val satelliteSettings = uiState.value.satelliteSettings
    // The remember is keyed on the view model, so the bound reference is only rebuilt when a
    // different view model is passed in.
    val onSatelliteGroupToggled = remember(solarSystem3DViewModel) {
        solarSystem3DViewModel::toggleSatelliteGroup
    }

    SolarSystem3DSatelliteLegendOverlay(
        satelliteSettings = satelliteSettings,
        onSatelliteGroupToggled = onSatelliteGroupToggled,
    )
}

@Composable
private fun SolarSystem3DSettingsSheet(
    solarSystem3DViewModel: SolarSystem3DViewModel,
    artificialSatellitesSettingsViewModel: ArtificialSatellitesSettingsViewModel,
    bubbleAnchor: MutableState<Rect?>,
    uiState: State<ArtificialSatellitesSettingsUiState>,
    solarSystemUiState: State<SolarSystem3DUiState>,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onClosed: () -> Unit,
) {
    // The lambda captures the bubbleAnchor passed at the first composition. Only a change of view
    // model rebuilds it, so a later, different anchor state would not be seen.
    val onToggleAllSatelliteGroups = remember(solarSystem3DViewModel) {
        {
            // The anchor is set to null before the toggle runs, so any rect stored there is
            // cleared ahead of the group change.
            bubbleAnchor.value = null
            solarSystem3DViewModel.toggleAllSatelliteGroups()
        }
    }
    // The switch values come from two sources: artificial satellites from the settings view model,
    // and realistic view, orbits and top-view lock from the solar system view model.
    SolarSystem3DSettingsMenu(
        visible = visible,
        onDismissRequest = onDismissRequest,
        onClosed = onClosed,
        onToggleAllSatelliteGroups = onToggleAllSatelliteGroups,
        showArtificialSatellites = uiState.value.showArtificialSatellites,
        onShowArtificialSatellitesChanged = remember(artificialSatellitesSettingsViewModel) {
            // This remember is keyed on the settings view model, not the solar system one, because
            // that is the object the reference is bound to.
            artificialSatellitesSettingsViewModel::updateShowArtificialSatellites
        },
        showRealisticView = solarSystemUiState.value.showRealisticView,
        onShowRealisticViewChanged = remember(solarSystem3DViewModel) {
            solarSystem3DViewModel::toggleShowRealisticView
        },
        showOrbits = solarSystemUiState.value.showOrbits,
        onShowOrbitsChanged = remember(solarSystem3DViewModel) {
            solarSystem3DViewModel::toggleShowOrbits
        },
        lockTopView = solarSystemUiState.value.isLockTopView,
        onLockTopViewChanged = remember(solarSystem3DViewModel) {
            solarSystem3DViewModel::toggleLockTopView
        },
    )
}

@Composable
private fun SearchSheetOverlay(
    searchQuery: MutableState<String>,
    visible: Boolean,
    onDismissRequest: () -> Unit,
) {
    // When not visible, nothing is composed, so the sheet leaves composition and loses any state
    // it remembered.
    if (!visible) return

    // isOnline is always true here. The query lambda is remembered without keys, so it keeps
    // writing to the searchQuery given at the first composition.
    SearchBottomSheet(
        onDismiss = onDismissRequest,
        isOnline = true,
        onQueryChanged = remember { { query: String -> searchQuery.value = query } },
    )
}

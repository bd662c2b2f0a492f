/*
 * Presents the 3D solar system's display options as a tabbed bottom sheet of switches, one page
 * per SolarSystem3DSettingsCategory. Most switches go through the local toggle lambda. It first
 * updates the view model's mutable UI state, so the view reacts at once, and then writes the same
 * boolean into the view model's preferences. The artificial-satellite switch goes through
 * ArtificialSatellitesSettingsViewModel instead, and the satellite-groups button calls the view
 * model directly. The reset page deletes every key that toggle writes and then asks the view model
 * to load its settings again.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOBottomSheet
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import kotlinx.coroutines.flow.update

/**
 * The 3D solar system's settings sheet: one tab per [SolarSystem3DSettingsCategory], opened on
 * [initialCategory]. Each switch changes the view model's state at once and stores the value
 * under the preference key [SolarSystem3DViewModel.loadSettings] reads; [onCategoryChange] hears
 * which page the user moved to.
 */
@Composable
fun SolarSystem3DSettingsBottomSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    initialCategory: SolarSystem3DSettingsCategory = SolarSystem3DSettingsCategory.CELESTIAL_OBJECTS,
    viewModel: SolarSystem3DViewModel = hiltViewModel(),
    satellitesSettingsViewModel: ArtificialSatellitesSettingsViewModel = hiltViewModel(),
    onCategoryChange: (SolarSystem3DSettingsCategory) -> Unit = {},
) {
    // Only the initial value comes from initialCategory. After recreation the saved selection
    // wins, and a new initialCategory is ignored.
    var selected by rememberSaveable { mutableStateOf(initialCategory) }
    // Collected once, outside the page switch, so every page reads the same snapshot and
    // recomposes on any change to the 3D state.
    val state by viewModel.uiState.collectAsState()
    MOBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = stringResource(R.string.Settings),
        heightFraction = 0.6f,
    ) {
        // The ordinal works as the tab index because allCategories is entries in declaration
        // order.
        ScrollableTabRow(selectedTabIndex = selected.ordinal) {
            SolarSystem3DSettingsCategory.allCategories.forEach { entry ->
                Tab(
                    selected = entry == selected,
                    onClick = {
                        selected = entry
                        onCategoryChange(entry)
                    },
                    text = { Text(stringResource(entry.titleResId)) },
                    icon = { Icon(painterResource(entry.iconResId), contentDescription = null) },
                )
            }
        }
        // Takes the preference key, the new value and a receiver lambda that copies the state with
        // that value. The state is updated first, so the switch shows the change on the next
        // frame. The KTX edit then applies asynchronously by default. Example:
        // toggle("ShowCometsNewSolarSystemOpenGLView", false) { v -> copy(showComets = v) } sets
        // showComets to false in the flow and stores false under that key.
        val toggle = { key: String, value: Boolean, change: SolarSystem3DUiState.(Boolean) -> SolarSystem3DUiState ->
            viewModel.mutableUiState.update { it.change(value) }
            viewModel.preferences.edit { putBoolean(key, value) }
        }
        // Each key passed to toggle must be the key loadSettings reads for the same field. It must
        // also be listed in restoreDefaults, or a reset leaves that setting in place.
        when (selected) {
            SolarSystem3DSettingsCategory.CELESTIAL_OBJECTS -> {
                // The key names follow no single pattern: some carry a v4_ prefix and others end
                // in NewSolarSystemOpenGLView. Each key must therefore be copied exactly,
                // character for character.
                SettingSwitch(R.string.AllPlanets, state.showAllPlanets) { toggle("v4_show_all_planets_solarsystem3d", it) { v -> copy(showAllPlanets = v) } }
                SettingSwitch(R.string.Moons, state.showMoons) { toggle("v4_show_moons_solarsystem3d", it) { v -> copy(showMoons = v) } }
                SettingSwitch(R.string.MinorPlanets, state.showMinorPlanets) { toggle("ShowMinorPlanetsNewSolarSystemOpenGLView", it) { v -> copy(showMinorPlanets = v) } }
                SettingSwitch(R.string.Comets, state.showComets) { toggle("ShowCometsNewSolarSystemOpenGLView", it) { v -> copy(showComets = v) } }
                SettingSwitch(R.string.Stars, state.showStars) { toggle("ShowStarsNewSolarSystemOpenGLView", it) { v -> copy(showStars = v) } }
                SettingSwitch(R.string.MilkyWay, state.showMilkyWay) { toggle("ShowMilkyWayNewSolarSystemOpenGLView", it) { v -> copy(showMilkyWay = v) } }
                SettingSwitch(R.string.DisplayConstellationArts, state.showConstellationArts) { toggle("ShowConstellationArtsNewSolarSystemOpenGLView", it) { v -> copy(showConstellationArts = v) } }
            }
            SolarSystem3DSettingsCategory.VISUAL_EFFECTS -> {
                SettingSwitch(R.string.ShowOrbits, state.showOrbits) { toggle("ShowOrbitsNewSolarSystemOpenGLView", it) { v -> copy(showOrbits = v) } }
                SettingSwitch(R.string.Labels, state.showLabels) { toggle("ShowLabelsNewSolarSystemOpenGLView", it) { v -> copy(showLabels = v) } }
                SettingSwitch(R.string.PlanetNames, state.showPlanetNames) { toggle("v4_show_planet_names_solarsystem3d", it) { v -> copy(showPlanetNames = v) } }
                SettingSwitch(R.string.SunFlare, state.showSunFlare) { toggle("ShowSolarFlareNewSolarSystemOpenGLView", it) { v -> copy(showSunFlare = v) } }
                SettingSwitch(R.string.RealisticView, state.showRealisticView) { toggle("RealisticViewNewSolarSystemOpenGLView", it) { v -> copy(showRealisticView = v) } }
                SettingSwitch(R.string.LockTopDownView, state.isLockTopView) { toggle("LockTopDownViewNewSolarSystemOpenGLView", it) { v -> copy(isLockTopView = v) } }
            }
            SolarSystem3DSettingsCategory.SATELLITES -> {
                // Collected only while the SATELLITES page is composed, because it sits inside
                // this branch.
                val satellites by satellitesSettingsViewModel.uiState.collectAsState()
                // This switch does not go through toggle. Its value is read from the satellites
                // settings view model and sent back to it, never to this sheet's preferences.
                SettingSwitch(R.string.ArtificialSatellites, satellites.showArtificialSatellites, satellitesSettingsViewModel::updateShowArtificialSatellites)
                SettingSwitch(R.string.SatelliteLabels, state.showSatelliteLabels) { toggle("ShowEarthSatelliteLabelsNewSolarSystemOpenGLView", it) { v -> copy(showSatelliteLabels = v) } }
                SettingSwitch(R.string.SatelliteSunlightBrightness, state.showSatelliteSunlightBrightness) { toggle("SatelliteSunlightBrightnessNewSolarSystemOpenGLView", it) { v -> copy(showSatelliteSunlightBrightness = v) } }
                // A single call that acts on all satellite groups. This sheet holds no state for
                // the button, so its effect shows only through the view model.
                OutlinedButton(onClick = viewModel::toggleAllSatelliteGroups, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.AllSatelliteGroups))
                }
            }
            // The order matters. The keys are removed first, then loadSettings reads the
            // preferences again; apply updates the in-memory preferences at once, so the reload
            // sees the removals. The artificial-satellites switch is not among the removed keys
            // and is not reset here.
            SolarSystem3DSettingsCategory.RESET_DEFAULTS ->
                OutlinedButton(
                    onClick = {
                        viewModel.preferences.edit { restoreDefaults(this) }
                        viewModel.loadSettings()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    content = restoreDefaultsLabel,
                )
        }
    }
}

/** The keys this sheet writes: removing them makes loadSettings fall back to its defaults. */
private fun restoreDefaults(editor: SharedPreferences.Editor) {
    // Fifteen keys, exactly the set that the switches above write through toggle. A key added to a
    // page must be added here too.
    listOf(
        "v4_show_all_planets_solarsystem3d", "v4_show_moons_solarsystem3d", "ShowMinorPlanetsNewSolarSystemOpenGLView",
        "ShowCometsNewSolarSystemOpenGLView", "ShowStarsNewSolarSystemOpenGLView", "ShowMilkyWayNewSolarSystemOpenGLView",
        "ShowConstellationArtsNewSolarSystemOpenGLView", "ShowOrbitsNewSolarSystemOpenGLView", "ShowLabelsNewSolarSystemOpenGLView",
        "v4_show_planet_names_solarsystem3d", "ShowSolarFlareNewSolarSystemOpenGLView", "RealisticViewNewSolarSystemOpenGLView",
        "LockTopDownViewNewSolarSystemOpenGLView", "ShowEarthSatelliteLabelsNewSolarSystemOpenGLView",
        "SatelliteSunlightBrightnessNewSolarSystemOpenGLView",
    ).forEach { editor.remove(it) }
}

/**
 * One labelled switch row. The title's weight takes all the leftover width, which pushes the
 * switch to the row's end.
 */
@Composable
private fun SettingSwitch(titleResId: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(titleResId), modifier = Modifier.weight(1f))
        // The switch is controlled: it shows checked from state and moves only once
        // onCheckedChange has changed that state.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

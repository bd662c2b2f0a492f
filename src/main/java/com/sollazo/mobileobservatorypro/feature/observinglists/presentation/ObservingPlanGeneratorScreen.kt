/*
 * Renders the observing-plan generator as a wizard, showing one step at a time from the view
 * model's state and sending every user action straight back to the view model. The screen collects
 * uiState, chooses the step composable from currentStep, and builds the footer buttons from the
 * mode and step together. One-off events are gathered by collectPlanEvents in a LaunchedEffect
 * that also holds the snackbar host and the save callback. The system back gesture and the
 * navigation icon both step back through the wizard; only on the first step does the navigation
 * icon leave the screen through onBack.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.MoonlightPreference
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingHorizonMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingObjectFamily
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset

/** An enum constant as a label ("FULL_NIGHT" -> "Full night") where the sources hold no string for it. */
private fun Enum<*>.label(): String = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

/** The string of an object family. */
internal fun familyLabelRes(family: ObservingObjectFamily): Int = when (family) {
    // The when has no else branch, so a new ObservingObjectFamily constant fails to compile until
    // it is mapped to a string here.
    ObservingObjectFamily.PLANETS_AND_MOON -> R.string.observing_plan_generator_family_planets
    ObservingObjectFamily.DWARF_PLANETS -> R.string.observing_plan_generator_family_dwarf_planets
    ObservingObjectFamily.NATURAL_SATELLITES -> R.string.observing_plan_generator_family_natural_satellites
    ObservingObjectFamily.MINOR_PLANETS -> R.string.observing_plan_generator_family_minor_planets
    ObservingObjectFamily.COMETS -> R.string.observing_plan_generator_family_comets
    ObservingObjectFamily.INTERSTELLAR_OBJECTS -> R.string.observing_plan_generator_family_interstellar_objects
    ObservingObjectFamily.METEOR_SHOWERS -> R.string.observing_plan_generator_family_meteor_showers
    ObservingObjectFamily.SATELLITES -> R.string.observing_plan_generator_family_satellites
    ObservingObjectFamily.BRIGHT_STARS -> R.string.observing_plan_generator_family_bright_stars
    ObservingObjectFamily.DOUBLE_STARS -> R.string.observing_plan_generator_family_double_stars
    ObservingObjectFamily.VARIABLE_STARS -> R.string.observing_plan_generator_family_variable_stars
    ObservingObjectFamily.CONSTELLATIONS -> R.string.observing_plan_generator_family_constellations
    ObservingObjectFamily.ASTERISMS -> R.string.observing_plan_generator_family_asterisms
    ObservingObjectFamily.MESSIER -> R.string.observing_plan_generator_family_messier
    ObservingObjectFamily.CALDWELL -> R.string.observing_plan_generator_family_caldwell
    ObservingObjectFamily.HIDDEN_TREASURES -> R.string.observing_plan_generator_family_hidden_treasures
    ObservingObjectFamily.OPEN_CLUSTERS -> R.string.observing_plan_generator_family_open_clusters
    ObservingObjectFamily.GLOBULAR_CLUSTERS -> R.string.observing_plan_generator_family_globular_clusters
    ObservingObjectFamily.NEBULAE -> R.string.observing_plan_generator_family_nebulae
    ObservingObjectFamily.GALAXIES -> R.string.observing_plan_generator_family_galaxies
}

/**
 * The observing-plan generator: a wizard over place, session, object types and conditions that
 * generates a plan (AUTO) or starts an empty one (CUSTOM, route argument mode=custom), then saves
 * it as an observing list; [onSaveSelection] gets the saved list's id and name.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ObservingPlanGeneratorScreen(
    onBack: () -> Unit,
    onSaveSelection: (Long, String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ObservingPlanGeneratorViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on each new state; every read below goes through this
    // one snapshot.
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the view model, so the collector starts once, restarts only if a different view
    // model instance is passed, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) { collectPlanEvents(viewModel, snackbarHostState, onSaveSelection) }

    // The first wizard step is LOCATION, which decides both the back behaviour and whether the
    // Back button is shown.
    val isFirstStep = state.currentStep == ObservingPlanGeneratorStep.LOCATION
    // Disabled on the first step so the system back press falls through to the enclosing
    // navigation and leaves the screen; on later steps it moves one step back instead.
    BackHandler(enabled = !isFirstStep) { viewModel.goToPreviousStep() }

    // The subtitle names the current step through stepLabelRes. The navigation click matches
    // BackHandler: it leaves on LOCATION and steps back elsewhere.
    MOScaffold(
        title = stringResource(R.string.observing_plan_generator_screen_title),
        subtitle = stringResource(stepLabelRes(state.currentStep)),
        modifier = modifier,
        onNavigationClick = { if (isFirstStep) onBack() else viewModel.goToPreviousStep() },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // An error message, when present, sits above the step content on every step.
            state.errorMessage?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
            }
            // Each step composable gets the whole state and the view model, reads the fields it
            // needs and calls the view model's setters directly.
            when (state.currentStep) {
                ObservingPlanGeneratorStep.LOCATION -> LocationStep(state, viewModel)
                ObservingPlanGeneratorStep.SESSION -> SessionStep(state, viewModel)
                ObservingPlanGeneratorStep.OBJECT_TYPES -> ObjectTypesStep(state, viewModel)
                ObservingPlanGeneratorStep.CONDITIONS -> ConditionsStep(state, viewModel)
                ObservingPlanGeneratorStep.REVIEW -> ReviewStep(state, viewModel)
            }
            // generatingProgressPercent is a 0–100 value, and the indicator wants a fraction, so
            // 45 becomes 0.45. Cancel stays reachable for as long as isGenerating is true.
            if (state.isGenerating) {
                LinearProgressIndicator(progress = { state.generatingProgressPercent / 100f }, modifier = Modifier.fillMaxWidth())
                TextButton(onClick = viewModel::cancelGeneration) { Text(stringResource(R.string.Cancel)) }
            }
            HorizontalDivider()
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (!isFirstStep) {
                    OutlinedButton(onClick = viewModel::goToPreviousStep) { Text(stringResource(R.string.observing_plan_generator_back)) }
                }
                Spacer(Modifier.weight(1f))
                // Generate is offered only in AUTO mode and only on CONDITIONS or REVIEW, so a
                // plan can be regenerated from the review step. It is disabled while a run is in
                // progress so that runs cannot overlap.
                val generates = state.mode == ObservingPlanGeneratorMode.AUTO &&
                    (state.currentStep == ObservingPlanGeneratorStep.CONDITIONS || state.currentStep == ObservingPlanGeneratorStep.REVIEW)
                if (generates) {
                    Button(onClick = viewModel::startGeneration, enabled = !state.isGenerating) {
                        Text(stringResource(R.string.observing_plan_generator_generate))
                    }
                }
                // Footer cases: REVIEW always shows Save, plus Generate in AUTO. CONDITIONS shows
                // only Generate in AUTO and only Next in CUSTOM. Every other step shows Next. Save
                // is disabled while a save or a generation is running.
                if (state.currentStep == ObservingPlanGeneratorStep.REVIEW) {
                    Button(onClick = viewModel::savePlan, enabled = !state.isSaving && !state.isGenerating) { Text(stringResource(R.string.Save)) }
                } else if (state.currentStep != ObservingPlanGeneratorStep.CONDITIONS || state.mode == ObservingPlanGeneratorMode.CUSTOM) {
                    Button(onClick = viewModel::goToNextStep) { Text(stringResource(R.string.Next)) }
                }
            }
        }
    }
}

/**
 * Maps each step to its subtitle string; the when is exhaustive, so a new step needs a string
 * here.
 */
private fun stepLabelRes(step: ObservingPlanGeneratorStep): Int = when (step) {
    ObservingPlanGeneratorStep.LOCATION -> R.string.observing_plan_generator_step_location
    ObservingPlanGeneratorStep.SESSION -> R.string.observing_plan_generator_step_session
    ObservingPlanGeneratorStep.OBJECT_TYPES -> R.string.observing_plan_generator_step_object_types
    ObservingPlanGeneratorStep.CONDITIONS -> R.string.observing_plan_generator_step_conditions
    ObservingPlanGeneratorStep.REVIEW -> R.string.observing_plan_generator_step_review
}

/**
 * One selectable location line: the whole row width takes the tap, and the selected location is
 * shown in bold.
 */
@Composable
private fun LocationRow(location: UserLocation, selected: Boolean, onClick: () -> Unit) {
    Text(
        location.name,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
    )
}

@Composable
private fun LocationStep(state: ObservingPlanGeneratorUiState, viewModel: ObservingPlanGeneratorViewModel) {
    // Headline shows the chosen location's name, or a prompt when selectedLocation is null.
    Text(state.selectedLocation?.name ?: stringResource(R.string.observing_plan_generator_select_location_required), style = MaterialTheme.typography.titleMedium)
    OutlinedTextField(
        value = state.locationSearchQuery,
        onValueChange = viewModel::setLocationSearchQuery,
        label = { Text(stringResource(R.string.Search)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
    // Shows an indeterminate bar for as long as a location search is running.
    if (state.isLocationSearchRunning) LinearProgressIndicator(Modifier.fillMaxWidth())
    // Search results are shown when there are any; otherwise the recent locations are shown. As a
    // result, an empty query and a search with no hits both fall back to the recents. The selected
    // row is found with UserLocation equality.
    val shown = state.locationSearchResults.ifEmpty { state.recentLocations }
    shown.forEach { location ->
        LocationRow(location, selected = location == state.selectedLocation) { viewModel.selectLocation(location) }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SessionStep(state: ObservingPlanGeneratorUiState, viewModel: ObservingPlanGeneratorViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The arrows move the session date by exactly one day per tap through setSelectedDate,
        // with no bound in either direction.
        TextButton(onClick = { viewModel.setSelectedDate(state.selectedDate.minusDays(1)) }) { Text("<") }
        Text(state.selectedDate.toString(), style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = { viewModel.setSelectedDate(state.selectedDate.plusDays(1)) }) { Text(">") }
    }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The chips come from this fixed list of three presets rather than from the enum's
        // entries, so only these presets can be picked here.
        listOf(ObservingSessionPreset.EVENING, ObservingSessionPreset.FULL_NIGHT, ObservingSessionPreset.PREDAWN).forEach { preset ->
            FilterChip(
                selected = state.sessionPreset == preset,
                onClick = { viewModel.setSessionPreset(preset) },
                label = { Text(stringResource(sessionLabelRes(preset))) },
            )
        }
    }
    // The session's time range is shown only when the state supplies text for it.
    state.sessionTimeRangeText?.let { Text(it) }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ObjectTypesStep(state: ObservingPlanGeneratorUiState, viewModel: ObservingPlanGeneratorViewModel) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Every preset gets a chip, CUSTOM included. ALL_OBJECTS uses a string resource, and the
        // rest use Enum.label, e.g. PLANETS_ONLY becomes "Planets only".
        ObservingPlanObjectTypePreset.entries.forEach { preset ->
            FilterChip(
                selected = state.objectTypePreset == preset,
                onClick = { viewModel.setObjectTypePreset(preset) },
                label = { Text(if (preset == ObservingPlanObjectTypePreset.ALL_OBJECTS) stringResource(R.string.observing_plan_generator_preset_all) else preset.label()) },
            )
        }
    }
    // Chip selection comes from resolveFamilies, so it follows the chosen preset and any toggles
    // rather than a separate set kept here.
    val families = state.resolveFamilies()
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // SATELLITES is never offered as a chip, so it cannot be toggled on this step, even if the
        // resolved families contain it.
        ObservingObjectFamily.entries.filter { it != ObservingObjectFamily.SATELLITES }.forEach { family ->
            FilterChip(
                selected = family in families,
                onClick = { viewModel.toggleFamily(family) },
                label = { Text(stringResource(familyLabelRes(family))) },
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ConditionsStep(state: ObservingPlanGeneratorUiState, viewModel: ObservingPlanGeneratorViewModel) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // One chip per equipment mode. The label when is exhaustive, so a new mode needs a string
        // here.
        ObservingEquipmentMode.entries.forEach { mode ->
            FilterChip(
                selected = state.equipmentMode == mode,
                onClick = { viewModel.setEquipmentMode(mode) },
                label = {
                    Text(stringResource(when (mode) {
                        ObservingEquipmentMode.UNAIDED_EYE -> R.string.observing_plan_generator_equipment_unaided
                        ObservingEquipmentMode.BINOCULARS -> R.string.observing_plan_generator_equipment_binoculars
                        ObservingEquipmentMode.TELESCOPE -> R.string.observing_plan_generator_equipment_telescope
                    }))
                },
            )
        }
    }
    // Only the owned equipment of the chosen mode is listed, with the selected item shown in bold
    // by id match. Unaided eye lists nothing.
    when (state.equipmentMode) {
        ObservingEquipmentMode.TELESCOPE -> state.availableTelescopes.forEach { telescope ->
            Text(
                telescope.name,
                fontWeight = if (telescope.id == state.selectedTelescopeId) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().clickable { viewModel.setSelectedTelescopeId(telescope.id) }.padding(vertical = 6.dp),
            )
        }
        ObservingEquipmentMode.BINOCULARS -> state.availableBinoculars.forEach { binoculars ->
            Text(
                binoculars.name,
                fontWeight = if (binoculars.id == state.selectedBinocularsId) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.fillMaxWidth().clickable { viewModel.setSelectedBinocularsId(binoculars.id) }.padding(vertical = 6.dp),
            )
        }
        ObservingEquipmentMode.UNAIDED_EYE -> Unit
    }
    Text(stringResource(R.string.Horizon))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ObservingHorizonMode.entries.forEach { mode ->
            FilterChip(selected = state.horizonMode == mode, onClick = { viewModel.setHorizonMode(mode) }, label = { Text(mode.label()) })
        }
    }
    // The label shows the current Bortle class as a format argument of the string resource.
    Text(stringResource(R.string.observing_plan_generator_bortle, state.bortleClass))
    // A range of 1 to 9 with 7 steps gives nine stops, so the slider only yields the whole classes
    // 1 through 9 and toInt loses nothing.
    Slider(value = state.bortleClass.toFloat(), onValueChange = { viewModel.setBortleClass(it.toInt()) }, valueRange = 1f..9f, steps = 7)
    Text(stringResource(R.string.observing_plan_generator_min_altitude, state.minAltitudeDeg))
    // This slider has no steps, so it reports fractional values that toInt truncates, e.g. 12.8
    // becomes 12°. The value 50 is reached only at the far end of the track.
    Slider(value = state.minAltitudeDeg.toFloat(), onValueChange = { viewModel.setMinAltitudeDeg(it.toInt()) }, valueRange = 5f..50f)
    Text(stringResource(R.string.Moon))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        MoonlightPreference.entries.forEach { preference ->
            FilterChip(
                selected = state.moonlightPreference == preference,
                onClick = { viewModel.setMoonlightPreference(preference) },
                label = { Text(preference.label()) },
            )
        }
    }
    // Shows the requested number of objects that the slider below sets.
    Text(stringResource(R.string.observing_plan_generator_target_count, state.targetObjectCount))
    // This slider is continuous like the altitude slider: values from 5 to 60 are truncated, so
    // 17.9 sends 17.
    Slider(value = state.targetObjectCount.toFloat(), onValueChange = { viewModel.setTargetObjectCount(it.toInt()) }, valueRange = 5f..60f)
}

@Composable
private fun ReviewStep(state: ObservingPlanGeneratorUiState, viewModel: ObservingPlanGeneratorViewModel) {
    // Title and description are edited in the view model state on each keystroke, so the Save
    // button reads them from there.
    OutlinedTextField(
        value = state.draftTitle,
        onValueChange = viewModel::setDraftTitle,
        label = { Text(stringResource(R.string.Title)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
        value = state.draftDescription,
        onValueChange = viewModel::setDraftDescription,
        label = { Text(stringResource(R.string.Description)) },
        modifier = Modifier.fillMaxWidth(),
    )
    // Nothing is listed while generatedDraft is null. Each item can be removed by its objectId
    // through removeDraftItem.
    state.generatedDraft?.items?.forEach { item ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.objectName, style = MaterialTheme.typography.titleMedium)
                // The secondary line joins the item's type label and the reason it was chosen with
                // a middle dot.
                Text("${item.objectTypeLabel} · ${item.reason}", style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = { viewModel.removeDraftItem(item.objectId) }) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.remove))
            }
        }
    }
    Spacer(Modifier.height(8.dp))
}

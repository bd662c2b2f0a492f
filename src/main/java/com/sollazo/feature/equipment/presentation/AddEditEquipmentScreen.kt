package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.launch

/**
 * The add/edit form of one piece of equipment. The kind and the item to edit are set on the view
 * model by the caller (resetForType / initForEdit*); Save writes through the view model and calls
 * [onSaved] only when it succeeded, a failed validation keeps the form open and marks the required fields left empty.
 */
@Composable
fun AddEditEquipmentScreen(
    onNavigateBack: () -> Unit,
    onSaved: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AddEditEquipmentViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    var missing by remember { mutableStateOf(false) }
    val edit: ((AddEditEquipmentUiState) -> AddEditEquipmentUiState) -> Unit = viewModel::updateState
    LaunchedEffect(state.equipmentType) { viewModel.loadInitialPresets() }

    MOScaffold(
        title = stringResource(R.string.equipment_add_equipment),
        modifier = modifier,
        onNavigationClick = onNavigateBack,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = stringResource(R.string.equipment_entry_hint))
            if (!state.isEditing) {
                PresetPicker(viewModel, state, edit)
            }
            TextEntry(R.string.equipment_name, state.name, required = missing) { v -> edit { it.copy(name = v) } }
            TextEntry(R.string.equipment_brand, state.brand) { v -> edit { it.copy(brand = v) } }
            when (state.equipmentType) {
                EquipmentType.TELESCOPE -> {
                    NumberEntry(R.string.equipment_aperture_mm, state.apertureMm, missing) { v -> edit { it.copy(apertureMm = v) } }
                    NumberEntry(R.string.equipment_focal_length_mm, state.focalLengthMm, missing) { v -> edit { it.copy(focalLengthMm = v) } }
                    TextEntry(R.string.equipment_optical_design, state.opticalDesign) { v -> edit { it.copy(opticalDesign = v) } }
                    TextEntry(R.string.equipment_mount_type, state.mountType) { v -> edit { it.copy(mountType = v) } }
                    SwitchEntry(R.string.equipment_goto, state.isGoTo) { v -> edit { it.copy(isGoTo = v) } }
                }
                EquipmentType.EYEPIECE -> {
                    NumberEntry(R.string.equipment_focal_length_mm, state.focalLengthMm, missing) { v -> edit { it.copy(focalLengthMm = v) } }
                    NumberEntry(R.string.equipment_apparent_fov, state.apparentFovDegrees, missing) { v -> edit { it.copy(apparentFovDegrees = v) } }
                    TextEntry(R.string.equipment_design_type, state.designType) { v -> edit { it.copy(designType = v) } }
                    NumberEntry(R.string.equipment_barrel_size, state.barrelSizeInch) { v -> edit { it.copy(barrelSizeInch = v) } }
                    NumberEntry(R.string.equipment_eye_relief, state.eyeReliefMm) { v -> edit { it.copy(eyeReliefMm = v) } }
                }
                EquipmentType.BINOCULARS -> {
                    NumberEntry(R.string.equipment_magnification, state.magnification, missing) { v -> edit { it.copy(magnification = v) } }
                    NumberEntry(R.string.equipment_objective_mm, state.objectiveDiameterMm, missing) { v -> edit { it.copy(objectiveDiameterMm = v) } }
                    NumberEntry(R.string.equipment_true_fov_degrees, state.trueFovDegrees) { v -> edit { it.copy(trueFovDegrees = v) } }
                    NumberEntry(R.string.equipment_eye_relief, state.eyeReliefMm) { v -> edit { it.copy(eyeReliefMm = v) } }
                    SwitchEntry(R.string.equipment_image_stabilized, state.isImageStabilized) { v -> edit { it.copy(isImageStabilized = v) } }
                }
                EquipmentType.CAMERA -> {
                    NumberEntry(R.string.equipment_sensor_width, state.sensorWidthMm, missing) { v -> edit { it.copy(sensorWidthMm = v) } }
                    NumberEntry(R.string.equipment_sensor_height, state.sensorHeightMm, missing) { v -> edit { it.copy(sensorHeightMm = v) } }
                    NumberEntry(R.string.equipment_resolution, state.resolutionMpx, missing) { v -> edit { it.copy(resolutionMpx = v) } }
                    NumberEntry(R.string.equipment_pixel_size, state.pixelSizeMicrons) { v -> edit { it.copy(pixelSizeMicrons = v) } }
                    TextEntry(R.string.equipment_sensor_type, state.sensorType) { v -> edit { it.copy(sensorType = v) } }
                    NumberEntry(R.string.equipment_built_in_focal_length, state.builtInFocalLengthMm) { v -> edit { it.copy(builtInFocalLengthMm = v) } }
                    SwitchEntry(R.string.equipment_cooled, state.isCooled) { v -> edit { it.copy(isCooled = v) } }
                }
                EquipmentType.FILTER -> {
                    TextEntry(R.string.equipment_filter_type, state.filterType, required = missing) { v -> edit { it.copy(filterType = v) } }
                    NumberEntry(R.string.equipment_bandpass, state.bandpassNm) { v -> edit { it.copy(bandpassNm = v) } }
                    NumberEntry(R.string.equipment_bandwidth, state.bandwidthNm) { v -> edit { it.copy(bandwidthNm = v) } }
                    NumberEntry(R.string.equipment_filter_size, state.filterSizeInch) { v -> edit { it.copy(filterSizeInch = v) } }
                }
                EquipmentType.MOUNT -> {
                    TextEntry(R.string.equipment_mount_type, state.mountTypeField, required = missing) { v -> edit { it.copy(mountTypeField = v) } }
                    NumberEntry(R.string.equipment_max_payload, state.maxPayloadKg) { v -> edit { it.copy(maxPayloadKg = v) } }
                    SwitchEntry(R.string.equipment_tracking, state.hasTracking) { v -> edit { it.copy(hasTracking = v) } }
                    SwitchEntry(R.string.equipment_goto, state.hasGoTo) { v -> edit { it.copy(hasGoTo = v) } }
                }
                EquipmentType.LENS -> {
                    NumberEntry(R.string.equipment_focal_length_min, state.focalLengthMinMm, missing) { v -> edit { it.copy(focalLengthMinMm = v) } }
                    NumberEntry(R.string.equipment_focal_length_max, state.focalLengthMaxMm) { v -> edit { it.copy(focalLengthMaxMm = v) } }
                    NumberEntry(R.string.equipment_aperture_min, state.apertureMin) { v -> edit { it.copy(apertureMin = v) } }
                    NumberEntry(R.string.equipment_aperture_max, state.apertureMax) { v -> edit { it.copy(apertureMax = v) } }
                    TextEntry(R.string.equipment_lens_mount, state.lensMountType) { v -> edit { it.copy(lensMountType = v) } }
                }
            }
            TextEntry(R.string.equipment_notes, state.notes, singleLine = false) { v -> edit { it.copy(notes = v) } }
            MOButton(
                onClick = { scope.launch { if (viewModel.save()) onSaved() else missing = true } },
                text = stringResource(R.string.equipment_save),
                fullWidth = true,
            )
        }
    }
}

@Composable
private fun TextEntry(label: Int, value: String, singleLine: Boolean = true, required: Boolean = false, onChange: (String) -> Unit) {
    MOTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(label),
        supportingText = if (required && value.isBlank()) stringResource(R.string.equipment_required) else null,
        singleLine = singleLine,
    )
}

@Composable
private fun NumberEntry(label: Int, value: String, required: Boolean = false, onChange: (String) -> Unit) {
    MOTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(label),
        supportingText = if (required && value.toDoubleOrNull() == null) stringResource(R.string.equipment_required) else null,
        keyboardType = KeyboardType.Decimal,
    )
}

@Composable
private fun SwitchEntry(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(label), modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

private fun Double?.field(): String = this?.toString() ?: ""

/**
 * The preset catalogue of the current kind: a search field and the first matches; choosing one
 * fills the form (the name and numbers stay editable).
 */
@Composable
private fun PresetPicker(
    viewModel: AddEditEquipmentViewModel,
    state: AddEditEquipmentUiState,
    edit: ((AddEditEquipmentUiState) -> AddEditEquipmentUiState) -> Unit,
) {
    val query by viewModel.searchQuery.collectAsState()
    val telescopes by viewModel.telescopes.collectAsState()
    val eyepieces by viewModel.eyepieces.collectAsState()
    val binoculars by viewModel.binoculars.collectAsState()
    val cameras by viewModel.cameras.collectAsState()
    val filters by viewModel.filters.collectAsState()
    val mounts by viewModel.mounts.collectAsState()
    val lenses by viewModel.lenses.collectAsState()
    val choices: List<Pair<String, (AddEditEquipmentUiState) -> AddEditEquipmentUiState>> = when (state.equipmentType) {
        EquipmentType.TELESCOPE -> telescopes.map { p ->
            p.name to { s: AddEditEquipmentUiState -> s.copy(name = p.name, brand = p.manufacturer, apertureMm = p.apertureMm.toString(), focalLengthMm = p.focalLengthMm.toString(), opticalDesign = p.opticalDesign ?: "") }
        }
        EquipmentType.EYEPIECE -> eyepieces.map { p ->
            p.name to { s: AddEditEquipmentUiState -> s.copy(name = p.name, brand = p.brand, focalLengthMm = p.focalLengthMm.toString(), apparentFovDegrees = p.apparentFovDegrees.toString(), designType = p.designType ?: "", barrelSizeInch = p.barrelSizeInch?.toString() ?: s.barrelSizeInch, eyeReliefMm = p.eyeReliefMm?.toString() ?: "") }
        }
        EquipmentType.BINOCULARS -> binoculars.map { p ->
            p.name to { s: AddEditEquipmentUiState -> s.copy(name = p.name, brand = p.manufacturer, magnification = p.magnification.toString(), objectiveDiameterMm = p.objectiveDiameterMm.toString(), trueFovDegrees = p.fieldOfViewDegrees.field()) }
        }
        EquipmentType.CAMERA -> cameras.map { p ->
            p.name to { s: AddEditEquipmentUiState ->
                s.copy(
                    name = p.name, brand = p.manufacturer, sensorWidthMm = p.sensorWidthMm.toString(), sensorHeightMm = p.sensorHeightMm.toString(),
                    resolutionMpx = p.resolutionMpx.toString(), pixelSizeMicrons = p.pixelSizeMicrons.field(), sensorType = p.sensorType ?: "", isCooled = p.isCooled,
                    builtInFocalLengthMm = p.builtInFocalLengthMm.field(),
                    integratedImagingModes = p.integratedImagingModes.orEmpty().map { m ->
                        Equipment.IntegratedImagingMode(m.id, m.name, m.focalLengthMm, m.equivalentFocalLengthMm, m.fieldOfViewDegrees, m.resolutionMpx, m.focalRatio, m.apertureMm)
                    },
                )
            }
        }
        EquipmentType.FILTER -> filters.map { p ->
            p.name to { s: AddEditEquipmentUiState -> s.copy(name = p.name, brand = p.brand, filterType = p.filterType, bandpassNm = p.bandpassNm.field(), bandwidthNm = p.bandwidthNm.field(), filterSizeInch = p.sizeInch.field()) }
        }
        EquipmentType.MOUNT -> mounts.map { p ->
            p.name to { s: AddEditEquipmentUiState -> s.copy(name = p.name, brand = p.manufacturer, mountTypeField = p.mountType, maxPayloadKg = p.maxPayloadKg.field(), hasTracking = p.hasTracking, hasGoTo = p.hasGoTo) }
        }
        EquipmentType.LENS -> lenses.map { p ->
            p.name to { s: AddEditEquipmentUiState -> s.copy(name = p.name, brand = p.manufacturer, focalLengthMinMm = p.focalLengthMinMm.toString(), focalLengthMaxMm = p.focalLengthMaxMm.toString(), apertureMin = p.apertureMin.field(), apertureMax = p.apertureMax.field(), lensMountType = p.mountType ?: "") }
        }
    }
    MOTextField(
        value = query,
        onValueChange = viewModel::updateSearchQuery,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.equipment_search_presets),
        isSearch = true,
    )
    choices.take(8).forEach { (name, apply) ->
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { edit { apply(it).copy(isPresetSelected = true) } }
                .padding(vertical = 6.dp),
        )
    }
}

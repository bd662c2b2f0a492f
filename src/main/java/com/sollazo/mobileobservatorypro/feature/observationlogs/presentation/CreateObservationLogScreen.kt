/*
 * Renders the observation log form from CreateObservationLogViewModel's state and sends every edit
 * back to the view model, which holds the values. Three effects tie the screen to navigation. One
 * sets up the view model for the given log, object or type. One hands a returning equipment pick
 * to the view model and then clears it. One calls onSaved once the state holds a saved log id. A
 * local flag shows a date picker whose choice goes to updateObservationDate. Both Save buttons
 * call save; the top-bar button is disabled while isSaving is true.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOTextField
import com.sollazo.designsystem.component.MOTopAppBar
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationType
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSection
import java.text.DateFormat
import java.util.Date

/**
 * The form that creates (or, with observationLogId, edits) an observation log: what was observed,
 * when and where, the sky conditions, the equipment and notes. onNavigateBack leaves without
 * saving, onSaved runs once the log is stored. onSelectEquipment(type) opens the equipment list to
 * pick a saved item of that EquipmentType name; the pick comes back as selectedEquipmentType/Id
 * and onEquipmentSelectionConsumed clears it.
 */
@Composable
fun CreateObservationLogScreen(
    observationType: String,
    objectId: String?,
    objectName: String?,
    objectType: String?,
    eventId: Long?,
    observationLogId: Long?,
    onNavigateBack: () -> Unit,
    onSaved: () -> Unit,
    onSelectEquipment: (String) -> Unit,
    selectedEquipmentType: String?,
    selectedEquipmentId: Long?,
    onEquipmentSelectionConsumed: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CreateObservationLogViewModel = hiltViewModel(),
) {
    // Each new state from the view model recomposes the whole form.
    val state by viewModel.uiState.collectAsState()
    // The open/closed state of the dialog lives only here. remember keeps it across
    // recompositions, but it starts false again when the screen is recreated.
    var showDatePicker by remember { mutableStateOf(false) }

    // The form is set up once per log or object; later recompositions keep the user's edits.
    LaunchedEffect(observationLogId, objectId, observationType) {
        // Only the log id, object id and observation type are keys. A change to objectName,
        // objectType or eventId alone does not run initialize again.
        viewModel.initialize(observationType, objectId, objectName, objectType, eventId, observationLogId)
    }
    LaunchedEffect(selectedEquipmentType, selectedEquipmentId) {
        // A pick applies only when both the type and the id are present. Once the view model has
        // it, onEquipmentSelectionConsumed lets the caller clear the values; the rerun that
        // follows with nulls does nothing.
        if (selectedEquipmentType != null && selectedEquipmentId != null) {
            viewModel.selectSavedEquipment(selectedEquipmentType, selectedEquipmentId)
            onEquipmentSelectionConsumed()
        }
    }
    LaunchedEffect(state.savedLogId) {
        // The effect runs when savedLogId changes. While it is null, nothing happens. When it
        // becomes an id, onSaved runs once for that id.
        if (state.savedLogId != null) onSaved()
    }

    if (showDatePicker) {
        // The picker state is created each time the dialog opens, starting from the current
        // observationDate. Dismissing the dialog leaves the date unchanged.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = state.observationDate)
        // On confirm, selectedDateMillis is the chosen day's start in UTC. If no day is selected,
        // the date stays as it was but the dialog still closes.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { viewModel.updateObservationDate(it) }
                    showDatePicker = false
                }) { Text(stringResource(R.string.Save)) }
            },
        ) { DatePicker(state = pickerState) }
    }

    // This is the subtitle under the fixed screen title. An event log with no eventSnapshot shows
    // an empty subtitle.
    val title = when (state.observationType) {
        ObservationType.OBJECT -> state.objectName
        ObservationType.EVENT -> state.eventSnapshot?.title ?: ""
        ObservationType.CUSTOM -> state.customTitle
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            MOTopAppBar(
                title = stringResource(R.string.observation_log_create_title),
                subtitle = title,
                showMenuButton = false,
                showBackButton = true,
                onNavigationClick = onNavigateBack,
                actions = {
                    TextButton(onClick = { viewModel.save() }, enabled = !state.isSaving) {
                        Text(stringResource(R.string.Save))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A save or load error from the state is shown in the error colour at the top of the
            // form.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            // Only free-form logs have a typed title; object and event logs take their title from
            // the object or the event.
            if (state.observationType == ObservationType.CUSTOM) {
                MOTextField(
                    value = state.customTitle,
                    onValueChange = viewModel::setCustomTitle,
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.Title),
                    singleLine = true,
                )
            }

            MOCard(title = stringResource(R.string.observation_log_date)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Formatted with the device's default locale: a medium date with a short time.
                    Text(
                        text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(state.observationDate)),
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(onClick = { showDatePicker = true }) { Text(stringResource(R.string.Edit)) }
                }
                MOTextField(
                    value = state.locationName,
                    onValueChange = viewModel::updateLocationName,
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.Location),
                    singleLine = true,
                )
            }

            // Each sky value is shown from the state, and each edit goes back through its own
            // view-model update. Moon phase has no change callback, so it is shown here but cannot
            // be edited. isBortleAutoDetected passes on the state's flag for a Bortle value that
            // came from automatic sky quality.
            SkyConditionsSection(
                seeing = state.seeing,
                transparency = state.transparency,
                bortle = state.bortleScale,
                isBortleAutoDetected = state.isBortleScaleFromAutomaticSkyQuality,
                cloudCover = state.cloudCover,
                moonPhase = state.moonPhase,
                expanded = state.isSkyConditionsExpanded,
                onToggle = viewModel::toggleSkyConditionsExpanded,
                onSeeingChange = viewModel::updateSeeing,
                onTransparencyChange = viewModel::updateTransparency,
                onBortleChange = viewModel::updateBortleScale,
                onCloudCoverChange = viewModel::updateCloudCover,
            )

            MOCard(title = stringResource(R.string.observation_log_equipment)) {
                // Each type string is sent both to onSelectEquipment and to updateEquipmentName.
                // Each string must match an EquipmentType name, or a pick will not match its
                // field.
                EquipmentField(stringResource(R.string.observation_log_telescope), state.telescope, "TELESCOPE", viewModel, onSelectEquipment)
                EquipmentField(stringResource(R.string.observation_log_eyepiece), state.eyepiece, "EYEPIECE", viewModel, onSelectEquipment)
                EquipmentField(stringResource(R.string.observation_log_binoculars), state.binoculars, "BINOCULARS", viewModel, onSelectEquipment)
                EquipmentField(stringResource(R.string.observation_log_camera), state.camera, "CAMERA", viewModel, onSelectEquipment)
                EquipmentField(stringResource(R.string.observation_log_filter), state.filter, "FILTER", viewModel, onSelectEquipment)
                EquipmentField(stringResource(R.string.observation_log_mount), state.mount, "MOUNT", viewModel, onSelectEquipment)
            }

            // Notes are multi-line, with up to 6 lines visible.
            MOTextField(
                value = state.description,
                onValueChange = viewModel::updateDescription,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.observation_log_notes),
                singleLine = false,
                maxLines = 6,
            )

            // The same save as the top-bar action; loading follows isSaving.
            MOButton(
                onClick = { viewModel.save() },
                text = stringResource(R.string.Save),
                loading = state.isSaving,
                fullWidth = true,
                modifier = Modifier.padding(vertical = 16.dp),
            )
        }
    }
}

/** A typed equipment name with a button that picks a saved item of [type] instead. */
@Composable
private fun EquipmentField(
    label: String,
    value: String,
    type: String,
    viewModel: CreateObservationLogViewModel,
    onSelectEquipment: (String) -> Unit,
) {
    // Typing sets a free-text name for this equipment type. The button instead asks the caller to
    // open the list of saved items of that type.
    Row(verticalAlignment = Alignment.CenterVertically) {
        MOTextField(
            value = value,
            onValueChange = { viewModel.updateEquipmentName(type, it) },
            modifier = Modifier.weight(1f),
            label = label,
            singleLine = true,
        )
        TextButton(onClick = { onSelectEquipment(type) }) { Text(stringResource(R.string.observation_log_equipment)) }
    }
}

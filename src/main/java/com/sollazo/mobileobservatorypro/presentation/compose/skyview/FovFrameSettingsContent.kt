/*
 * Renders the settings panel for the sky view's field-of-view frame from the uiState flow of an
 * injected FovFrameSettingsViewModel. The top-level composable reads one state snapshot per
 * recomposition and chooses which equipment pickers to show from the selected equipment type and
 * the chosen camera's properties. User actions go back as calls on the view model, except the
 * add-equipment button, which invokes onNavigateToEquipment. Numeric settings share a
 * slider-plus-text-field row; its text field keeps its own edit buffer and only commits parsed,
 * range-checked numbers. The dropdowns, the FOV readout and the number and angle formatters are
 * private helpers used by this screen.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.equipment.presentation.CalculatorParameterRanges
import com.sollazo.feature.skyview.domain.model.FovEquipmentType
import com.sollazo.mobileobservatory.R
import java.util.Locale

/**
 * Fixed palette; every use of these constants in this file goes through nightAwareNeutral(true)
 * before it is drawn.
 */
private val ColorSurface = Color(0xFF26A69A)
private val ColorSecondaryText = Color(0xFFE6E6E6)
private val ColorHint = Color(0xFF9AA4AF)
private val ColorDivider = Color(0xFF1A2735)
private val ColorAccent = Color(0xFF5FD8DD)

private val NumericInputPattern = Regex("^[\\-\u2212]?\\d*(?:[.,]\\d*)?$")

/**
 * The three extra modifiers are applied to separate blocks: optionModifier to the show-frame
 * switch row, equipmentModifier to the equipment picker column and fovModifier to the FOV readout
 * and rotation column.
 */
@Composable
fun FovFrameSettingsContent(
    modifier: Modifier = Modifier,
    viewModel: FovFrameSettingsViewModel = hiltViewModel(),
    onValueChange: (Float) -> Unit = {},
    onNavigateToEquipment: () -> Unit = {},
    optionModifier: Modifier = Modifier,
    equipmentModifier: Modifier = Modifier,
    fovModifier: Modifier = Modifier,
) {
    // collectAsState recomposes this whole tree on each emission, so every picker below reflects
    // the latest selection ids from the view model.
    val state by viewModel.uiState.collectAsState()
    val primaryColor = ColorSurface.nightAwareNeutral(true)
    val secondaryColor = ColorSecondaryText.nightAwareNeutral(true)
    val hintColor = ColorHint.nightAwareNeutral(true)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        FovFrameOption(
            label = stringResource(R.string.fov_frame_show),
            description = stringResource(R.string.fov_frame_show_description),
            checked = state.fovFrameState.isEnabled,
            onCheckedChange = { viewModel.setFovFrameEnabled(it) },
            modifier = optionModifier
        )

        // Without equipment only the hint and the navigation button are shown; the type chips,
        // pickers, FOV readout and rotation slider are skipped entirely.
        if (!state.hasEquipment) {
            Text(
                text = stringResource(R.string.fov_frame_no_equipment),
                modifier = Modifier.padding(vertical = 8.dp),
                color = hintColor,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            TextButton(
                onClick = onNavigateToEquipment,
                colors = androidx.compose.material3.ButtonDefaults.textButtonColors(
                    contentColor = primaryColor
                )
            ) {
                Text("Add equipment")
            }
        } else {
            Spacer(modifier = Modifier.height(4.dp))

            Column(
                modifier = equipmentModifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.fov_frame_equipment_type),
                    color = secondaryColor,
                    style = MaterialTheme.typography.titleSmall
                )

                // The row scrolls horizontally so the four chips keep their natural width on
                // narrow screens instead of being squeezed.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each chip is selected by comparing against the single stored equipmentType,
                    // so at most one chip is highlighted; a click only asks the view model to
                    // change the type and the highlight follows from the next state.
                    FilterChip(
                        selected = state.fovFrameState.equipmentType == FovEquipmentType.CAMERA_LENS,
                        onClick = { viewModel.setEquipmentType(FovEquipmentType.CAMERA_LENS) },
                        label = { Text(stringResource(R.string.fov_frame_camera)) },
                        colors = FilterChipDefaults.filterChipColors(
                            labelColor = hintColor,
                            selectedContainerColor = primaryColor,
                            selectedLabelColor = secondaryColor
                        )
                    )
                    FilterChip(
                        selected = state.fovFrameState.equipmentType == FovEquipmentType.CAMERA_TELESCOPE,
                        onClick = { viewModel.setEquipmentType(FovEquipmentType.CAMERA_TELESCOPE) },
                        label = { Text(stringResource(R.string.fov_frame_telescope)) },
                        colors = FilterChipDefaults.filterChipColors(
                            labelColor = hintColor,
                            selectedContainerColor = primaryColor,
                            selectedLabelColor = secondaryColor
                        )
                    )
                    FilterChip(
                        selected = state.fovFrameState.equipmentType == FovEquipmentType.TELESCOPE_EYEPIECE,
                        onClick = { viewModel.setEquipmentType(FovEquipmentType.TELESCOPE_EYEPIECE) },
                        label = { Text(stringResource(R.string.fov_frame_eyepiece)) },
                        colors = FilterChipDefaults.filterChipColors(
                            labelColor = hintColor,
                            selectedContainerColor = primaryColor,
                            selectedLabelColor = secondaryColor
                        )
                    )
                    FilterChip(
                        selected = state.fovFrameState.equipmentType == FovEquipmentType.BINOCULARS,
                        onClick = { viewModel.setEquipmentType(FovEquipmentType.BINOCULARS) },
                        label = { Text(stringResource(R.string.fov_frame_binoculars)) },
                        colors = FilterChipDefaults.filterChipColors(
                            labelColor = hintColor,
                            selectedContainerColor = primaryColor,
                            selectedLabelColor = secondaryColor
                        )
                    )
                }

                // Each branch builds its pickers from lists in the state and looks up the current
                // selection by id; when an id matches no item, find yields null and the dropdown
                // shows a dash.
                when (state.fovFrameState.equipmentType) {
                    FovEquipmentType.CAMERA_LENS -> {
                        val camera = state.cameras.find { it.id == state.selectedCameraId }
                        EquipmentDropdown(
                            label = stringResource(R.string.fov_frame_camera),
                            items = state.cameras,
                            selected = camera,
                            itemLabel = { it.name },
                            onSelect = { viewModel.setCamera(it.id) },
                            modifier = Modifier.fillMaxWidth()
                        )
                        // Branch order matters: a camera with a non-empty list of integrated
                        // imaging modes gets the mode picker and no lens picker; otherwise the
                        // lens picker appears when no camera is chosen or the camera has no focal
                        // length of its own.
                        val imagingModes = camera?.integratedImagingModes
                        if (camera != null && !imagingModes.isNullOrEmpty()) {
                            EquipmentDropdown(
                                label = stringResource(R.string.calc_dso_mode_label),
                                items = imagingModes,
                                selected = camera.findMode(state.selectedIntegratedImagingModeId),
                                itemLabel = { it.name },
                                onSelect = { viewModel.setIntegratedMode(it.id) },
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else if (camera == null || !camera.hasFocalLength) {
                            val selectedLens = state.lenses.find { it.id == state.selectedLensId }
                            EquipmentDropdown(
                                label = stringResource(R.string.fov_frame_lens),
                                items = state.lenses,
                                selected = selectedLens,
                                itemLabel = { it.name },
                                onSelect = { viewModel.selectLens(it.id) },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }

                        // Zoom lenses get a focal length slider; cameras with integrated optics have no lens choice
                        val lens = state.lenses.find { it.id == state.selectedLensId }
                        // Example: a lens with focalLengthMinMm 18 and focalLengthMaxMm 55 gets a
                        // slider spanning 18..55; a lens whose min and max are equal gets none.
                        if (camera?.hasFocalLength != true && lens != null &&
                            lens.focalLengthMinMm != lens.focalLengthMaxMm
                        ) {
                            // The step argument here is the lens's minimum focal length, which
                            // FovFrameValueSlider hands to MOSlider as its defaultValue.
                            FovFrameValueSlider(
                                label = stringResource(R.string.fov_frame_focal_length),
                                value = state.currentFocalLength,
                                valueRange = lens.focalLengthMinMm..lens.focalLengthMaxMm,
                                valueSuffix = "mm",
                                displayDecimals = 0,
                                onValueChange = { viewModel.updateFocalLength(it) },
                                step = lens.focalLengthMinMm
                            )
                        }
                    }

                    FovEquipmentType.CAMERA_TELESCOPE -> {
                        val camera = state.cameras.find { it.id == state.selectedCameraId }
                        EquipmentDropdown(
                            label = stringResource(R.string.fov_frame_camera),
                            items = state.cameras,
                            selected = camera,
                            itemLabel = { it.name },
                            onSelect = { viewModel.setCamera(it.id) },
                            modifier = Modifier.fillMaxWidth()
                        )
                        val imagingModes = camera?.integratedImagingModes
                        // Same precedence as the lens case: an imaging-mode picker wins; otherwise
                        // the telescope picker and Barlow slider appear when no camera is chosen
                        // or the camera has no focal length of its own.
                        if (camera != null && !imagingModes.isNullOrEmpty()) {
                            EquipmentDropdown(
                                label = stringResource(R.string.calc_dso_mode_label),
                                items = imagingModes,
                                selected = camera.findMode(state.selectedIntegratedImagingModeId),
                                itemLabel = { it.name },
                                onSelect = { viewModel.setIntegratedMode(it.id) },
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else if (camera == null || !camera.hasFocalLength) {
                            val telescope = state.telescopes.find { it.id == state.selectedTelescopeId }
                            EquipmentDropdown(
                                label = stringResource(R.string.fov_frame_telescope),
                                items = state.telescopes,
                                selected = telescope,
                                itemLabel = { it.name },
                                onSelect = { viewModel.setTelescope(it.id) },
                                modifier = Modifier.fillMaxWidth()
                            )
                            BarlowFactorSlider(
                                value = state.barlowFactor,
                                onValueChange = { viewModel.setBarlowFactor(it) }
                            )
                        }
                    }

                    FovEquipmentType.TELESCOPE_EYEPIECE -> {
                        // The eyepiece case always shows the telescope picker, the Barlow slider
                        // and the eyepiece picker, regardless of what is selected.
                        val telescope = state.telescopes.find { it.id == state.selectedTelescopeId }
                        EquipmentDropdown(
                            label = stringResource(R.string.fov_frame_telescope),
                            items = state.telescopes,
                            selected = telescope,
                            itemLabel = { it.name },
                            onSelect = { viewModel.setTelescope(it.id) },
                            modifier = Modifier.fillMaxWidth()
                        )
                        BarlowFactorSlider(
                            value = state.barlowFactor,
                            onValueChange = { viewModel.setBarlowFactor(it) }
                        )
                        val eyepiece = state.eyepieces.find { it.id == state.selectedEyepieceId }
                        EquipmentDropdown(
                            label = stringResource(R.string.fov_frame_eyepiece),
                            items = state.eyepieces,
                            selected = eyepiece,
                            itemLabel = { it.name },
                            onSelect = { viewModel.selectEyepiece(it.id) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    FovEquipmentType.BINOCULARS -> {
                        val binoculars = state.binoculars.find { it.id == state.selectedBinocularsId }
                        EquipmentDropdown(
                            label = stringResource(R.string.fov_frame_binoculars),
                            items = state.binoculars,
                            selected = binoculars,
                            itemLabel = { it.name },
                            onSelect = { viewModel.selectBinoculars(it.id) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Column(
                modifier = fovModifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The readout is hidden until the view model reports a positive width, so a zero
                // or negative width shows nothing rather than a meaningless angle.
                if (state.fovFrameState.fovWidthDegrees > 0) {
                    FovDisplay(
                        fovX = state.fovFrameState.fovWidthDegrees,
                        fovY = state.fovFrameState.fovHeightDegrees,
                        isSquare = state.fovFrameState.isCircular,
                        label = state.fovFrameState.equipmentLabel
                    )
                }

                // Rotation spans 0..360 degrees with whole-degree text; the listed fractions are
                // passed to MOSlider as its ticks, and 0.0 goes to it as defaultValue.
                FovFrameValueSlider(
                    label = stringResource(R.string.fov_frame_rotation),
                    value = state.fovFrameState.rotationDegrees.toDouble(),
                    valueRange = 0.0..360.0,
                    valueSuffix = "°",
                    displayDecimals = 0,
                    fractionSnapValues = listOf(0.25f, 0.5f, 0.75f),
                    onValueChange = { viewModel.setRotation(it) },
                    step = 0.0
                )
            }
        }
    }
}

/**
 * Shared Barlow or reducer factor control, used by both telescope-based branches; it shows two
 * decimals and passes 1.0 to MOSlider as defaultValue.
 */
@Composable
private fun BarlowFactorSlider(
    value: Double,
    onValueChange: (Double) -> Unit
) {
    FovFrameValueSlider(
        label = stringResource(R.string.calc_barlow_reducer_factor),
        value = value,
        valueRange = CalculatorParameterRanges.rangeFrom0_3To5,
        valueSuffix = "×",
        displayDecimals = 2,
        onValueChange = onValueChange,
        step = 1.0
    )
}

/**
 * A text column weighted to fill the row plus a trailing Switch; the switch state is fully
 * controlled by the caller through checked and onCheckedChange.
 */
@Composable
private fun FovFrameOption(
    label: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val secondaryColor = ColorSecondaryText.nightAwareNeutral(true)
    val hintColor = ColorHint.nightAwareNeutral(true)
    val accentColor = ColorAccent.nightAwareNeutral(true)

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
        ) {
            Text(
                text = label,
                color = secondaryColor,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 2.dp),
                color = hintColor,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = androidx.compose.material3.SwitchDefaults.colors(
                checkedThumbColor = accentColor,
                checkedTrackColor = accentColor.copy(alpha = 0.5f),
                uncheckedThumbColor = hintColor,
                uncheckedTrackColor = hintColor.copy(alpha = 0.3f)
            )
        )
    }
}

/**
 * The inline text field and the slider receive the same value and the same onValueChange, so typed
 * and dragged changes reach the caller by the same path and each control redraws from the other's
 * result.
 */
@Composable
private fun FovFrameValueSlider(
    label: String,
    value: Double,
    valueRange: ClosedFloatingPointRange<Double>,
    valueSuffix: String,
    displayDecimals: Int,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
    fractionSnapValues: List<Float>? = null,
    step: Double? = null
) {
    val secondaryColor = ColorSecondaryText.nightAwareNeutral(true)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = secondaryColor,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            FovFrameInlineNumericField(
                value = value,
                valueRange = valueRange,
                valueSuffix = valueSuffix,
                displayDecimals = displayDecimals,
                onValueChange = onValueChange
            )
        }

        // MOSlider works in Float while callers work in Double, so the value, the range ends and
        // the optional defaultValue are converted here and slider output is widened back before
        // being forwarded.
        MOSlider(
            value = value.toFloat(),
            onValueChange = { onValueChange(it.toDouble()) },
            valueRange = valueRange.start.toFloat()..valueRange.endInclusive.toFloat(),
            ticks = fractionSnapValues,
            defaultValue = step?.toFloat()
        )
    }
}

/**
 * A compact editable number with a suffix, kept apart from the caller's value by a local edit
 * buffer. Keystrokes that fit NumericInputPattern update the buffer, and in-range numbers are
 * forwarded at once. On focus loss or the Done key, applyValue clamps and commits whatever was
 * typed. valueRange must not be empty, because coerceIn throws on an empty range.
 */
@Composable
private fun FovFrameInlineNumericField(
    value: Double,
    valueRange: ClosedFloatingPointRange<Double>,
    valueSuffix: String,
    displayDecimals: Int,
    onValueChange: (Double) -> Unit
) {
    // isFocused drives text resync and the border colour, while hasFocus drives toolbar hiding;
    // both are set and cleared together in onFocusChanged.
    val isFocused = remember { mutableStateOf(false) }
    val hasFocus = remember { mutableStateOf(false) }
    // Keyed on displayDecimals so a change in precision rebuilds the buffer with the new format;
    // changes to value are picked up by the LaunchedEffect below instead.
    val valueInput = remember(displayDecimals) {
        mutableStateOf(formatInputValue(value = value, displayDecimals = displayDecimals))
    }
    val focusManager = LocalFocusManager.current
    val textToolbar = LocalTextToolbar.current
    val primaryColor = ColorSurface.nightAwareNeutral(true)
    val accentColor = ColorAccent.nightAwareNeutral(true)
    val hintColor = ColorHint.nightAwareNeutral(true)
    val textSelectionColors = remember {
        TextSelectionColors(
            handleColor = primaryColor,
            backgroundColor = primaryColor.copy(alpha = 0.3f)
        )
    }

    // Parses the typed text, clamps it to the range and commits it; unparsable input falls back to the current value
    fun applyValue() {
        // Normalises the Unicode minus and a comma decimal separator so locale-style input such as
        // "−2,5" parses as -2.5.
        val parsedValue = valueInput.value.text
            .replace('−', '-')
            .replace(",", ".")
            .toDoubleOrNull()
        // Used when the text does not parse (empty, "-" or "."), so the field reverts to the
        // current value, clamped to the range.
        val fallbackValue = value.coerceIn(valueRange)
        // Example with range 0.3..5 and two decimals: typed "7" commits 5.0 and shows "5.00";
        // typed "0,1" commits 0.3.
        val newValue = (parsedValue ?: fallbackValue).coerceIn(valueRange)
        valueInput.value = formatInputValue(newValue, displayDecimals)
        onValueChange(newValue)
    }

    // Only overwrites the buffer while unfocused, so outside updates such as slider drags appear
    // in the text without clobbering what the user is typing; otherwise an in-range keystroke like
    // "1." would be reformatted mid-edit.
    LaunchedEffect(value, displayDecimals, isFocused.value) {
        if (!isFocused.value) {
            valueInput.value = formatInputValue(value, displayDecimals)
        }
    }

    // Runs again on every text change while focused and hides the text toolbar each time, so the
    // copy/paste popup does not stay over the small field.
    LaunchedEffect(hasFocus.value, valueInput.value.text) {
        if (hasFocus.value) {
            textToolbar.hide()
        }
    }

    // Local selection colours apply only to this field's selection highlight and handles.
    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        BasicTextField(
            value = valueInput.value,
            onValueChange = { newValue ->
                if (NumericInputPattern.matches(newValue.text)) {
                    // Text that fails the pattern is dropped and the buffer keeps its previous
                    // value, so the keystroke has no effect.
                    valueInput.value = newValue
                    // Only numbers already inside the range are sent live; for range 0..360,
                    // typing "400" emits 4 and 40 but not 400, which is clamped to 360 when
                    // editing ends.
                    newValue.text
                        .replace('−', '-')
                        .replace(",", ".")
                        .toDoubleOrNull()
                        ?.takeIf { it in valueRange }
                        ?.let(onValueChange)
                }
            },
            modifier = Modifier
                .size(width = 88.dp, height = 38.dp)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Marks the start of an edit; from now on the resync effect leaves the
                        // buffer alone.
                        isFocused.value = true
                        hasFocus.value = true
                    } else if (isFocused.value) {
                        // The isFocused guard means applyValue runs only when focus is actually
                        // lost after having been gained, not for an unfocused report when the
                        // field first appears.
                        isFocused.value = false
                        hasFocus.value = false
                        textToolbar.hide()
                        applyValue()
                    }
                },
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = accentColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (valueRange.start < 0) KeyboardType.Number else KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                textToolbar.hide()
                applyValue()
                focusManager.clearFocus()
            }),
            cursorBrush = SolidColor(primaryColor),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.White.copy(alpha = 0.08f).nightAwareNeutral(true),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = if (isFocused.value) primaryColor else hintColor.copy(alpha = 0.55f),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The text takes all width left after the suffix, so longer numbers are
                    // squeezed before the unit symbol is.
                    Box(modifier = Modifier.weight(1f)) {
                        innerTextField()
                    }
                    Text(
                        text = valueSuffix,
                        color = accentColor,
                        fontWeight = FontWeight.Bold,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T> EquipmentDropdown(
    label: String,
    items: List<T>,
    selected: T?,
    itemLabel: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier
) {
    // Menu open state is local to each dropdown instance; it is closed by dismissal and by any
    // item click.
    var expanded by remember { mutableStateOf(false) }
    val primaryColor = ColorSurface.nightAwareNeutral(true)
    val secondaryColor = ColorSecondaryText.nightAwareNeutral(true)
    val accentColor = ColorHint.nightAwareNeutral(true)
    val dividerColor = ColorDivider.nightAwareNeutral(true)

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        // Read-only anchor showing the selected item's label, or a dash when selected is null;
        // onValueChange is a no-op because the value only changes through menu selection.
        OutlinedTextField(
            value = selected?.let(itemLabel) ?: "—",
            onValueChange = {},
            modifier = Modifier
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .fillMaxWidth(),
            readOnly = true,
            textStyle = MaterialTheme.typography.bodyMedium,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            maxLines = 2,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = secondaryColor,
                unfocusedTextColor = secondaryColor,
                focusedBorderColor = primaryColor,
                unfocusedBorderColor = accentColor,
                focusedLabelColor = primaryColor,
                unfocusedLabelColor = accentColor
            )
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = dividerColor
        ) {
            // An empty list still opens a menu with one placeholder entry that just closes it, so
            // the control never opens to nothing.
            if (items.isEmpty()) {
                DropdownMenuItem(
                    text = { Text("No equipment available", color = accentColor) },
                    onClick = { expanded = false }
                )
            } else {
                // The current item is found with ==, so highlighting depends on the equality of T;
                // items equal to selected are drawn bold in the primary colour.
                items.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                itemLabel(item),
                                color = if (item == selected) primaryColor else secondaryColor,
                                fontWeight = if (item == selected) FontWeight.Bold else FontWeight.Normal,
                                maxLines = 2
                            )
                        },
                        onClick = {
                            onSelect(item)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Locale.US forces '.' as the decimal separator, so the text round-trips through applyValue on any
 * device locale.
 */
private fun formatInputValue(value: Double, displayDecimals: Int): TextFieldValue {
    val text = when (displayDecimals) {
        // 0 and 1 get their own formats; any other count, including 2, larger values or negatives,
        // falls back to two decimals. Example: 12.34 with 1 decimal gives "12.3".
        0 -> "%.0f".format(Locale.US, value)
        1 -> "%.1f".format(Locale.US, value)
        else -> "%.2f".format(Locale.US, value)
    }
    // The selection is collapsed at the end of the text, so the cursor sits after the last digit
    // when editing resumes.
    return TextFieldValue(text = text, selection = TextRange(text.length))
}

@Composable
private fun FovDisplay(
    fovX: Double,
    fovY: Double,
    isSquare: Boolean,
    label: String
) {
    val titleColor = ColorSecondaryText.nightAwareNeutral(true)
    val whiteText = ColorSurface.nightAwareNeutral(true)
    val hintText = ColorHint.nightAwareNeutral(true)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.fov_frame_calculated_fov),
            color = titleColor,
            style = MaterialTheme.typography.titleSmall
        )

        // With isSquare only the width is shown; otherwise the readout is width × height, each
        // scaled by formatAngle.
        val dimensionsText = if (isSquare) {
            "${formatAngle(fovX)}"
        } else {
            "${formatAngle(fovX)} × ${formatAngle(fovY)}"
        }

        Text(
            text = dimensionsText,
            modifier = Modifier.padding(top = 4.dp),
            color = whiteText,
            style = MaterialTheme.typography.headlineSmall
        )

        // An empty label adds no extra line, keeping the readout compact.
        if (label.isNotEmpty()) {
            Text(
                text = label,
                modifier = Modifier.padding(top = 2.dp),
                color = hintText,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Picks the unit from the size of the angle and always shows one decimal with US formatting.
 */
private fun formatAngle(degrees: Double): String {
    return when {
        // Strictly greater than one degree shows degrees, so exactly 1.0 falls to the next branch
        // and reads "60.0'".
        degrees > 1.0 -> String.format(Locale.US, "%.1f°", degrees)
        // Angles above 1/30 degree (two arcminutes) use arcminutes, e.g. 0.5 gives "30.0'";
        // smaller ones, including exactly 1/30, use arcseconds, e.g. 0.01 gives "36.0\"".
        degrees > 1.0 / 30.0 -> String.format(Locale.US, "%.1f'", degrees * 60)
        else -> String.format(Locale.US, "%.1f\"", degrees * 3600)
    }
}

/**
 * Dark-theme preview of the switch row and the FOV readout only; the view-model-driven panel is
 * not rendered.
 */
@Preview(showBackground = true, backgroundColor = 0xFF020617)
@Composable
private fun FovFrameSettingsContentPreview() {
    MOTheme(darkTheme = true) {
        Column {
            FovFrameOption(
                label = "Show FOV Frame",
                description = "Display field of view frame overlay",
                checked = true,
                onCheckedChange = {}
            )
            // These sizes exercise both formatAngle branches: the readout shows "1.5° × 60.0'"
            // because 1.0 is not greater than one degree.
            FovDisplay(
                fovX = 1.5,
                fovY = 1.0,
                isSquare = false,
                label = ""
            )
        }
    }
}

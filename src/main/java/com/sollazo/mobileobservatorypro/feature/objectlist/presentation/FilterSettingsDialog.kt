/*
 * Shows a dialog for editing object list filter settings. It copies each field of the incoming
 * FilterSettings into local Compose state and edits that state through switches, radio rows,
 * sliders and chips. Only when the user confirms does it build a new FilterSettings, pass it to
 * onApply and then call onDismiss. Cancel calls onDismiss alone, so any edits are dropped.
 * FilterTypeOption draws one radio row for the filter type group, and the preview renders the
 * dialog with default settings.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOChip
import com.sollazo.designsystem.component.MOChipVariant
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterType
import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactRangeSettingsSlider
import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactSettingsSlider
import com.sollazo.mobileobservatorypro.presentation.util.currentPlatformLocale

import kotlin.math.roundToInt

/**
 * Dialog for configuring object list filter settings.
 * Supports filter type selection and magnitude range filtering.
 *
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterSettingsDialog(
    settings: FilterSettings,
    onDismiss: () -> Unit,
    onApply: (FilterSettings) -> Unit,
    modifier: Modifier = Modifier,
    objectTypes: List<String> = emptyList(),
) {
    // These remember calls have no keys, so each value is seeded from settings only on first
    // composition. A different settings object passed later while the dialog is shown does not
    // reset them; only the object-type state below is keyed.
    var filterEnabled by remember { mutableStateOf(settings.isEnabled) }
    var filterType by remember { mutableStateOf(settings.filterType) }
    var useMagnitudeFilter by remember { mutableStateOf(settings.useMagnitudeFilter) }
    // The two stored bounds are joined into one ClosedFloatingPointRange so the range slider can
    // edit them together. On confirm, start and endInclusive are split back into minMagnitude and
    // maxMagnitude.
    var magnitudeRange by remember { mutableStateOf(settings.minMagnitude..settings.maxMagnitude) }
    var useAltitudeFilter by remember { mutableStateOf(settings.useAltitudeFilter) }
    // mutableFloatStateOf holds a primitive Float, so each slider drag updates state without
    // boxing.
    var minAltitude by remember { mutableFloatStateOf(settings.minAltitude) }
    // The set is rebuilt only when the objectTypes list changes. It serves as the full selection
    // for the initial value, the off switch and the select-all button, and as the bound for the
    // intersection below.
    val availableObjectTypeSet = remember(objectTypes) { objectTypes.toSet() }
    // Keyed on settings and objectTypes, so a new value for either resets this flag and the
    // selection below to what settings holds, discarding edits to these two fields only.
    var objectTypesFilterEnabled by remember(settings, objectTypes) { mutableStateOf(settings.useObjectTypesFilter) }
    var selectedObjectTypes by remember(settings, objectTypes) {
        mutableStateOf(
            when {
                // With the filter off, every available type starts selected, so turning the filter
                // on begins from a full set. Otherwise stored types are intersected with the
                // available ones. For example, stored {A, X} with available {A, B} gives {A},
                // dropping the unknown X.
                !settings.useObjectTypesFilter -> availableObjectTypeSet
                else -> settings.enabledObjectTypes.intersect(availableObjectTypeSet)
            },
        )
    }
    // Used by the String.format calls below, so the slider labels are formatted with the platform
    // locale.
    val locale = currentPlatformLocale()

    // onConfirm reads the local state at click time. It calls onApply before onDismiss, so the new
    // settings are delivered before the dialog is closed.
    MODialog(
        onConfirm = {
            onApply(
                FilterSettings(
                    isEnabled = filterEnabled,
                    filterType = filterType,
                    useMagnitudeFilter = useMagnitudeFilter,
                    minMagnitude = magnitudeRange.start,
                    maxMagnitude = magnitudeRange.endInclusive,
                    useAltitudeFilter = useAltitudeFilter,
                    minAltitude = minAltitude,
                    useObjectTypesFilter = objectTypesFilterEnabled,
                    enabledObjectTypes = selectedObjectTypes,
                ),
            )
            onDismiss()
        },
        title = stringResource(R.string.filter_settings),
        modifier = modifier,
        subtitle = stringResource(R.string.filter_settings_description),
        showHelpButton = true,
        confirmLabel = stringResource(R.string.Apply),
        headerTrailingContent = {
            Switch(
                checked = filterEnabled,
                onCheckedChange = { filterEnabled = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = nightAwareNeutral(Color(0xFF5FD8DD), true),
                    checkedTrackColor = nightAwareNeutral(Color(0xFF5FD8DD).copy(alpha = 0.5f), true),
                    uncheckedThumbColor = nightAwareNeutral(Color.White.copy(alpha = 0.6f), true),
                    uncheckedTrackColor = nightAwareNeutral(Color.White.copy(alpha = 0.3f), true),
                ),
                modifier = Modifier.padding(start = 12.dp),
            )
        },
        footerAuxiliaryAction = {
            MOButton(
                onClick = onDismiss,
                variant = MOButtonVariant.Text,
                text = stringResource(R.string.Cancel),
            )
        },
    ) {
        // When the master switch is off, the whole body is drawn at 40% opacity. Only the filter
        // type rows receive enabled = filterEnabled. The other switches, sliders, button and chips
        // still react to input while dimmed, and their values are still saved on confirm.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (!filterEnabled) Modifier.alpha(0.4f) else Modifier),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Filter Type Section
            Column(
                modifier = Modifier.selectableGroup().fillMaxWidth(),
            ) {
                // Each row is selected when its FilterType equals the current filterType. A click
                // assigns that type, so exactly one row shows as selected at a time.
                FilterTypeOption(
                    label = stringResource(R.string.filter_show_all),
                    description = stringResource(R.string.filter_show_all_desc),
                    selected = filterType == FilterType.SHOW_ALL,
                    onClick = { filterType = FilterType.SHOW_ALL },
                    enabled = filterEnabled,
                )

                // Same pattern as the row above: a click sets the filter type to
                // SHOW_ABOVE_HORIZON.
                FilterTypeOption(
                    label = stringResource(R.string.filter_show_above_horizon),
                    description = stringResource(R.string.filter_show_above_horizon_desc),
                    selected = filterType == FilterType.SHOW_ABOVE_HORIZON,
                    onClick = { filterType = FilterType.SHOW_ABOVE_HORIZON },
                    enabled = filterEnabled,
                )

                // A click sets the filter type to SHOW_VISIBLE_CURRENT_PERIOD.
                FilterTypeOption(
                    label = stringResource(R.string.filter_show_visible_current_period),
                    description = stringResource(R.string.filter_show_visible_current_period_desc),
                    selected = filterType == FilterType.SHOW_VISIBLE_CURRENT_PERIOD,
                    onClick = { filterType = FilterType.SHOW_VISIBLE_CURRENT_PERIOD },
                    enabled = filterEnabled,
                )

                // A click sets the filter type to SHOW_VISIBLE_FROM_LATITUDE.
                FilterTypeOption(
                    label = stringResource(R.string.filter_show_visible_from_latitude),
                    description = stringResource(R.string.filter_show_visible_from_latitude_desc),
                    selected = filterType == FilterType.SHOW_VISIBLE_FROM_LATITUDE,
                    onClick = { filterType = FilterType.SHOW_VISIBLE_FROM_LATITUDE },
                    enabled = filterEnabled,
                )

                // A click sets the filter type to SHOW_NOW_VISIBLE.
                FilterTypeOption(
                    label = stringResource(R.string.filter_show_now_visible),
                    description = stringResource(R.string.filter_show_now_visible_desc),
                    selected = filterType == FilterType.SHOW_NOW_VISIBLE,
                    onClick = { filterType = FilterType.SHOW_NOW_VISIBLE },
                    enabled = filterEnabled,
                )
            }

            // Magnitude Filter Section
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                    Text(
                        text = stringResource(R.string.filter_use_magnitude),
                        style = MaterialTheme.typography.titleMedium,
                        color = nightAwareNeutral(Color.White, true),
                    )
                // Turning this off only hides the range slider. magnitudeRange keeps its value, so
                // it is still written on confirm and reappears if the switch is turned back on.
                Switch(
                    checked = useMagnitudeFilter,
                    onCheckedChange = { useMagnitudeFilter = it },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = nightAwareNeutral(Color(0xFF5FD8DD), true),
                        checkedTrackColor = nightAwareNeutral(Color(0xFF5FD8DD).copy(alpha = 0.5f), true),
                        uncheckedThumbColor = nightAwareNeutral(Color.White.copy(alpha = 0.6f), true),
                        uncheckedTrackColor = nightAwareNeutral(Color.White.copy(alpha = 0.3f), true),
                    ),
                )
            }

            // Magnitude range slider
            if (useMagnitudeFilter) {
                // The slider spans -30 to 30, with ticks every 5 from -25 to 25. The tick labels
                // show each bound formatted with "%.0f", so a start of 4.3 is shown as "4".
                CompactRangeSettingsSlider(
                    label = stringResource(
                        R.string.filter_magnitude_range,
                        magnitudeRange.start,
                        magnitudeRange.endInclusive,
                    ),
                    value = magnitudeRange,
                    onValueChange = { magnitudeRange = it },
                    valueRange = -30f..30f,
                    tickStartLabel = String.format(locale, "%.0f", magnitudeRange.start),
                    tickEndLabel = String.format(locale, "%.0f", magnitudeRange.endInclusive),
                    tickValues = listOf(-25f, -20f, -15f, -10f, -5f, 0f, 5f, 10f, 15f, 20f, 25f),
                )
            }

            // Header row for the altitude filter, laid out like the magnitude header: title on the
            // left, switch on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(R.string.filter_use_altitude),
                    style = MaterialTheme.typography.titleMedium,
                    color = nightAwareNeutral(Color.White, true),
                )

                // As with magnitude, turning this off only hides the slider. minAltitude is kept
                // and is still saved.
                Switch(
                    checked = useAltitudeFilter,
                    onCheckedChange = { useAltitudeFilter = it },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = nightAwareNeutral(Color(0xFF5FD8DD), true),
                        checkedTrackColor = nightAwareNeutral(Color(0xFF5FD8DD).copy(alpha = 0.5f), true),
                        uncheckedThumbColor = nightAwareNeutral(Color.White.copy(alpha = 0.6f), true),
                        uncheckedTrackColor = nightAwareNeutral(Color.White.copy(alpha = 0.3f), true),
                    ),
                )
            }

            if (useAltitudeFilter) {
                // The minimum altitude ranges from 0 to 90 degrees. The label truncates with toInt
                // while valueLabel rounds with roundToInt, so 44.7 shows as 44 in the label and
                // 45° in the value label.
                CompactSettingsSlider(
                    label = stringResource(R.string.filter_min_altitude, minAltitude.toInt()),
                    value = minAltitude,
                    onValueChange = { minAltitude = it },
                    valueRange = 0f..90f,
                    valueLabel = String.format(locale, "%d°", minAltitude.roundToInt()),
                    tickValues = listOf(0f, 15f, 30f, 45f, 60f, 75f, 90f),
                    tickLabelFormatter = { "${it.toInt()}°" },
                )
            }

            // The object-type section appears only when the caller passes a non-empty list.
            // Without it, the flag and selection state are still written into the result
            // unchanged.
            if (objectTypes.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = stringResource(R.string.sky_area_object_types),
                        style = MaterialTheme.typography.titleMedium,
                        color = nightAwareNeutral(Color.White, true),
                    )

                    // Turning the switch on leaves the current selection as it is. Only turning it
                    // off replaces the selection, as the inline comment notes.
                    Switch(
                        checked = objectTypesFilterEnabled,
                        onCheckedChange = { enabled ->
                            objectTypesFilterEnabled = enabled
                            // Turning the filter off restores the full selection
                            if (!enabled) {
                                selectedObjectTypes = availableObjectTypeSet
                            }
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = nightAwareNeutral(Color(0xFF5FD8DD), true),
                            checkedTrackColor = nightAwareNeutral(Color(0xFF5FD8DD).copy(alpha = 0.5f), true),
                            uncheckedThumbColor = nightAwareNeutral(Color.White.copy(alpha = 0.6f), true),
                            uncheckedTrackColor = nightAwareNeutral(Color.White.copy(alpha = 0.3f), true),
                        ),
                    )
                }

                // The select-all button and the chips appear only while the type filter is on.
                if (objectTypesFilterEnabled) {
                    // allSelected checks the selection against the caller's list, not the set. An
                    // empty selection gives false, so the button then offers to select all.
                    val allSelected = selectedObjectTypes.containsAll(objectTypes)
                    MOButton(
                        onClick = {
                            selectedObjectTypes = if (allSelected) {
                                // Deselecting all leaves an empty set. If the filter is still on
                                // when the user confirms, enabledObjectTypes is saved empty.
                                emptySet()
                            } else {
                                // Selecting all reuses the set built from objectTypes, so the
                                // selection then contains every listed type.
                                availableObjectTypeSet
                            }
                        },
                        variant = MOButtonVariant.Outlined,
                        fillMaxWidth = true,
                        text = stringResource(
                            if (allSelected) {
                                // The button label follows allSelected, so it always describes
                                // what the next click will do.
                                R.string.sky_area_deselect_all_types
                            } else {
                                R.string.sky_area_select_all_types
                            },
                        ),
                    )

                    // FlowRow wraps the chips onto new lines when they do not fit the dialog
                    // width, spacing them 8dp across and 6dp down.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // Chips follow the order of the objectTypes list. A name that appears
                        // twice yields two chips tied to the same set membership.
                        objectTypes.forEach { type ->
                            val selected = selectedObjectTypes.contains(type)
                            // selected is read once per composition. The click lambda uses that
                            // snapshot to decide whether to remove or add the type.
                            MOChip(
                                text = type,
                                onClick = {
                                    selectedObjectTypes = if (selected) {
                                        // Set minus and plus return new sets. Assigning a new
                                        // instance to selectedObjectTypes is what triggers
                                        // recomposition and updates the chips and the button
                                        // label.
                                        selectedObjectTypes - type
                                    } else {
                                        selectedObjectTypes + type
                                    }
                                },
                                selected = selected,
                                variant = MOChipVariant.Filter,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One radio-style row in the filter type group. The whole row is the click target and reports
 * Role.RadioButton for accessibility. enabled turns off both the row's click handling and the
 * radio button's appearance.
 */
@Composable
private fun FilterTypeOption(
    label: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // selectable puts click handling and selection semantics on the full row, so tapping the label
    // or the description also selects the option.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // onClick is null, so the radio button only displays state and does not take clicks
        // itself. That leaves the row's selectable modifier as the only click handler, so a tap is
        // not handled twice.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            modifier = Modifier.padding(top = 2.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = nightAwareNeutral(Color(0xFF5FD8DD), true),
                unselectedColor = nightAwareNeutral(Color.White.copy(alpha = 0.6f), true),
                disabledSelectedColor = nightAwareNeutral(Color(0xFF5FD8DD).copy(alpha = 0.4f), true),
                disabledUnselectedColor = nightAwareNeutral(Color.White.copy(alpha = 0.3f), true),
            ),
        )

        // The label and description are stacked to the right of the radio button. Top alignment on
        // the row keeps the button level with the first text line.
        Column(
            modifier = Modifier.padding(start = 8.dp),
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium,
                color = nightAwareNeutral(Color.White, true),
            )

            // The description is drawn smaller and at 60% opacity so it reads as secondary to the
            // label.
            Text(
                text = description,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(top = 2.dp),
                color = nightAwareNeutral(Color.White.copy(alpha = 0.6f), true),
            )
        }
    }
}

/**
 * The preview uses FilterSettings.Default and no object types, so the object-type section stays
 * hidden in it.
 */
@Preview(name = "Filter Settings Dialog", showBackground = true)
@Composable
private fun FilterSettingsDialogPreview() {
    MOTheme {
        // onApply and onDismiss are empty lambdas here, so confirming or cancelling in the preview
        // has no effect.
        FilterSettingsDialog(
            settings = FilterSettings.Default,
            onDismiss = {},
            onApply = {},
        )
    }
}

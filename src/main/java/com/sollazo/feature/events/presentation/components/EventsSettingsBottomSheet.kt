/*
 * Shows a bottom sheet where the user edits event settings: how many days ahead to look and which
 * event types are on. EventsSettingsBottomSheet copies the incoming state into local Compose
 * state. It hands that state down to stateless sections (days slider, master switch, category
 * sections with their type rows), which report edits back through callbacks. Nothing reaches the
 * caller until a footer button calls notifyChange, which emits a new EventSettingsState through
 * onChange. In every check, an event type with no entry in the map counts as enabled. The
 * red-filter composition local picks dark red track and divider colors in place of translucent
 * white.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MOSettingsBottomSheet
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.EventType
import com.sollazo.feature.events.presentation.models.EventTypeCategory
import com.sollazo.mobileobservatory.R
import kotlin.math.roundToInt

// Accent color for switches, buttons and the days ahead value
private val EventsAccentColor = Color(0xFF5FD8DD)

/**
 * Bottom sheet for event settings.
 *
 * @param state Current settings state
 * @param onDismiss Callback when sheet is dismissed
 * @param onChange Callback with the edited settings when they are applied (does NOT auto-save)
 * @param modifier Modifier for the sheet
 * @param onReset Callback when reset button is clicked
 * @param title Optional title for the sheet. If provided, a single Done button replaces Reset and Save.
 * @param onDone Callback when Done button is clicked (when title is provided). Called after notifying settings change.
 */
@Composable
fun EventsSettingsBottomSheet(
    state: EventSettingsState,
    onDismiss: () -> Unit,
    onChange: (EventSettingsState) -> Unit,
    modifier: Modifier = Modifier,
    onReset: () -> Unit = {},
    title: String? = null,
    onDone: () -> Unit = {},
) {
    // Local state for editing
    var daysAhead by remember(state) { mutableIntStateOf(state.daysAhead) }
    // Keyed on state, so when the caller passes a different state object, unsaved edits here are
    // thrown away and the map is rebuilt from it. The snapshot map makes each switch write trigger
    // recomposition. Keys missing from the incoming map stay missing and read as enabled.
    val eventTypeStates = remember(state) {
        mutableStateMapOf<String, Boolean>().apply {
            putAll(state.eventTypeStates)
        }
    }
    // This one is not keyed on state, so which categories are open survives a new incoming state.
    // A category with no entry reads as collapsed, which leaves only MoonEvents open at first.
    val expandedCategories = remember {
        mutableStateMapOf<EventTypeCategory, Boolean>().apply {
            put(EventTypeCategory.MoonEvents, true) // First one expanded by default
        }
    }

    // Helper function to notify changes
    fun notifyChange() {
        // The settings are rebuilt from the current local values each time. toMap copies the
        // snapshot map, so later edits in the sheet do not change a state object already handed to
        // onChange.
        onChange(
            EventSettingsState(
                daysAhead = daysAhead,
                eventTypeStates = eventTypeStates.toMap(),
            )
        )
    }

    // The title argument selects the footer: with a title, a single Done button; without one,
    // Reset plus Save. Both paths emit the edits before calling their own callback.
    MOSettingsBottomSheet(
        onDismiss = onDismiss,
        modifier = modifier,
        title = if (title != null) {
            "${stringResource(R.string.edit)}: $title"
        } else {
            // Used only when no title is passed; with a title, the header becomes the edit string,
            // a colon, then the title.
            stringResource(R.string.EventsSettings)
        },
        width = 0.75f,
        expanded = true,
        footer = {
            // Actions section
            if (title != null) {
                // When title is provided, show single Done button that saves and calls onDone
                Button(
                    onClick = {
                        notifyChange()
                        onDone()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = EventsAccentColor,
                        contentColor = Color.Black,
                    ),
                ) {
                    Text("Done")
                }
            } else {
                // Normal layout with Reset and Save buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Reset button
                    OutlinedButton(
                        onClick = {
                            notifyChange()
                            onReset()
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = EventsAccentColor,
                        ),
                    ) {
                        // Reset first emits the current edits through notifyChange and only then
                        // calls onReset. The caller therefore sees the edited state before it runs
                        // its reset logic.
                        Text("Reset")
                    }

                    // Save button
                    Button(
                        onClick = {
                            notifyChange()
                            onDismiss()
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = EventsAccentColor,
                            contentColor = Color.Black,
                        ),
                    ) {
                        // Save emits the edits and then dismisses. Closing the sheet any other way
                        // calls only onDismiss, so local edits are dropped and onChange is not
                        // called.
                        Text("Save")
                    }
                }
            }
        },
    ) {
        // Days ahead slider (7 to 40 days)
        DaysAheadSection(
            daysAhead = daysAhead,
            onDaysAheadChange = { daysAhead = it },
        )

        // Separates the days slider from the master event-type switch.
        Spacer(modifier = Modifier.height(24.dp))

        // Toggle all section
        val allTypesEnabled = EventType.entries.all { eventTypeStates[it.key] ?: true }
        // The master switch reads as on only if every EventType entry is enabled or has no entry.
        // For example, one type set to false turns it off. Flipping it writes an explicit true or
        // false for every entry, filling in keys that were missing.
        ToggleAllSection(
            allEnabled = allTypesEnabled,
            onCheckedChange = { checked ->
                EventType.entries.forEach { eventType ->
                    eventTypeStates[eventType.key] = checked
                }
            },
        )

        // Separates the master switch from the first category section.
        Spacer(modifier = Modifier.height(16.dp))

        // Event type categories with individual toggles
        val categories = listOf(
            EventTypeCategory.MoonEvents,
            EventTypeCategory.PlanetaryEvents,
            EventTypeCategory.SolarEvents,
            EventTypeCategory.EclipseEvents,
            EventTypeCategory.VisibilityEvents,
            EventTypeCategory.OtherEvents,
        )

        // The categories render in the fixed order of the list above, each followed by an 8 dp
        // gap. A category left out of that list gets no section here.
        categories.forEach { category ->
            val isCategoryExpanded = expandedCategories[category] ?: false
            // Same rule as the master switch, but over this category's types only. A missing key
            // counts as on, so a category with no entries at all shows its switch on.
            val isCategoryAllEnabled = category.eventTypes.all { eventTypeStates[it.key] ?: true }

            // onEventTypeChange flips the stored value, treating a missing key as true. The first
            // tap on a type with no entry therefore writes false. The expand toggle inverts the
            // value read during this composition.
            EventCategorySection(
                category = category,
                expanded = isCategoryExpanded,
                toggleAllChecked = isCategoryAllEnabled,
                onToggleExpand = {
                    expandedCategories[category] = !isCategoryExpanded
                },
                onToggleAllChange = { checked ->
                    category.eventTypes.forEach { eventType ->
                        eventTypeStates[eventType.key] = checked
                    }
                },
                eventTypeStates = eventTypeStates,
                onEventTypeChange = { eventType ->
                    val currentState = eventTypeStates[eventType.key] ?: true
                    eventTypeStates[eventType.key] = !currentState
                },
            )

            // Adds an 8 dp gap after each category section.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * The master event-type switch row. It holds no state of its own. Tapping the row or the switch
 * reports the new value through onCheckedChange: the row passes the negation of allEnabled, the
 * switch passes its new checked value. A divider follows the row.
 */
@Composable
private fun ToggleAllSection(
    allEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // When the red filter is on, the unchecked track and the divider use fixed dark red colors
    // instead of translucent white.
    val redFilterEnabled = LocalRedFilterState.current.enabled
    val textColor = Color.White.nightAwareNeutral(true)
    val textColorSecondary = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
    val trackColor = if (redFilterEnabled) {
        Color(0xFF2A0A0D)
    } else {
        Color.White.copy(alpha = 0.2f)
    }
    val dividerColor = if (redFilterEnabled) {
        Color(0xFF341014)
    } else {
        Color.White.copy(alpha = 0.3f)
    }

    // The whole row is clickable, which gives a larger tap target than the switch alone.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!allEnabled) }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.EventTypes),
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )

        Switch(
            checked = allEnabled,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = EventsAccentColor,
                checkedTrackColor = EventsAccentColor.copy(alpha = 0.3f),
                uncheckedThumbColor = textColorSecondary,
                uncheckedTrackColor = trackColor,
            ),
        )
    }
    HorizontalDivider(
        thickness = 1.dp,
        color = dividerColor,
    )
}

/**
 * Shows the days-ahead label, the current value in the accent color, a slider, and min/max labels.
 * It is stateless: each slider move reports a rounded Int to onDaysAheadChange, and the parent
 * stores it and passes it back as daysAhead.
 */
@Composable
private fun DaysAheadSection(
    daysAhead: Int,
    onDaysAheadChange: (Int) -> Unit,
) {
    val textColor = Color.White.nightAwareNeutral(true)
    val textColorSecondary = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.DaysAhead),
                color = textColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = daysAhead.toString(),
                color = EventsAccentColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Range 7-40 days
        val sliderValue = daysAhead.toFloat()

        // With 32 steps on 7..40, the slider has 34 stops: the two ends plus 32 between them, one
        // per whole day. roundToInt snaps any in-between float, so 12.6 becomes 13.
        MOSlider(
            value = sliderValue,
            onValueChange = { onDaysAheadChange(it.roundToInt()) },
            modifier = Modifier.fillMaxWidth(),
            valueRange = 7f..40f,
            steps = 32, // one position per day (7, 8, 9, ..., 40)
        )

        // Labels for minimum and maximum
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // These labels are fixed text. They must be kept in step with valueRange above if the
            // range changes.
            Text(
                text = "7",
                color = textColorSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = "40",
                color = textColorSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * One collapsible category. The header has an expand area and a switch for the whole category,
 * then a divider, then the type rows, animated in and out. It is stateless: expansion, the
 * category switch value and each type's value all come from the parent, and every change goes back
 * through callbacks.
 */
@Composable
private fun EventCategorySection(
    category: EventTypeCategory,
    expanded: Boolean,
    toggleAllChecked: Boolean,
    onToggleExpand: () -> Unit,
    onToggleAllChange: (Boolean) -> Unit,
    eventTypeStates: Map<String, Boolean>,
    onEventTypeChange: (EventType) -> Unit,
) {
    val redFilterEnabled = LocalRedFilterState.current.enabled
    val textColor = Color.White.nightAwareNeutral(true)
    val textColorSecondary = Color.White.copy(alpha = 0.7f).nightAwareNeutral(true)
    val textColorTertiary = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
    // This one color serves as both the divider and the unchecked switch track in this section.
    val dividerColor = if (redFilterEnabled) {
        Color(0xFF2A0A0D)
    } else {
        Color.White.copy(alpha = 0.2f)
    }

    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only this inner row, weighted to fill the space left by the switch, toggles
            // expansion. Tapping the category switch changes the category's types and does not
            // expand or collapse it.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onToggleExpand),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = if (expanded) "Collapse" else "Expand",
                    modifier = Modifier.size(24.dp),
                    tint = textColorSecondary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(category.titleRes),
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Switch(
                checked = toggleAllChecked,
                onCheckedChange = onToggleAllChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = EventsAccentColor,
                    checkedTrackColor = EventsAccentColor.copy(alpha = 0.3f),
                    uncheckedThumbColor = textColorTertiary,
                    uncheckedTrackColor = dividerColor,
                ),
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = dividerColor,
        )
        // Type rows expand and shrink vertically with the expanded flag. After the exit animation
        // finishes they are no longer composed.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(start = 8.dp),
            ) {
                // A missing key shows as enabled, the same default the parent uses when it
                // computes the category switch.
                category.eventTypes.forEach { eventType ->
                    val isEnabled = eventTypeStates[eventType.key] ?: true
                    EventTypeRow(
                        eventType = eventType,
                        enabled = isEnabled,
                        onChange = { onEventTypeChange(eventType) },
                    )
                }
            }
        }
    }
}

/**
 * One event type row, showing the type's title and description with a switch. Tapping the row or
 * the switch calls onChange, which the parent uses to invert the stored value.
 */
@Composable
private fun EventTypeRow(
    eventType: EventType,
    enabled: Boolean,
    onChange: () -> Unit,
) {
    // When the red filter is on, the unchecked track uses a fixed dark red instead of translucent
    // white.
    val redFilterEnabled = LocalRedFilterState.current.enabled
    val textColor = Color.White.nightAwareNeutral(true)
    val textColorSecondary = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
    val textColorTertiary = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true)
    val dividerColor = if (redFilterEnabled) {
        Color(0xFF2A0A0D)
    } else {
        Color.White.copy(alpha = 0.2f)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onChange)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = stringResource(eventType.titleRes),
                color = textColor,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = stringResource(eventType.descriptionRes),
                color = textColorSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The boolean from the switch is ignored. The new value comes from the parent flipping its
        // stored value, so the row and the switch behave the same.
        Switch(
            checked = enabled,
            onCheckedChange = { onChange() },
            colors = SwitchDefaults.colors(
                checkedThumbColor = EventsAccentColor,
                checkedTrackColor = EventsAccentColor.copy(alpha = 0.3f),
                uncheckedThumbColor = textColorTertiary,
                uncheckedTrackColor = dividerColor,
            ),
        )
    }
}

/**
 * The preview passes a default EventSettingsState and no title, so the sheet shows the Reset and
 * Save footer in the dark theme.
 */
@Preview
@Composable
private fun EventsSettingsBottomSheetPreview() {
    MOTheme(darkTheme = true) {
        EventsSettingsBottomSheet(
            state = EventSettingsState(),
            onDismiss = {},
            onChange = {},
        )
    }
}

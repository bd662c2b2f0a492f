/*
 * Builds the planisphere's dropdown quick menu: three switch rows plus an entry that opens the
 * full settings, all backed by one SharedPreferences file. PlanisphereSettingsMenu opens that file
 * and keeps a PlanisphereQuickMenuPreferenceState snapshot from readQuickMenuState in Compose
 * state. A change listener, limited to quickMenuPreferenceKeys, keeps that snapshot current.
 * settingsMenuContent draws the rows; each toggle writes its boolean, rereads the whole snapshot
 * and then closes the menu. PlanisphereToggleMenuItem and toggleMenuIcon only pick colors from the
 * enabled and checked flags. The light pollution row depends on the atmosphere row, because
 * readQuickMenuState derives its availability and checked value from the atmosphere setting.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuDivider
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.skyview.PreferenceItemCheckBox

@Composable
fun PlanisphereSettingsMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onCategorySelected: (PlanisphereSettingsCategory) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Keyed on the application context, so recompositions reuse the same "planisphere_preferences"
    // instance instead of looking it up again.
    val preferences = remember(context.applicationContext) {
        context.applicationContext.getSharedPreferences(
            "planisphere_preferences",
            Context.MODE_PRIVATE
        )
    }
    // The snapshot is read once per preferences instance; after that it changes only through the
    // listener below or the toggle callbacks.
    val state = remember(preferences) {
        mutableStateOf(readQuickMenuState(preferences))
    }
    // Keeps the menu in sync with changes to the quick menu preferences made elsewhere.
    DisposableEffect(preferences) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey in quickMenuPreferenceKeys) {
                // The whole snapshot is reread, not just the changed key, because the light
                // pollution values are derived from the atmosphere value.
                state.value = readQuickMenuState(preferences)
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering here stops a disposed menu from updating stale state; a new preferences
        // instance disposes this effect and registers a fresh listener.
        onDispose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    // Every color below goes through nightAwareNeutral(true); they are computed here once and
    // passed down so all rows share one palette.
    val neutralColor = menuNeutralColor.nightAwareNeutral(true)

    val neutralContentColor = Color.White.nightAwareNeutral(true)
    val neutralEmphasisColor = (Color.White.copy(alpha = 0.92f)).nightAwareNeutral(true)
    val neutralDisabledColor = (Color.White.copy(alpha = 0.38f)).nightAwareNeutral(true)
    // Built the same way as neutralDisabledColor, so disabled labels and disabled icons end up
    // with the same tint.
    val neutralDisabledContainer = (Color.White.copy(alpha = 0.38f)).nightAwareNeutral(true)
    val neutralMutedColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true)
    val neutralSubtleColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)
    // MODropdownMenu runs its content in a ColumnScope, which is why settingsMenuContent is
    // declared as a ColumnScope extension.
    MODropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        content = {
            settingsMenuContent(
                preferences = preferences,
                state = state,
                onDismissRequest = onDismissRequest,
                neutralContentColor = neutralContentColor,
                neutralEmphasisColor = neutralEmphasisColor,
                neutralDisabledColor = neutralDisabledColor,
                neutralDisabledContainer = neutralDisabledContainer,
                neutralMutedColor = neutralMutedColor,
                neutralSubtleColor = neutralSubtleColor,
                neutralColor = neutralColor,
                onCategorySelected = onCategorySelected
            )
        }
    )
}

/**
 * Lays out the three toggle rows, a divider and the settings entry. Every toggle follows the same
 * order: write with commit, reread the snapshot, dismiss. Rereading matters because switching the
 * atmosphere also changes how the light pollution row is shown.
 */
@Composable
private fun ColumnScope.settingsMenuContent(
    preferences: SharedPreferences,
    state: MutableState<PlanisphereQuickMenuPreferenceState>,
    onDismissRequest: () -> Unit,
    neutralContentColor: Color,
    neutralEmphasisColor: Color,
    neutralDisabledColor: Color,
    neutralDisabledContainer: Color,
    neutralMutedColor: Color,
    neutralSubtleColor: Color,
    neutralColor: Color,
    onCategorySelected: (PlanisphereSettingsCategory) -> Unit
) {
    PlanisphereToggleMenuItem(
        title = stringResource(R.string.ShowAtmosphere),
        icon = com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_atmosphere,
        checked = state.value.atmosphereEnabled,
        neutralColor = neutralColor,
        neutralContentColor = neutralContentColor,
        neutralEmphasisColor = neutralEmphasisColor,
        neutralDisabledColor = neutralDisabledColor,
        neutralDisabledContainer = neutralDisabledContainer,
        neutralMutedColor = neutralMutedColor,
        neutralSubtleColor = neutralSubtleColor,
        onToggle = { enabled ->
            preferences.edit(commit = true) {
                // commit = true finishes the write before the lambda goes on to reread the
                // snapshot and dismiss the menu.
                putBoolean(PreferenceItemCheckBox.ShowAtmosphere.preferenceString, enabled)
            }
            state.value = readQuickMenuState(preferences)
            onDismissRequest()
        }
    )
    // Disabled while the atmosphere is off; its checked value comes from the derived
    // lightPollutionSimulationEnabled, not straight from the stored key.
    PlanisphereToggleMenuItem(
        title = stringResource(R.string.light_pollution_simulation),
        icon = com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_atmosphere,
        checked = state.value.lightPollutionSimulationEnabled,
        neutralColor = neutralColor,
        neutralContentColor = neutralContentColor,
        neutralEmphasisColor = neutralEmphasisColor,
        neutralDisabledColor = neutralDisabledColor,
        neutralDisabledContainer = neutralDisabledContainer,
        neutralMutedColor = neutralMutedColor,
        neutralSubtleColor = neutralSubtleColor,
        enabled = state.value.lightPollutionSimulationAvailable,
        onToggle = { enabled ->
            preferences.edit(commit = true) {
                // This literal key also appears in quickMenuPreferenceKeys and readQuickMenuState;
                // all three must stay identical, or the row writes a value the menu never reads or
                // watches.
                putBoolean(
                    "sky_quality_light_pollution_simulation_enabled",
                    enabled
                )
            }
            state.value = readQuickMenuState(preferences)
            onDismissRequest()
        }
    )
    // This row is bound to showStarsDuringDay and writes the ShowStarsDuringDay preference.
    PlanisphereToggleMenuItem(
        title = stringResource(R.string.RealisticStarBrightness),
        icon = com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_stars,
        checked = state.value.showStarsDuringDay,
        neutralColor = neutralColor,
        neutralContentColor = neutralContentColor,
        neutralEmphasisColor = neutralEmphasisColor,
        neutralDisabledColor = neutralDisabledColor,
        neutralDisabledContainer = neutralDisabledContainer,
        neutralMutedColor = neutralMutedColor,
        neutralSubtleColor = neutralSubtleColor,
        onToggle = { enabled ->
            preferences.edit(commit = true) {
                putBoolean(PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString, enabled)
            }
            state.value = readQuickMenuState(preferences)
            onDismissRequest()
        }
    )
    MODropdownMenuDivider()
    // Closes the menu first, then opens the settings at the first declared
    // PlanisphereSettingsCategory constant.
    MODropdownMenuItem(
        text = settingsTitle,
        onClick = {
            onDismissRequest()
            onCategorySelected(PlanisphereSettingsCategory.entries.first())
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Outlined.Settings,
                contentDescription = null,
                tint = neutralEmphasisColor
            )
        }
    )
}

/**
 * Kept as a composable lambda so it can be handed straight to the text slot. Unlike the toggle
 * labels, it uses plain white rather than a night-aware color.
 */
private val settingsTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.Settings),
        color = Color.White
    )
}

/**
 * One row with a leading icon, a label and a trailing switch. Clicking the row and flipping the
 * switch both call onToggle with the new value, but the row click does nothing while disabled.
 * Label example: enabled and checked gives neutralColor; enabled and unchecked gives
 * neutralContentColor; disabled gives neutralDisabledContainer whatever checked is.
 */
@Composable
private fun PlanisphereToggleMenuItem(
    title: String,
    icon: Int,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    neutralColor: Color,
    neutralContentColor: Color,
    neutralEmphasisColor: Color,
    neutralDisabledColor: Color,
    neutralDisabledContainer: Color,
    neutralMutedColor: Color,
    neutralSubtleColor: Color,
    enabled: Boolean = true
) {
    MODropdownMenuItem(
        text = {
            val labelColor = if (!enabled) neutralDisabledContainer
            else if (checked) neutralColor else neutralContentColor
            Text(
                text = title,
                color = labelColor
            )
        },
        onClick = { if (enabled) onToggle(!checked) },
        leadingIcon = {
            toggleMenuIcon(
                icon = icon,
                enabled = enabled,
                checked = checked,
                neutralDisabledColor = neutralDisabledColor,
                neutralColor = neutralColor,
                neutralEmphasisColor = neutralEmphasisColor
            )
        },
        trailingIcon = {
            Box(
                modifier = Modifier.size(40.dp),
                contentAlignment = Alignment.Center
            ) {
                // Scaled to 0.7 inside a fixed 40 dp box, so the smaller switch stays centred and
                // the row height does not depend on the switch size. Disabled colors reuse
                // neutralColor at lower alphas, so a disabled but checked switch still reads as
                // on.
                Switch(
                    checked = checked,
                    onCheckedChange = { onToggle(it) },
                    modifier = Modifier.scale(0.7f),
                    enabled = enabled,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = neutralColor,
                        checkedTrackColor = neutralColor.copy(alpha = 0.5f),
                        uncheckedThumbColor = neutralMutedColor,
                        uncheckedTrackColor = neutralSubtleColor,
                        disabledCheckedThumbColor = neutralColor.copy(alpha = 0.38f),
                        disabledCheckedTrackColor = neutralColor.copy(alpha = 0.12f),
                        disabledUncheckedThumbColor = neutralDisabledContainer,
                        disabledUncheckedTrackColor = neutralDisabledContainer.copy(alpha = 0.32f)
                    )
                )
            }
        },
        enabled = enabled,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
    )
}

/**
 * Chooses the icon tint by priority: disabled first, then checked, otherwise the emphasis color.
 */
@Composable
private fun toggleMenuIcon(
    icon: Int,
    enabled: Boolean,
    checked: Boolean,
    neutralDisabledColor: Color,
    neutralColor: Color,
    neutralEmphasisColor: Color
) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        tint = if (!enabled) neutralDisabledColor
        else if (checked) neutralColor else neutralEmphasisColor
    )
}

/**
 * Shows the menu already expanded inside MOTheme(true), with no-op callbacks.
 */
@Preview
@Composable
private fun PlanisphereSettingsMenuPreview() {
    MOTheme(true) {
        PlanisphereSettingsMenu(
            expanded = true,
            onDismissRequest = {},
            onCategorySelected = {}
        )
    }
}

/**
 * The only keys whose external changes refresh the menu; a new toggle row needs its key added here
 * as well.
 */
private val quickMenuPreferenceKeys = setOf(
    PreferenceItemCheckBox.ShowAtmosphere.preferenceString,
    PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString,
    "sky_quality_light_pollution_simulation_enabled"
)

/**
 * Base color for neutralColor, which checked rows and switches use once it has passed through
 * nightAwareNeutral.
 */
private val menuNeutralColor = Color(0xFF5FD8DD)

/**
 * Worked case: atmosphere off and the light pollution key stored as true gives
 * lightPollutionSimulationAvailable = false and lightPollutionSimulationEnabled = false. The light
 * pollution row then shows unchecked and disabled, and its stored value is kept for when the
 * atmosphere comes back on.
 */
private fun readQuickMenuState(
    preferences: SharedPreferences
): PlanisphereQuickMenuPreferenceState {
    val atmosphereEnabled = PreferenceItemCheckBox.ShowAtmosphere.getCurrentValue(preferences)
    // Despite its name, this holds the stored on/off value of the light pollution simulation;
    // availability comes from the atmosphere flag. A missing key counts as true, so with the
    // atmosphere on the row starts out checked.
    val lightPollutionAvailable = preferences.getBoolean(
        "sky_quality_light_pollution_simulation_enabled",
        true
    )
    // The light pollution simulation only counts as on while the atmosphere is shown.
    return PlanisphereQuickMenuPreferenceState(
        atmosphereEnabled = atmosphereEnabled,
        lightPollutionSimulationAvailable = atmosphereEnabled,
        lightPollutionSimulationEnabled = atmosphereEnabled && lightPollutionAvailable,
        showStarsDuringDay = PreferenceItemCheckBox.ShowStarsDuringDay.getCurrentValue(
            preferences
        )
    )
}

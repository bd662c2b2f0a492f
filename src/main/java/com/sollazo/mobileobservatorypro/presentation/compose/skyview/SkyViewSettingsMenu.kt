/*
 * Builds the sky view's settings dropdown: a main menu of toggles and actions, plus two submenus,
 * one for sky style and one for navigation. SkyViewSettingsMenu keeps one remembered MenuState and
 * composes all three dropdowns on every pass, but only the one matching that state is expanded
 * while isVisible is true. Each toggle value comes in as a parameter and each change goes out
 * through a callback, so the caller owns the settings. Most actions then call onDismiss so the
 * caller can hide the menu, and hiding the menu sends the state back to the main level.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.CenterFocusStrong
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuDivider
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatory.R

/**
 * Accent color for selected or active entries. Each use in this file first passes it through
 * nightAwareNeutral(true), so the raw value is never drawn directly.
 */
val neutralColor = Color(0xFF5FD8DD)
private const val defaultIndex = 0

/** Which level of the settings menu is open. */
private enum class MenuState { MAIN_MENU, SKY_STYLE_SUBMENU, NAVIGATE_SUBMENU }
/**
 * Dropdown listing every SkyViewPresentationMode with a title and a one-line description. The
 * entry equal to mode is marked with a check icon and the accent tint. A click only reports the
 * chosen entry through onModeChanged; this composable does not close itself, so the caller decides
 * when to dismiss.
 */
@Composable
private fun SkyStyleSubmenu(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    mode: SkyViewPresentationMode,
    onModeChanged: (SkyViewPresentationMode) -> Unit,
    modifier: Modifier = Modifier
) {
    // Icon tint of the styles that are not selected
    val primaryColor = (Color.White.copy(alpha = 0.92f)).nightAwareNeutral(true)
    // Highlight of the selected style
    val neutral = neutralColor.nightAwareNeutral(true)
    // Style descriptions
    val secondary = (Color.White.copy(alpha = 0.72f)).nightAwareNeutral(true)
    // Visibility is fully controlled by isVisible. Tapping outside routes to onDismiss, which
    // leaves the submenu shown until the caller changes isVisible.
    MODropdownMenu(
        expanded = isVisible,
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        // Iterating entries means a new mode appears here automatically, but the when expressions
        // below must then gain a branch before this compiles.
        SkyViewPresentationMode.entries.forEach { entry ->
            val isSelected = entry == mode
            // Every entry stays clickable, including the one already selected, so picking the
            // current style still calls onModeChanged with the same value.
            MODropdownMenuItem(
                text = {
                    Column {
                        // The when is used as an expression, so it must cover every enum value;
                        // with no else branch, the compiler rejects a mode that has no title
                        // string.
                        Text(
                            text = stringResource(
                                when (entry) {
                                    SkyViewPresentationMode.STANDARD -> R.string.SkyStyleStandard
                                    SkyViewPresentationMode.DETAILED -> R.string.SkyStyleDetailed
                                    SkyViewPresentationMode.NATURAL -> R.string.SkyStyleNatural
                                }
                            ),
                            color = if (isSelected) neutral else Color.Unspecified
                        )
                        // Same exhaustive mapping as the title, pointing at the description
                        // strings; each mode needs both strings.
                        Text(
                            text = stringResource(
                                when (entry) {
                                    SkyViewPresentationMode.STANDARD -> R.string.SkyStyleStandardDescription
                                    SkyViewPresentationMode.DETAILED -> R.string.SkyStyleDetailedDescription
                                    SkyViewPresentationMode.NATURAL -> R.string.SkyStyleNaturalDescription
                                }
                            ),
                            color = secondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                },
                onClick = { onModeChanged(entry) },
                leadingIcon = {
                    Icon(
                        imageVector = if (isSelected) Icons.Outlined.Check else Icons.Outlined.Visibility,
                        contentDescription = null,
                        tint = if (isSelected) neutral else primaryColor
                    )
                },
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
            )
        }
    }
}
/**
 * Main settings menu and the owner of submenu navigation. Moving into a submenu only changes the
 * local currentMenu, and the parent still sees isVisible as true. Selecting a final option calls
 * the matching callback and then onDismiss. For example, choosing the natural style from the style
 * submenu calls onModeChanged(NATURAL), then onDismiss. Once the caller sets isVisible to false,
 * the state resets, so the next opening starts at the main level.
 */
@Composable
fun SkyViewSettingsMenu(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onSettingsClick: () -> Unit,
    onResetClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onOptionSelected: (Boolean) -> Unit = {},
    presentationMode: SkyViewPresentationMode = SkyViewPresentationMode.STANDARD,
    onModeChanged: (SkyViewPresentationMode) -> Unit = {},
    showLandscape: Boolean = true,
    onLandscapeChanged: (Boolean) -> Unit = {},
    isLightAvailable: Boolean = true,
    showLight: Boolean = true,
    onLightChanged: (Boolean) -> Unit = {},
    onLightClick: () -> Unit = {},
    showFovFrameItem: Boolean = true,
    showFovFrame: Boolean = false,
    openFovFrameSettingsOnEnable: Boolean = true,
    onFovFrameChanged: (Boolean) -> Unit = {},
    onPresetSelected: (NavigationPreset) -> Unit = {},
    onNavigateSettingsClick: () -> Unit = {},
    isNavigationActive: Boolean = false,
    onCameraClick: () -> Unit = {},
    showTuneItem: Boolean = false,
    onTuneClick: () -> Unit = {},
) {
    // Each color goes through nightAwareNeutral(true) before use. The alpha levels (0.92 icons,
    // 0.38 disabled, 0.6 and 0.3 unchecked switch parts) give a fixed ladder of emphasis on white.
    val neutral = neutralColor.nightAwareNeutral(true)
    val white = Color.White.nightAwareNeutral(true)
    val primaryColor = (Color.White.copy(alpha = 0.92f)).nightAwareNeutral(true)
    val disabledIconColor = (Color.White.copy(alpha = 0.38f)).nightAwareNeutral(true)
    val disabledTextColor = (Color.White.copy(alpha = 0.38f)).nightAwareNeutral(true)
    val uncheckedThumbColor = (Color.White.copy(alpha = 0.6f)).nightAwareNeutral(true)
    val uncheckedTrackColor = (Color.White.copy(alpha = 0.3f)).nightAwareNeutral(true)

    // Internal state for submenu navigation
    var currentMenu by remember { mutableStateOf(MenuState.MAIN_MENU) }
    // Every style except the detailed one is shown highlighted
    val isStyleHighlighted = presentationMode != SkyViewPresentationMode.DETAILED
    // The landscape and FOV frame options are always enabled
    val landscapeEnabled = true

    // Reset menu state when main menu is closed
    if (!isVisible) {
        // Runs during composition whenever the menu is hidden. Without it, closing the menu from a
        // submenu would reopen straight into that submenu next time.
        currentMenu = MenuState.MAIN_MENU
    }

    // Arguments are positional: the visibility flag, the dismiss handler, a preset handler, a
    // settings handler, a modifier and the navigation-active flag. It is expanded only while the
    // state is NAVIGATE_SUBMENU.
    NavigateSubmenu(
        isVisible && currentMenu == MenuState.NAVIGATE_SUBMENU,
        onDismiss,
        { preset: NavigationPreset ->
            onPresetSelected(preset)
            // Dismiss comes after the preset is reported, so the caller receives the selection
            // before it hides the menu.
            onDismiss()
        },
        {
            // Forwards the request, then closes the whole menu rather than returning to the main
            // level.
            onNavigateSettingsClick()
            onDismiss()
        },
        Modifier,
        isNavigationActive
    )

    // The wrapper adds onDismiss after onModeChanged, because SkyStyleSubmenu itself never closes.
    // Picking a style therefore ends the menu session.
    SkyStyleSubmenu(
        isVisible = isVisible && currentMenu == MenuState.SKY_STYLE_SUBMENU,
        onDismiss = onDismiss,
        mode = presentationMode,
        onModeChanged = { mode ->
            onModeChanged(mode)
            onDismiss()
        },
    )

    // Main Menu
    MODropdownMenu(
        expanded = isVisible && currentMenu == MenuState.MAIN_MENU,
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        // Sky Style submenu option
        MODropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.SkyStyle),
                    color = if (isStyleHighlighted) neutral else white
                )
            },
            onClick = { currentMenu = MenuState.SKY_STYLE_SUBMENU },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.Visibility,
                    contentDescription = null,
                    tint = if (isStyleHighlighted) neutral else primaryColor
                )
            },
            trailingIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Shows the current mode's name next to the arrow. It uses the same exhaustive
                    // mapping as the submenu titles, so both always name the style the same way.
                    Text(
                        text = stringResource(
                            when (presentationMode) {
                                SkyViewPresentationMode.STANDARD -> R.string.SkyStyleStandard
                                SkyViewPresentationMode.DETAILED -> R.string.SkyStyleDetailed
                                SkyViewPresentationMode.NATURAL -> R.string.SkyStyleNatural
                            }
                        ),
                        color = if (isStyleHighlighted) neutral else white,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Only a visual cue; the row's onClick changes currentMenu, which collapses
                    // this menu and expands the style submenu in the same recomposition without
                    // calling onDismiss.
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                        contentDescription = null,
                        tint = primaryColor
                    )
                }
            },
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        )

        // Row taps send the inverse of isEnabled, while the switch sends its own new value. Both
        // paths report the same change, and both dismiss. The menu never stores the value; the
        // switch shows whatever isEnabled the caller passes next.
        MODropdownMenuItem(
            text = { Text(stringResource(R.string.CenterOnSelection)) },
            onClick = {
                onOptionSelected(!isEnabled)
                onDismiss()
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.CenterFocusStrong,
                    contentDescription = null,
                    tint = primaryColor
                )
            },
            trailingIcon = {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Modifier.scale only changes drawing, not measured size. The 40 dp Box keeps
                    // the trailing slot width fixed while the switch is drawn at 70 percent,
                    // aligned to the end.
                    Switch(
                        checked = isEnabled,
                        onCheckedChange = { checked ->
                            onOptionSelected(checked)
                            onDismiss()
                        },
                        modifier = Modifier.scale(0.7f),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = neutral,
                            checkedTrackColor = neutral.copy(alpha = 0.5f),
                            uncheckedThumbColor = uncheckedThumbColor,
                            uncheckedTrackColor = uncheckedTrackColor
                        )
                    )
                }
            },
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        )

        // Landscape and atmosphere
        MODropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.ShowLandscapeAtmosphere),
                    color = if (landscapeEnabled) white else disabledTextColor
                )
            },
            onClick = {
                if (landscapeEnabled) {
                    // Toggles by sending the inverse of the current showLandscape. A caller that
                    // ignores the callback leaves the switch unchanged.
                    onLandscapeChanged(!showLandscape)
                    onDismiss()
                }
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_landscape),
                    contentDescription = null,
                    tint = if (landscapeEnabled) primaryColor else disabledIconColor
                )
            },
            trailingIcon = {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // Same pattern as the row: the new checked value goes to onLandscapeChanged,
                    // then the menu closes.
                    Switch(
                        checked = showLandscape,
                        onCheckedChange = { checked ->
                            onLandscapeChanged(checked)
                            onDismiss()
                        },
                        modifier = Modifier.scale(0.7f),
                        enabled = landscapeEnabled,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = neutral,
                            checkedTrackColor = neutral.copy(alpha = 0.5f),
                            uncheckedThumbColor = uncheckedThumbColor,
                            uncheckedTrackColor = uncheckedTrackColor
                        )
                    )
                }
            },
            enabled = landscapeEnabled,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        )

        // Light pollution simulation
        MODropdownMenuItem(
            text = {
                Text(
                    text = stringResource(R.string.light_pollution_simulation),
                    color = if (!isLightAvailable) disabledTextColor else if (showLight) neutral else white
                )
            },
            onClick = {
                if (isLightAvailable) {
                    // Row taps call onLightClick, a separate callback from the switch's
                    // onLightChanged. Tapping the label and flipping the switch can therefore lead
                    // to different actions. When isLightAvailable is false both are disabled and
                    // this branch is not reached.
                    onLightClick()
                    onDismiss()
                }
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_atmosphere),
                    contentDescription = null,
                    tint = if (!isLightAvailable) disabledIconColor else if (showLight) neutral else primaryColor
                )
            },
            trailingIcon = {
                Box(
                    modifier = Modifier.size(40.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // This switch can be disabled, unlike the two above, so it also sets disabled
                    // thumb and track colors. A disabled switch that is on keeps a faint accent,
                    // while one that is off uses the disabled grey.
                    Switch(
                        checked = showLight,
                        onCheckedChange = { checked ->
                            onLightChanged(checked)
                            onDismiss()
                        },
                        modifier = Modifier.scale(0.7f),
                        enabled = isLightAvailable,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = neutral,
                            checkedTrackColor = neutral.copy(alpha = 0.5f),
                            uncheckedThumbColor = uncheckedThumbColor,
                            uncheckedTrackColor = uncheckedTrackColor,
                            disabledCheckedThumbColor = neutral.copy(alpha = 0.38f),
                            disabledCheckedTrackColor = neutral.copy(alpha = 0.12f),
                            disabledUncheckedThumbColor = disabledTextColor,
                            disabledUncheckedTrackColor = disabledTextColor.copy(alpha = 0.32f)
                        )
                    )
                }
            },
            enabled = isLightAvailable,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
        )

        // Separates the display toggles above from the save-scene entry (a snapshot of the view).
        MODropdownMenuDivider()

        // Calls onCameraClick, then closes the menu.
        MODropdownMenuItem(
            text = { Text(stringResource(R.string.SaveScene)) },
            onClick = {
                onCameraClick()
                onDismiss()
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.CameraAlt,
                    contentDescription = null,
                    tint = primaryColor
                )
            }
        )

        // Separates the save action from the navigation and settings entries below.
        MODropdownMenuDivider()

        // Navigate submenu option
        MODropdownMenuItem(
            text = { Text(stringResource(R.string.Navigate)) },
            onClick = { currentMenu = MenuState.NAVIGATE_SUBMENU },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.Explore,
                    contentDescription = null,
                    tint = primaryColor
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                    contentDescription = null,
                    tint = primaryColor
                )
            }
        )

        // FOV frame
        if (showFovFrameItem) {
            // Composed only when showFovFrameItem is true. Row taps call onResetClick and close
            // the menu, independent of whether the frame is on.
            MODropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(R.string.fov_frame_settings),
                        color = if (!landscapeEnabled) disabledTextColor else if (showFovFrame) neutral else white
                    )
                },
                onClick = {
                    onResetClick()
                    onDismiss()
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_fov_frame),
                        contentDescription = null,
                        tint = if (!landscapeEnabled) disabledIconColor else if (showFovFrame) neutral else primaryColor
                    )
                },
                trailingIcon = {
                    Box(
                        modifier = Modifier.size(40.dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // Always reports the new value. It closes the menu and calls onResetClick
                        // only when turning the frame on with openFovFrameSettingsOnEnable true.
                        // For example, checked=true with the flag true gives
                        // onFovFrameChanged(true), onResetClick(), onDismiss(). Checked=false
                        // gives only onFovFrameChanged(false), and the menu stays open.
                        Switch(
                            checked = showFovFrame,
                            onCheckedChange = { checked ->
                                onFovFrameChanged(checked)
                                if (checked && openFovFrameSettingsOnEnable) {
                                    // Called after onFovFrameChanged, so the caller already has
                                    // the new frame state when this runs.
                                    onResetClick()
                                    onDismiss()
                                }
                            },
                            modifier = Modifier.scale(0.7f),
                            enabled = landscapeEnabled,
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = neutral,
                                checkedTrackColor = neutral.copy(alpha = 0.5f),
                                uncheckedThumbColor = uncheckedThumbColor,
                                uncheckedTrackColor = uncheckedTrackColor,
                                disabledCheckedThumbColor = neutral.copy(alpha = 0.38f),
                                disabledCheckedTrackColor = neutral.copy(alpha = 0.12f),
                                disabledUncheckedThumbColor = disabledTextColor,
                                disabledUncheckedTrackColor = disabledTextColor.copy(alpha = 0.32f)
                            )
                        )
                    }
                },
                enabled = landscapeEnabled,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
            )
        }

        // Display setting menu item
        MODropdownMenuItem(
            text = { Text(stringResource(R.string.SkyViewSettings)) },
            onClick = {
                onSettingsClick()
                onDismiss()
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.Settings,
                    contentDescription = null,
                    tint = primaryColor
                )
            }
        )

        // Both the divider and the item depend on showTuneItem, so no trailing divider is left
        // when the calibration entry is hidden.
        if (showTuneItem) {
            MODropdownMenuDivider()

            // Calls onTuneClick, then closes the menu, the same as the other action entries.
            MODropdownMenuItem(
                text = { Text(stringResource(R.string.Calibration)) },
                onClick = {
                    onTuneClick()
                    onDismiss()
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Outlined.Tune,
                        contentDescription = null,
                        tint = primaryColor
                    )
                }
            )
        }
    }
}

// Previews

@Preview
@Composable
private fun SkyViewSettingsMenuPreview() {
    // Supplies only the required parameters, so the preview shows the defaults: STANDARD style,
    // landscape and light on, FOV frame item shown but off, and no calibration entry.
    MOTheme(true) {
        SkyViewSettingsMenu(
            isVisible = true,
            onDismiss = {},
            onSettingsClick = {},
            onResetClick = {},
        )
    }
}

/*
 * Builds the dropdown settings menu for the 3D solar system view. It has four switch rows, for
 * satellites, realistic rendering, orbits and the top-down lock, followed by two one-shot actions
 * to center the sun and reset the view. The menu keeps no state of its own: every flag arrives as
 * a parameter and every change leaves through a callback, so the caller owns the values and must
 * recompose with new ones. Each row fires its callback and then calls onDismiss, so any choice
 * ends by asking the caller to close the menu. The private switch-row and icon helpers all share
 * one set of colors computed at the top of the menu.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuDivider
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

@Composable
fun SolarSystem3DSettingsMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onResetView: () -> Unit,
    onCenterSun: () -> Unit,
    showSatellites: Boolean,
    onSatellitesChange: (Boolean) -> Unit,
    showRealistic: Boolean,
    onRealisticChange: () -> Unit,
    showOrbits: Boolean,
    onOrbitsChange: () -> Unit,
    lockTopDown: Boolean,
    onLockTopDownChange: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The five tints are derived once per composition and passed to every row, so all four toggles
    // share the same on, off and track colors. The three faded whites differ only in alpha (0.92,
    // 0.60 and 0.30) before the same nightAwareNeutral(true) call.
    val neutralIcon = (Color(0xFF5FD8DD)).nightAwareNeutral(true)
    val neutralStrong = Color.White.nightAwareNeutral(true)
    val neutralMuted = (Color.White.copy(alpha = 0.92f)).nightAwareNeutral(true)
    val neutralFaint = (Color.White.copy(alpha = 0.60f)).nightAwareNeutral(true)
    val neutralDisabled = (Color.White.copy(alpha = 0.30f)).nightAwareNeutral(true)

    MODropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        // Only the satellites toggle forwards the new Boolean value. The three rows below wrap a
        // no-argument callback and drop the value, so those callers must flip their own state.
        SolarSystem3DMenuSwitchItem(
            title = stringResource(R.string.ShowArtificialSatellites),
            checked = showSatellites,
            onCheckedChange = onSatellitesChange,
            icon = { SatelliteIcon(showSatellites, neutralIcon, neutralMuted) },
            onDismiss = onDismiss,
            activeColor = neutralIcon,
            inactiveColor = neutralStrong,
            switchOffColor = neutralFaint,
            switchOffTrackColor = neutralDisabled
        )

        // Passing a description adds a second, smaller text line and switches the row to 6 dp of
        // vertical padding instead of 4 dp.
        SolarSystem3DMenuSwitchItem(
            title = stringResource(R.string.ShowRealisticView),
            description = stringResource(R.string.ShowRealisticViewDescription),
            checked = showRealistic,
            onCheckedChange = { onRealisticChange() },
            icon = { VisibilityIcon(showRealistic, neutralIcon, neutralMuted) },
            onDismiss = onDismiss,
            activeColor = neutralIcon,
            inactiveColor = neutralStrong,
            switchOffColor = neutralFaint,
            switchOffTrackColor = neutralDisabled
        )

        SolarSystem3DMenuSwitchItem(
            title = stringResource(R.string.ShowOrbits),
            checked = showOrbits,
            onCheckedChange = { onOrbitsChange() },
            icon = { DisplayIcon(showOrbits, neutralIcon, neutralMuted) },
            onDismiss = onDismiss,
            activeColor = neutralIcon,
            inactiveColor = neutralStrong,
            switchOffColor = neutralFaint,
            switchOffTrackColor = neutralDisabled
        )

        SolarSystem3DMenuSwitchItem(
            title = stringResource(R.string.LockTopDownView),
            description = stringResource(R.string.LockTopDownViewDescription),
            checked = lockTopDown,
            onCheckedChange = { onLockTopDownChange() },
            icon = { LockIcon(lockTopDown, neutralIcon, neutralMuted) },
            onDismiss = onDismiss,
            activeColor = neutralIcon,
            inactiveColor = neutralStrong,
            switchOffColor = neutralFaint,
            switchOffTrackColor = neutralDisabled
        )

        MODropdownMenuDivider()

        // Action rows are not toggles. The callback runs first and onDismiss second, so the caller
        // handles the request before the close request arrives.
        MODropdownMenuItem(
            text = { Text(stringResource(R.string.CenterSun)) },
            leadingIcon = { SunIcon(neutralMuted) },
            onClick = {
                onCenterSun()
                onDismiss()
            }
        )

        MODropdownMenuDivider()

        // Uses the same callback-then-dismiss order as the sun action, kept below its own divider.
        MODropdownMenuItem(
            text = { Text(stringResource(R.string.ResetSolarSystemView)) },
            leadingIcon = { SettingsIcon(neutralMuted) },
            onClick = {
                onResetView()
                onDismiss()
            }
        )
    }
}


/**
 * One toggle row, used for all four switches. The title takes activeColor while checked and
 * inactiveColor otherwise, so the label itself shows the state. Tapping anywhere on the row passes
 * !checked, while the Switch passes the value it reports, and both paths then call onDismiss. For
 * example, with checked = false, either path sends true followed by a dismiss.
 */
@Composable
private fun SolarSystem3DMenuSwitchItem(
    title: String,
    description: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    activeColor: Color,
    inactiveColor: Color,
    switchOffColor: Color,
    switchOffTrackColor: Color,
    onDismiss: () -> Unit,
    icon: @Composable () -> Unit
) {
    MODropdownMenuItem(
        text = {
            Column(horizontalAlignment = Alignment.Start) {
                Text(title, color = if (checked) activeColor else inactiveColor)
                // The description is drawn at 68% alpha of the inactive color whatever the checked
                // state, so only the title changes color.
                if (description != null) {
                    Text(
                        text = description,
                        fontSize = 12.sp,
                        lineHeight = 15.sp,
                        color = inactiveColor.copy(alpha = 0.68f)
                    )
                }
            }
        },
        leadingIcon = icon,
        trailingIcon = {
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                // The Switch is scaled to 70% inside a fixed 40 dp box to keep the trailing slot
                // compact. Its checked track reuses activeColor at half alpha, and the unchecked
                // colors come from the faint and disabled whites.
                Switch(
                    checked = checked,
                    onCheckedChange = { onCheckedChange(it); onDismiss() },
                    modifier = Modifier.scale(0.7f),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = activeColor,
                        checkedTrackColor = activeColor.copy(alpha = 0.5f),
                        uncheckedThumbColor = switchOffColor,
                        uncheckedTrackColor = switchOffTrackColor
                    )
                )
            }
        },
        onClick = { onCheckedChange(!checked); onDismiss() },
        contentPadding = PaddingValues(16.dp, if (description == null) 4.dp else 6.dp)
    )
}


/**
 * Satellite drawable tinted with activeColor while satellites are shown and inactiveColor
 * otherwise. Its content description is null, so the icon is treated as decorative.
 */
@Composable
private fun SatelliteIcon(
    visible: Boolean,
    activeColor: Color,
    inactiveColor: Color
) {
    Icon(
        painter = painterResource(id = com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_satellites),
        contentDescription = null,
        tint = if (visible) activeColor else inactiveColor
    )
}

/**
 * Eye icon for the realistic-view row, using the same two-color tint rule as the satellite icon.
 */
@Composable
private fun VisibilityIcon(
    visible: Boolean,
    activeColor: Color,
    inactiveColor: Color
) {
    Icon(
        imageVector = Icons.Outlined.Visibility,
        contentDescription = null,
        tint = if (visible) activeColor else inactiveColor
    )
}

/**
 * Display drawable for the orbits row, tinted active while orbits are shown.
 */
@Composable
private fun DisplayIcon(
    visible: Boolean,
    activeColor: Color,
    inactiveColor: Color
) {
    Icon(
        painter = painterResource(id = com.sollazo.mobileobservatorypro.R.drawable.ic_skyview_display),
        contentDescription = null,
        tint = if (visible) activeColor else inactiveColor
    )
}
/**
 * Tinted active while the top-down lock is on. The lock flag arrives through the parameter named
 * visible.
 */
@Composable
private fun LockIcon(
    visible: Boolean,
    activeColor: Color,
    inactiveColor: Color
) {
    Icon(
        imageVector = Icons.Outlined.Lock,
        contentDescription = null,
        tint = if (visible) activeColor else inactiveColor
    )
}


/**
 * The sun and settings icons take a single fixed tint, because their rows are actions with no
 * on/off state.
 */
@Composable
private fun SunIcon(color: Color) {
    Icon(
        imageVector = Icons.Outlined.WbSunny,
        contentDescription = null,
        tint = color
    )
}


@Composable
private fun SettingsIcon(color: Color) {
    Icon(
        imageVector = Icons.Outlined.Settings,
        contentDescription = null,
        tint = color
    )
}

/**
 * Renders the menu already expanded, in the dark theme, with every toggle on, so the preview shows
 * only the checked colors. The callbacks are empty, so toggling inside the preview changes
 * nothing.
 */
@Preview
@Composable
private fun SolarSystem3DSettingsMenuPreview() {
    MOTheme(darkTheme = true) {
        SolarSystem3DSettingsMenu(
            expanded = true, // Zeigt das Menü direkt in der Vorschau an
            onDismiss = {},
            onResetView = {},
            onCenterSun = {},
            showSatellites = true,
            onSatellitesChange = {},
            showRealistic = true,
            onRealisticChange = {},
            showOrbits = true,
            onOrbitsChange = {},
            lockTopDown = true,
            onLockTopDownChange = {}
        )
    }
}

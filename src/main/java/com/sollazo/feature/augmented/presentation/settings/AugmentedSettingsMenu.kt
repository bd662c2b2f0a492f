/*
 * Shows the augmented view's settings as a dropdown menu, but the menu keeps no state of its own:
 * the caller owns `expanded` and `showStars`. The first row flips `showStars` through
 * `onShowStarsChanged`. A divider follows, then category rows that each pass one
 * `AugmentedSettingsCategory` to `onCategorySelected`. Every row action first reports its value
 * and then calls `onDismissRequest`, so the caller can close the menu after each choice. The
 * private label getters at the end read the row texts from string resources; the category rows use
 * each category's `labelRes`.
 */
package com.sollazo.feature.augmented.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CenterFocusStrong
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.sollazo.designsystem.component.MODropdownMenu
import com.sollazo.designsystem.component.MODropdownMenuDivider
import com.sollazo.designsystem.component.MODropdownMenuItem
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatorypro.core.resources.R

/**
 * `showStars` defaults to true and `onShowStarsChanged` to a no-op, so a caller that passes
 * neither sees the switch checked, and tapping the row or switch only dismisses the menu.
 */
@Composable
fun AugmentedSettingsMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onCategorySelected: (AugmentedSettingsCategory) -> Unit,
    modifier: Modifier = Modifier,
    showStars: Boolean = true,
    onShowStarsChanged: (Boolean) -> Unit = {},
) {
    // One tint is read from the theme and shared by every row's leading icon, so the icons follow
    // whichever color scheme `MOTheme` provides.
    val iconTintColor = MaterialTheme.colorScheme.onSurface
    // Accent color of the switch, adjusted for night (red) mode
    val switchColor = Color(0xFF5FD8DD).nightAwareNeutral(true)
    // `expanded` and `onDismissRequest` go straight through to the design-system menu; opening and
    // closing happen only when the caller changes `expanded`.
    MODropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        // The row and its switch both report through `onShowStarsChanged`. A row tap sends the
        // inverse of the current value, so with `showStars` = true it sends false. The switch
        // sends the checked value it receives. The row lambda is keyed on `showStars` so it is
        // rebuilt when the flag changes; without that key it would keep the old value and send the
        // same result on every tap.
        MODropdownMenuItem(
            text = { Text(AugmentedReticleCategoryLabel) },
            onClick = remember(onShowStarsChanged, showStars, onDismissRequest) { { onShowStarsChanged(!showStars); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.CenterFocusStrong,
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
            trailingIcon = {
                Switch(
                    checked = showStars,
                    onCheckedChange = remember(onShowStarsChanged, onDismissRequest) { { checked: Boolean -> onShowStarsChanged(checked); onDismissRequest() } },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = switchColor,
                        checkedTrackColor = switchColor.copy(alpha = 0.5f),
                        uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f),
                        uncheckedTrackColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
                    ),
                )
            },
        )
        // Separates the toggle row from the rows that open a settings category.
        MODropdownMenuDivider()
        // Each category row follows the same pattern: report its category, then dismiss. The
        // lambda is remembered with both callbacks as keys, so it stays the same object across
        // recompositions until a callback changes.
        MODropdownMenuItem(
            text = { Text(AugmentedStarsCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.STARS); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_stars),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
        MODropdownMenuItem(
            text = { Text(AugmentedDeepSkyCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.DEEP_SKY); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_deepsky),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
        MODropdownMenuItem(
            text = { Text(AugmentedConstellationsCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.CONSTELLATIONS); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_constellations),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
        MODropdownMenuItem(
            text = { Text(AugmentedLabelsCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.LABELS); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_labels),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
        MODropdownMenuItem(
            text = { Text(AugmentedSatellitesCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.SATELLITES); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_satellites),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
        MODropdownMenuItem(
            text = { Text(AugmentedMarkerLinesCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.MARKER_LINES); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_marker_lines),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
        // The label and icon of this row are named for brightness, but the category it reports is
        // `OVERLAY`, and its label getter reads `OVERLAY.labelRes`.
        MODropdownMenuItem(
            text = { Text(AugmentedBrightnessCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.OVERLAY); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_brightness),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
        MODropdownMenuItem(
            text = { Text(AugmentedTelradCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.TELRAD); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_telrad),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
        // Reset is reported like any other category; this menu changes no settings itself, and
        // what happens is up to the handler of `onCategorySelected`.
        MODropdownMenuItem(
            text = { Text(AugmentedResetCategoryLabel) },
            onClick = remember(onCategorySelected, onDismissRequest) { { onCategorySelected(AugmentedSettingsCategory.RESET_DEFAULTS); onDismissRequest() } },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_skyview_reset),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            },
        )
    }
}

/**
 * Renders the menu already expanded with no-op callbacks, so `showStars` keeps its default and the
 * switch appears checked.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun AugmentedSettingsMenuPreview() {
    MOTheme(true) {
        AugmentedSettingsMenu(
            expanded = true,
            onDismissRequest = {},
            onCategorySelected = {},
        )
    }
}

// Row labels of the menu (the category rows read their page titles).
private val AugmentedReticleCategoryLabel: String
    /**
     * The toggle row has no category, so its text comes from a string in the
     * `com.sollazo.mobileobservatory.R` class, not from the `core.resources.R` that supplies the
     * icons.
     */
    @Composable get() = stringResource(com.sollazo.mobileobservatory.R.string.Reticle)
private val AugmentedStarsCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.STARS.labelRes)
private val AugmentedDeepSkyCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.DEEP_SKY.labelRes)
private val AugmentedConstellationsCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.CONSTELLATIONS.labelRes)
private val AugmentedLabelsCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.LABELS.labelRes)
private val AugmentedSatellitesCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.SATELLITES.labelRes)
private val AugmentedMarkerLinesCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.MARKER_LINES.labelRes)
private val AugmentedBrightnessCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.OVERLAY.labelRes)
private val AugmentedTelradCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.TELRAD.labelRes)
private val AugmentedResetCategoryLabel: String
    @Composable get() = stringResource(AugmentedSettingsCategory.RESET_DEFAULTS.labelRes)

/*
 * Draws the Milky Way display settings: a visibility switch, a brightness slider, a radio list of
 * image types, and an additional-images section whose content depends on premium status and
 * download state. MilkyWaySettingsContent collects the view model's state flow and forwards every
 * user action to a model method. The new value then comes back through that state rather than
 * being held locally. When the state names a blocked feature, a locked-feature dialog is composed
 * alongside the settings. MilkyWaySettingsDialog wraps the content in a dialog with an OK button,
 * and the preview renders the content with a Hilt-provided view model.
 */
package com.sollazo.mobileobservatorypro.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOFeatureLockedDialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsScrollAnchor

/**
 * Shared accent for the radio buttons and the switch; the disabled and track variants reuse it at
 * lower alpha so every control keeps one hue.
 */
private val accentColor = Color(0xFF5FD8DD)

/**
 * One radio row for an image type. The whole row is made selectable with the radio-button role, so
 * tapping the name or description selects it, and `enabled` turns off both the row's click and the
 * button's look together.
 */
@Composable
private fun MilkyWayImageTypeOption(
    type: MilkyWayImageType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                enabled = enabled,
                onClick = onClick,
                role = Role.RadioButton
            )
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // onClick is null because the Row's selectable modifier already handles the tap; a
        // non-null handler would make the button a second click target.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(top = 2.dp),
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = accentColor,
                unselectedColor = Color.White.copy(alpha = 0.6f),
                disabledSelectedColor = accentColor.copy(alpha = 0.4f),
                disabledUnselectedColor = Color.White.copy(alpha = 0.3f)
            )
        )
        // The Row aligns to Top and the radio gets 2dp top padding, so it sits beside the name
        // line instead of centring on the two-line block.
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(
                text = stringResource(type.nameRes),
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = stringResource(type.descriptionRes),
                modifier = Modifier.padding(top = 2.dp),
                color = Color.White.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Reads the view model state with collectAsState, so each emission recomposes the whole panel.
 * onConfirm and onDismiss run only on the upgrade paths, and both default to no-ops. scrollAnchor
 * is handed to every SkyViewSettingsScrollAnchor so the matching section can be scrolled to.
 */
@Composable
fun MilkyWaySettingsContent(
    model: MilkyWaySettingsViewModel,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    scrollAnchor: Int? = null
) {
    val state by model.state.collectAsState()

    // state is a delegated property, so the null check cannot smart-cast it; that check is what
    // lets the `!!` on the next line hold.
    if (state.showPremiumLockedDialog && state.blockedFeature != null) {
        val feature = state.blockedFeature!!
        // Upgrade clears the dialog flag first, then calls onConfirm and onDismiss in that order;
        // plain dismiss only clears the flag.
        MOFeatureLockedDialog(
            title = stringResource(feature.titleRes),
            description = stringResource(feature.descriptionRes),
            onDismiss = { model.dismissPremiumDialog() },
            onUpgradeClick = {
                model.dismissPremiumDialog()
                onConfirm()
                onDismiss()
            },
            upgradeButtonText = stringResource(R.string.upgrade_to_premium),
            dismissButtonText = stringResource(R.string.maybe_later),
            customMessage = stringResource(R.string.premium_unlock_message)
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // While the Milky Way is hidden, the other sections scroll to this switch instead
        SkyViewSettingsScrollAnchor(
            R.string.ShowMilkyWay,
            scrollAnchor,
            visibleIndexes = if (state.isVisible) intArrayOf()
            else intArrayOf(R.string.MilkyWayImageType, R.string.AdditionalMilkyWayImages)
        ) {
            // Label on the left and switch on the right via SpaceBetween.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.ShowMilkyWay),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                // The switch does not flip itself: it shows state.isVisible, and the change only
                // appears once the model updates that state.
                Switch(
                    checked = state.isVisible,
                    onCheckedChange = { checked -> model.onShowMilkyWayChange(checked) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = accentColor,
                        checkedTrackColor = accentColor.copy(alpha = 0.5f),
                        uncheckedThumbColor = Color.White.copy(alpha = 0.6f),
                        uncheckedTrackColor = Color.White.copy(alpha = 0.3f)
                    )
                )
            }
        }
        // Everything below depends on visibility. When hidden, the block is drawn at alpha 0.4 and
        // each control also gets enabled = isVisible, so the dimming is visual only while
        // `enabled` blocks the input.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (!state.isVisible) Modifier.alpha(0.4f) else Modifier),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Brightness is shown on a 0 to 100 range and the raw float goes straight to
            // onBrightnessChange. The label truncates with toInt, so 42.7 is shown as "42".
            MOSlider(
                value = state.brightness.toFloat(),
                onValueChange = { value ->
                    model.onBrightnessChange(value)
                },
                valueRange = 0f..100f,
                enabled = state.isVisible,
                ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
                showLabels = true,
                tickLabels = mapOf(0f to stringResource(R.string.Darker), 1f to stringResource(R.string.Brighter)),
                valueLabel = { value ->
                    value.toInt().toString()
                },
            )
            // Adds 4dp on top of the column's 12dp spacing before the next section.
            Spacer(modifier = Modifier.height(4.dp))
            SkyViewSettingsScrollAnchor(R.string.MilkyWayImageType, scrollAnchor) {
                Column {
                    Text(
                        text = stringResource(R.string.MilkyWayImageType),
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // selectableGroup tells accessibility services that the rows below form one
                    // radio group.
                    Column(
                        modifier = Modifier
                            .selectableGroup()
                            .fillMaxWidth()
                    ) {
                        // All image types only once the additional images are downloaded
                        val imageTypes = if (state.isPremiumUser) {
                            // A premium user with images not yet downloaded still gets only
                            // standardTypes, as does every non-premium user. Because selection is
                            // matched by equality, a selectedImageType missing from the chosen
                            // list leaves no row selected.
                            if (state.isAdditionalImagesDownloaded) MilkyWayImageType.entries else MilkyWayImageType.standardTypes
                        } else {
                            MilkyWayImageType.standardTypes
                        }
                        // Each row's click lambda captures its own imageType, so the model
                        // receives the exact entry tapped.
                        imageTypes.forEach { imageType ->
                            MilkyWayImageTypeOption(
                                type = imageType,
                                selected = state.selectedImageType == imageType,
                                onClick = { model.onImageTypeSelected(imageType) },
                                enabled = state.isVisible
                            )
                        }
                    }
                }
            }

            // Download offer shown only to premium users whose extra images are not downloaded,
            // and only while visible. Once isAdditionalImagesDownloaded turns true, this section
            // drops out and the type list above widens to all entries. It shares its anchor id
            // with the non-premium block below, but the isPremiumUser conditions exclude each
            // other, so at most one is composed.
            if (state.isPremiumUser && !state.isAdditionalImagesDownloaded && state.isVisible) {
                Spacer(modifier = Modifier.height(4.dp))
                SkyViewSettingsScrollAnchor(R.string.AdditionalMilkyWayImages, scrollAnchor) {
                    Column {
                        Text(
                            text = stringResource(R.string.AdditionalMilkyWayImages),
                            color = Color.White,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            text = stringResource(R.string.AdditionalMilkyWayImagesDescription),
                            color = Color.White.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // While downloading, the button is disabled and its label changes, so
                        // startDownload cannot be fired twice from here.
                        MOButton(
                            text = if (state.isDownloading) stringResource(R.string.Downloading) else stringResource(R.string.DownloadAdditionalImages),
                            onClick = { model.startDownload() },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !state.isDownloading,
                            variant = MOButtonVariant.Primary
                        )
                    }
                }
            }
            // Non-premium users see the same heading and description with an upgrade button
            // instead of a download.
            if (state.isPremiumUser.not() && state.isVisible) {
                Spacer(modifier = Modifier.height(4.dp))
                SkyViewSettingsScrollAnchor(R.string.AdditionalMilkyWayImages, scrollAnchor) {
                    Column {
                        Text(
                            text = stringResource(R.string.AdditionalMilkyWayImages),
                            color = Color.White,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            text = stringResource(R.string.AdditionalMilkyWayImagesDescription),
                            color = Color.White.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Calls onConfirm then onDismiss, the same order as the locked dialog's
                        // upgrade action.
                        MOButton(
                            text = stringResource(R.string.upgrade_to_premium),
                            onClick = { onConfirm(); onDismiss() },
                            modifier = Modifier.fillMaxWidth(),
                            variant = MOButtonVariant.Primary
                        )
                    }
                }
            }
        }
    }

}

/**
 * Passes only the model, so the content keeps its empty onConfirm and onDismiss defaults and a
 * null scrollAnchor; closing the dialog goes through onDismissRequest.
 */
@Composable
fun MilkyWaySettingsDialog(
    model: MilkyWaySettingsViewModel,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dialog supplies the descriptive message and the OK label, and the settings are its body
    // content.
    MODialog(
        modifier = modifier,
        title = stringResource(R.string.EmptyString),
        message = stringResource(R.string.ShowMilkyWayDescription),
        onDismissRequest = onDismiss,
        confirmLabel = stringResource(R.string.Ok),
    ) {
        MilkyWaySettingsContent(
            model = model,
        )
    }


}

/**
 * Preview of the settings content alone inside the app theme, without the dialog frame.
 */
@Preview(showBackground = true)
@Composable
private fun MilkyWaySettingsDialogPreview() {
    MOTheme {
        MilkyWaySettingsContent(
            model = hiltViewModel()
        )
    }
}

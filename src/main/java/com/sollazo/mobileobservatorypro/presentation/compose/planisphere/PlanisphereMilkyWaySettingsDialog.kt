/*
 * Shows a dialog for the Milky Way overlay: a visibility switch, a brightness slider, a choice of
 * image type, and a download or upgrade section. State comes from the view model's state flow and
 * is collected as Compose state, so each emission recomposes the whole dialog. Every control sends
 * its change back to the view model, which emits the next state. A separate premium-locked dialog
 * is drawn alongside when the state flags a blocked feature. Both upgrade paths dismiss this
 * dialog before calling onUpgradeRequest.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOFeatureLockedDialog
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWayImageType

/**
 * Shared by the switch and the radio buttons; their unchecked and disabled colours are made from
 * this one value or from white by lowering alpha.
 */
private val accentColor = Color(0xFF5FD8DD)

/**
 * onUpgradeRequest defaults to a no-op, so callers that do not pass it get only the dismiss on the
 * upgrade paths.
 */
@Composable
fun PlanisphereMilkyWaySettingsDialog(
    modifier: Modifier = Modifier,
    viewModel: PlanisphereMilkyWaySettingsViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onUpgradeRequest: (() -> Unit) = {},
) {
    val state by viewModel.state.collectAsState()

    // The locked dialog appears only when showPremiumLockedDialog is true and blockedFeature is
    // non-null; if either fails, the let block is skipped. Its upgrade click first clears the flag
    // in the view model, then closes this dialog, then asks for the upgrade, so the locked dialog
    // does not reappear when the flow recomposes.
    state.takeIf { it.showPremiumLockedDialog }?.blockedFeature?.let { blockedFeature ->
        MOFeatureLockedDialog(
            title = stringResource(blockedFeature.titleRes),
            description = stringResource(blockedFeature.descriptionRes),
            onDismiss = viewModel::onPremiumLockedDialogDismissed,
            onUpgradeClick = {
                viewModel.onPremiumLockedDialogDismissed()
                onDismiss()
                onUpgradeRequest()
            },
            premiumFeatureName = stringResource(R.string.upgrade_to_premium),
            dismissButtonText = stringResource(R.string.maybe_later),
            customMessage = stringResource(R.string.premium_unlock_message),
            upgradeButtonText = stringResource(R.string.upgrade_short),
        )
    }

    // The visibility switch sits in the title's trailing slot, so it stays active even when the
    // content below is dimmed and disabled.
    MODialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.ShowMilkyWay),
        modifier = modifier,
        message = stringResource(R.string.ShowMilkyWayDescription),
        showCancel = true,
        confirmLabel = stringResource(R.string.Ok),
        trailingEmptySlot = {
            Switch(
                checked = state.isVisible,
                onCheckedChange = viewModel::setShowMilkyWay,
                modifier = Modifier.padding(start = 12.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = accentColor,
                    checkedTrackColor = accentColor.copy(alpha = 0.5f),
                    uncheckedThumbColor = Color.White.copy(alpha = 0.6f),
                    uncheckedTrackColor = Color.White.copy(alpha = 0.3f),
                ),
            )
        }
    ) {
        val contentColor = Color.White

        // When the overlay is hidden, the whole content column is drawn at 40% alpha. Only the
        // slider, the radio options and the two bottom sections also react to isVisible. The
        // headings are dimmed but stay on screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (!state.isVisible) Modifier.alpha(0.4f) else Modifier),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // ── Brightness ──
            Text(
                text = stringResource(R.string.PreferenceMilkyWayBrightness),
                style = MaterialTheme.typography.titleMedium,
                color = contentColor,
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The brightness integer is passed as a format argument to the string resource.
                Text(
                    text = stringResource(R.string.PreferenceMilkyWayBrightnessValue, state.brightness),
                    style = MaterialTheme.typography.bodyLarge,
                    color = contentColor.copy(alpha = 0.9f),
                )
                // The slider works in floats over 0 to 100, while the state keeps an Int. toInt
                // truncates, so a drag position of 42.9 is stored as 42 and the slider snaps back
                // to 42.0 on the next state.
                MOSlider(
                    value = state.brightness.toFloat(),
                    onValueChange = { viewModel.setMilkyWayBrightness(it.toInt()) },
                    valueRange = 0f..100f,
                    enabled = state.isVisible,
                    ticks = listOf(0.2f, 0.4f, 0.6f, 0.8f),
                )
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-4).dp),
                ) {
                }
            }

            // ── Image Type ──
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.MilkyWayImageType),
                style = MaterialTheme.typography.titleMedium,
                color = contentColor,
            )
            // Picks which options to list. A non-premium user sees standardTypes. A premium user
            // who has downloaded the extra images sees every entry. A premium user without the
            // download still sees standardTypes. For example, isPremiumUser=true and
            // isAdditionalImagesDownloaded=false falls to the else branch.
            val visibleTypes = when {
                !state.isPremiumUser -> MilkyWayImageType.standardTypes
                state.isAdditionalImagesDownloaded -> MilkyWayImageType.entries
                else -> MilkyWayImageType.standardTypes
            }
            Column(
                modifier = Modifier
                    .selectableGroup()
                    .fillMaxWidth(),
            ) {
                // Selection is an equality check against the state, so if selectedImageType is not
                // among visibleTypes, no option is shown as selected.
                visibleTypes.forEach { type ->
                    val isSelected = state.selectedImageType == type
                    // Each click forwards the fixed type captured for that row, not the current
                    // selection.
                    MilkyWayImageTypeOption(
                        type = type,
                        selected = isSelected,
                        onClick = { viewModel.onImageTypeChanged(type) },
                        enabled = state.isVisible,
                    )
                }
            }
            // Download section for premium users who still lack the extra images. It is shown only
            // while the overlay is visible. This condition and the one below cannot both hold,
            // because they test opposite values of isPremiumUser.
            if (state.isPremiumUser && !state.isAdditionalImagesDownloaded && state.isVisible) {
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.AdditionalMilkyWayImages),
                    style = MaterialTheme.typography.titleMedium,
                    color = contentColor,
                )
                Text(
                    text = stringResource(R.string.AdditionalMilkyWayImagesDescription),
                    style = MaterialTheme.typography.bodySmall,
                    color = contentColor.copy(alpha = 0.6f),
                )
                // The button is disabled while isDownloading is true and its label switches to the
                // downloading text, so repeated taps cannot start a second download from here.
                MOButton(
                    onClick = { viewModel.onDownloadClicked() },
                    modifier = Modifier.fillMaxWidth(),
                    text = if (state.isDownloading) {
                        stringResource(R.string.Downloading)
                    } else {
                        stringResource(R.string.DownloadAdditionalImages)
                    },
                    variant = MOButtonVariant.Primary,
                    enabled = !state.isDownloading,
                )
            }
            // Non-premium users instead get the same heading and description with an upgrade
            // button. The button closes this dialog and then requests the upgrade, without going
            // through the view model.
            if (!state.isPremiumUser && state.isVisible) {
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.AdditionalMilkyWayImages),
                    style = MaterialTheme.typography.titleMedium,
                    color = contentColor
                )
                Text(
                    text = stringResource(R.string.AdditionalMilkyWayImagesDescription),
                    style = MaterialTheme.typography.bodySmall,
                    color = contentColor.copy(alpha = 0.6f)
                )
                MOButton(
                    onClick = {
                        onDismiss()
                        onUpgradeRequest()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.upgrade_to_premium),
                    variant = MOButtonVariant.Primary,
                )
            }
        }
    }
}

/**
 * One row of the image-type radio group. The whole row is the click target and carries the
 * radio-button role inside the parent selectableGroup.
 */
@Composable
private fun MilkyWayImageTypeOption(
    type: MilkyWayImageType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val contentColor = Color.White

    // The selectable modifier applies enabled, so a disabled row ignores clicks even though it is
    // still drawn.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.RadioButton,
                enabled = enabled,
            )
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the RadioButton does not take its own clicks. Taps anywhere in the
        // row go to the row's selectable handler and trigger one callback, not two.
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            modifier = Modifier.padding(top = 2.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = accentColor,
                unselectedColor = contentColor.copy(alpha = 0.6f),
                disabledSelectedColor = accentColor.copy(alpha = 0.4f),
                disabledUnselectedColor = contentColor.copy(alpha = 0.3f),
            ),
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
        ) {
            // The name and description come from string resources held on the enum value, so each
            // type supplies its own nameRes and descriptionRes.
            Text(
                text = stringResource(type.nameRes),
                style = MaterialTheme.typography.bodyLarge,
                color = contentColor,
            )
            Text(
                text = stringResource(type.descriptionRes),
                style = MaterialTheme.typography.bodyMedium,
                color = contentColor.copy(alpha = 0.6f),
                modifier = Modifier.padding(top = 2.dp),
            )
        }
    }
}

@Composable
@Preview
private fun MilkyWaySettingsDialogPreview() {
    MOTheme {
    }
}

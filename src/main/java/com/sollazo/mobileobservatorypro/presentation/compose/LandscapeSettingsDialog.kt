/*
 * Renders the landscape settings screen: a dialog wrapper plus a content composable that draws a
 * show-landscape switch, a topographic horizon section, a radio list of landscape types and an
 * additional-landscapes section. The content reads the view model's uiState flow and rebuilds
 * every section from the latest state on each emission. User actions are not applied locally. Each
 * one calls a view model method, and the new state comes back through the flow. Each section sits
 * inside a SkyViewSettingsScrollAnchor keyed by its title string resource id, with the caller's
 * scrollTargetTitleRes as the anchor, and the ids of sections currently hidden beneath it are
 * passed as visibleIndexes.
 */
package com.sollazo.mobileobservatorypro.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MODialog
import com.sollazo.designsystem.component.MOFeatureLockedDialog
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsScrollAnchor

/**
 * Landscape settings dialog for Compose.
 */
@Composable
fun LandscapeSettingsDialog(
    viewModel: LandscapeSettingsViewModel,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The title is the EmptyString resource, and the landscape description is passed as the dialog
    // message. The content below gets only the view model, so its onNavigateToPremium and
    // onDismiss keep their empty default lambdas and scrollTargetTitleRes stays null.
    MODialog(
        title = stringResource(R.string.EmptyString),
        message = stringResource(R.string.ShowLandscapeDescription),
        onDismissRequest = onDismiss,
        confirmLabel = stringResource(R.string.Ok),
        modifier = modifier
    ) {
        LandscapeSettingsContent(
            viewModel = viewModel
        )
    }
}

/**
 * Stateless apart from the collected flow, so it can be embedded in other settings screens. The
 * caller supplies the navigation callbacks and the optional title resource id to anchor to.
 */
@Composable
fun LandscapeSettingsContent(
    viewModel: LandscapeSettingsViewModel,
    onNavigateToPremium: () -> Unit = {},
    onDismiss: () -> Unit = {},
    scrollTargetTitleRes: Int? = null
) {
    // collectAsState subscribes to the StateFlow for as long as this composable is in the
    // composition, and every new state recomposes the whole content.
    val uiState by viewModel.uiState.collectAsState()
    // Copied into a local val so that the null check below smart-casts it. A property read through
    // uiState could not be smart-cast.
    val blockedFeature = uiState.blockedFeature
    // The locked-feature dialog needs both the flag and a non-null feature. If the flag is set but
    // no feature is given, nothing is shown.
    if (uiState.showPremiumLockedDialog && blockedFeature != null) {
        // On upgrade, the lock dialog state is cleared first, then the host is dismissed, then the
        // premium screen is opened. Plain dismissal only clears the view model flag.
        MOFeatureLockedDialog(
            title = stringResource(blockedFeature.titleRes),
            description = stringResource(blockedFeature.descriptionRes),
            onUpgradeClick = {
                viewModel.dismissPremiumLockedDialog()
                onDismiss()
                onNavigateToPremium()
            },
            onDismiss = {
                viewModel.dismissPremiumLockedDialog()
            },
            upgradeButtonText = stringResource(R.string.upgrade_to_premium),
            dismissButtonText = stringResource(R.string.maybe_later),
            customMessage = stringResource(R.string.premium_unlock_message)
        )
    }

    // The horizon replaces the manual landscape choice only when it is enabled and the current
    // horizon has not been edited. For example, enabled=true and edited=true gives false, so the
    // landscape type list is shown again.
    val isHorizonActive = uiState.isTopographicHorizonEnabled && !uiState.isCurrentHorizonEdited

    // Layout: Row for label + Switch (horizontal), collapse nested items when hidden
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Show Landscape toggle Row
        SkyViewSettingsScrollAnchor(
            index = R.string.ShowLandscape,
            anchor = scrollTargetTitleRes,
            visibleIndexes = if (uiState.isVisible) {
                // When the landscape is shown, each nested section has its own anchor, so this one
                // lists none.
                intArrayOf()
            } else {
                // When the landscape is hidden, the three nested sections are not composed, so
                // their title ids are handed to this top anchor.
                intArrayOf(R.string.TopographicHorizon, R.string.LandscapeType, R.string.AdditionalLandscapes)
            }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.ShowLandscape),
                    style = MaterialTheme.typography.titleMedium,
                    color = TEXT_COLOR
                )

                // The new checked value is ignored, and the view model flips visibility itself.
                // The switch only moves once uiState.isVisible comes back changed.
                Switch(
                    checked = uiState.isVisible,
                    onCheckedChange = { _ ->
                        viewModel.toggleLandscapeVisibility()
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = ACCENT_COLOR,
                        checkedTrackColor = ACCENT_COLOR.copy(alpha = 0.5f),
                        uncheckedThumbColor = TEXT_COLOR.copy(alpha = 0.6f),
                        uncheckedTrackColor = TEXT_COLOR.copy(alpha = 0.3f)
                    )
                )
            }
        }

        // Show the main content when visible
        if (uiState.isVisible) {
            // When the horizon is active, the landscape type and additional-landscape sections are
            // not composed, so their ids are passed to this anchor.
            SkyViewSettingsScrollAnchor(
                index = R.string.TopographicHorizon,
                anchor = scrollTargetTitleRes,
                visibleIndexes = if (isHorizonActive) {
                    intArrayOf(R.string.LandscapeType, R.string.AdditionalLandscapes)
                } else {
                    intArrayOf()
                }
            ) {
                // Toggling and downloading the terrain horizon both go straight to the view model.
                // The section only decides which controls to show from these four flags.
                TopographicHorizonSection(
                    enabled = uiState.isTopographicHorizonEnabled,
                    available = uiState.isTopographicHorizonAvailable,
                    downloading = uiState.isDownloadingHorizon,
                    premiumUser = uiState.isPremiumUser,
                    onToggle = { enabled -> viewModel.setTopographicHorizonEnabled(enabled) },
                    onDownload = { viewModel.downloadTerrainHorizon() }
                )
            }

            // The manual landscape choice and the additional-landscape blocks only appear while
            // the horizon is not driving the landscape.
            if (!isHorizonActive) {
                Spacer(modifier = Modifier.height(8.dp))

                SkyViewSettingsScrollAnchor(R.string.LandscapeType, scrollTargetTitleRes) {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        Text(
                            text = stringResource(R.string.LandscapeType),
                            style = MaterialTheme.typography.titleMedium,
                            color = TEXT_COLOR
                        )

                        Column(
                            modifier = Modifier
                                .selectableGroup()
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // The full enum is offered only to premium users who have already
                            // downloaded the extra landscapes. Everyone else sees builtInTypes. A
                            // non-premium user with a previously downloaded pack still gets only
                            // the built-in list.
                            val availableTypes = if (uiState.isPremiumUser && uiState.isAdditionalLandscapesDownloaded) {
                                LandscapeType.entries
                            } else {
                                LandscapeType.builtInTypes
                            }

                            // Exactly one option is selected when selectedLandscape is among
                            // availableTypes. If it is not in the list, none of the options shows
                            // as selected.
                            availableTypes.forEach { type ->
                                LandscapeTypeOption(
                                    type = type,
                                    selected = uiState.selectedLandscape == type,
                                    onClick = { viewModel.setSelectedLandscape(type) },
                                    enabled = true
                                )
                            }
                        }
                    }
                }

                // Premium users see the download offer until the extra landscapes are downloaded.
                // After that this block disappears, and the extra types appear in the list above.
                if (uiState.isPremiumUser && !uiState.isAdditionalLandscapesDownloaded && uiState.isVisible) {
                    Spacer(modifier = Modifier.height(4.dp))

                    SkyViewSettingsScrollAnchor(R.string.AdditionalLandscapes, scrollTargetTitleRes) {
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(
                                text = stringResource(R.string.AdditionalLandscapes),
                                style = MaterialTheme.typography.titleMedium,
                                color = TEXT_COLOR
                            )

                            Text(
                                text = stringResource(R.string.AdditionalLandscapesDescription),
                                style = MaterialTheme.typography.bodySmall,
                                color = TEXT_COLOR.copy(alpha = 0.6f)
                            )

                            // isDownloading is separate from isDownloadingHorizon. While it is
                            // true, the button shows the downloading label and is disabled, which
                            // stops repeated startDownload calls.
                            MOButton(
                                onClick = { viewModel.startDownload() },
                                text = if (uiState.isDownloading) stringResource(R.string.Downloading) else stringResource(R.string.DownloadAdditionalLandscapes),
                                modifier = Modifier.fillMaxWidth(),
                                variant = MOButtonVariant.Primary,
                                enabled = !uiState.isDownloading
                            )
                        }
                    }
                }

                // Non-premium users get an upsell instead. This and the previous block need
                // opposite isPremiumUser values, so at most one is composed, and both can share
                // the AdditionalLandscapes anchor id.
                if (!uiState.isPremiumUser && uiState.isVisible) {
                    Spacer(modifier = Modifier.height(4.dp))

                    SkyViewSettingsScrollAnchor(R.string.AdditionalLandscapes, scrollTargetTitleRes) {
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Text(
                                text = stringResource(R.string.AdditionalLandscapes),
                                style = MaterialTheme.typography.titleMedium,
                                color = TEXT_COLOR
                            )

                            Text(
                                text = stringResource(R.string.AdditionalLandscapesDescription),
                                style = MaterialTheme.typography.bodySmall,
                                color = TEXT_COLOR.copy(alpha = 0.6f)
                            )

                            // The host is dismissed before navigating, the same order the
                            // locked-feature dialog uses.
                            MOButton(
                                onClick = {
                                    onDismiss()
                                    onNavigateToPremium()
                                },
                                text = stringResource(R.string.upgrade_to_premium),
                                modifier = Modifier.fillMaxWidth(),
                                variant = MOButtonVariant.Primary
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun LandscapeSettingsDialogPreview() {
    MOTheme {
    }
}

/**
 * Radio option for a single landscape type.
 */
@Composable
private fun LandscapeTypeOption(
    type: LandscapeType,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // selectable on the whole row with Role.RadioButton makes the label and description tappable.
    // It also reports the row to accessibility services as one radio item inside the parent
    // selectableGroup.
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
        // The whole row handles selection, so the button has no click handler
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(top = 2.dp),
            enabled = enabled,
            colors = RadioButtonDefaults.colors(
                selectedColor = ACCENT_COLOR,
                unselectedColor = TEXT_COLOR.copy(alpha = 0.6f),
                disabledSelectedColor = ACCENT_COLOR.copy(alpha = 0.4f),
                disabledUnselectedColor = TEXT_COLOR.copy(alpha = 0.3f)
            )
        )

        // The name and description come from resource ids carried by the enum entry.
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(type.nameRes),
                style = MaterialTheme.typography.bodyMedium,
                color = TEXT_COLOR
            )

            Text(
                text = stringResource(type.descriptionRes),
                style = MaterialTheme.typography.labelSmall,
                color = TEXT_COLOR.copy(alpha = 0.6f),
                modifier = Modifier.padding(top = 2.dp)
            )

            // Show elevation info for non-BLACK landscapes
            if (type != LandscapeType.BLACK) {
                // Formats the ElevationFormat string with the type's elevation value. BLACK is
                // excluded by the check above.
                Text(
                    text = stringResource(R.string.ElevationFormat, type.elevation),
                    style = MaterialTheme.typography.labelSmall,
                    color = ACCENT_COLOR.copy(alpha = 0.8f),
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}

/**
 * Topographic Horizon section – toggle + download status.
 */
@Composable
private fun TopographicHorizonSection(
    enabled: Boolean,
    available: Boolean,
    downloading: Boolean,
    premiumUser: Boolean,
    onToggle: (Boolean) -> Unit,
    onDownload: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Used only for the check icon and the available status text.
    val materialPrimary = Color(0xFF8BC34A)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Header row: title + badge + switch
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title and badge take all remaining width, which keeps the switch
            // pinned to the trailing edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.TopographicHorizon),
                    style = MaterialTheme.typography.titleMedium,
                    color = TEXT_COLOR
                )

                // The premium-required badge is shown to non-premium users whatever the switch
                // state.
                if (!premiumUser) {
                    Text(
                        text = stringResource(R.string.premium_required),
                        style = MaterialTheme.typography.labelSmall,
                        color = PREMIUM_COLOR,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }

            // Non-premium users can only turn the horizon off. With premiumUser=false and
            // enabled=true the switch is active, and after turning it off it becomes disabled. The
            // disabled colors keep the checked state readable.
            Switch(
                checked = enabled,
                onCheckedChange = onToggle,
                enabled = premiumUser || enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ACCENT_COLOR,
                    checkedTrackColor = ACCENT_COLOR.copy(alpha = 0.5f),
                    uncheckedThumbColor = TEXT_COLOR.copy(alpha = 0.6f),
                    uncheckedTrackColor = TEXT_COLOR.copy(alpha = 0.3f),
                    disabledCheckedThumbColor = ACCENT_COLOR.copy(alpha = 0.5f),
                    disabledCheckedTrackColor = ACCENT_COLOR.copy(alpha = 0.25f),
                    disabledUncheckedThumbColor = TEXT_COLOR.copy(alpha = 0.3f),
                    disabledUncheckedTrackColor = TEXT_COLOR.copy(alpha = 0.15f)
                )
            )
        }

        // Status row
        Row(
            modifier = Modifier.padding(start = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With available=true the row shows only the check and status text. Otherwise it shows
            // the not-available text followed by the download controls below.
            when {
                available -> {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = materialPrimary
                    )
                    Text(
                        text = stringResource(R.string.terrain_horizon_available),
                        style = MaterialTheme.typography.bodySmall,
                        color = materialPrimary,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
                else -> {
                    Text(
                        text = stringResource(R.string.terrain_horizon_not_available),
                        style = MaterialTheme.typography.bodySmall,
                        color = TEXT_COLOR.copy(alpha = 0.5f)
                    )
                }
            }

            // The separator and download controls exist only while no horizon is available, so
            // after a download they disappear when state updates.
            if (!available) {
                Text(
                    text = " \u00b7 ",
                    style = MaterialTheme.typography.bodySmall,
                    color = TEXT_COLOR.copy(alpha = 0.4f)
                )

                // While downloading, the clickable Download link is replaced by a spinner and
                // label. This stops onDownload from being triggered again.
                if (downloading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(12.dp),
                        strokeWidth = 1.5.dp,
                        color = ACCENT_COLOR
                    )
                    Text(
                        text = stringResource(R.string.location_horizon_downloading),
                        style = MaterialTheme.typography.bodySmall,
                        color = ACCENT_COLOR,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                } else {
                    // clickable is applied before padding, so the touch target includes the 4dp
                    // padding around the text.
                    Text(
                        text = stringResource(R.string.Download),
                        style = MaterialTheme.typography.bodySmall,
                        color = ACCENT_COLOR,
                        modifier = Modifier
                            .clickable(onClick = onDownload)
                            .padding(horizontal = 4.dp, vertical = 4.dp)
                    )
                }
            }
        }
    }
}

// Color constants
private val TEXT_COLOR = Color.White
/**
 * Used for checked switches, selected radios, elevation text, and the horizon download link and
 * spinner.
 */
private val ACCENT_COLOR = Color(0xFF5FD8DD)
/**
 * Only the premium-required badge uses this color.
 */
private val PREMIUM_COLOR = Color(0xFFFFD700)

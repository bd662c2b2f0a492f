/*
 * Renders Bortle-class sky-quality controls in three forms: a titled card, a flat settings
 * section, and a compact status badge. The card and the section take the same inputs (a nullable
 * selection, premium and loading flags, an unavailable reason, and callbacks) and make the same
 * four-way choice. That choice is: no location, locked manual for non-premium users, the automatic
 * estimate with calibration, or manual. Nothing here holds state. Each slider move, chip tap or
 * button press goes out through a callback, and the screen changes only once the caller passes
 * back an updated selection.
 */
package com.sollazo.feature.location.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollazo.core.domain.model.SkyQualityEstimate
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualitySource
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.designsystem.component.MOButton
import com.sollazo.designsystem.component.MOButtonVariant
import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.component.MOSettingsItemFlat
import com.sollazo.designsystem.component.MOSkyQualityGuidanceCard
import com.sollazo.designsystem.component.MOSlider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Card form of the controls. The header spinner depends only on loading, so it also shows over the
 * no-location message and over the manual branches. Any non-premium user, including one whose
 * saved mode is automatic, gets the manual slider and an unlock prompt instead of estimate
 * details.
 */
@Composable
fun SkyQualitySummaryCard(
    selection: SkyQualitySelection?,
    premium: Boolean,
    loading: Boolean,
    reason: SkyQualityUnavailableReason?,
    modifier: Modifier = Modifier,
    onModeSelect: (SkyQualityMode) -> Unit,
    onManualLimitChange: (Int) -> Unit,
    onAutomaticLimitChange: (Int) -> Unit,
    onRetry: () -> Unit,
    onOpenMap: () -> Unit,
    onLockedClick: () -> Unit,
) {
    // The fallback selection only keeps the derived values below non-null; when selection is null,
    // the body takes the no-location branch and never reads them.
    val active = selection ?: SkyQualitySelection(manualBortleClass = 1)
    // A selection with no manual class still gets a valid slider position: it defaults to 1, the
    // darkest end of the 1..9 range.
    val manualLimit = active.manualBortleClass ?: 1
    val isAutomatic = active.mode == SkyQualityMode.AUTOMATIC_LOCATION
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.sky_quality_title),
        subtitle = stringResource(R.string.sky_quality_caveat),
        headerActions = {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp
                )
            }
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The check uses the raw parameter, not active, because the fallback selection would
            // otherwise look like a real manual choice.
            if (selection == null) {
                Text(
                    text = stringResource(R.string.sky_quality_no_location),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            } else {
                // The chips render before every branch, so the user can always switch back to
                // manual, even while the automatic option is locked.
                ModeChips(
                    automatic = isAutomatic,
                    premium = premium,
                    onModeSelect = onModeSelect,
                    onLockedClick = onLockedClick
                )
                // Premium is checked before mode, so a stored automatic mode never shows estimate
                // content to a non-premium user; they edit the manual class instead.
                if (!premium) {
                    LockedAutomaticContent(
                        bortle = manualLimit,
                        onLimitChange = onManualLimitChange,
                        onUnlockClick = onLockedClick
                    )
                } else if (isAutomatic) {
                    // The calibration slider inside reports through onAutomaticLimitChange, which
                    // receives a signed offset, not a Bortle class.
                    AutomaticContent(
                        selection = active,
                        loading = loading,
                        reason = reason,
                        onLimitChange = onAutomaticLimitChange,
                        onRetry = onRetry,
                        onOpen = onOpenMap
                    )
                } else {
                    // The "use estimate" button asks the caller to switch to automatic mode; it
                    // does not fetch an estimate itself. AutomaticContent handles that once the
                    // mode changes.
                    ManualContent(
                        bortle = manualLimit,
                        onLimitChange = onManualLimitChange,
                        onUseEstimate = { onModeSelect(SkyQualityMode.AUTOMATIC_LOCATION) },
                        onOpen = onOpenMap
                    )
                }
            }
        }
    }
}

/**
 * Two-chip mode switch shared by the card and the settings row. FlowRow lets the automatic chip
 * drop to a second line on narrow widths instead of clipping.
 */
@Composable
private fun ModeChips(
    automatic: Boolean,
    premium: Boolean,
    onModeSelect: (SkyQualityMode) -> Unit,
    onLockedClick: () -> Unit
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The manual chip is always active and simply reports MANUAL, even when manual is already
        // selected.
        FilterChip(
            selected = !automatic,
            onClick = { onModeSelect(SkyQualityMode.MANUAL) },
            label = { Text(stringResource(R.string.sky_quality_manual)) }
        )
        // For non-premium users the automatic chip never changes the mode: a tap goes to
        // onLockedClick, and a lock icon marks it. When premium, leadingIcon is null, so the chip
        // shows no icon.
        FilterChip(
            selected = automatic,
            onClick = {
                if (premium) onModeSelect(SkyQualityMode.AUTOMATIC_LOCATION) else onLockedClick()
            },
            label = { Text(stringResource(R.string.sky_quality_automatic)) },
            leadingIcon = if (premium) {
                null
            } else {
                { Icon(imageVector = Icons.Filled.Lock, contentDescription = null) }
            }
        )
    }
}

/**
 * Automatic-mode body for premium users. With an estimate it shows the chosen class, its
 * description, guidance, raw details, the source, and a calibration slider. Without one it shows a
 * loading or failure message. Refresh and open-map buttons always follow.
 */
@Composable
private fun AutomaticContent(
    selection: SkyQualitySelection,
    loading: Boolean,
    reason: SkyQualityUnavailableReason?,
    onLimitChange: (Int) -> Unit,
    onRetry: () -> Unit,
    onOpen: () -> Unit
) {
    val estimate = selection.automaticEstimate
    // Uses the adjusted class first and falls back to the estimate's suggested class. The trailing
    // 0 is only reached when estimate is null, and that branch never shows displayedBortle.
    val displayedBortle = selection.adjustedBortleClass
        ?: estimate?.suggestedBortleClass
        ?: 0
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The estimate decides what is drawn, not the loading flag, so a stale estimate stays
        // visible during a refresh while the button shows its spinner.
        if (estimate != null) {
            Text(
                text = stringResource(
                    if (selection.calibrationOffset == 0) {
                        R.string.sky_quality_automatic_bortle
                    } else {
                        R.string.sky_quality_adjusted_bortle
                    },
                    displayedBortle
                ),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(getBortleDescriptionResId(displayedBortle)),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Recomputes the same value as displayedBortle in this branch. Only the automatic path
            // passes surroundingsAnalysis; the manual paths pass null.
            MOSkyQualityGuidanceCard(
                bortleClass = selection.adjustedBortleClass ?: estimate.suggestedBortleClass,
                surroundingsAnalysis = estimate.surroundingsAnalysis
            )
            // These details always use the estimate's own suggested class, range and zenith
            // brightness, so calibration changes the headline above but not this line. For the
            // preview estimate the values are 5, 4, 6 and 20.76.
            Text(
                text = stringResource(
                    R.string.sky_quality_compact_details,
                    estimate.suggestedBortleClass,
                    estimate.likelyBortleMin,
                    estimate.likelyBortleMax,
                    estimate.zenithBrightnessMpsas
                ),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Only the dataset year from the source is shown; the other source fields are not read
            // here.
            Text(
                text = stringResource(R.string.sky_quality_source, estimate.source.datasetYear),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.72f)
            )
            // The offset is read from the selection rather than the estimate, so it survives a
            // refresh that replaces the estimate.
            CalibrationSelector(
                offset = selection.calibrationOffset,
                onOffsetChange = onLimitChange
            )
        } else {
            // When not loading, the reason decides the text; a null reason maps to the generic
            // lookup-failed message, so this line is never blank.
            Text(
                text = if (loading) stringResource(R.string.Loading) else skyQualityUnavailableMessage(reason),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Shows the reason under an existing estimate in error colour, for example a failed
        // refresh after an earlier success. With no estimate, the reason already appeared in the
        // branch above.
        if (reason != null && estimate != null) {
            Text(
                text = skyQualityUnavailableMessage(reason),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The refresh button stays enabled while loading. MOButton only receives loading so it
            // can show a busy state, and repeated taps still reach onRetry.
            MOButton(
                text = stringResource(R.string.sky_quality_refresh),
                onClick = onRetry,
                variant = MOButtonVariant.Secondary,
                loading = loading,
                enabled = true,
                icon = Icons.Filled.Refresh
            )
            MOButton(
                text = stringResource(R.string.sky_quality_open_map),
                onClick = onOpen,
                variant = MOButtonVariant.Outlined,
                enabled = true,
                icon = Icons.Filled.Map
            )
        }
    }
}

/**
 * Non-premium body: the manual slider and guidance, then a tinted panel explaining the lock with
 * an unlock button wired to onLockedClick.
 */
@Composable
private fun LockedAutomaticContent(
    bortle: Int,
    onLimitChange: (Int) -> Unit,
    onUnlockClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // The slider reports through the manual-limit callback, so free users can still change
        // their class while automatic mode stays locked.
        ManualBortleSelector(
            bortle = bortle,
            onLimitChange = onLimitChange
        )
        MOSkyQualityGuidanceCard(
            bortleClass = bortle,
            surroundingsAnalysis = null
        )
        // The panel background is the primary container colour at 32% alpha, so the lock notice
        // reads as part of the card rather than a separate surface.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.32f)
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Text(
                        text = stringResource(R.string.sky_quality_locked_title),
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold
                    )
                }
                Text(
                    text = stringResource(R.string.sky_quality_locked_description),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The same onLockedClick that the locked automatic chip uses, so both entry points
                // lead to the same upgrade flow.
                MOButton(
                    text = stringResource(R.string.sky_quality_unlock_pro),
                    onClick = onUnlockClick,
                    variant = MOButtonVariant.Secondary,
                    enabled = true,
                    icon = Icons.Filled.Lock
                )
            }
        }
    }
}

/**
 * Premium manual-mode body: the slider and guidance, plus buttons to switch to the location
 * estimate or open the map.
 */
@Composable
private fun ManualContent(
    bortle: Int,
    onLimitChange: (Int) -> Unit,
    onUseEstimate: () -> Unit,
    onOpen: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // showLabel keeps its default true here, so the selector prints its own "manual Bortle"
        // heading. The settings row instead passes false and puts the class in the row title.
        ManualBortleSelector(
            bortle = bortle,
            onLimitChange = onLimitChange
        )
        MOSkyQualityGuidanceCard(
            bortleClass = bortle,
            surroundingsAnalysis = null
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            MOButton(
                text = stringResource(R.string.sky_quality_use_location_estimate),
                onClick = onUseEstimate,
                variant = MOButtonVariant.Secondary,
                enabled = true,
                icon = Icons.Filled.AutoAwesome
            )
            MOButton(
                text = stringResource(R.string.sky_quality_open_map),
                onClick = onOpen,
                variant = MOButtonVariant.Outlined,
                enabled = true,
                icon = Icons.Filled.Map
            )
        }
    }
}

/**
 * Integer Bortle slider over 1..9. Seven steps between the two ends give nine stops, one per
 * class.
 */
@Composable
private fun ManualBortleSelector(
    bortle: Int,
    showLabel: Boolean = true,
    onLimitChange: (Int) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Hidden in the settings row, whose title already carries the same formatted string, so
        // the class is not printed twice.
        if (showLabel) {
            Text(
                text = stringResource(R.string.sky_quality_manual_bortle, bortle),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold
            )
        }
        // Out-of-range input is clamped only for display. For example, bortle 12 draws at 9 and 0
        // draws at 1, but the stored value is unchanged until the user drags. Drag values are
        // converted with toInt before reaching the callback.
        MOSlider(
            value = bortle.coerceIn(1, 9).toFloat(),
            onValueChange = { onLimitChange(it.toInt()) },
            valueRange = 1f..9f,
            steps = 7,
            ticks = listOf(0.125f, 0.25f, 0.375f, 0.5f, 0.625f, 0.75f, 0.875f),
            tickLabels = mapOf(0f to stringResource(R.string.Darker), 1f to stringResource(R.string.Brighter))
        )
    }
}

/**
 * Signed calibration slider from -3 to +3. Five inner steps give seven whole-number stops, and
 * neutralValue marks 0 as the no-adjustment point.
 */
@Composable
private fun CalibrationSelector(offset: Int, onOffsetChange: (Int) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.sky_quality_calibration),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold
            )
            // Quantity uses abs(offset) so the plural form follows the magnitude, while the format
            // argument keeps the sign. For example, -1 and +1 both pick the singular form, and -2
            // prints as -2 with the plural form.
            Text(
                text = pluralStringResource(R.plurals.sky_quality_calibration_value, abs(offset), offset),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Offsets beyond ±3 are clamped for display only. roundToInt snaps a drag position to the
        // nearest whole offset, so 1.6 reports 2.
        MOSlider(
            value = offset.coerceIn(-3, 3).toFloat(),
            onValueChange = { onOffsetChange(it.roundToInt()) },
            valueRange = -3f..3f,
            steps = 5,
            defaultValue = 0f
        )
    }
}

/**
 * Settings-list form of the same controls: rows with a leading icon, white text for a dark
 * background, and a divider after every row. It uses the same fallback and branch order as the
 * card, but the map entry is a row that closes every non-null branch rather than a button inside
 * the branches.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
fun SkyQualitySettingsSection(
    selection: SkyQualitySelection?,
    premium: Boolean,
    loading: Boolean,
    reason: SkyQualityUnavailableReason?,
    modifier: Modifier = Modifier,
    onModeSelect: (SkyQualityMode) -> Unit,
    onManualLimitChange: (Int) -> Unit,
    onAutomaticLimitChange: (Int) -> Unit,
    onRetry: () -> Unit,
    onOpenMap: () -> Unit,
    onLockedClick: () -> Unit
) {
    // As in the card, these fallbacks are only read in the non-null branch below.
    val active = selection ?: SkyQualitySelection(manualBortleClass = 1)
    val manualLimit = active.manualBortleClass ?: 1
    val isAutomatic = active.mode == SkyQualityMode.AUTOMATIC_LOCATION

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // With no location this shows only an icon row with the no-location text and no subtitle,
        // plus the map row, so the user still has a way to pick a place.
        if (selection == null) {
            SkyQualitySettingsRow(
                icon = Icons.Filled.Tune,
                title = stringResource(R.string.sky_quality_no_location)
            )
            SkyQualitySettingsDivider()
            // The same map row is repeated at the end of the non-null branch, so every state ends
            // with a map entry.
            MOSettingsItemFlat(
                title = stringResource(R.string.sky_quality_open_map),
                subtitle = stringResource(R.string.sky_quality_map_inspector_note),
                icon = Icons.Filled.Map,
                onClick = onOpenMap
            )
            SkyQualitySettingsDivider()
        } else {
            // Mode chips sit inside a row whose icon follows the current mode, so the row stays
            // visible in every state that has a selection.
            SkyQualityModeSettingsRow(
                automatic = isAutomatic,
                premium = premium,
                onModeSelect = onModeSelect,
                onLockedClick = onLockedClick
            )
            SkyQualitySettingsDivider()
            // Non-premium order: the manual class row, then the lock row with the unlock button.
            // The manual value stays editable while automatic is locked.
            if (!premium) {
                ManualBortleSettingsRow(
                    bortle = manualLimit,
                    onLimitChange = onManualLimitChange
                )
                SkyQualitySettingsDivider()
                LockedAutomaticSettingsRow(onClick = onLockedClick)
                SkyQualitySettingsDivider()
            } else if (isAutomatic) {
                // Unlike the card's automatic body, this row has no open-map button; the section's
                // closing map row provides it.
                AutomaticEstimateSettingsRow(
                    selection = active,
                    loading = loading,
                    reason = reason,
                    onLimitChange = onAutomaticLimitChange,
                    onRetry = onRetry
                )
                SkyQualitySettingsDivider()
            } else {
                // Premium manual mode: the manual slider row, then a row that requests automatic
                // mode through onModeSelect.
                ManualBortleSettingsRow(
                    bortle = manualLimit,
                    onLimitChange = onManualLimitChange
                )
                SkyQualitySettingsDivider()
                // The subtitle reuses the caveat text that the card shows as its header subtitle.
                MOSettingsItemFlat(
                    title = stringResource(R.string.sky_quality_use_location_estimate),
                    subtitle = stringResource(R.string.sky_quality_caveat),
                    icon = Icons.Filled.AutoAwesome,
                    onClick = { onModeSelect(SkyQualityMode.AUTOMATIC_LOCATION) }
                )
                SkyQualitySettingsDivider()
            }
            MOSettingsItemFlat(
                title = stringResource(R.string.sky_quality_open_map),
                subtitle = stringResource(R.string.sky_quality_map_inspector_note),
                icon = Icons.Filled.Map,
                onClick = onOpenMap
            )
            SkyQualitySettingsDivider()
        }
    }
}

/**
 * Wraps ModeChips in a standard settings row. The title joins the two mode labels with " / ", and
 * the icon shows the active mode.
 */
@Composable
private fun SkyQualityModeSettingsRow(
    automatic: Boolean,
    premium: Boolean,
    onModeSelect: (SkyQualityMode) -> Unit,
    onLockedClick: () -> Unit
) {
    SkyQualitySettingsRow(
        icon = if (automatic) Icons.Filled.AutoAwesome else Icons.Filled.Tune,
        title = "${stringResource(R.string.sky_quality_manual)} / " +
            stringResource(R.string.sky_quality_automatic),
        subtitle = stringResource(R.string.sky_quality_caveat)
    ) {
        ModeChips(
            automatic = automatic,
            premium = premium,
            onModeSelect = onModeSelect,
            onLockedClick = onLockedClick
        )
    }
}

/**
 * Automatic estimate row for the settings section. Here displayedBortle stays nullable: with no
 * estimate and no adjusted class the title falls back to the plain automatic label, and the
 * subtitle is dropped.
 */
@Composable
private fun AutomaticEstimateSettingsRow(
    selection: SkyQualitySelection,
    loading: Boolean,
    reason: SkyQualityUnavailableReason?,
    onLimitChange: (Int) -> Unit,
    onRetry: () -> Unit
) {
    val estimate = selection.automaticEstimate
    // Same precedence as the card: adjusted class first, then the estimate's suggested class, but
    // with no 0 default.
    val displayedBortle = selection.adjustedBortleClass
        ?: estimate?.suggestedBortleClass
    // A zero calibration offset gives the "automatic" wording and any other offset the "adjusted"
    // wording, both formatted with the displayed class.
    val title = displayedBortle?.let {
        stringResource(
            if (selection.calibrationOffset == 0) {
                R.string.sky_quality_automatic_bortle
            } else {
                R.string.sky_quality_adjusted_bortle
            },
            it
        )
    } ?: stringResource(R.string.sky_quality_automatic)
    // A null subtitle is skipped by SkyQualitySettingsRow, so no empty description line appears.
    val subtitle = displayedBortle?.let { stringResource(getBortleDescriptionResId(it)) }
    SkyQualitySettingsRow(
        icon = Icons.Filled.AutoAwesome,
        title = title,
        subtitle = subtitle,
        verticalPadding = 10.dp,
        spacing = 6.dp
    ) {
        // As in the card, an existing estimate keeps rendering during a reload; the loading text
        // appears only when no estimate exists yet.
        if (estimate != null) {
            // The elvis fallback can only apply if displayedBortle is null, and that cannot happen
            // here because estimate is non-null. It keeps the argument a plain Int.
            MOSkyQualityGuidanceCard(
                bortleClass = displayedBortle ?: estimate.suggestedBortleClass,
                surroundingsAnalysis = estimate.surroundingsAnalysis
            )
            Text(
                text = stringResource(
                    R.string.sky_quality_compact_details,
                    estimate.suggestedBortleClass,
                    estimate.likelyBortleMin,
                    estimate.likelyBortleMax,
                    estimate.zenithBrightnessMpsas
                ),
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = stringResource(R.string.sky_quality_source, estimate.source.datasetYear),
                color = Color.White.copy(alpha = 0.55f),
                style = MaterialTheme.typography.labelSmall
            )
            // The offset callback is onAutomaticLimitChange from the section, the same wiring as
            // the card.
            CalibrationSelector(
                offset = selection.calibrationOffset,
                onOffsetChange = onLimitChange
            )
        } else {
            Text(
                text = if (loading) stringResource(R.string.Loading) else skyQualityUnavailableMessage(reason),
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        if (reason != null && estimate != null) {
            Text(
                text = skyQualityUnavailableMessage(reason),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The refresh button sits outside the estimate check, so a failed or empty lookup can
        // always be retried from this row.
        MOButton(
            text = stringResource(R.string.sky_quality_refresh),
            onClick = onRetry,
            variant = MOButtonVariant.Secondary,
            loading = loading,
            enabled = true,
            icon = Icons.Filled.Refresh
        )
    }
}

/**
 * Settings row for non-premium users explaining the lock; its single button calls the caller's
 * onLockedClick.
 */
@Composable
private fun LockedAutomaticSettingsRow(
    onClick: () -> Unit
) {
    SkyQualitySettingsRow(
        icon = Icons.Filled.Lock,
        title = stringResource(R.string.sky_quality_locked_title),
        subtitle = stringResource(R.string.sky_quality_locked_description)
    ) {
        MOButton(
            text = stringResource(R.string.sky_quality_unlock_pro),
            onClick = onClick,
            variant = MOButtonVariant.Secondary,
            enabled = true,
            icon = Icons.Filled.Lock
        )
    }
}

/**
 * Manual class row: the class is formatted into the row title, so the selector below hides its own
 * label.
 */
@Composable
private fun ManualBortleSettingsRow(
    bortle: Int,
    onLimitChange: (Int) -> Unit
) {
    SkyQualitySettingsRow(
        icon = Icons.Filled.Tune,
        title = stringResource(R.string.sky_quality_manual_bortle, bortle)
    ) {
        ManualBortleSelector(
            bortle = bortle,
            showLabel = false,
            onLimitChange = onLimitChange
        )
        MOSkyQualityGuidanceCard(
            bortleClass = bortle,
            surroundingsAnalysis = null
        )
    }
}

/**
 * Shared settings row layout: a 24dp icon on the left, and a weighted column on the right holding
 * the title, an optional subtitle, then any extra content. verticalPadding and spacing let the
 * estimate row sit tighter (10dp and 6dp) than the 12dp and 8dp defaults.
 */
@Composable
@Suppress("LongParameterList")
private fun SkyQualitySettingsRow(
    title: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    verticalPadding: Dp = 12.dp,
    spacing: Dp = 8.dp,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The 2dp top padding moves the icon down toward the title's first line, since the row
        // aligns children to the top rather than the centre.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = Color.White.copy(alpha = 0.9f),
            modifier = Modifier
                .padding(top = 2.dp)
                .size(24.dp)
        )
        // weight(1f) gives the text column all remaining width after the icon and the 12dp gap, so
        // long titles wrap instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.White.copy(alpha = 0.7f)
                    )
                }
            }
            // Content is placed after the title group, separated by the row's spacing; the empty
            // default renders nothing.
            content()
        }
    }
}

/**
 * Divider inset 16dp on both sides to line up with the row's horizontal padding.
 */
@Composable
private fun SkyQualitySettingsDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Color.White.copy(alpha = 0.2f)
    )
}

/**
 * Compact pill summarising the current selection. It becomes tappable only when the selection
 * resolves to a class and onClick is given. In that case it grows slightly, gets a border and
 * elevation, and adds an info icon carrying the accessibility description.
 */
@Composable
@Suppress("LongParameterList")
fun SkyQualityStatusBadge(
    selection: SkyQualitySelection,
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.68f),
    contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    onClick: (() -> Unit)? = null
) {
    val isAutomatic = selection.mode == SkyQualityMode.AUTOMATIC_LOCATION
    val estimate = selection.automaticEstimate
    val adjustedBortle = selection.adjustedBortleClass
    // resolveBortle returns null when the active mode has no class: a manual mode with no
    // manualBortleClass, or an automatic mode whose adjustedBortleClass is null. Either case keeps
    // the badge static even if onClick is set.
    val clickable = resolveBortle(selection) != null && onClick != null
    val infoDescription = stringResource(R.string.sky_quality_badge_info_content_description)
    // Automatic with both an adjusted class and an estimate gives, for example with the preview
    // estimate and offset 0, the automatic-class text for 5, then " · ", then the zone text for
    // "4b". Automatic without them shows only the automatic label.
    val label = if (isAutomatic && adjustedBortle != null && estimate != null) {
        stringResource(
            if (selection.calibrationOffset == 0) {
                R.string.sky_quality_automatic_bortle
            } else {
                R.string.sky_quality_adjusted_bortle
            },
            adjustedBortle
        ) + " \u00b7 " + stringResource(R.string.sky_quality_zone, estimate.lpZone)
    } else if (isAutomatic) {
        stringResource(R.string.sky_quality_automatic)
    } else {
        // A manual selection with no class still reads as class 1 here, although resolveBortle
        // leaves such a badge non-clickable.
        stringResource(R.string.sky_quality_manual_bortle, selection.manualBortleClass ?: 1)
    }
    val icon = if (isAutomatic) Icons.Filled.AutoAwesome else Icons.Filled.Tune
    // The clickable modifier is only attached when clickable is true. onClickLabel reuses the info
    // description so screen readers announce what the tap opens.
    Surface(
        modifier = if (clickable) {
            modifier.clickable(onClickLabel = infoDescription, role = Role.Button, onClick = onClick)
        } else {
            modifier
        },
        shape = RoundedCornerShape(9.dp),
        color = background,
        tonalElevation = if (clickable) 1.dp else 0.dp,
        border = if (clickable) BorderStroke(1.dp, contentColor.copy(alpha = 0.42f)) else null
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = if (clickable) 10.dp else 8.dp,
                vertical = if (clickable) 5.dp else 4.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(if (clickable) 7.dp else 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(if (clickable) 16.dp else 14.dp),
                tint = contentColor
            )
            Text(
                text = label,
                color = contentColor,
                style = if (clickable) MaterialTheme.typography.labelMedium else MaterialTheme.typography.labelSmall,
                maxLines = 1
            )
            // The trailing info icon has a real content description, while the leading mode icon
            // passes null, so the tap hint is read once.
            if (clickable) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = infoDescription,
                    modifier = Modifier.size(17.dp),
                    tint = contentColor.copy(alpha = 0.92f)
                )
            }
        }
    }
}

/**
 * Maps an unavailable reason to its user-facing string. Null and any value not listed fall through
 * to the generic lookup-failed message, so every call returns text.
 */
@Composable
private fun skyQualityUnavailableMessage(reason: SkyQualityUnavailableReason?): String =
    when (reason) {
        SkyQualityUnavailableReason.NOT_PREMIUM -> R.string.sky_quality_unavailable_not_premium
        SkyQualityUnavailableReason.DATASET_MISSING -> R.string.sky_quality_unavailable_dataset_missing
        SkyQualityUnavailableReason.OUT_OF_BOUNDS -> R.string.sky_quality_unavailable_out_of_bounds
        SkyQualityUnavailableReason.NETWORK -> R.string.sky_quality_unavailable_network
        null -> R.string.sky_quality_unavailable_lookup_failed
        else -> R.string.sky_quality_unavailable_lookup_failed
    }.let { stringResource(it) }

/**
 * Picks the class for the current mode, then clamps it to 1..9 (for example, an adjusted 11
 * becomes 9). A null class stays null, which the badge reads as "not clickable".
 */
private fun resolveBortle(selection: SkyQualitySelection): Int? =
    when (selection.mode) {
        SkyQualityMode.MANUAL -> selection.manualBortleClass
        SkyQualityMode.AUTOMATIC_LOCATION -> selection.adjustedBortleClass
    }?.coerceIn(1, 9)

/**
 * Fixed sample estimate used only by the previews; the URLs and version are placeholder text, and
 * fetchedAtMillis is 0.
 */
private fun previewEstimate() = SkyQualityEstimate(
    lpZone = "4b",
    lpIndex = 2.14,
    zenithBrightnessMpsas = 20.76,
    suggestedBortleClass = 5,
    likelyBortleMin = 4,
    likelyBortleMax = 6,
    source = SkyQualitySource(
        providerName = "Sample Light Pollution Atlas",
        datasetYear = 2024,
        datasetVersion = "sample-2024-mo-v1",
        sourceUrl = "https://lp-atlas.example/astronomy/lp/",
        caveatUrl = "https://lp-atlas.example/astronomy/lp/bortle.html"
    ),
    estimatedAtMillis = 0L
)

/**
 * Premium automatic card with a zero offset, so the plain "automatic" wording, guidance and
 * calibration slider all render.
 */
@Preview(name = "Automatic", showBackground = true)
@Composable
private fun SkyQualitySummaryCardAutomaticPreview() {
    MOTheme(darkTheme = true) {
        SkyQualitySummaryCard(
            selection = SkyQualitySelection(
                mode = SkyQualityMode.AUTOMATIC_LOCATION,
                manualBortleClass = 5,
                automaticEstimate = previewEstimate(),
                calibrationOffset = 0
            ),
            premium = true,
            loading = false,
            reason = null,
            onModeSelect = {},
            onManualLimitChange = {},
            onAutomaticLimitChange = {},
            onRetry = {},
            onOpenMap = {},
            onLockedClick = {}
        )
    }
}

/**
 * Premium manual card. The estimate is set but unused on this path, since manual mode never reads
 * it.
 */
@Preview(name = "Manual", showBackground = true)
@Composable
private fun SkyQualitySummaryCardManualPreview() {
    MOTheme(darkTheme = true) {
        SkyQualitySummaryCard(
            selection = SkyQualitySelection(
                mode = SkyQualityMode.MANUAL,
                manualBortleClass = 5,
                automaticEstimate = previewEstimate(),
                calibrationOffset = 0
            ),
            premium = true,
            loading = false,
            reason = null,
            onModeSelect = {},
            onManualLimitChange = {},
            onAutomaticLimitChange = {},
            onRetry = {},
            onOpenMap = {},
            onLockedClick = {}
        )
    }
}

/**
 * Non-premium card whose saved mode is automatic: shows that the premium check wins and the manual
 * slider plus lock panel appear.
 */
@Preview(name = "Locked", showBackground = true)
@Composable
private fun SkyQualitySummaryCardLockedPreview() {
    MOTheme(darkTheme = true) {
        SkyQualitySummaryCard(
            selection = SkyQualitySelection(
                mode = SkyQualityMode.AUTOMATIC_LOCATION,
                manualBortleClass = 5,
                automaticEstimate = null,
                calibrationOffset = 0
            ),
            premium = false,
            loading = false,
            reason = SkyQualityUnavailableReason.NOT_PREMIUM,
            onModeSelect = {},
            onManualLimitChange = {},
            onAutomaticLimitChange = {},
            onRetry = {},
            onOpenMap = {},
            onLockedClick = {}
        )
    }
}

/**
 * Null selection: only the no-location message shows, and the NETWORK reason is not displayed in
 * this branch.
 */
@Preview(name = "Unavailable", showBackground = true)
@Composable
private fun SkyQualitySummaryCardUnavailablePreview() {
    MOTheme(darkTheme = true) {
        SkyQualitySummaryCard(
            selection = null,
            premium = false,
            loading = false,
            reason = SkyQualityUnavailableReason.NETWORK,
            onModeSelect = {},
            onManualLimitChange = {},
            onAutomaticLimitChange = {},
            onRetry = {},
            onOpenMap = {},
            onLockedClick = {}
        )
    }
}

/**
 * Premium settings section in manual mode, with no estimate needed.
 */
@Preview(name = "Settings Manual", showBackground = true)
@Composable
private fun SkyQualitySettingsSectionManualPreview() {
    MOTheme(darkTheme = true) {
        SkyQualitySettingsSection(
            selection = SkyQualitySelection(
                mode = SkyQualityMode.MANUAL,
                manualBortleClass = 5,
                automaticEstimate = null,
                calibrationOffset = 0
            ),
            premium = true,
            loading = false,
            reason = null,
            onModeSelect = {},
            onManualLimitChange = {},
            onAutomaticLimitChange = {},
            onRetry = {},
            onOpenMap = {},
            onLockedClick = {}
        )
    }
}

/**
 * Premium settings section in automatic mode, rendering the estimate row with guidance, details
 * and calibration.
 */
@Preview(name = "Settings Automatic", showBackground = true)
@Composable
private fun SkyQualitySettingsSectionAutomaticPreview() {
    MOTheme(darkTheme = true) {
        SkyQualitySettingsSection(
            selection = SkyQualitySelection(
                mode = SkyQualityMode.AUTOMATIC_LOCATION,
                manualBortleClass = 5,
                automaticEstimate = previewEstimate(),
                calibrationOffset = 0
            ),
            premium = true,
            loading = false,
            reason = null,
            onModeSelect = {},
            onManualLimitChange = {},
            onAutomaticLimitChange = {},
            onRetry = {},
            onOpenMap = {},
            onLockedClick = {}
        )
    }
}

/**
 * Non-premium settings section: the manual row, then the lock row, then the closing map row.
 */
@Preview(name = "Settings Locked", showBackground = true)
@Composable
private fun SkyQualitySettingsSectionLockedPreview() {
    MOTheme(darkTheme = true) {
        SkyQualitySettingsSection(
            selection = SkyQualitySelection(
                mode = SkyQualityMode.AUTOMATIC_LOCATION,
                manualBortleClass = 5,
                automaticEstimate = null,
                calibrationOffset = 0
            ),
            premium = false,
            loading = false,
            reason = SkyQualityUnavailableReason.NOT_PREMIUM,
            onModeSelect = {},
            onManualLimitChange = {},
            onAutomaticLimitChange = {},
            onRetry = {},
            onOpenMap = {},
            onLockedClick = {}
        )
    }
}

/*
 * Holds ready-made composable lambdas, grouped in one nested object per screen, for the add/edit
 * equipment, astro calculator and equipment list screens. Each val is created once, when its
 * nested object is first accessed, so every caller gets the same lambda instance on every
 * recomposition. Most entries are small slot contents such as icons, labels and explanation text.
 * Three of them render a whole screen body from fixed sample data with no-op callbacks. Colors
 * from hintColor, optimalColor and AstroCalculatorPaletteHolder.palette are read inside each
 * lambda body, so the value in effect when the lambda composes is the one that gets drawn.
 */
package com.sollazo.feature.equipment.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.feature.equipment.data.preset.PresetTelescope
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.mobileobservatory.R

/**
 * Holds no state of its own, only the nested per-screen objects whose vals carry the lambdas.
 */
object ComposableSingletons {
    /**
     * Lambdas for the add/edit equipment screen. Its icons use hintColor or a localized content
     * description.
     */
    object AddEditEquipmentScreenKt {
        /**
         * Calls showTelescopeSelector with a one-item preset list, six empty lists and ten no-op
         * callbacks, so the selector shows a single preset and ignores taps. Every argument is
         * positional, so a new or reordered parameter in showTelescopeSelector means recounting
         * the lists and lambdas here.
         */
        val presetTelescope: @Composable () -> Unit = { ->
            val type: EquipmentType = EquipmentType.TELESCOPE
            showTelescopeSelector(
                listOf(PresetTelescope("celestron-c8", "Celestron C8 SCT", "Celestron", 203.0, 2032.0, "SCT")),
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
            )
        }

        /**
         * Hint line under an entry field, in bodySmall with hintColor. stringResource resolves the
         * text for the current locale each time this composes.
         */
        val entryHint: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.equipment_entry_hint), color = hintColor, style = MaterialTheme.typography.bodySmall)
        }

        /**
         * Renders addEditEquipmentScreenBody for a new telescope (isNew = true) with seven empty
         * lists and 48 no-op callbacks. The arguments are positional, so any parameter added to
         * the body function needs an argument at the same position here, or later lambdas shift
         * onto the wrong callbacks.
         */
        val addEditScreen: @Composable () -> Unit = { ->
            addEditEquipmentScreenBody(
                AddEditEquipmentUiState(EquipmentType.TELESCOPE, isNew = true),
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}
            )
        }

        /**
         * The search icon is decorative: contentDescription is null, so accessibility services
         * skip it. It is tinted with hintColor.
         */
        val searchIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = hintColor)
        }

        /**
         * The check icon has a localized description, so unlike the search icon, screen readers
         * announce it.
         */
        val saveLocationIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Check, contentDescription = stringResource(id = R.string.save_location))
        }

        /**
         * The clear-search icon is described for screen readers and tinted with hintColor, the
         * same as the search icon.
         */
        val clearSearchIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Clear, contentDescription = stringResource(id = R.string.equipment_clear_search), tint = hintColor)
        }
    }

    /**
     * Lambdas for the astro calculators screen. Most are tinted through
     * AstroCalculatorPaletteHolder.palette, which is read when each lambda composes rather than
     * when it is created.
     */
    object AstroCalculatorsScreenKt {
        /**
         * Builds AstroCalculatorsUiState from only its first argument, one camera, and passes 51
         * no-op lambdas to astroCalculatorsScreenBody. The 48th is written as { _, _, _ -> }
         * because a lambda with three parameters must declare them, while a bare {} only fits zero
         * or one parameter.
         */
        val astroCalculatorsPreview: @Composable () -> Unit = { ->
            val state = AstroCalculatorsUiState(
                listOf(
                    Equipment.Camera(
                        1L, "ASI294MC Pro", "ZWO", 23.2, 15.5, 11.7, 4.63, "CMOS", true,
                        notes = null, sortOrder = 0
                    )
                )
            )
            val tab: CalculatorTab = CalculatorTab.EXPOSURE
            astroCalculatorsScreenBody(
                state,
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, { _, _, _ -> }, {}, {},
                {}
            )
        }

        /**
         * The help icon comes from the AutoMirrored set, so it flips horizontally in right-to-left
         * layouts. It is labelled for screen readers.
         */
        val tourRestartIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = stringResource(id = R.string.tour_restart), tint = AstroCalculatorPaletteHolder.palette.textPrimary)
        }

        /**
         * Wraps each SnackbarData in MOSnackbar. Its (SnackbarData) -> Unit shape matches the
         * snackbar slot of Material3 SnackbarHost.
         */
        val snackbarHost: @Composable (SnackbarData) -> Unit = { it ->
            MOSnackbar(it)
        }

        /**
         * Lens option label. Text is given no style here, so it uses the ambient text style of the
         * place that composes it.
         */
        val opticsTypeLensLabel: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.calc_optics_type_lens))
        }

        /**
         * Telescope option label, following the same ambient-style rule as the lens label.
         */
        val opticsTypeTelescopeLabel: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.calc_optics_type_telescope))
        }

        /**
         * Info icon for the exposure chart: 20.dp in size, tinted textSecondary with alpha set to
         * 0.8f, which keeps the same RGB at 80% opacity. Each info icon below repeats this size
         * and tint separately, so a restyle means editing every one of them.
         */
        val exposureChartInfoIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_exposure_chart_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Same icon recipe for the max exposure info; only the described title differs.
         */
        val maxExposureInfoIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_max_exposure_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Lays out a Column spaced 16.dp holding a row with a 32.dp eye icon, a tip line, and a
         * tinted tips box. In the box's modifier chain, clip comes before background, so the
         * 10%-alpha optimalColor fill gets 8.dp rounded corners. Padding comes after background,
         * so the fill also covers the 12.dp inset. Swapping either pair would square the corners
         * or shrink the fill to the text.
         */
        val guidedExposureSection: @Composable () -> Unit = { ->
            Column(verticalArrangement = Arrangement.spacedBy(space = 16.dp), horizontalAlignment = Alignment.Start, content = { ->
                Row(verticalAlignment = Alignment.CenterVertically, content = { ->
                    Icon(imageVector = Icons.Outlined.Visibility, contentDescription = null, modifier = Modifier.size(size = 32.dp), tint = optimalColor)
                    Spacer(modifier = Modifier.width(width = 12.dp))
                    Text(text = stringResource(id = R.string.calc_guided_exposure_info), color = AstroCalculatorPaletteHolder.palette.textPrimary, style = MaterialTheme.typography.bodyMedium)
                })
                Text(text = stringResource(id = R.string.calc_guided_tip), color = AstroCalculatorPaletteHolder.palette.textSecondary, style = MaterialTheme.typography.bodySmall)
                Column(modifier = Modifier.fillMaxWidth().clip(shape = RoundedCornerShape(size = 8.dp)).background(color = optimalColor.copy(alpha = 0.1f)).padding(all = 12.dp), verticalArrangement = Arrangement.spacedBy(space = 8.dp), horizontalAlignment = Alignment.Start, content = { ->
                    Text(text = stringResource(id = R.string.calc_guided_tips_title), color = optimalColor, fontWeight = FontWeight.W600, style = MaterialTheme.typography.titleSmall)
                    Text(text = stringResource(id = R.string.calc_guided_tips_content), color = AstroCalculatorPaletteHolder.palette.textSecondary, lineHeight = 20.sp, style = MaterialTheme.typography.bodySmall)
                })
            })
        }

        /**
         * Info icon for the imaging setup section, 20.dp at 80% textSecondary.
         */
        val imagingSetupInfoIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_imaging_setup_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Lens sampling explanation. lineHeight 20.sp overrides the bodySmall line height, so
         * wrapped lines sit 20.sp apart.
         */
        val lensSamplingExplanation: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.calc_lens_sampling_explanation), color = AstroCalculatorPaletteHolder.palette.textSecondary, lineHeight = 20.sp, style = MaterialTheme.typography.bodySmall)
        }

        /**
         * Renders exactly what imagingSetupInfoIcon renders, but as a separate instance, so
         * changing one leaves the other untouched.
         */
        val imagingSetupInfoInline: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_imaging_setup_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Info icon for the telescope caps section, with the shared 20.dp size and 0.8f alpha
         * tint.
         */
        val telescopeCapsInfoIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_telescope_caps_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Same output as telescopeCapsInfoIcon, kept as its own lambda instance.
         */
        val telescopeCapsInfoInline: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_telescope_caps_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Info icon for the magnification section, with the shared size and tint.
         */
        val magnificationInfoIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_magnification_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Info icon for the stacking parameters section.
         */
        val stackingParamsInfoIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_stacking_params_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Info icon for the stacking results section.
         */
        val stackingResultsInfoIcon: @Composable () -> Unit = { ->
            Icon(imageVector = Icons.Filled.Info, contentDescription = stringResource(id = R.string.calc_stacking_results_info_title), modifier = Modifier.size(20.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary.copy(alpha = 0.8f))
        }

        /**
         * Explanation text for the snr section, styled like the lens sampling text with 20.sp line
         * height and textSecondary.
         */
        val snrExplanation: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.calc_snr_explanation), color = AstroCalculatorPaletteHolder.palette.textSecondary, lineHeight = 20.sp, style = MaterialTheme.typography.bodySmall)
        }

        /**
         * Label for the camera and lens combination in labelMedium. It takes no color, so it
         * inherits the ambient content color.
         */
        val combinationCameraLens: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.calc_combination_camera_lens), style = MaterialTheme.typography.labelMedium)
        }

        /**
         * Label for the camera and telescope combination, styled like the other combination
         * labels.
         */
        val combinationCameraTelescope: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.calc_combination_camera_telescope), style = MaterialTheme.typography.labelMedium)
        }

        /**
         * Label for the telescope and eyepiece combination.
         */
        val combinationTelescopeEyepiece: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.calc_combination_telescope_eyepiece), style = MaterialTheme.typography.labelMedium)
        }

        /**
         * Label for the binoculars combination.
         */
        val combinationBinoculars: @Composable () -> Unit = { ->
            Text(text = stringResource(id = R.string.calc_combination_binoculars), style = MaterialTheme.typography.labelMedium)
        }

        /**
         * Centered prompt with a 48.dp camera icon, a 16.dp gap and a message. The ColumnScope
         * receiver means it must be invoked inside a Column, and it nests its own Column so its
         * centering does not depend on the caller's alignment. padding(24.dp) comes before
         * fillMaxWidth, so in a 360.dp wide parent the content is 312.dp wide.
         */
        val selectEquipmentPlaceholder: @Composable ColumnScope.() -> Unit = { ->
            Column(modifier = Modifier.padding(all = 24.dp).fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, content = { ->
                Icon(imageVector = Icons.Outlined.PhotoCamera, contentDescription = null, modifier = Modifier.size(size = 48.dp), tint = AstroCalculatorPaletteHolder.palette.textSecondary)
                Spacer(modifier = Modifier.height(height = 16.dp))
                Text(text = stringResource(id = R.string.calc_select_equipment_to_calculate), color = AstroCalculatorPaletteHolder.palette.textSecondary, style = MaterialTheme.typography.bodyMedium)
            })
        }

        /**
         * Reset-to-preset content: a 16.dp refresh icon, a 4.dp gap, then the label, all in
         * palette.accent. Because of the RowScope receiver, these three children are laid out by
         * the caller's Row rather than by a Row of their own.
         */
        val resetToPresetRowContent: @Composable RowScope.() -> Unit = { ->
            Icon(imageVector = Icons.Outlined.Refresh, contentDescription = null, modifier = Modifier.size(size = 16.dp), tint = AstroCalculatorPaletteHolder.palette.accent)
            Spacer(modifier = Modifier.width(width = 4.dp))
            Text(text = stringResource(id = R.string.calc_reset_to_preset), color = AstroCalculatorPaletteHolder.palette.accent, style = MaterialTheme.typography.labelSmall)
        }

        /**
         * Identical to resetToPresetRowContent; as a separate lambda, editing it does not affect
         * the others.
         */
        val resetToPresetRowAltContent: @Composable RowScope.() -> Unit = { ->
            Icon(imageVector = Icons.Outlined.Refresh, contentDescription = null, modifier = Modifier.size(size = 16.dp), tint = AstroCalculatorPaletteHolder.palette.accent)
            Spacer(modifier = Modifier.width(width = 4.dp))
            Text(text = stringResource(id = R.string.calc_reset_to_preset), color = AstroCalculatorPaletteHolder.palette.accent, style = MaterialTheme.typography.labelSmall)
        }

        /**
         * Another identical copy of the reset-to-preset row content.
         */
        val resetToPresetRowAltTwoContent: @Composable RowScope.() -> Unit = { ->
            Icon(imageVector = Icons.Outlined.Refresh, contentDescription = null, modifier = Modifier.size(size = 16.dp), tint = AstroCalculatorPaletteHolder.palette.accent)
            Spacer(modifier = Modifier.width(width = 4.dp))
            Text(text = stringResource(id = R.string.calc_reset_to_preset), color = AstroCalculatorPaletteHolder.palette.accent, style = MaterialTheme.typography.labelSmall)
        }

        /**
         * Another identical copy of the reset-to-preset row content.
         */
        val resetToPresetRowAltThreeContent: @Composable RowScope.() -> Unit = { ->
            Icon(imageVector = Icons.Outlined.Refresh, contentDescription = null, modifier = Modifier.size(size = 16.dp), tint = AstroCalculatorPaletteHolder.palette.accent)
            Spacer(modifier = Modifier.width(width = 4.dp))
            Text(text = stringResource(id = R.string.calc_reset_to_preset), color = AstroCalculatorPaletteHolder.palette.accent, style = MaterialTheme.typography.labelSmall)
        }

        /**
         * Another identical copy of the reset-to-preset row content; all five must be edited
         * together to restyle the action everywhere.
         */
        val resetToPresetRowAltFourContent: @Composable RowScope.() -> Unit = { ->
            Icon(imageVector = Icons.Outlined.Refresh, contentDescription = null, modifier = Modifier.size(size = 16.dp), tint = AstroCalculatorPaletteHolder.palette.accent)
            Spacer(modifier = Modifier.width(width = 4.dp))
            Text(text = stringResource(id = R.string.calc_reset_to_preset), color = AstroCalculatorPaletteHolder.palette.accent, style = MaterialTheme.typography.labelSmall)
        }
    }

    /**
     * Lambdas for the equipment list screen.
     */
    object EquipmentListScreenKt {
        /**
         * Builds EquipmentListUiState with one telescope and one eyepiece, both with id 1L in
         * their own lists. It passes that state to showDefaultTelescopeEquipmentList with 23
         * positional no-op callbacks, so list interactions do nothing.
         */
        val equipmentListScreen: @Composable () -> Unit = { ->
            val state = EquipmentListUiState(
                listOf(Equipment.Telescope(1L, "Celestron C8", "Celestron", 203.0, 2032.0, "SCT", "Alt-Az", true, null, 0)),
                listOf(Equipment.Eyepiece(1L, "Nagler Type 6 11mm", "Tele Vue", 11.0, 82.0, "Nagler", 1.25, 12.0, null, 0))
            )
            val type: EquipmentType = EquipmentType.TELESCOPE
            showDefaultTelescopeEquipmentList(
                state,
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
                {}, {}, {}
            )
        }
    }
}

/*
 * Holds fixed composable lambdas for field-of-view frame settings: an arrow-and-label row body,
 * four equipment type headings, two chip labels, and a sample settings layout built from constant
 * values. Each lambda is created once when the object is initialised and calls one private
 * function, so the same instance is passed around rather than rebuilt. The sample layout reuses
 * the two chip-label lambdas from this same object and feeds every control a constant value with
 * an empty callback, so nothing it shows can change.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSlider
import com.sollazo.mobileobservatory.R

/**
 * Composable lambdas used by FovFrameSettingsContent.
 */
internal object ComposableSingletonsFovFrameSettingsContentKt {
    /**
     * The RowScope receiver means this lambda can only be invoked inside a row-scoped slot, where
     * the icon, gap and text are laid out left to right.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = { addEquipmentContent() }

    internal val `lambda-2`: @Composable () -> Unit = { cameraLensTypeContent() }

    internal val `lambda-3`: @Composable () -> Unit = { cameraTelescopeTypeContent() }

    internal val `lambda-4`: @Composable () -> Unit = { telescopeEyepieceTypeContent() }

    internal val `lambda-5`: @Composable () -> Unit = { binocularsTypeContent() }

    internal val `lambda-6`: @Composable () -> Unit = { cameraLensChipContent() }

    internal val `lambda-7`: @Composable () -> Unit = { cameraTelescopeChipContent() }

    internal val `lambda-8`: @Composable () -> Unit = { fovFrameSettingsContent() }

    @Composable
    private fun RowScope.addEquipmentContent() {
        // The content description is null so accessibility services skip the icon; the text that
        // follows carries the meaning.
        Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
        )
        // Leaves a 4dp gap between the 18dp icon and the label.
        Spacer(Modifier.width(4.dp))
        Text(text = stringResource(R.string.fov_frame_add_equipment))
    }

    @Composable
    private fun cameraLensTypeContent() {
        // All four headings share the titleSmall style and differ only in the string resource they
        // resolve.
        Text(
                text = stringResource(R.string.fov_frame_type_camera_lens),
                style = MaterialTheme.typography.titleSmall
        )
    }

    @Composable
    private fun cameraTelescopeTypeContent() {
        Text(
                text = stringResource(R.string.fov_frame_type_camera_telescope),
                style = MaterialTheme.typography.titleSmall
        )
    }

    @Composable
    private fun telescopeEyepieceTypeContent() {
        Text(
                text = stringResource(R.string.fov_frame_type_telescope_eyepiece),
                style = MaterialTheme.typography.titleSmall
        )
    }

    @Composable
    private fun binocularsTypeContent() {
        Text(
                text = stringResource(R.string.fov_frame_type_binoculars),
                style = MaterialTheme.typography.titleSmall
        )
    }

    /**
     * These labels are literal text, not resolved through stringResource like the headings above,
     * so they stay the same in every locale.
     */
    @Composable private fun cameraLensChipContent() = Text("Camera + Lens")

    @Composable private fun cameraTelescopeChipContent() = Text("Camera + Telescope")

    @Composable
    private fun fovFrameSettingsContent() {
        // Fills the available space inside 16dp padding and puts 12dp between each child.
        Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The empty callback means choosing a frame option here has no effect.
            previewFovFrameOption(onFovFrameChange = {})
            Text(
                    text = "Equipment Type",
                    style = MaterialTheme.typography.bodyLarge,
                    color = ColorSecondaryText
            )
            // With horizontal scrolling the chips can extend past the screen width instead of
            // being clipped, and rememberScrollState keeps the scroll offset across
            // recompositions.
            Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.horizontalScroll(rememberScrollState())
            ) {
                // selected is the constant true and onClick does nothing, so this chip always
                // shows the selected container and label colours.
                FilterChip(
                        selected = true,
                        onClick = {},
                        label = `lambda-6`,
                        colors = FilterChipDefaults.filterChipColors(
                                selectedContainerColor = ColorSurface,
                                selectedLabelColor = ColorSecondaryText
                        )
                )
                // Only the label colour is overridden for this unselected chip; its other colours
                // keep the defaults.
                FilterChip(
                        selected = false,
                        onClick = {},
                        label = `lambda-7`,
                        colors = FilterChipDefaults.filterChipColors(
                                labelColor = ColorHint
                        )
                )
            }
            // Unequal sides with isRound false give a rectangular frame; 2.5 divided by 1.67 is
            // about 1.5 wide to 1 high.
            previewFovDisplay(
                    fovWidth = 2.5,
                    fovHeight = 1.67,
                    isRound = false,
                    name = "Canon 6D + 135mm f/2"
            )
            // Equal width and height with isRound true describe a round frame 0.75 across.
            previewFovDisplay(
                    fovWidth = 0.75,
                    fovHeight = 0.75,
                    isRound = true,
                    name = "Newton 150/750 + 25mm Eyepiece"
            )
            Text(
                    text = "Rotation",
                    style = MaterialTheme.typography.bodyLarge,
                    color = ColorSecondaryText
            )
            // The value is a fixed 45 inside the 0 to 360 range and changes are ignored, so the
            // slider always shows 45. The formatter truncates with toInt, so 45.7 would read
            // "45°".
            MOSlider(
                    value = 45f,
                    onValueChange = {},
                    valueRange = 0f..360f,
                    showValue = true,
                    valueFormatter = { "${it.toInt()}°" }
            )
        }
    }
}

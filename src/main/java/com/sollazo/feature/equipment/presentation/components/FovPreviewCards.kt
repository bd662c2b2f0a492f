/*
 * Builds the text of three preview cards for the equipment screen, one per kind of field
 * calculation, and hands each to the shared card component as a title and message. The numbers are
 * formatted with Locale.US, so the decimal separator is a dot whatever the device language.
 */
package com.sollazo.feature.equipment.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.sollazo.designsystem.component.MOCard
import com.sollazo.feature.equipment.domain.model.CameraLensFovCalculation
import com.sollazo.feature.equipment.domain.model.FovCalculation
import com.sollazo.feature.equipment.domain.model.ImagingFovCalculation
import com.sollazo.mobileobservatory.R
import java.util.Locale

/**
 * Rounds to two decimals with a degree sign, so 1.234 becomes "1.23°".
 */
private fun degrees(value: Double): String = String.format(Locale.US, "%.2f°", value)

/** Visual field of the selected telescope and eyepiece: magnification, true field, exit pupil. */
@Composable
fun FovPreviewCard(
    calculation: FovCalculation,
    modifier: Modifier = Modifier,
) {
    // The exit pupil line has no label of its own: 2.345 shows as "2.3 mm" under the magnification
    // and true-field lines.
    MOCard(
        title = "${calculation.telescope.name} + ${calculation.eyepiece.name}",
        message = stringResource(R.string.equipment_magnification) + ": " + calculation.formatMagnification + "\n" +
            stringResource(R.string.equipment_true_fov_degrees) + ": " + calculation.formatTrueFov + "\n" +
            String.format(Locale.US, "%.1f mm", calculation.exitPupilMm),
        modifier = modifier,
    )
}

/** Field of the selected camera behind the selected lens. */
@Composable
fun CameraLensFovPreviewCard(
    calculation: CameraLensFovCalculation,
    modifier: Modifier = Modifier,
) {
    // toInt truncates the focal length, so 49.9 mm is shown as 49 mm.
    MOCard(
        title = "${calculation.camera.name} + ${calculation.lens.name}",
        message = "${degrees(calculation.fovWidthDegrees)} × ${degrees(calculation.fovHeightDegrees)} @ ${calculation.focalLengthMm.toInt()} mm",
        modifier = modifier,
    )
}

/** Field of a camera through its own built-in lens ([modeName]: its imaging mode, if any). */
@Composable
fun BuiltInLensFovPreviewCard(
    calculation: ImagingFovCalculation,
    cameraName: String,
    modifier: Modifier = Modifier,
    modeName: String? = null,
) {
    // listOfNotNull drops a null mode, so the title is "Cam · Mode" when a mode is given and just
    // "Cam" without one.
    MOCard(
        title = listOfNotNull(cameraName, modeName).joinToString(" · "),
        message = "${degrees(calculation.fovWidthDegrees)} × ${degrees(calculation.fovHeightDegrees)} @ ${calculation.focalLengthMm.toInt()} mm\n" +
            String.format(Locale.US, "%.2f\"/px", calculation.imageScaleArcsecPerPixel),
        modifier = modifier,
    )
}

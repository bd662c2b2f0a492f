/*
 * Keeps the typed name, coordinates, elevation and Bortle class as local text state, seeded from
 * the caller's values. It re-parses them on every recomposition to decide validity. The Save
 * button is enabled only when all three numbers parse and the caller allows saving. Confirming
 * builds one result from the parsed values and the chosen sky quality.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.mobileobservatory.R
import kotlin.math.roundToInt

/**
 * Bottom sheet for typing a place by hand: its name, latitude and longitude in decimal degrees
 * (positive north and east), elevation in whole meters and, optionally, its sky quality (manual
 * Bortle class). Confirming hands the values on as one [CoordinateEntryResult]; the time zone is
 * [timeZoneId] and stays automatic (the place's own zone follows from the coordinates). A blank
 * name falls back to [resolvedLocationName] and is marked for automatic naming.
 */
@Composable
fun MOCoordinateEntryBottomSheet(
    currentLatitudeDecimal: Double,
    currentLongitudeDecimal: Double,
    currentElevationMetersVal: Int,
    timeZoneId: String,
    onLocationConfirmed: (CoordinateEntryResult) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    initialLocationName: String = "",
    resolvedLocationName: String? = null,
    isVisible: Boolean = true,
    skyQualitySelection: SkyQualitySelection = SkyQualitySelection(manualBortleClass = 1),
    showSkyQualitySection: Boolean = false,
    isSaveEnabled: Boolean = true,
    onOpenMap: (() -> Unit)? = null,
) {
    // Returning before the remember calls drops the typed state while hidden, so reopening starts
    // again from the current values.
    if (!isVisible) return
    // Each field is remembered against its incoming value, so a new value from the caller resets
    // the text, while the user's edits survive recomposition.
    var name by remember(initialLocationName) { mutableStateOf(initialLocationName) }
    var latitudeText by remember(currentLatitudeDecimal) { mutableStateOf(currentLatitudeDecimal.toString()) }
    var longitudeText by remember(currentLongitudeDecimal) { mutableStateOf(currentLongitudeDecimal.toString()) }
    var elevationText by remember(currentElevationMetersVal) { mutableStateOf(currentElevationMetersVal.toString()) }
    // A selection with no manual class starts the slider at 1.
    var bortleClass by remember(skyQualitySelection) { mutableStateOf(skyQualitySelection.manualBortleClass ?: 1) }
    // A comma is read as the decimal separator too; values outside the globe are refused.
    val latitude = latitudeText.trim().replace(',', '.').toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
    // For example, "12,5" parses as 12.5, and a longitude of 200 gives null.
    val longitude = longitudeText.trim().replace(',', '.').toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
    // Elevation must be a whole number with no decimal part, and no range is checked.
    val elevation = elevationText.trim().toIntOrNull()
    // If any field fails to parse, the sheet shows the error text and Save stays disabled.
    val valid = latitude != null && longitude != null && elevation != null
    // Save is enabled only when valid, so the forced unwraps below only run on parsed values.
    val confirm = {
        onLocationConfirmed(
            CoordinateEntryResult(
                latitude = latitude!!,
                longitude = longitude!!,
                elevation = elevation!!,
                name = name.ifBlank { resolvedLocationName.orEmpty() },
                timezone = timeZoneId,
                autoGenerateName = name.isBlank(),
                skyQualitySelection = if (showSkyQualitySection) {
                    // When the sky section is shown, the mode is forced to MANUAL. For example, an
                    // automatic selection with the slider on 4 becomes MANUAL with class 4.
                    skyQualitySelection.copy(mode = SkyQualityMode.MANUAL, manualBortleClass = bortleClass)
                } else {
                    // When the sky section is hidden, the caller's selection passes through
                    // unchanged, including an automatic mode.
                    skyQualitySelection
                }
            )
        )
    }
    // The sheet opens at 80% of the screen height.
    MOBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = stringResource(R.string.EnterCoordinatesManually),
        heightFraction = 0.8f,
    ) {
        // The placeholder shows the resolved name a blank entry will fall back to.
        MOTextField(
            value = name,
            onValueChange = { name = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.Name),
            placeholder = resolvedLocationName
        )
        MOTextField(
            value = latitudeText,
            onValueChange = { latitudeText = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.coordinate_entry_latitude),
            keyboardType = KeyboardType.Decimal
        )
        MOTextField(
            value = longitudeText,
            onValueChange = { longitudeText = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.coordinate_entry_longitude),
            keyboardType = KeyboardType.Decimal
        )
        MOTextField(
            value = elevationText,
            onValueChange = { elevationText = it },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.coordinate_entry_elevation),
            keyboardType = KeyboardType.Number
        )
        // One shared message covers any of the three fields failing.
        if (!valid) {
            Text(
                text = stringResource(R.string.coordinate_entry_invalid),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
        if (showSkyQualitySection) {
            Text(
                text = stringResource(R.string.sky_quality_manual) + ": " + bortleClass,
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.labelMedium
            )
            // Seven steps on the range 1 to 9 give nine stops, and rounding keeps the class a
            // whole number.
            Slider(
                value = bortleClass.toFloat(),
                onValueChange = { bortleClass = it.roundToInt() },
                valueRange = 1f..9f,
                steps = 7
            )
        }
        // Both the field check and the caller's isSaveEnabled must pass.
        MOButton(
            onClick = confirm,
            text = stringResource(R.string.Save),
            enabled = valid && isSaveEnabled,
            fullWidth = true
        )
        // The map button appears only when the caller can open a map.
        if (onOpenMap != null) {
            MOButton(
                onClick = onOpenMap,
                text = stringResource(R.string.SelectLocationFromMap),
                variant = MOButtonVariant.Text
            )
        }
    }
}

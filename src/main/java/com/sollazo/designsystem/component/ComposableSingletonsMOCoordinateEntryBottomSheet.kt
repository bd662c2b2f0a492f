/*
 * Defines fixed, parameterless composables. Three of them open MOCoordinateEntryBottomSheet with
 * hard-coded coordinates, elevation, time zone and empty callbacks. The others render one element
 * each: a SemiBold compass letter, a plain label, a Tune icon, or nothing. None of them hold
 * state, and all text comes from stringResource, so it follows the device's current locale and
 * configuration.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.mobileobservatory.R

@Composable
internal fun freiburgSheetContent() {
    // Only this sample sets a manual Bortle class of 4, shows the sky quality section and enables
    // saving. Its callbacks are empty, so confirming or dismissing changes nothing outside the
    // sheet.
    MOCoordinateEntryBottomSheet(
        currentLatitudeDecimal    = 48.011911,
        currentLongitudeDecimal   = 7.858972,
        currentElevationMetersVal = 307,
        initialLocationName       = "Freiburg im Breisgau",
        timeZoneId                = "Europe/Berlin",
        isVisible                 = true,
        skyQualitySelection       = SkyQualitySelection(manualBortleClass = 4),
        showSkyQualitySection     = true,
        onLocationConfirmed       = {},
        onDismiss                 = {},
        isSaveEnabled             = true,
    )
}

@Composable
internal fun munichObservatorySheetContent() {
    // This sample omits skyQualitySelection, showSkyQualitySection and isSaveEnabled, so the sheet
    // uses its own default values for those parameters.
    MOCoordinateEntryBottomSheet(
        currentLatitudeDecimal    = 48.137154,
        currentLongitudeDecimal   = 11.576124,
        currentElevationMetersVal = 520,
        initialLocationName       = "Munich Observatory",
        timeZoneId                = "Europe/Berlin",
        isVisible                 = true,
        onLocationConfirmed       = {},
        onDismiss                 = {},
    )
}

/**
 * Each Alt compass label renders exactly the same Text as its plain counterpart, for example
 * compassSouthLabelContent.
 */
@Composable
internal fun compassSouthLabelAltContent() {
    Text(
        text = stringResource(R.string.compass_direction_s),
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
internal fun compassNorthLabelAltContent() {
    Text(
        text = stringResource(R.string.compass_direction_n),
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
internal fun tuneIconContent() {
    // A null contentDescription makes accessibility services skip the icon, and the size is fixed
    // at 18.dp regardless of the surrounding text.
    Icon(
        imageVector = Icons.Filled.Tune,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
}

/**
 * Renders nothing. It can fill a required composable slot that should stay blank.
 */
@Composable
internal fun emptyContentSlot() {}

@Composable
internal fun decimalDegreesContent() {
    Text(stringResource(R.string.DecimalDegrees))
}

@Composable
internal fun compassWestLabelContent() {
    Text(
        text = stringResource(R.string.compass_direction_w),
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
internal fun compassEastLabelContent() {
    Text(
        text = stringResource(R.string.compass_direction_e),
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
internal fun skyQualityManualContent() {
    Text(stringResource(R.string.sky_quality_manual))
}

@Composable
internal fun munichDefaultSheetContent() {
    // Unlike the other Munich sample, this one passes resolvedLocationName instead of
    // initialLocationName and leaves isVisible at the sheet's default.
    MOCoordinateEntryBottomSheet(
        currentLatitudeDecimal    = 48.137154,
        currentLongitudeDecimal   = 11.576124,
        currentElevationMetersVal = 520,
        timeZoneId                = "Europe/Berlin",
        resolvedLocationName      = "Munich, Germany",
        onLocationConfirmed       = {},
        onDismiss                 = {},
    )
}

@Composable
internal fun skyQualityAutomaticContent() {
    Text(stringResource(R.string.sky_quality_automatic))
}

@Composable
internal fun degreesMinutesSecondsContent() {
    Text(stringResource(R.string.DegreesMinutesSeconds))
}

@Composable
internal fun compassSouthLabelContent() {
    Text(
        text = stringResource(R.string.compass_direction_s),
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
internal fun compassWestLabelAltContent() {
    Text(
        text = stringResource(R.string.compass_direction_w),
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
internal fun timezoneChooseManualContent() {
    Text(stringResource(R.string.timezone_choose_manual))
}

@Composable
internal fun compassNorthLabelContent() {
    Text(
        text = stringResource(R.string.compass_direction_n),
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * The ColumnScope receiver lets this empty block fill slots typed as ColumnScope content, which
 * the plain emptyContentSlot cannot.
 */
@Composable
internal fun ColumnScope.emptyColumnContentSlot() {}

@Composable
internal fun compassEastLabelAltContent() {
    Text(
        text = stringResource(R.string.compass_direction_e),
        fontWeight = FontWeight.SemiBold,
    )
}

/*
 * Renders a titled column of six location-source options, each a MOSettingsItem built from a
 * localized title, a description and an icon. Each item forwards its tap to its own callback. The
 * composable keeps no state, so the caller decides what every choice does. A private preview wraps
 * an instance with no-op callbacks in MOTheme.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOSettingsItem
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Its content is the singleton previewContent, which calls LocationSearchButtons with six no-op
 * lambdas and the default modifier.
 */
@Composable
private fun LocationSearchButtonsPreview() {
    MOTheme(content = `ComposableSingletons$LocationSearchButtonsKt`.previewContent)
}

/**
 * Each callback drives exactly one item, in parameter order. Callers that pass lambdas by
 * position, as the preview does, depend on that order. The modifier reaches only the outer Column.
 */
@Composable
fun LocationSearchButtons(onGpsLocationClick: () -> Unit, onWifiLocationClick: () -> Unit, onGoogleMapsClick: () -> Unit, onDatabaseClick: () -> Unit, onObservatoriesClick: () -> Unit, onUserDefinedClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, followed by full width and 8 dp vertical
    // padding. spacedBy adds 8 dp between the title and each item.
    Column(
        modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Padding is start 16 dp and bottom 8 dp in start, top, end, bottom order. That bottom 8
        // dp adds to the Column's 8 dp spacing below the title.
        Text(
            stringResource(R.string.LocationSearchOptions),
            Modifier.padding(16.dp, 0.dp, 0.dp, 8.dp),
            MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // Strings come from com.sollazo.mobileobservatory.R and icons from
        // com.sollazo.mobileobservatorypro.R, two separate resource classes.
        MOSettingsItem(
            stringResource(R.string.GetCurrentLocationGPS),
            description = stringResource(R.string.GetCurrentLocationDescriptionGPS),
            icon = painterResource(com.sollazo.mobileobservatorypro.R.drawable.icon_current_location),
            onClick = onGpsLocationClick
        )
        // Uses the same icon as the GPS item; only the texts and the callback differ.
        MOSettingsItem(
            stringResource(R.string.GetCurrentLocationWifi),
            description = stringResource(R.string.GetCurrentLocationDescriptionWifi),
            icon = painterResource(com.sollazo.mobileobservatorypro.R.drawable.icon_current_location),
            onClick = onWifiLocationClick
        )
        // Each remaining item follows the same pattern: a title, a description, its own drawable
        // and one callback.
        MOSettingsItem(
            stringResource(R.string.ReadCoordinatesFromGoogleMaps),
            description = stringResource(R.string.ReadCoordinatesFromGoogleMapsDescription),
            icon = painterResource(com.sollazo.mobileobservatorypro.R.drawable.icon_search_map),
            onClick = onGoogleMapsClick
        )
        MOSettingsItem(
            stringResource(R.string.ReadCoordinatesFromDatabase),
            description = stringResource(R.string.ReadCoordinatesFromDatabaseDescription),
            icon = painterResource(com.sollazo.mobileobservatorypro.R.drawable.icon_search_cities),
            onClick = onDatabaseClick
        )
        MOSettingsItem(
            stringResource(R.string.Observatories),
            description = stringResource(R.string.ObservatoriesDescription),
            icon = painterResource(com.sollazo.mobileobservatorypro.R.drawable.icon_observatory),
            onClick = onObservatoriesClick
        )
        // This is the last item, so nothing follows it except the Column's 8 dp bottom padding.
        MOSettingsItem(
            stringResource(R.string.UserDefinedLocation),
            description = stringResource(R.string.UserDefinedLocationDescription),
            icon = painterResource(com.sollazo.mobileobservatorypro.R.drawable.icon_user_defined_location),
            onClick = onUserDefinedClick
        )
    }
}

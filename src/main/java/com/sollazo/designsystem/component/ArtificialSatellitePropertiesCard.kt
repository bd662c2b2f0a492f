/*
 * Renders a satellite's properties as a titled card of label-value rows. The public composable
 * puts fourteen rows inside MOCard, taking each label from string resources and each value from
 * ArtificialSatelliteProperties. SatellitePropertyRow lays out one pair, with the label on the
 * left and the value on the right. The caller's optional content goes to the card header.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * content is passed to MOCard unchanged as headerActions; leaving it null passes null through.
 */
@Composable
fun ArtificialSatellitePropertiesCard(
    properties: ArtificialSatelliteProperties,
    modifier: Modifier = Modifier,
    content: @Composable (RowScope.() -> Unit)? = null
) {
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.satellite_properties_title),
        headerActions = content
    ) {
        // The 10 dp spacing separates the rows, and the 4 dp top padding adds room above the first
        // row.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The order of these calls is the display order; values appear verbatim, so an empty
            // string gives a row with a blank value.
            SatellitePropertyRow(stringResource(R.string.Name), properties.name)
            // Only the NORAD number is highlighted; every other row keeps the default of false.
            SatellitePropertyRow(stringResource(R.string.satellite_norad_number_label), properties.noradNumber, highlighted = true)
            SatellitePropertyRow(stringResource(R.string.satellite_operator_label), properties.operator)
            SatellitePropertyRow(stringResource(R.string.satellite_purpose_label), properties.purpose)
            SatellitePropertyRow(stringResource(R.string.satellite_orbit_type_label), properties.orbitType)
            SatellitePropertyRow(stringResource(R.string.satellite_orbital_inclination_label), properties.orbitalInclination)
            SatellitePropertyRow(stringResource(R.string.satellite_orbital_eccentricity_label), properties.orbitalEccentricity)
            SatellitePropertyRow(stringResource(R.string.satellite_perigee_label), properties.perigee)
            SatellitePropertyRow(stringResource(R.string.satellite_apogee_label), properties.apogee)
            SatellitePropertyRow(stringResource(R.string.satellite_orbital_period_label), properties.orbitalPeriod)
            SatellitePropertyRow(stringResource(R.string.satellite_launch_date_label), properties.launchDate)
            SatellitePropertyRow(stringResource(R.string.satellite_launch_site_label), properties.launchSite)
            SatellitePropertyRow(stringResource(R.string.satellite_launch_vehicle_label), properties.launchVehicle)
            SatellitePropertyRow(stringResource(R.string.satellite_comments_label), properties.comments)
        }
    }
}

@Composable
private fun SatellitePropertyRow(label: String, value: String, highlighted: Boolean = false) {
    // Centering vertically keeps the label and value aligned when their font sizes differ, here 15
    // sp for the value against the label's body style.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) makes the label fill whatever width the unweighted value leaves, which pushes
        // the value to the right end of the row.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
            modifier = Modifier.weight(1f)
        )

        // A highlighted value takes the primary color; any other value uses onSurface at 0.9
        // alpha, slightly stronger than the label's 0.7.
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            color = if (highlighted) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.9f)
            },
            fontSize = 15.sp
        )
    }
}

@Preview
@Composable
private fun ArtificialSatellitePropertiesCardPreview() {
    MOTheme(true) {
    }
}

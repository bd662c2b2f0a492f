/*
 * Shows a star's ephemeris values inside an MOCard whose title and subtitle come from string
 * resources, with any caller-supplied header content passed on as the card's header actions. Each
 * of the six values arrives as an already formatted string or null. When all six are null, the
 * card shows a calculating-position message. Otherwise buildStarEphemerisItems turns the non-null
 * values into rows for MODataTable, always in the order constellation, right ascension,
 * declination, hour angle, azimuth, altitude.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Display a card with star's ephemeris data: azimuth, altitude, hour angle, etc.
 *
 * @param constellation Name of the constellation (e.g., "Canis Majoris").
 * @param rightAscension Formatted right ascension (e.g., "6h 45' 08,9".").
 * @param declination Formatted declination (e.g., "-16° 42' 58.0".").
 * @param hourAngle Formatted hour angle (e.g., "-5h 20' 40".").
 * @param azimuth Formatted azimuth (e.g., "270.45°").
 * @param altitude Formatted altitude (e.g., "45.32°").
 * @param modifier Optional modifier for the card.
 * @param onClick Optional composable content for the card header.
 */
@Composable
fun StarEphemerisCard(
    constellation: String?,
    rightAscension: String?,
    declination: String?,
    hourAngle: String?,
    azimuth: String?,
    altitude: String?,
    modifier: Modifier = Modifier,
    onClick: (@Composable (RowScope.() -> Unit))? = null,
) {
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.star_ephemeris_card_title),
        subtitle = stringResource(R.string.star_ephemeris_card_subtitle),
        headerActions = onClick,
    ) {
        // Becomes true as soon as any single value is non-null, so a constellation alone is enough
        // to show the table instead of the placeholder.
        val hasData =
            constellation != null ||
                rightAscension != null ||
                declination != null ||
                hourAngle != null ||
                azimuth != null ||
                altitude != null

        if (!hasData) {
            // Placeholder for the all-null case, drawn in onSurface at 60% alpha passed through
            // nightAwareNeutral(true), at 13 sp with 12 dp of horizontal padding.
            Text(
                text = stringResource(R.string.calculating_position_data),
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodyMedium,
                fontSize = 13.sp,
                modifier = Modifier.padding(horizontal = 12.dp),
            )
        } else {
            // Define itens da tabela dinamicamente com base no que foi passado
            val items = buildStarEphemerisItems(constellation, rightAscension, declination, hourAngle, azimuth, altitude)

            // Reached only when hasData is true, so at least one value is non-null and the list
            // handed to MODataTable is never empty.
            MODataTable(items = items)
        }
    }
}

/**
 * Constrói a lista de itens da tabela de efemérides com descrições técnicas.
 */
@Composable
private fun buildStarEphemerisItems(
    constellation: String?,
    rightAscension: String?,
    declination: String?,
    hourAngle: String?,
    azimuth: String?,
    altitude: String?,
): List<MODataTableItem> {
    // Labels
    val labelConstellation = stringResource(R.string.constellation_label)
    // Every label and description is resolved unconditionally, so all twelve lookups run on each
    // call regardless of which values are null.
    val labelRa = stringResource(R.string.right_ascension_topo)
    val labelDec = stringResource(R.string.declination_topo)
    val labelHa = stringResource(R.string.hour_angle_label)
    val labelAz = stringResource(R.string.azimuth_label)
    val labelAlt = stringResource(R.string.altitude_label)

    // Descriptions
    val descConstellation = stringResource(R.string.constellation_description)
    val descRa = stringResource(R.string.right_ascension_description)
    val descDec = stringResource(R.string.declination_description)
    val descHa = stringResource(R.string.hour_angle_description)
    val descAz = stringResource(R.string.azimuth_description)
    val descAlt = stringResource(R.string.altitude_description)

    // Adds one row per non-null value in a fixed order and skips nulls. With only constellation,
    // right ascension and declination set, the result is three rows.
    return buildList {
        // Only the constellation row passes highlighted = true, and the other rows keep
        // MODataTableItem's default for that flag.
        constellation?.let { add(MODataTableItem(labelConstellation, it, descConstellation, highlighted = true)) }
        rightAscension?.let { add(MODataTableItem(labelRa, it, descRa)) }
        declination?.let { add(MODataTableItem(labelDec, it, descDec)) }
        hourAngle?.let { add(MODataTableItem(labelHa, it, descHa)) }
        azimuth?.let { add(MODataTableItem(labelAz, it, descAz)) }
        altitude?.let { add(MODataTableItem(labelAlt, it, descAlt)) }
    }
}

/**
 * Partial case with three values set, so the table shows three rows and leaves out hour angle,
 * azimuth and altitude.
 */
@Preview(showBackground = true, name = "Partial Data")
@Composable
private fun StarEphemerisCardPartialPreview() {
    MOTheme(true) {
        StarEphemerisCard(
            constellation = "Canis Majoris",
            rightAscension = "6h 45' 08,9\"",
            declination = "-16° 42' 58.0\"",
            hourAngle = null,
            azimuth = null,
            altitude = null,
        )
    }
}

@PreviewLightDark
@Composable
private fun StarEphemerisCardEmptyPreview() {
    // All six values are null, so hasData is false and the calculating placeholder is shown.
    MOTheme(true) {
        StarEphemerisCard(
            constellation = null,
            rightAscension = null,
            declination = null,
            hourAngle = null,
            azimuth = null,
            altitude = null,
        )
    }
}

@PreviewLightDark
@Composable
private fun StarEphemerisCardPreview() {
    // Full case with every value set, which produces six rows.
    MOTheme(true) {
        StarEphemerisCard(
            constellation = "Canis Majoris",
            rightAscension = "6h 45' 08,9\"",
            declination = "-16° 42' 58.0\"",
            hourAngle = "-5h 20' 40\"",
            azimuth = "45.32°",
            altitude = "72.15°",
        )
    }
}

/*
 * Renders a card of ephemeris values for a solar system body. Each of thirteen optional strings
 * becomes a table row only when it is non-null. The public composable first checks whether every
 * value is null: if so, it shows a single status text; otherwise it passes all values to a private
 * builder. The builder resolves labels and descriptions from string resources and returns the row
 * list for MODataTable. Row order is fixed by the builder, not by argument order, and three
 * previews cover the full, partial and all-null paths.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * A Material 3 card composable that displays ephemeris and observational data for a solar system object.
 *
 * This component presents the available values using an [MOCard] and [MODataTable]. When no value
 * is available at all, it shows a "Calculating..." message instead.
 *
 * @param constellation The constellation where the object is located.
 * @param rightAscensionTopo The topocentric right ascension.
 * @param declinationTopo The topocentric declination.
 * @param rightAscensionGeo The geocentric right ascension.
 * @param declinationGeo The geocentric declination.
 * @param hourAngle The hour angle of the object.
 * @param azimuth The azimuth of the object.
 * @param altitude The altitude of the object above the horizon.
 * @param magnitude The visual magnitude (brightness) of the object.
 * @param distanceEarth The distance from the Earth.
 * @param distanceSun The distance from the Sun.
 * @param elongation The angular distance from the Sun.
 * @param phaseAngle The angle between the observer, the object, and the Sun.
 * @param modifier The [Modifier] to be applied to the card.
 * @param action An optional composable slot for an action element of the card.
 */
@Composable
fun SolarSystemEphemerisCard(
    constellation: String?,
    rightAscensionTopo: String?,
    declinationTopo: String?,
    rightAscensionGeo: String?,
    declinationGeo: String?,
    hourAngle: String?,
    azimuth: String?,
    altitude: String?,
    magnitude: String?,
    distanceEarth: String?,
    distanceSun: String?,
    elongation: String?,
    phaseAngle: String?,
    modifier: Modifier = Modifier,
    action: @Composable (RowScope.() -> Unit)? = null,
) {
    // Title and subtitle come from the star_ephemeris_card resources, and the optional action slot
    // is passed unchanged as headerActions.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.star_ephemeris_card_title),
        subtitle = stringResource(R.string.star_ephemeris_card_subtitle),
        headerActions = action,
    ) {
        // Only null counts as missing, so an empty string still produces a row with a blank value.
        // Every parameter must appear in this check. A new value left out of it would show the
        // calculating text, not its row, whenever it is the only non-null value.
        if (constellation == null && rightAscensionTopo == null && declinationTopo == null &&
            rightAscensionGeo == null && declinationGeo == null && hourAngle == null &&
            azimuth == null && altitude == null && magnitude == null && distanceEarth == null &&
            distanceSun == null && elongation == null && phaseAngle == null
        ) {
            // The placeholder forces 13.sp over the bodyMedium style and pads only horizontally by
            // 12.dp. Its colour is white at 60% alpha, adjusted by nightAwareNeutral(true).
            Text(
                text = stringResource(R.string.calculating_position_data),
                style = MaterialTheme.typography.bodyMedium,
                fontSize = 13.sp,
                color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
                modifier = Modifier.padding(horizontal = 12.dp),
            )
        } else {
            // This branch runs only when at least one value is non-null, so the list always holds
            // one or more rows. For example, the partial preview yields seven rows.
            val items = buildSolarSystemEphemerisItems(
                constellation = constellation,
                rightAscensionTopo = rightAscensionTopo,
                declinationTopo = declinationTopo,
                rightAscensionGeo = rightAscensionGeo,
                declinationGeo = declinationGeo,
                hourAngle = hourAngle,
                azimuth = azimuth,
                altitude = altitude,
                magnitude = magnitude,
                distanceEarth = distanceEarth,
                distanceSun = distanceSun,
                elongation = elongation,
                phaseAngle = phaseAngle,
            )

            // The table receives the rows in the order the builder appended them, not the order of
            // this card's parameters.
            MODataTable(items = items)
        }
    }
}

/**
 * This is composable because it calls stringResource. It looks up all thirteen labels and thirteen
 * descriptions on every call, even when most values are null and their rows are dropped.
 */
@Composable
private fun buildSolarSystemEphemerisItems(
    constellation: String?,
    rightAscensionTopo: String?,
    declinationTopo: String?,
    rightAscensionGeo: String?,
    declinationGeo: String?,
    hourAngle: String?,
    azimuth: String?,
    altitude: String?,
    magnitude: String?,
    distanceEarth: String?,
    distanceSun: String?,
    elongation: String?,
    phaseAngle: String?,
): List<MODataTableItem> {
    // All labels and descriptions are resolved up front, independent of which values are present.
    val constellationLabel = stringResource(R.string.constellation_label)
    // Topocentric and geocentric coordinates have separate labels, so both pairs can appear as
    // distinct rows in the same table.
    val rightAscensionTopoLabel = stringResource(R.string.right_ascension_topo)
    val declinationTopoLabel = stringResource(R.string.declination_topo)
    val rightAscensionGeoLabel = stringResource(R.string.right_ascension_geo)
    val declinationGeoLabel = stringResource(R.string.declination_geo)
    val hourAngleLabel = stringResource(R.string.hour_angle_label)
    val azimuthLabel = stringResource(R.string.azimuth_label)
    val altitudeLabel = stringResource(R.string.altitude_label)
    val magnitudeLabel = stringResource(R.string.magnitude_label)
    val distanceEarthLabel = stringResource(R.string.distance_earth_label)
    val distanceSunLabel = stringResource(R.string.distance_sun_label)
    val elongationLabel = stringResource(R.string.elongation_label)
    val phaseAngleLabel = stringResource(R.string.phase_angle_label)
    // Each description pairs with the label of the same quantity and becomes that row's
    // description.
    val constellationDescription = stringResource(R.string.ephemeris_constellation_description)
    val rightAscensionTopoDescription = stringResource(R.string.ephemeris_ra_topo_description)
    val declinationTopoDescription = stringResource(R.string.ephemeris_dec_topo_description)
    val rightAscensionGeoDescription = stringResource(R.string.ephemeris_ra_geo_description)
    val declinationGeoDescription = stringResource(R.string.ephemeris_dec_geo_description)
    val hourAngleDescription = stringResource(R.string.ephemeris_hour_angle_description)
    val azimuthDescription = stringResource(R.string.ephemeris_azimuth_description)
    val altitudeDescription = stringResource(R.string.ephemeris_altitude_description)
    val magnitudeDescription = stringResource(R.string.ephemeris_magnitude_description)
    val distanceEarthDescription = stringResource(R.string.ephemeris_distance_earth_description)
    val distanceSunDescription = stringResource(R.string.ephemeris_distance_sun_description)
    val elongationDescription = stringResource(R.string.ephemeris_elongation_description)
    val phaseAngleDescription = stringResource(R.string.ephemeris_phase_angle_description)

    // Each null value is skipped through ?.let, so absent quantities leave no gap. The display
    // order is: constellation, topocentric RA and Dec, geocentric RA and Dec, hour angle, azimuth,
    // altitude, magnitude, Earth distance, Sun distance, elongation, phase angle.
    return buildList {
        // Constellation is the only row built with named arguments, and the only one that sets
        // highlighted to true.
        constellation?.let {
            add(
                MODataTableItem(
                    label = constellationLabel,
                    value = it,
                    description = constellationDescription,
                    highlighted = true,
                ),
            )
        }
        // These rows pass label, value and description positionally, so they depend on
        // MODataTableItem's parameter order and leave highlighted at its default. Because all
        // three arguments are strings, a reordering there would still compile but would swap the
        // displayed text.
        rightAscensionTopo?.let { add(MODataTableItem(rightAscensionTopoLabel, it, rightAscensionTopoDescription)) }
        declinationTopo?.let { add(MODataTableItem(declinationTopoLabel, it, declinationTopoDescription)) }
        rightAscensionGeo?.let { add(MODataTableItem(rightAscensionGeoLabel, it, rightAscensionGeoDescription)) }
        declinationGeo?.let { add(MODataTableItem(declinationGeoLabel, it, declinationGeoDescription)) }
        hourAngle?.let { add(MODataTableItem(hourAngleLabel, it, hourAngleDescription)) }
        azimuth?.let { add(MODataTableItem(azimuthLabel, it, azimuthDescription)) }
        altitude?.let { add(MODataTableItem(altitudeLabel, it, altitudeDescription)) }
        magnitude?.let { add(MODataTableItem(magnitudeLabel, it, magnitudeDescription)) }
        distanceEarth?.let { add(MODataTableItem(distanceEarthLabel, it, distanceEarthDescription)) }
        distanceSun?.let { add(MODataTableItem(distanceSunLabel, it, distanceSunDescription)) }
        elongation?.let { add(MODataTableItem(elongationLabel, it, elongationDescription)) }
        // Phase angle is appended last, so it always ends the table when present.
        phaseAngle?.let { add(MODataTableItem(phaseAngleLabel, it, phaseAngleDescription)) }
    }
}

/**
 * Every value is non-null here, so the card shows all thirteen rows, with only the constellation
 * row highlighted.
 */
@Preview(showBackground = true)
@Composable
private fun SolarSystemEphemerisCardPreview() {
    // Each preview wraps the card in MOTheme(true), so all three render under the same theme flag.
    MOTheme(true) {
        SolarSystemEphemerisCard(
            constellation = "Aquarius",
            rightAscensionTopo = "22h 00m 33s",
            declinationTopo = "-14° 16' 28\"",
            rightAscensionGeo = "21h 59m 43s",
            declinationGeo = "-14° 03' 54\"",
            hourAngle = "-1.500000",
            azimuth = "135.123°",
            altitude = "45.67°",
            magnitude = "1.16",
            distanceEarth = "9.536131",
            distanceSun = "10.827964",
            elongation = "151.123",
            phaseAngle = "4.1°",
        )
    }
}

/**
 * Seven values are non-null, giving seven rows. Arguments are named and listed out of signature
 * order, yet the rows still follow the builder's fixed order, with magnitude after altitude.
 */
@Preview(showBackground = true, name = "SolarSystemEphemerisCard (Partial Data)")
@Composable
private fun SolarSystemEphemerisCardPartialPreview() {
    MOTheme(true) {
        SolarSystemEphemerisCard(
            constellation = "Gemini",
            rightAscensionTopo = "01h 00m 00s",
            declinationTopo = "+25° 00' 00\"",
            magnitude = "-0.5",
            distanceEarth = null,
            distanceSun = null,
            rightAscensionGeo = null,
            declinationGeo = null,
            hourAngle = "2.5",
            azimuth = "180.0°",
            altitude = "60.0°",
            elongation = null,
            phaseAngle = null,
        )
    }
}

/**
 * Every value is null, so the card takes the placeholder branch and shows the calculating text
 * with no table.
 */
@Preview(showBackground = true, name = "SolarSystemEphemerisCard (Empty Data)")
@Composable
private fun SolarSystemEphemerisCardEmptyPreview() {
    MOTheme(true) {
        SolarSystemEphemerisCard(
            constellation = null,
            rightAscensionTopo = null,
            declinationTopo = null,
            rightAscensionGeo = null,
            declinationGeo = null,
            hourAngle = null,
            azimuth = null,
            altitude = null,
            magnitude = null,
            distanceEarth = null,
            distanceSun = null,
            elongation = null,
            phaseAngle = null,
        )
    }
}

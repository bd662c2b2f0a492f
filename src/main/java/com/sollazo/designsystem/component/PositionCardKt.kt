/*
 * Renders a card of an object's position from values that arrive already formatted as strings,
 * inside the shared MOCard frame. PositionCard sorts the values into titled DataSection blocks. A
 * block is emitted only when at least one value that gates it is non-null, and each non-null value
 * becomes one EnhancedDataRow. Every color goes through nightAwareNeutral(true), and the block
 * background depends on LocalRedFilterState. The plain distance block and the satellite orbital
 * block never appear together. The previews at the end feed in satellite, planet, star and
 * constellation style inputs.
 */
@file:JvmName("PositionCardKt")

package com.sollazo.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Helper function to create a data section with title
 */
@Composable
private fun DataSection(
    title: String,
    accentColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Read from the composition local on each recomposition, so turning the filter on or off
    // restyles every block without any parameter passed through.
    val isRedFilterEnabled = LocalRedFilterState.current.enabled
    // The header bar and the title both derive from this one converted color, so the accent and
    // the title always match.
    val titleColor = accentColor.nightAwareNeutral(true)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                if (isRedFilterEnabled) {
                    // With the red filter on, the block sits on the theme surface at 72% alpha
                    // instead of the fixed white tint, so it follows the theme's colors.
                    MaterialTheme.colorScheme.surface.copy(alpha = 0.72f)
                } else {
                    // Without the filter, a 3% white wash only slightly lifts the block from the
                    // card behind it.
                    Color.White.copy(alpha = 0.03f)
                },
                RectangleShape
            )
            .padding(12.dp)
    ) {
        // The header is a 4 by 20 dp accent bar, a 10 dp gap and the title, all centered
        // vertically. The bar fades from 0.9 to 0.6 alpha of titleColor.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modern accent bar
            Spacer(
                modifier = Modifier
                    .width(4.dp)
                    .height(20.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                titleColor.copy(alpha = 0.9f),
                                titleColor.copy(alpha = 0.6f)
                            )
                        )
                    )
            )
            // Fixed gap that separates the accent bar from the title text.
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = title,
                style = MaterialTheme.typography.titleSmall,
                color = titleColor.copy(alpha = 0.95f),
                fontSize = 13.sp,
                letterSpacing = 0.5.sp
            )
        }

        // Separates the header from the rows; the rows themselves are spaced 6 dp apart below.
        Spacer(modifier = Modifier.height(10.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The caller supplies the rows, and the block adds no row of its own, so a block with
            // every value null would render only its header. PositionCard avoids this by checking
            // for non-null values before it calls DataSection.
            content()
        }
    }
}

/**
 * Helper function for enhanced data rows with better visual hierarchy
 */
@Composable
private fun EnhancedDataRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    isHighlight: Boolean = false,
    isSecondary: Boolean = false
) {
    // SpaceBetween, together with the label's weight, pushes the value to the right edge. The
    // value keeps its natural width, and only the label wraps when space runs short.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Labels are dimmer than values: 0.5 alpha for secondary rows and 0.7 alpha otherwise,
        // before the night-aware conversion.
        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge,
            color = (if (isSecondary) {
                    Color.White.copy(alpha = 0.5f)
                } else {
                    Color.White.copy(alpha = 0.7f)
                }).nightAwareNeutral(true),
            modifier = Modifier.weight(1f),
            fontSize = 15.sp
        )
        // The highlight check comes first, so a row marked both highlight and secondary takes the
        // highlight color and the 16 sp size. A row that is only secondary drops the value to 0.6
        // alpha.
        Text(
            text = value,
            style = MaterialTheme.typography.bodyLarge,
            color = (when {
                // Highlighted values use this fixed color literal, and one step larger type than
                // the 15 sp used elsewhere.
                isHighlight -> androidx.compose.ui.graphics.Color(0xFFFFD700)
                isSecondary -> Color.White.copy(alpha = 0.6f)
                else -> Color.White.copy(alpha = 0.95f)
            }).nightAwareNeutral(true),
            modifier = Modifier.padding(start = 8.dp),
            fontSize = if (isHighlight) 16.sp else 15.sp
        )
    }
}

/**
 * Card showing the position of an object in several coordinate systems,
 * framed by the standard MOCard.
 */
@Composable
fun PositionCard(
    rightAscensionTopo: String?,
    declinationTopo: String?,
    altitude: String?,
    azimuth: String?,
    distanceEarth: String?,
    modifier: Modifier = Modifier,
    constellation: String? = null,
    rightAscensionGeo: String? = null,
    declinationGeo: String? = null,
    hourAngle: String? = null,
    distanceSun: String? = null,
    eclipticLongitudeGeo: String? = null,
    eclipticLatitudeGeo: String? = null,
    eclipticLongitudeHelio: String? = null,
    eclipticLatitudeHelio: String? = null,
    orbitalAltitude: String? = null,
    orbitalVelocity: String? = null,
    lightTravelTime: String? = null
) {
    // Use standard MOCard for the outer frame
    MOCard(
        title = stringResource(R.string.current_position_card_title),
        subtitle = stringResource(R.string.current_position_card_subtitle),
        modifier = modifier
    ) {
        // Inner content with all the detailed sections
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Identification Section (if constellation available)
            constellation?.let {
                // The block title and the row label come from the same string resource, so the
                // constellation name appears under a repeated heading.
                DataSection(
                    title = stringResource(R.string.constellation_label),
                    accentColor = androidx.compose.ui.graphics.Color(0xFF4A90E2)
                ) {
                    EnhancedDataRow(
                        label = stringResource(R.string.constellation_label),
                        value = it,
                        isHighlight = true
                    )
                }
            }

            // Equatorial Coordinates Section (Topocentric - main values)
            if (rightAscensionTopo != null || declinationTopo != null ||
                rightAscensionGeo != null || declinationGeo != null) {
                // Shown if any of the four equatorial values exists. Topocentric rows come first
                // as primary rows, and geocentric rows follow as secondary ones.
                DataSection(
                    title = stringResource(R.string.equatorial_coordinates),
                    accentColor = androidx.compose.ui.graphics.Color(0xFF4A90E2)
                ) {
                    // Rows are emitted in call order, so a missing value just closes the gap
                    // rather than leaving an empty slot.
                    rightAscensionTopo?.let {
                        EnhancedDataRow(stringResource(R.string.right_ascension_topo), it)
                    }
                    declinationTopo?.let {
                        EnhancedDataRow(stringResource(R.string.declination_topo), it)
                    }
                    rightAscensionGeo?.let {
                        EnhancedDataRow(stringResource(R.string.right_ascension_geo), it, isSecondary = true)
                    }
                    declinationGeo?.let {
                        EnhancedDataRow(stringResource(R.string.declination_geo), it, isSecondary = true)
                    }
                }
            }

            // Horizontal Coordinates Section
            if (altitude != null || azimuth != null || hourAngle != null) {
                // The hour angle alone is enough to show this block, even when altitude and
                // azimuth are null.
                DataSection(
                    title = stringResource(R.string.horizontal_coordinates),
                    accentColor = androidx.compose.ui.graphics.Color(0xFF4A90E2)
                ) {
                    altitude?.let {
                        EnhancedDataRow(stringResource(R.string.altitude_label), it)
                    }
                    azimuth?.let {
                        EnhancedDataRow(stringResource(R.string.azimuth_label), it)
                    }
                    hourAngle?.let {
                        EnhancedDataRow(stringResource(R.string.hour_angle_label), it)
                    }
                }
            }

            // Ecliptic Coordinates Section
            if (eclipticLongitudeGeo != null || eclipticLatitudeGeo != null ||
                eclipticLongitudeHelio != null || eclipticLatitudeHelio != null) {
                // Geocentric ecliptic rows are primary and heliocentric rows are secondary, in the
                // same pattern as the equatorial block.
                DataSection(
                    title = stringResource(R.string.ecliptic_coordinates),
                    accentColor = androidx.compose.ui.graphics.Color(0xFF4A90E2)
                ) {
                    eclipticLongitudeGeo?.let {
                        EnhancedDataRow(stringResource(R.string.ecliptic_longitude_geo), it)
                    }
                    eclipticLatitudeGeo?.let {
                        EnhancedDataRow(stringResource(R.string.ecliptic_latitude_geo), it)
                    }
                    eclipticLongitudeHelio?.let {
                        EnhancedDataRow(stringResource(R.string.ecliptic_longitude_helio), it, isSecondary = true)
                    }
                    eclipticLatitudeHelio?.let {
                        EnhancedDataRow(stringResource(R.string.ecliptic_latitude_helio), it, isSecondary = true)
                    }
                }
            }

            // Distance Section (not shown for satellites, they get the orbital section instead)
            val hasAnyOrbitalInfo = orbitalAltitude != null || orbitalVelocity != null
            // The light travel time cannot open this block by itself; distanceEarth or distanceSun
            // must be present. In the planet preview there is no orbital data, so the Earth
            // distance, light time and Sun distance appear here. In the star preview both
            // distances are null, so its light time of "200 Jahre" is never rendered.
            if (!hasAnyOrbitalInfo && (distanceEarth != null || distanceSun != null)) {
                DataSection(
                    title = stringResource(R.string.distance_label),
                    accentColor = androidx.compose.ui.graphics.Color(0xFF4A90E2)
                ) {
                    // The light travel time is placed between the two distances and is dimmed as
                    // secondary.
                    distanceEarth?.let {
                        EnhancedDataRow(stringResource(R.string.distance_earth_label), it)
                    }
                    lightTravelTime?.let {
                        EnhancedDataRow(stringResource(R.string.light_travel_time_label), it, isSecondary = true)
                    }
                    distanceSun?.let {
                        EnhancedDataRow(stringResource(R.string.distance_sun_label), it, isSecondary = true)
                    }
                }
            }

            // Orbital Data Section (for satellites)
            if (orbitalAltitude != null || orbitalVelocity != null || (hasAnyOrbitalInfo && distanceEarth != null)) {
                // Since hasAnyOrbitalInfo already covers the first two checks, this block appears
                // exactly when an orbital altitude or velocity exists. That is the reverse of the
                // distance block's gate.
                DataSection(
                    title = stringResource(R.string.satellite_orbital_data),
                    accentColor = androidx.compose.ui.graphics.Color(0xFF4A90E2)
                ) {
                    distanceEarth?.let {
                        // Here distanceEarth is relabelled as the distance to the observer and
                        // highlighted. This is the only place the value appears when orbital data
                        // is present.
                        EnhancedDataRow(stringResource(R.string.distance_to_observer_label), it, isHighlight = true)
                    }
                    orbitalAltitude?.let {
                        EnhancedDataRow(stringResource(R.string.orbital_altitude_label), it)
                    }
                    orbitalVelocity?.let {
                        EnhancedDataRow(stringResource(R.string.orbital_velocity_label), it)
                    }
                }
            }

            // Show placeholder if all data is empty (during calculation)
            if (rightAscensionTopo == null && declinationTopo == null &&
                altitude == null && azimuth == null && distanceEarth == null) {
                // Only the five leading parameters are checked. A call with just a constellation
                // or just an hour angle therefore shows that block and this placeholder at the
                // same time.
                Text(
                    text = stringResource(R.string.calculating_position_data),
                    style = MaterialTheme.typography.bodyLarge,
                    color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}

/**
 * Each preview wraps PositionCard in a dark MOTheme on a black background, so the white-based
 * alpha colors can be seen.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000L)
@Composable
fun PositionCardSatellitePreview() {
    // Orbital values are set, so the orbital block replaces the distance block. The 408.5 km
    // distance shows as the highlighted observer distance, and the light travel time is not shown.
    MOTheme(darkTheme = true) {
        PositionCard(
            constellation = "Wassermann",
            // Equatorial Topocentric
            rightAscensionTopo = "22h 45m 30.12s",
            declinationTopo = "+05° 45' 18.50\"",
            // Equatorial Geocentric
            rightAscensionGeo = "22h 45m 33.45s",
            declinationGeo = "+05° 48' 22.10\"",
            // Horizontal
            altitude = "15° 32' 45\"",
            azimuth = "285° 18' 22\"",
            hourAngle = "02h 15m 30s",
            // Ecliptic Geocentric
            eclipticLongitudeGeo = "305° 12' 45\"",
            eclipticLatitudeGeo = "-28° 45' 18\"",
            // Ecliptic Heliocentric
            eclipticLongitudeHelio = "305° 12' 45\"",
            eclipticLatitudeHelio = "-28° 45' 18\"",
            // Orbital Data
            orbitalAltitude = "408.2 km",
            orbitalVelocity = "7.66 km/s",
            // Distance
            distanceEarth = "408.5 km",
            lightTravelTime = "1.4 ms"
        )
    }
}

/**
 * Preview for planets
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000L)
@Composable
fun PositionCardPlanetPreview() {
    MOTheme(darkTheme = true) {
        // No geocentric equatorial or heliocentric values are passed, so those blocks hold only
        // primary rows. The distance block shows three rows.
        PositionCard(
            constellation = "Schlangenträger",
            rightAscensionTopo = "16h 35m 52.31s",
            declinationTopo = "-29° 12' 18.45\"",
            altitude = "42° 18' 22\"",
            azimuth = "180° 45' 10\"",
            hourAngle = "01h 25m 48s",
            eclipticLongitudeGeo = "245° 15' 32\"",
            eclipticLatitudeGeo = "+00° 45' 12\"",
            distanceEarth = "628.7 Mio km",
            distanceSun = "5.45 AU",
            lightTravelTime = "4.8 min"
        )
    }
}

/**
 * Preview for stars
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000L)
@Composable
fun PositionCardStarPreview() {
    MOTheme(darkTheme = true) {
        // Both distances are null, so no distance block is drawn despite the light travel time.
        // The placeholder stays hidden because the topocentric values are present.
        PositionCard(
            constellation = "Orion",
            // Equatorial Topocentric
            rightAscensionTopo = "05h 55m 10.30s",
            declinationTopo = "+07° 24' 25.40\"",
            // Equatorial Geocentric
            rightAscensionGeo = "05h 55m 12.45s",
            declinationGeo = "+07° 27' 18.20\"",
            // Horizontal
            altitude = "42° 18' 32\"",
            azimuth = "185° 42' 15\"",
            hourAngle = "23h 15m 48s",
            // Ecliptic Geocentric
            eclipticLongitudeGeo = "85° 32' 18\"",
            eclipticLatitudeGeo = "-16° 42' 15\"",
            // Ecliptic Heliocentric
            eclipticLongitudeHelio = "85° 32' 18\"",
            eclipticLatitudeHelio = "-16° 42' 15\"",
            // Distance
            distanceEarth = null,
            lightTravelTime = "200 Jahre"
        )
    }
}

/**
 * Preview for a constellation
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000L)
@Composable
fun PositionCardFullPreview() {
    MOTheme(darkTheme = true) {
        // Only distanceSun opens the distance block here, so the block shows that single row,
        // dimmed as secondary.
        PositionCard(
        constellation = "Virgo",
        // Equatorial Topocentric
        rightAscensionTopo = "12h 26m 30.45s",
        declinationTopo = "+06° 45' 22.10\"",
        // Equatorial Geocentric
        rightAscensionGeo = "12h 26m 32.18s",
        declinationGeo = "+06° 48' 15.60\"",
        // Horizontal
        altitude = "55° 12' 48\"",
        azimuth = "180° 32' 15\"",
        hourAngle = "06h 45m 30s",
        // Ecliptic Geocentric
        eclipticLongitudeGeo = "185° 42' 32\"",
        eclipticLatitudeGeo = "+02° 18' 45\"",
        // Ecliptic Heliocentric
        eclipticLongitudeHelio = "185° 42' 32\"",
        eclipticLatitudeHelio = "+02° 18' 45\"",
        // Distance (Virgo region)
        distanceEarth = null,
        distanceSun = "~2200 ly"
        )
    }
}

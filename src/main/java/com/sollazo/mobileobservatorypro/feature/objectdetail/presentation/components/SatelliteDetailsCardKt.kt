/*
 * Previews SatelliteDetailsCard with sample data grouped into identity, orbit and launch lists of
 * label and value rows, plus one source link that pairs a label with a URL.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteDetailContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteFactRow
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteSourceLink

@MO_Preview
@Composable
fun previewSatelliteDetailsCard() {
    // The first constructor argument is passed by position as null, while every later group is
    // named. Each row value is a preformatted display string.
    SatelliteDetailsCard(
        content = SatelliteDetailContent(
            null,
            identity = listOf(
                SatelliteFactRow(
                    label = "Name",
                    value = "International Space Station"
                ),
                SatelliteFactRow(
                    label = "NORAD Number",
                    value = "25544"
                ),
                SatelliteFactRow(
                    label = "Purpose",
                    value = "Space science"
                )
            ),
            orbit = listOf(
                SatelliteFactRow(
                    label = "Orbit class",
                    value = "LEO"
                ),
                SatelliteFactRow(
                    label = "Inclination",
                    value = "51.6°"
                ),
                SatelliteFactRow(
                    label = "Current altitude",
                    value = "420 km"
                )
            ),
            launch = listOf(
                SatelliteFactRow(
                    label = "Launch date",
                    value = "1998-11-20"
                ),
                SatelliteFactRow(
                    label = "Launch site",
                    value = "Baikonur Cosmodrome"
                )
            ),
            sources = listOf(
                SatelliteSourceLink(
                    label = "UCS Satellite Database",
                    url = "https://www.ucs.org/resources/satellite-database"
                )
            )
        )
    )
    // The spacer is a sibling of the card with no enclosing Column or Row here, so its position is
    // left to the preview host's layout.
    Spacer(Modifier.height(8.dp))
}

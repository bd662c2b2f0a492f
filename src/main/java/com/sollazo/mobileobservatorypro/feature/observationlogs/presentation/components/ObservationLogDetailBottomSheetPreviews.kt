/*
 * Provides one design-time preview that builds a fully populated ObservationLog and then draws a
 * simple boxed text label from it. The log includes site coordinates, sky and weather readings,
 * equipment details, notes, a rating and two photos. When rendering, only objectName is read from
 * the log, and the rest of the fields are constructed but not drawn here.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Equipment
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.SkyConditions
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.WeatherConditions

/**
 * Uses a black preview background, unlike the white one the card previews use.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000, name = "Observation Detail")
@Composable
private fun detailSheetPreview() {
    // observationDate is the current time, so the stored value changes on every render. Photos use
    // the fully qualified ObservationLogPhoto name because that type is not imported in this file.
    val log = ObservationLog(
        id = 1,
        objectId = "M42",
        objectName = "M42 - Orion Nebula",
        objectType = "nebula",
        observationDate = System.currentTimeMillis(),
        siteName = "Dark Sky Site, Colorado",
        siteLatitude = 39.5501,
        siteLongitude = -105.7821,
        skyConditions = SkyConditions(
            seeing = 4,
            transparency = 4,
            sqm = 3,
            bortle = 10,
            limitingMagnitude = 0.15
        ),
        weatherConditions = WeatherConditions(
            cloudCover = 45,
            windSpeed = 5.0,
            temperature = 8.0
        ),
        equipment = Equipment(
            telescope = "Celestron NexStar 8SE",
            aperture = 203.0,
            focalLength = 2032.0,
            eyepiece = "25mm Plössl",
            magnification = 81.0,
            filter = "OIII"
        ),
        notes = "Fantastic view of the nebula. The Trapezium was clearly visible with excellent detail.",
        rating = 5,
        photos = listOf(
            com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto(
                photoPath = "/path/1.jpg"
            ),
            com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLogPhoto(
                photoPath = "/path/2.jpg"
            )
        )
    )

    // The box fills the preview area, paints a fixed background colour and only then applies 16.dp
    // padding, so the padding sits inside the coloured area. Swapping background and padding would
    // leave an unpainted border around it.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF1A2634)).padding(16.dp)) {
        Column {
            // The label is the literal prefix plus objectName, which gives "Preview: M42 - Orion
            // Nebula" for this data, drawn in white with the theme's bodyMedium style.
            Text(
                text = "Preview: " + log.objectName,
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

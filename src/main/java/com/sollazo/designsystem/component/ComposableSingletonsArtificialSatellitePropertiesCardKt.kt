package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

/**
 * Singleton holding the sample ArtificialSatellitePropertiesCard composable.
 */
internal object ComposableSingletonsArtificialSatellitePropertiesCardKt {
    val `composableLambda` = composableLambdaInstance(
        179853339,
        false,
        @Composable {
            // Every field except fallbackValue is a preformatted display string with its unit
            // already attached. fallbackValue comes from string resources, so this lambda only
            // works inside a composition that can resolve R.string.not_available_label.
            ArtificialSatellitePropertiesCard(
                satelliteProperties = ArtificialSatelliteProperties(
                    objectName = "ISS (Zarya)",
                    objectId = "25544",
                    country = "Roscosmos / NASA",
                    application = "Research",
                    orbitLabel = "LEO",
                    inclinationDegrees = "51.6\u00b0",
                    eccentricity = "0.0007",
                    apogeeKilometers = "408 km",
                    perigeeKilometers = "418 km",
                    periodMinutes = "92.7 min",
                    firstLaunchLabel = "1998-11-20",
                    launchSiteLabel = "Baikonur Cosmodrome",
                    launchVehicleLabel = "Proton-K",
                    fallbackValue = stringResource(R.string.not_available_label),
                ),
            )
        },
    )
}

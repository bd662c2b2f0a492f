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
            // Every field except comments is a preformatted display string with its unit
            // already attached. comments comes from string resources, so this lambda only
            // works inside a composition that can resolve R.string.not_available_label.
            ArtificialSatellitePropertiesCard(
                properties = ArtificialSatelliteProperties(
                    name = "ISS (Zarya)",
                    noradNumber = "25544",
                    operator = "Roscosmos / NASA",
                    purpose = "Research",
                    orbitType = "LEO",
                    orbitalInclination = "51.6\u00b0",
                    orbitalEccentricity = "0.0007",
                    apogee = "418 km",
                    perigee = "408 km",
                    orbitalPeriod = "92.7 min",
                    launchDate = "1998-11-20",
                    launchSite = "Baikonur Cosmodrome",
                    launchVehicle = "Proton-K",
                    comments = stringResource(R.string.not_available_label),
                ),
            )
        },
    )
}

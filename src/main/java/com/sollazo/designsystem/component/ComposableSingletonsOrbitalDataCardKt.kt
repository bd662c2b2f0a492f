/*
 * Renders OrbitalDataCard with three fixed lists of OrbitalElement: one with a description on
 * every entry, one with no descriptions but with a badge, and one empty. Each val is a composable
 * lambda, so it can only be invoked from a composable context.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/**
 * Every element names its description argument, which sets it no matter where that parameter sits
 * in OrbitalElement's constructor.
 */
val earthOrbitLambda: @Composable () -> Unit = {
    OrbitalDataCard(
        listOf(
            OrbitalElement("Semi-Major Axis", "149.6 million km", description = "Half the longest diameter of the elliptical orbit"),
            OrbitalElement("Perihelion", "147.1 million km", description = "Closest point of the orbit to the Sun"),
            OrbitalElement("Aphelion", "152.1 million km", description = "Farthest point of the orbit from the Sun"),
            OrbitalElement("Orbital Period", "365.26 days", description = "Time to complete one full orbit"),
            OrbitalElement("Orbital Velocity", "29.78 km/s", description = "Mean orbital speed"),
            OrbitalElement("Inclination", "0.00\u00b0", description = "Tilt of the orbital plane"),
            OrbitalElement("Eccentricity", "0.0167", description = "How elongated the orbit is")
        )
    )
}

/**
 * Thirteen elements, none with a description, so each one takes OrbitalElement's default for it;
 * this is the only call here that sets orbitalBadge.
 */
val cometOrbitLambda: @Composable () -> Unit = {
    OrbitalDataCard(
        listOf(
            OrbitalElement("Perihelion Date", "2024-03-15"),
            OrbitalElement("Semi-Major Axis", "3.52 AU"),
            OrbitalElement("Perihelion", "1.29 AU"),
            OrbitalElement("Aphelion", "5.75 AU"),
            OrbitalElement("Orbital Period", "6.44 years"),
            OrbitalElement("Inclination", "10.59\u00b0"),
            OrbitalElement("Eccentricity", "0.633"),
            OrbitalElement("Mean Anomaly", "45.23\u00b0"),
            OrbitalElement("Arg. of Perihelion", "72.52\u00b0"),
            OrbitalElement("Ascending Node", "80.39\u00b0"),
            OrbitalElement("Absolute Magnitude", "10.5"),
            OrbitalElement("Slope Parameter", "0.15"),
            OrbitalElement("Epoch", "2024-01-01")
        ),
        orbitalBadge = "Epoch Tabulated"
    )
}

/**
 * Covers the card with no elements at all.
 */
val emptyOrbitLambda: @Composable () -> Unit = {
    OrbitalDataCard(emptyList())
}

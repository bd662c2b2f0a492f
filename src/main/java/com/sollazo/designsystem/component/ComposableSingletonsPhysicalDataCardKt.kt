/*
 * Renders PhysicalDataCard with four fixed lists of PhysicalProperty: three entries where one
 * passes a third positional value, nine with named descriptions, seven with only a name and a
 * value, and none. Each val is a composable lambda and runs only inside composition.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/**
 * Only the Distance entry passes a third positional string, so which parameter it fills depends on
 * PhysicalProperty's parameter order, unlike the named description used in the next list.
 */
val sunPropertiesLambda: @Composable () -> Unit = {
    PhysicalDataCard(
        listOf(
            PhysicalProperty("Distance", "413 Mio km", "2.7 AU"),
            PhysicalProperty("Spectral Type", "G2V"),
            PhysicalProperty("Temperature", "5,778 K")
        )
    )
}

/**
 * Longest list in this file, nine entries, each setting description by name.
 */
val starPropertiesLambda: @Composable () -> Unit = {
    PhysicalDataCard(
        listOf(
            PhysicalProperty("Magnitude", "1.23", description = "Apparent visual brightness"),
            PhysicalProperty("Distance", "25.3 ly", description = "Distance in light years"),
            PhysicalProperty("Parallax", "129.0 mas", description = "Annual parallax in milliarcseconds"),
            PhysicalProperty("Spec. Type", "G2V", description = "Spectral classification"),
            PhysicalProperty("Surface Temperature", "5,778 K", description = "Effective surface temperature"),
            PhysicalProperty("mag(B-V)", "0.656", description = "Blue minus visual color index"),
            PhysicalProperty("Radial velocity", "-5.3 km/s", description = "Speed along the line of sight"),
            PhysicalProperty("Double Star", "No", description = "Whether this is a binary or multiple star system"),
            PhysicalProperty("Variable Star", "No", description = "Whether this star varies in brightness")
        )
    )
}

/**
 * Seven entries with a label and a value only.
 */
val planetPropertiesLambda: @Composable () -> Unit = {
    PhysicalDataCard(
        listOf(
            PhysicalProperty("Type", "Terrestrial Planet"),
            PhysicalProperty("Mass", "5.972 \u00d7 10\u00b2\u2074 kg"),
            PhysicalProperty("Radius", "6,371 km"),
            PhysicalProperty("Density", "5.514 g/cm\u00b3"),
            PhysicalProperty("Gravity", "9.807 m/s\u00b2"),
            PhysicalProperty("Escape Velocity", "11.186 km/s"),
            PhysicalProperty("Rotation Period", "23h 56m 4s")
        )
    )
}

/**
 * Covers the card with an empty list.
 */
val emptyPropertiesLambda: @Composable () -> Unit = {
    PhysicalDataCard(emptyList())
}

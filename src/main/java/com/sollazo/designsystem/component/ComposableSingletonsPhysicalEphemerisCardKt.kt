/*
 * Renders PhysicalEphemerisCard with three fixed lists of PhysicalEphemerisField: an empty one,
 * fourteen fields that each pass a third positional explanatory string, and four two-argument
 * fields together with a named label. The lambdas are composable, so they run only within
 * composition, and each one builds its list again every time it runs.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

/**
 * Passes no fields and leaves label at its default.
 */
val emptyEphemerisLambda: @Composable () -> Unit = {
    PhysicalEphemerisCard(emptyList())
}

/**
 * Each field passes its third string positionally rather than by name, so reordering
 * PhysicalEphemerisField's parameters would silently move these texts.
 */
val constellationEphemerisLambda: @Composable () -> Unit = {
    PhysicalEphemerisCard(
        listOf(
            PhysicalEphemerisField("Constellation", "Fische (Pisces)", "Constellation where the object is currently located"),
            PhysicalEphemerisField("R.A.(geo)", "3\u02b0 42\u1d50 15\u02e2", "Geocentric right ascension"),
            PhysicalEphemerisField("Dec.(geo)", "+21\u00b0 30' 45\"", "Geocentric declination"),
            PhysicalEphemerisField("R.A.(topo)", "3\u02b0 42\u1d50 14\u02e2", "Topocentric right ascension"),
            PhysicalEphemerisField("Dec.(topo)", "+21\u00b0 30' 42\"", "Topocentric declination"),
            PhysicalEphemerisField("Magnitude", "-2.5", "Apparent visual brightness"),
            PhysicalEphemerisField("Angular Diameter", "12.5\"", "Apparent angular diameter"),
            PhysicalEphemerisField("Phase Angle", "45.2\u00b0", "Angle between Sun and Earth as seen from the object"),
            PhysicalEphemerisField("Illuminated Fraction", "78.3%", "Fraction of the visible disk that is illuminated"),
            PhysicalEphemerisField("Distance", "228.5 Mio km", "Distance from Earth"),
            PhysicalEphemerisField("Solar Distance", "1.524 AU", "Distance from the Sun"),
            PhysicalEphemerisField("Hour Angle", "3\u02b0 12\u1d50 45\u02e2", "Time since the object crossed the meridian"),
            PhysicalEphemerisField("Elongation", "120\u00b0 E", "Angular distance from the Sun"),
            PhysicalEphemerisField("Angular Speed", "0.52\u00b0/day", "Apparent angular movement per day")
        )
    )
}

/**
 * These fields omit the third string and rely on its default, and label is the only argument set
 * by name.
 */
val solarActivityEphemerisLambda: @Composable () -> Unit = {
    PhysicalEphemerisCard(
        listOf(
            PhysicalEphemerisField("Magnitude", "-26.7"),
            PhysicalEphemerisField("Angular Diameter", "31' 58\""),
            PhysicalEphemerisField("Radio Flux", "120 sfu"),
            PhysicalEphemerisField("X-Ray Flux", "B2.5")
        ),
        label = "Solar activity data updated"
    )
}

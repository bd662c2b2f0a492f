/*
 * Builds fixed sample stars and passes each straight into VariableStarCard, so the card can be
 * shown across variability types, period scales and optional fields. Every sample sets amplitude
 * to maxMagnitude minus minMagnitude, with the larger number in maxMagnitude; for Mira, 10.1 minus
 * 2.0 gives 8.1. Samples that set an epoch also pass the same ephemerisEpoch, 2460729.5. Two
 * samples leave out epoch, ephemerisEpoch or name, which compiles only because those parameters
 * have defaults.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.runtime.Composable

/**
 * Long-period case: from epoch 2451822.0 to ephemerisEpoch 2460729.5 is 8907.5 days, about 26.83
 * periods of 332 days, so the elapsed time is not a whole number of cycles.
 */
@Composable
private fun renderMira() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "Mira",
                variabilityType = "Mira Variable",
                characteristics =
                    "Long-period variable giants with characteristic late-type " +
                        "emission spectra. Amplitudes from 2.5 to 11 magnitudes.",
                abbreviation = "M",
                maxMagnitude = 10.1f,
                minMagnitude = 2.0f,
                amplitude = 8.1f,
                period = 332.0f,
                epoch = 2451822.0,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

/**
 * Sub-day period of 0.5668 days with a small 0.94 amplitude (8.0 minus 7.06); renderRRLyraeShort
 * uses the same numbers but passes no epochs.
 */
@Composable
private fun renderRRLyrae() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "RR Lyrae",
                variabilityType = "RR Lyrae Variable",
                characteristics = "Short-period pulsating giant with pulsation diagram.",
                abbreviation = "RRAB",
                maxMagnitude = 8.0f,
                minMagnitude = 7.06f,
                amplitude = 0.94f,
                period = 0.5668f,
                epoch = 2443148.72,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

/**
 * A minMagnitude of 0.0 makes the amplitude equal to maxMagnitude, 1.6, so a zero lower bound is
 * passed in as an ordinary value.
 */
@Composable
private fun renderBetelgeuse() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "Betelgeuse",
                variabilityType = "Semi-Regular Variable",
                characteristics = "Red supergiant with unpredictable brightness variations.",
                abbreviation = "SRC",
                maxMagnitude = 1.6f,
                minMagnitude = 0.0f,
                amplitude = 1.6f,
                period = 400.0f,
                epoch = 2451000.0,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

/**
 * Its epoch lies far earlier than the other samples: 52481.534 days before ephemerisEpoch, about
 * 4055.3 periods of 12.9414 days.
 */
@Composable
private fun renderSheliak() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "Sheliak",
                variabilityType = "Beta Lyrae-type Eclipsing",
                characteristics =
                    "Eclipsing binary systems with ellipsoidal components " +
                        "and continuous light variation.",
                abbreviation = "EB",
                maxMagnitude = 4.36f,
                minMagnitude = 3.25f,
                amplitude = 1.11f,
                period = 12.9414f,
                epoch = 2408247.966,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

/**
 * Ties with renderDeltaScutiNull for the narrowest range: 6.6 minus 6.4 gives 0.2 magnitudes, over
 * a 0.112-day period.
 */
@Composable
private fun renderAIVel() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "AI Vel",
                variabilityType = "Delta Scuti Variable",
                characteristics = "Non-radial pulsation mode diagram (l=2, m=2).",
                abbreviation = "DSCT",
                maxMagnitude = 6.6f,
                minMagnitude = 6.4f,
                amplitude = 0.2f,
                period = 0.112f,
                epoch = 2440000.0,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

/**
 * Eclipsing sample with a 2.867-day period; the 8229.272 days from epoch to ephemerisEpoch make
 * about 2870.34 cycles.
 */
@Composable
private fun renderAlgol() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "Algol",
                variabilityType = "Algol-type Eclipsing",
                characteristics =
                    "Eclipsing binary systems with spherical or slightly ellipsoidal" +
                        " components. Periods are from 0.2 to 10000 days.",
                abbreviation = "EA",
                maxMagnitude = 3.40f,
                minMagnitude = 2.10f,
                amplitude = 1.30f,
                period = 2.867f,
                epoch = 2452500.228,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

/**
 * Shares every numeric field with renderDeltaCepheiClassical and differs only in a one-sentence
 * characteristics text, so the two calls show short and long descriptions on the same data.
 */
@Composable
private fun renderDeltaCepheiShort() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "Delta Cephei",
                variabilityType = "Cepheid Variable",
                characteristics = "Classical Cepheid with pulsation diagram.",
                abbreviation = "DCEP",
                maxMagnitude = 4.37f,
                minMagnitude = 3.48f,
                amplitude = 0.89f,
                period = 5.366f,
                epoch = 2436564.360,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

/**
 * The two characteristics literals join into one string, and the space at the end of the first
 * part keeps the words apart; Algol's sample instead puts that space at the start of its second
 * part.
 */
@Composable
private fun renderDeltaCepheiClassical() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "Delta Cephei",
                variabilityType = "Cepheid Variable",
                characteristics =
                    "Classical Cepheid pulsating variable stars with periods from " +
                        "1 to 135 days. These are young disk population stars.",
                abbreviation = "DCEP",
                maxMagnitude = 4.37f,
                minMagnitude = 3.48f,
                amplitude = 0.89f,
                period = 5.366f,
                epoch = 2436564.360,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

/**
 * Leaves out both epoch and ephemerisEpoch, so the default values of VariableStarData and
 * VariableStarCard are used for them; its other numbers match renderRRLyrae.
 */
@Composable
private fun renderRRLyraeShort() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "RR Lyrae",
                variabilityType = "RR Lyrae Variable",
                characteristics =
                    "Short-period pulsating giants of spectral types A-F. " +
                        "Periods from 0.2 to 1.2 days.",
                abbreviation = "RRAB",
                maxMagnitude = 8.0f,
                minMagnitude = 7.06f,
                amplitude = 0.94f,
                period = 0.5668f,
            ),
    )
}

/**
 * Leaves out name as well as both epochs, so a star with no name set is shown, with the defaults
 * of VariableStarData and VariableStarCard filling those fields.
 */
@Composable
private fun renderDeltaScutiNull() {
    VariableStarCard(
        star =
            VariableStarData(
                variabilityType = "Delta Scuti Variable",
                characteristics =
                    "Pulsating variable stars of spectral types A0-F5. Periods from 0.01 to 0.2 days.",
                abbreviation = "DSCT",
                maxMagnitude = 5.2f,
                minMagnitude = 5.0f,
                amplitude = 0.2f,
                period = 0.08f,
            ),
    )
}

/**
 * Contact-binary case with a 0.3336-day period and an amplitude of 0.73, from 8.48 minus 7.75.
 */
@Composable
private fun renderWUma() {
    VariableStarCard(
        star =
            VariableStarData(
                name = "W Ursae Majoris",
                variabilityType = "W UMa-type Eclipsing",
                characteristics =
                    "Contact binary systems with nearly equal depth minima. " +
                        "Periods typically less than 1 day.",
                abbreviation = "EW",
                maxMagnitude = 8.48f,
                minMagnitude = 7.75f,
                amplitude = 0.73f,
                period = 0.3336f,
                epoch = 2441903.413,
            ),
        ephemerisEpoch = 2460729.5,
    )
}

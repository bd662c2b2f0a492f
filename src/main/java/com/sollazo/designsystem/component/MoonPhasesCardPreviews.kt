/*
 * Renders the moon phases card with a fixed four-entry list that covers a full cycle of phases in
 * one preview.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun renderMoonPhasesCardPreview() {
    // Entries are built positionally: phase name, formatted date-time text, then description, all
    // as plain strings.
    val moonPhases = listOf(
        MoonPhaseEntry("First Quarter", "Feb 12, 22:53", "The right half of the Moon is illuminated"),
        MoonPhaseEntry("Full Moon", "Feb 20, 15:24", "The Moon is fully illuminated"),
        MoonPhaseEntry("Last Quarter", "Feb 27, 08:45", "The left half of the Moon is illuminated"),
        MoonPhaseEntry("New Moon", "Mar 6, 12:31", "The Moon is between the Earth and the Sun")
    )
    MoonPhasesCard(series = moonPhases)
}

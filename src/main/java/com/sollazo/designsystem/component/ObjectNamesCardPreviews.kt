/*
 * Previews the names card for a star, a planet, a galaxy and the Moon, passing the primary name
 * positionally and the aliases as a named list.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun renderStarNamesPreview() {
    // Six aliases make this the longest list among these previews, mixing a Greek-letter name with
    // catalog designations.
    ObjectNamesCard(
        "Betelgeuse",
        alternativeNames = listOf(
            "α Orionis",
            "Alpha Orionis",
            "HIP 27989",
            "HD 39801",
            "HR 2061",
            "SAO 113271"
        )
    )
}

@Preview
@Composable
private fun renderPlanetNamesPreview() {
    ObjectNamesCard(
        "Jupiter",
        alternativeNames = listOf(
            "♃",  // Jupiter symbol
            "Fifth Planet"
        )
    )
}

@Preview
@Composable
private fun renderGalaxyNamesPreview() {
    ObjectNamesCard(
        "Andromeda Galaxy",
        alternativeNames = listOf(
            "M31",
            "NGC 224",
            "UGC 454",
            "PGC 2557"
        )
    )
}

@Preview
@Composable
private fun renderMoonNamesPreview() {
    // An empty alias list covers an object with no alternative names.
    ObjectNamesCard(
        "Moon",
        alternativeNames = emptyList()
    )
}

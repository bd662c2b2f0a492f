/*
 * Renders the double star card and its map component in static previews, each wrapped in ZimaTheme
 * with darkTheme set to true and dynamicColor set to false, so all of them draw under the same
 * fixed theme settings. The card previews build DoubleStarData from hand-written
 * DoubleStarComponentData lists. Each preview puts its pairs into physicalComponents,
 * otherComponents or both, so the card can be seen with each grouping filled. Every function is
 * private and takes no parameters, so it runs only through the preview tooling and shares no state
 * with the others.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ZoomOutMap
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * Only otherComponents is filled here, showing a single pair outside any physical grouping. Its
 * delta of 2.3 equals magnitude2 minus magnitude1 (6.8 − 4.5 = 2.3), and every preview below that
 * sets delta keeps the same relation.
 */
@Preview
@androidx.compose.runtime.Composable
private fun previewBinaryStarSingle() {
    ZimaTheme(darkTheme = true, dynamicColor = false) {
        DoubleStarCard(
            doubleStarData = DoubleStarData(
                description = "This star is part of a double or multiple star system. Data from the Washington Double Star Catalog (WDS).",
                otherComponents = listOf(
                    DoubleStarComponentData(
                        name = "AB",
                        magnitude1 = 4.5f,
                        magnitude2 = 6.8f,
                        delta = 2.3f,
                        separation = 12.5f,
                        positionAngle = 120f,
                        spectralType = "A2V"
                    )
                )
            )
        )
    }
}

@Preview
@androidx.compose.runtime.Composable
private fun previewCastorSystem() {
    ZimaTheme(darkTheme = true, dynamicColor = false) {
        // All four pairs go to physicalComponents only. Ca-Cb passes positionAngle = null, so that
        // field is nullable and this preview shows a pair with no angle. Aa-Ab leaves out delta
        // and positionAngle, so whatever defaults DoubleStarComponentData declares are used for
        // them.
        val components = listOf(
            // Properly gravitationally bound pairs
            DoubleStarComponentData(
                name = "AB",
                magnitude1 = 1.9f,
                magnitude2 = 2.9f,
                delta = 1.0f,
                separation = 6.0f,
                positionAngle = 62.0f,
                spectralType = "A1V + A2Vm"
            ),
            DoubleStarComponentData(
                name = "AB-C",
                magnitude1 = 1.6f,
                magnitude2 = 9.8f,
                delta = 8.2f,
                separation = 72.5f,
                positionAngle = 164.0f,
                spectralType = "dM1e"
            ),
            DoubleStarComponentData(
                name = "Ca-Cb",
                magnitude1 = 9.8f,
                magnitude2 = 9.8f,
                delta = 0.0f,
                separation = 0.06f,
                positionAngle = null,
                spectralType = "dM1e + dM1e"
            ),
            DoubleStarComponentData(
                name = "Aa-Ab",
                magnitude1 = 1.9f,
                magnitude2 = 3.0f,
                separation = 0.12f,
                spectralType = "A1V + A1V"
            )
        )
        DoubleStarCard(
            doubleStarData = DoubleStarData(
                description = "Castor is a multiple star system consisting of 6 stars that are gravitationally bound together.",
                physicalComponents = components
            )
        )
    }
}

@Preview
@androidx.compose.runtime.Composable
private fun previewMizarSystem() {
    ZimaTheme(darkTheme = true, dynamicColor = false) {
        // Physical (gravitationally bound) vs optical (line-of-sight) components
        val physicalComponents = listOf(
            DoubleStarComponentData(
                name = "AB",
                magnitude1 = 2.3f,
                magnitude2 = 4.0f,
                delta = 1.7f,
                separation = 14.4f,
                positionAngle = 152.0f,
                spectralType = "A2V + A2V"
            )
        )
        // Optical components - appear close but are at different distances (NOT gravitationally bound)
        val opticalComponents = listOf(
            DoubleStarComponentData(
                name = "AC",
                magnitude1 = 2.3f,
                magnitude2 = 8.0f,
                separation = 380.0f,
                positionAngle = 70.0f
            )
        )
        // Both lists are passed here, which makes this the only card preview in the document with
        // physicalComponents and otherComponents both non-empty. The AC entry omits delta and
        // spectralType, so their defaults apply.
        DoubleStarCard(
            doubleStarData = DoubleStarData(
                description = "Mizar is a multiple star system of which 2 stars are gravitationally bound together. Additionally, there is 1 star that is close to each other due to a random alignment of the line of sight from Earth.",
                physicalComponents = physicalComponents,
                otherComponents = opticalComponents,
            )
        )
    }
}

@Preview
@androidx.compose.runtime.Composable
private fun previewRigelSystem() {
    ZimaTheme(darkTheme = true, dynamicColor = false) {
        // Three pairs sharing a primary magnitude of 0.3 go to otherComponents. AD has the largest
        // magnitude gap in these previews, 15.4 − 0.3 = 15.1. AE omits spectralType, so its
        // default applies.
        DoubleStarCard(
            doubleStarData = DoubleStarData(
                description = "Rigel is a multiple star system with several cataloged component pairs.",
                otherComponents = listOf(
                    DoubleStarComponentData(
                        name = "A,BC",
                        magnitude1 = 0.3f,
                        magnitude2 = 6.8f,
                        delta = 6.5f,
                        separation = 6.5f,
                        positionAngle = 202.0f,
                        spectralType = "B8Iae:"
                    ),
                    DoubleStarComponentData(
                        name = "AD",
                        magnitude1 = 0.3f,
                        magnitude2 = 15.4f,
                        delta = 15.1f,
                        separation = 44.5f,
                        positionAngle = 2.0f,
                        spectralType = "B8Iae:"
                    ),
                    DoubleStarComponentData(
                        name = "AE",
                        magnitude1 = 0.3f,
                        magnitude2 = 7.5f,
                        delta = 7.2f,
                        separation = 9.5f,
                        positionAngle = 123.0f
                    )
                )
            )
        )
    }
}

@Preview
@androidx.compose.runtime.Composable
private fun previewAlbireoPair() {
    ZimaTheme(darkTheme = true, dynamicColor = false) {
        // This holds a single pair like the first preview, but it is filed under
        // physicalComponents instead. The two previews together let both groupings be compared
        // with one pair each.
        DoubleStarCard(
            doubleStarData = DoubleStarData(
                description = "Albireo is a physical binary star system consisting of two stars that are gravitationally bound together.",
                physicalComponents = listOf(
                    DoubleStarComponentData(
                        name = "AB",
                        magnitude1 = 3.1f,
                        magnitude2 = 5.1f,
                        delta = 2.0f,
                        separation = 34.4f,
                        positionAngle = 54.0f,
                        spectralType = "K3II + B8Ve"
                    )
                )
            )
        )
    }
}

/**
 * Minimal preview of the reset zoom icon.
 */


@Preview
@androidx.compose.runtime.Composable
private fun previewResetZoomIcon() {
    ZimaTheme(darkTheme = true, dynamicColor = false) {
        // The tint is LightGray at alpha 0.8, passed through nightAwareNeutral(true). The
        // contentDescription gives the icon a spoken label for accessibility services.
        Icon(imageVector = Icons.Outlined.ZoomOutMap, contentDescription = "Reset zoom", tint = Color.LightGray.copy(alpha = 0.8f).nightAwareNeutral(true))
    }
}

@Preview
@androidx.compose.runtime.Composable
private fun previewOpticalPairs() {
    ZimaTheme(darkTheme = true, dynamicColor = false) {
        // Neither pair sets delta, so both entries rely on the data class default for it.
        val initialComponents = listOf(
            DoubleStarComponentData(
                name = "AB",
                magnitude1 = 1.9f,
                magnitude2 = 2.9f,
                separation = 6.0f,
                positionAngle = 62.0f,
                spectralType = "A1V + A2Vm"
            ),
            DoubleStarComponentData(
                name = "AB-C",
                magnitude1 = 1.6f,
                magnitude2 = 9.8f,
                separation = 72.5f,
                positionAngle = 164.0f,
                spectralType = "dM1e"
            )
        )
        // components is named, and the two empty lambdas after it are positional. Kotlin accepts
        // that only while each argument sits at its declared position, so the lambdas bind to the
        // second and third parameters in declaration order. Reordering those parameters would
        // silently rebind them. Both lambdas do nothing, so interactions in this preview have no
        // effect.
        showDoubleStarMapDefault(
            components = initialComponents,
            { },
            { },
            modifier = Modifier.padding(16.dp)
        )
    }
}

/*
 * Renders EquationOfTimeCard in two design-time previews that differ only in the night-vision
 * flag. Both pass null data inside AppPreviewTheme with 16 dp padding, so they show how the card
 * handles missing data in each styling.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(name = "Equation of Time Card - Night Vision", showBackground = true)
@Composable
private fun EquationOfTimeCardNightVisionPreview() {
    AppPreviewTheme {
        // Same null data as the plain preview below, with night vision turned on for side-by-side
        // comparison.
        EquationOfTimeCard(
            data = null,
            nightVisionEnabled = true,
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Preview(name = "Equation of Time Card", showBackground = true)
@Composable
private fun EquationOfTimeCardPreview() {
    AppPreviewTheme {
        EquationOfTimeCard(
            data = null,
            nightVisionEnabled = false,
            modifier = Modifier.padding(16.dp)
        )
    }
}

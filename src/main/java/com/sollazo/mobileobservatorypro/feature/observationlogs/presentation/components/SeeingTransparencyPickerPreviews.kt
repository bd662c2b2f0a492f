/*
 * Previews the seeing and transparency pickers with fixed selections of 4 and 3, and with change
 * callbacks that ignore the new value.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "Seeing Picker")
@Composable
private fun seeingPickerPreview() {
    // value is a constant and onValueChange discards what it receives, so taps in an interactive
    // preview leave the selection at 4.
    SeeingPicker(
        value = 4,
        onValueChange = {},
        modifier = Modifier.padding(16.dp)
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "Transparency Picker")
@Composable
private fun transparencyPickerPreview() {
    // Same setup as the seeing preview, held at 3.
    TransparencyPicker(
        value = 3,
        onValueChange = {},
        modifier = Modifier.padding(16.dp)
    )
}

/*
 * Previews NextKeyDatesCard with three sample entries, each built from three preformatted strings,
 * with night vision off.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.NextKeyDateEntry

@MO_Preview
@Composable
fun previewNextKeyDatesCard() {
    NextKeyDatesCard(
        entries = listOf(
            NextKeyDateEntry("Opposition", "Sat, Jan 16, 2027", "-2.8 mag"),
            NextKeyDateEntry("Perihelion", "Thu, Jun 21, 2027", "1.382 AU"),
            NextKeyDateEntry("Max. Brightness", "Mon, Feb 8, 2027", "-2.9 mag")
        ),
        isNightVisionEnabled = false
    )
}

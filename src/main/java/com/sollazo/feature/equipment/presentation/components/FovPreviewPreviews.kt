/*
 * Feeds FovPreviewCard one fixed FovCalculation built from a Celestron C8 telescope and an 11mm
 * eyepiece, with no state or parameters.
 */
package com.sollazo.feature.equipment.presentation.components

import androidx.compose.runtime.Composable

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.FovCalculation

@Composable
fun fovPreview() {
    // The first three arguments are literals, not computed here. 185.0 matches 2032 / 11 ≈ 184.7,
    // and 0.44 matches 82 / 184.7 ≈ 0.444. Changing either instrument's values below does not
    // update them.
    FovPreviewCard(
        calculation = FovCalculation(
            185.0,
            0.44,
            1.1,
            telescope = Equipment.Telescope(
                id = 1,
                name = "Celestron C8",
                brand = "Celestron",
                aperture = 203.0,
                focalLength = 2032.0,
                type = "SCT",
                mount = null,
                isComputerized = false,
                notes = null,
                0
            ),
            eyepiece = Equipment.Eyepiece(
                id = 1,
                name = "Nagler 11mm",
                brand = "Tele Vue",
                focalLength = 11.0,
                apparentFov = 82.0,
                type = "Nagler",
                barrelType = 1.25,
                eyeRelief = 12.0,
                notes = null,
                0
            )
        )
    )
}

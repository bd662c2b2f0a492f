/*
 * Provides three preview lambdas that render SolarSystem3DObjectPopupLegacyStyle with sample data:
 * a detailed Jupiter, a compact Jupiter and Mars. Each call passes a SelectedSolarSystemObject,
 * null as the second argument, a list of ready-formatted text lines, three booleans and seven
 * no-op lambdas, so no callback does anything in a preview. The previews differ in their boolean
 * patterns (false/true/false, true/true/false, false/false/true) and in whether times and a
 * description are supplied.
 */
package com.sollazo.feature.solarsystem3d.presentation

import androidx.compose.runtime.Composable

object ComposableSingletonsSolarSystem3DObjectPopupLegacyStyleKt {

    // Preview: Jupiter with description and rise, transit and set times
    val jupiterDetailedPreview: @Composable () -> Unit = {
        SolarSystem3DObjectPopupLegacyStyle(
            SelectedSolarSystemObject(
                "ID10SolarSystem5", 5, "Jupiter", 5.2f, -0.4f, 3.14f, 0.79f, -2.5f,
                "18:34", "03:50", "23:12",
                objectTypeLabel = "Planet",
                shortDescription = "Jupiter is the largest planet in the Solar System."
            ),
            null,
            listOf(
                "Alt: 45.2\u00b0  Az: 180\u00b0 (S)",
                "Mag: -2.5",
                "RA: 19h 24m  Dec: -23\u00b0 15'",
                "Rise: 18:34",
                "Transit: 23:12",
                "Set: 03:50"
            ),
            false,
            true,
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    // Preview: Jupiter with position and magnitude only
    val jupiterCompactPreview: @Composable () -> Unit = {
        SolarSystem3DObjectPopupLegacyStyle(
            SelectedSolarSystemObject(
                "ID10SolarSystem5", 5, "Jupiter", 5.2f, -0.4f, 3.14f, 0.79f, -2.5f,
                objectTypeLabel = "Planet"
            ),
            null,
            listOf(
                "Alt: 45.2\u00b0  Az: 180\u00b0 (S)",
                "Mag: -2.5",
                "RA: 19h 24m  Dec: -23\u00b0 15'"
            ),
            true,
            true,
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    // Preview: Mars with rise, transit and set times
    val marsPreview: @Composable () -> Unit = {
        SolarSystem3DObjectPopupLegacyStyle(
            SelectedSolarSystemObject(
                "ID10SolarSystem1", 1, "Mars", 3.7f, 0.2f, 2.35f, 0.52f, -1.2f,
                "20:15", "06:42", "01:28",
                objectTypeLabel = "Planet"
            ),
            null,
            listOf(
                "Alt: 29.8\u00b0  Az: 135\u00b0 (SE)",
                "Mag: -1.2",
                "RA: 14h 08m  Dec: +11\u00b0 26'",
                "Rise: 20:15",
                "Transit: 01:28",
                "Set: 06:42"
            ),
            false,
            false,
            true,
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}

/*
 * Holds fixed composable lambdas for the object popup: a close icon and two previews of
 * SolarSystem3DObjectPopup. Both previews pass a sample SelectedSolarSystemObject and a no-op
 * second argument. Jupiter supplies three time strings and the Sun passes null for each, so the
 * popup can be viewed with and without times.
 */
package com.sollazo.feature.solarsystem3d.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

object ComposableSingletonsSolarSystem3DObjectPopupKt {

    /**
     * Stored once as a value, so every caller reuses the same lambda. The description is resolved
     * through stringResource when it composes, so it follows the current locale.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            contentDescription = stringResource(R.string.Close),
            tint = Color.LightGray
        )
    }

    // Preview: Jupiter with rise, set and transit times
    val jupiterPopupPreview: @Composable () -> Unit = {
        SolarSystem3DObjectPopup(
            SelectedSolarSystemObject(
                "ID10SolarSystem5", 5, "Jupiter", 5.2f, -0.4f, 3.14f, 0.79f, -2.5f,
                "18:34", "03:50", "23:12"
            ),
            {}
        )
    }

    // Preview: Sun without rise, set and transit times
    val sunPopupPreview: @Composable () -> Unit = {
        SolarSystem3DObjectPopup(
            SelectedSolarSystemObject(
                "ID10SolarSystem0", 0, "Sun", 2.1f, 0.3f, 1.57f, 1.05f, -26.7f,
                null, null, null
            ),
            {}
        )
    }
}

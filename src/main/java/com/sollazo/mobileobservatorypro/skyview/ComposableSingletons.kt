/*
 * Holds two composable lambdas as single shared instances: a small translucent close icon, and a
 * preview that builds three placeholder objects, one per type, converts them with
 * toSelectionOptions and shows them in CelestialObjectSelectionPopup with callbacks that do
 * nothing.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.content.Context

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

internal object ComposableSingletons {
    @JvmField
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.Close),
            modifier = Modifier.size(18.dp),
            tint = Color.f.copy(alpha = 0.72f)
        )
    }

    /**
     * Must run inside a composition, because LocalContext.current supplies the Context that
     * toSelectionOptions needs; empty select and dismiss callbacks leave the popup display-only.
     */
    @JvmField
    val popupPreviewLambda: @Composable () -> Unit = {
        val context: Context = LocalContext.current
        val options = toSelectionOptions(
            context,
            listOf(
                PreviewCelestialObject("Sirius", CelestialObjectFactory.Type.Star),
                PreviewCelestialObject("Jupiter", CelestialObjectFactory.Type.SolarSystem),
                PreviewCelestialObject("M31", CelestialObjectFactory.Type.DeepSky)
            )
        )
        CelestialObjectSelectionPopup(
            state = CelestialObjectSelectionSheetState(
                options = options,
                onSelect = { }),
            onDismiss = { }
        )
    }
}

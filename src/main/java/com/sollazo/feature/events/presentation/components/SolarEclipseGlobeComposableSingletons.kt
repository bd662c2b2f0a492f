/*
 * Holds Compose content lambdas kept as top-level values. One draws ZoomableSolarEclipseGlobe from
 * a fixed SolarEclipsePathMapData sample, and the other draws a small close icon whose label comes
 * from a string resource. Each lambda is created once when the file's values are initialized and
 * can be passed wherever a @Composable () -> Unit slot is accepted.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import com.sollazo.mobileobservatory.R

import kotlin.collections.listOf

/**
 * Passes a fixed sample whose last four fields are named and the rest positional, so the unnamed
 * values must follow the SolarEclipsePathMapData constructor order. The second argument, 0.761679,
 * equals the fractional part of the 17.761679 inside the sample. Padding is applied after the size
 * modifiers, so the content gets 720 - 2 × 16 = 688 dp of height inside the full-width box.
 */
val `solarEclipseGlobePreviewLambda`: @Composable () -> Unit = {
    ZoomableSolarEclipseGlobe(
        SolarEclipsePathMapData(
            "TOTAL",
            69.2,
            17.0,
            listOf(
                0.2046502,
                0.5117116,
                -0.0000392,
                -0.0000085
            ),
            listOf(
                0.2948139,
                -0.1418254,
                -0.0000921,
                0.0000026
            ),
            listOf(14.7727318, 0.0136222, 0.0),
            listOf(72.000428, 15.002441, 0.0),
            listOf(0.5368796, 0.0001231, -0.0000117),
            listOf(-0.0094807, 0.0001224, -0.0000116),
            0.0046683,
            0.004645,
            -2.8,
            2.8,
            2461265.240127315,
            17.761679,
            65.217F,
            -25.229F,
            48.012F,
            7.859F,
            maxImpact = "89.9%",
            maxTime = "20:17",
            partialMinTime = "19:23 - 20:17",
            eclipse = "Partial"
        ),
        0.761679,
        true,
        Modifier
            .fillMaxWidth()
            .height(720.dp)
            .padding(16.dp),
        true
    )
}

/**
 * Draws the close glyph at 17 dp in black at 78% opacity, and reads its content description from a
 * string resource so screen readers can announce it.
 */
private val `clearSelectedPointIconLambda`: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.solar_eclipse_globe_clear_selected_point),
            modifier =
            Modifier.size(17.dp), tint =
            Color.Black.copy(alpha = 0.78f)
        )
    }

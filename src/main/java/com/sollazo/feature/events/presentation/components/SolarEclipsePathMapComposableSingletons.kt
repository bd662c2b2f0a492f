/*
 * Holds one Compose lambda that renders SolarEclipsePathMap expanded, with renderSpaces on, from a
 * fixed SolarEclipsePathMapData sample on a dark rectangular background.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData

import kotlin.collections.listOf

/**
 * Background is applied before padding, so the dark fill covers the whole full-width area
 * including the 16 dp border, while the map itself is inset by 16 dp on every side. The unnamed
 * sample values must follow the SolarEclipsePathMapData constructor order.
 */
private val solarEclipsePathMapPreviewLambda: @Composable () -> Unit = {
    SolarEclipsePathMap(
        SolarEclipsePathMapData(
            "TOTAL",
            63.7,
            11.0,
            listOf(
                0.070042,
                0.5443035,
                -0.0000406,
                -0.00000806
            ),
            listOf(
                0.502841,
                -0.1184929,
                -0.0001158,
                0.00000169
            ),
            listOf(15.32734, -0.012035, -0.000003),
            listOf(343.68741, 15.00298, 0.0),
            listOf(0.542469, 0.0001168, -0.0000117),
            listOf(-0.00365, 0.0001163, -0.0000116),
            0.0046129,
            0.00459,
            -3.0,
            3.0,
            2451401.960504,
            11.0691666667,
            45.07591F,
            24.29834F,
            48.2082F,
            16.3738F,
            maxImpact = "86.4%",
            maxTime = "13:07",
            partialMinTime = "11:24 - 14:36",
            eclipse = "Partial"
        ),
        Modifier
            .fillMaxWidth()
            .background(Color(0xFF0E1522), RectangleShape)
            .padding(16.dp),
        expanded = true,
        renderSpaces = true
    )
}

/*
 * Holds fixed composable lambdas for the lunar landing sites card: an info icon and a sample card
 * built with preset angles. Each property is assigned once, when the object is first accessed, so
 * every caller gets the same lambda instance.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R

object ComposableSingletonsLunarLandingSitesCardKt {
    /**
     * Draws a 20 dp info icon tinted with the surrounding content color at 60% alpha, so it
     * follows the current theme rather than a fixed color.
     */
    val infoIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.lunar_landings_info_title),
            modifier = Modifier.size(20.dp),
            tint = LocalContentColor.current.copy(alpha = 0.6f),
        )
    }

    // Card with sample values; the remaining parameters keep their defaults
    val cardContent: @Composable () -> Unit = {
        LunarLandingSitesCard(
            colongitude = 95f,
            positionAngle = 120f,
            librationLatitude = -5f,
        )
    }
}

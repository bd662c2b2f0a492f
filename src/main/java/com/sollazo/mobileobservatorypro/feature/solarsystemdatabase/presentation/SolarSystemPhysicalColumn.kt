package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model.SolarSystemPhysicalPropertyRow

/**
 * One column of the physical-properties table: its header, its width, and the value lambda that
 * gives a row's cell text.
 */
internal data class SolarSystemPhysicalColumn(
    val header: String,
    val width: Dp,
    val value: @Composable (SolarSystemPhysicalPropertyRow) -> String
)

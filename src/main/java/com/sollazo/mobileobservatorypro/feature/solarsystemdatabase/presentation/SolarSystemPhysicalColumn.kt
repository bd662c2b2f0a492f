package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.ui.unit.Dp

/**
 * The value lambda formats one cell from the two row entities and the Int-to-String function it is
 * given.
 */
private data class SolarSystemPhysicalColumn(
    val header: String,
    val width: Dp,
    val value: (SolarSystemPhysicalDataEntity, SolarSystemMetaEntity, (Int) -> String) -> String
)

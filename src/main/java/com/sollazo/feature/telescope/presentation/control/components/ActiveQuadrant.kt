package com.sollazo.feature.telescope.presentation.control.components

import com.sollazo.core.telescope.model.Direction
import com.sollazo.core.telescope.model.SlewRate

/**
 * Direction and slew rate of the currently pressed control quadrant.
 */
internal data class ActiveQuadrant(
    val direction: Direction,
    val rate: SlewRate,
)

package com.sollazo.designsystem.component

/**
 * Holds the labels of the four cardinal directions.
 */
internal data class CardinalDirections(
    val north: String,
    val east: String,
    val south: String,
    val west: String
)

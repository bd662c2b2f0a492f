/*
 * Holds three Double components; as a data class it compares by value.
 */
package com.sollazo.feature.events.presentation.components

private data class Vector3(
    val x: Double,
    val y: Double,
    val z: Double
)

/*
 * Groups three float arrays; the generated data class equality compares them by reference, not by
 * content.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarGlobePreciseShadowState(
    val sunDirectionBody: FloatArray,
    val sunCenterBody: FloatArray,
    val moonCenterBody: FloatArray
)

/*
 * Holds the inputs for building an event's display text, including an optional second object and
 * distance.
 */
package com.sollazo.designsystem.component

data class EventDescriptionData(
    val description: String,
    val celestialObject1: String,
    val celestialObject2: String?,
    val hasSecondIcon: Boolean,
    val angularDistance: String?,
    val isOccultation: Boolean,
    val isVeryClose: Boolean
)

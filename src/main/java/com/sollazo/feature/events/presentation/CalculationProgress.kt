/*
 * Reports a calculation step: an object, an optional second object, progress and a message.
 */
package com.sollazo.feature.events.presentation

data class CalculationProgress(
    val currentObject: String,
    val currentObject2: String? = null,
    val progress: Float,
    val message: String
)

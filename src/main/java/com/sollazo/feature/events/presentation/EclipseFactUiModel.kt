/*
 * Holds one eclipse fact as display strings: label, value and description.
 */
package com.sollazo.feature.events.presentation

data class EclipseFactUiModel(val label: String, val value: String, val description: String)

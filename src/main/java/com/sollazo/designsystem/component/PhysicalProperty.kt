/*
 * Holds a labelled value with an optional secondary value and description, both null by default.
 */
package com.sollazo.designsystem.component

data class PhysicalProperty(
    val label: String,
    val value: String,
    val secondaryValue: String? = null,
    val description: String? = null
)

/*
 * Holds one labelled value row, with an optional description, for PhysicalEphemerisCard's table.
 */
package com.sollazo.designsystem.component

data class PhysicalEphemerisField(
    val label: String,
    val value: String,
    val description: String? = null
)

/*
 * Groups a double star's description with two separate lists of component entries.
 */
package com.sollazo.designsystem.component

data class DoubleStarData(
    val description: String? = null,
    val physicalComponents: List<DoubleStarComponentData> = emptyList(),
    val otherComponents: List<DoubleStarComponentData> = emptyList()
)

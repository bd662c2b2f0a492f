/*
 * Pick target id; rowIndex is capped at 0xFFFFFE so rowIndex + 1 still fits the 24 bits a pick
 * pixel carries.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class SkyViewPickId(
    val category: SkyViewPickCategory,
    val rowIndex: Int,
) {
    init {
        require(category != SkyViewPickCategory.None) { "None is not a selectable pick category" }
        require(rowIndex in 0..0x00FF_FFFE) { "rowIndex must be between 0 and 16777214" }
    }
}

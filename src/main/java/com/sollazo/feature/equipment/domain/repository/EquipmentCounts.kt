/*
 * Counts equipment per category and sums them; cameras, filters, mounts and lenses default to
 * zero.
 */
package com.sollazo.feature.equipment.domain.repository

data class EquipmentCounts(
    val telescopes: Int,
    val eyepieces: Int,
    val binoculars: Int,
    val cameras: Int = 0,
    val filters: Int = 0,
    val mounts: Int = 0,
    val lenses: Int = 0
) {
    /**
     * For example, 2 telescopes, 3 eyepieces and 1 binoculars with the other counts left at
     * default gives 6.
     */
    fun total(): Int = telescopes + eyepieces + binoculars + cameras + filters + mounts + lenses
}

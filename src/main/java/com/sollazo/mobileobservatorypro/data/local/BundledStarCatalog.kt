/*
 * Unpacks one star record from a flat float array, finding where it starts through a map from
 * catalog id to offset.
 */
package com.sollazo.mobileobservatorypro.data.local

internal class BundledStarCatalog(
    private val data: FloatArray,
    private val rowIndexById: Map<Int, Int>,
) {
    fun findRowById(id: Int): BundledStarCatalogRow? {
        val rowIndex = rowIndexById[id] ?: return null
        // Returns null when the full record would run past the end of the array.
        if (rowIndex + STAR_RECORD_SIZE > data.size) return null
        return BundledStarCatalogRow(
            catalogId = id,
            raJ2000 = data[rowIndex + 1],
            decJ2000 = data[rowIndex + 2],
            properMotionRaPerYear = data[rowIndex + 3],
            properMotionDecPerYear = data[rowIndex + 4],
            magnitude = data[rowIndex + 6],
            specTypeCode = data[rowIndex + 5].decodeSpectralCode(),
        )
    }
}

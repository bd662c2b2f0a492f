/*
 * Packs the positions of hidden objects within objectIds into a fixed-size float array and pads
 * unused slots with -1, which count relies on to find how many entries are real.
 */
package com.sollazo.mobileobservatorypro.opengl2

object SolarSystemSmallBodyHiddenRows {
    const val MAX_HIDDEN_ROWS = 8

    fun resolve(
        objectIds: List<String>,
        hiddenObjectIds: Set<String>,
        maxRows: Int = MAX_HIDDEN_ROWS
    ): FloatArray {
        if (maxRows <= 0) return FloatArray(0)
        val rows = FloatArray(maxRows) { -1f }
        if (hiddenObjectIds.isEmpty() || objectIds.isEmpty()) return rows

        var outputIndex = 0
        // Order follows the set's iteration, and ids not found in objectIds are skipped.
        for (objectId in hiddenObjectIds) {
            val index = objectIds.indexOf(objectId)
            if (index >= 0) {
                rows[outputIndex++] = index.toFloat()
                if (outputIndex >= maxRows) break
            }
        }
        return rows
    }

    fun count(rows: FloatArray): Int = rows.count { it >= 0f }
}

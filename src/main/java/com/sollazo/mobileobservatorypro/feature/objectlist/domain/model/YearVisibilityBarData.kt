/*
 * Holds the precomputed arrays and magnitude and diameter bounds that describe one object's year
 * visibility bar. The class overrides equals and hashCode because a data class would otherwise
 * compare its array properties by reference, so two instances built from identical values would
 * not be equal. Both overrides walk the same fields in the same order.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

data class YearVisibilityBarData(
    val colors: IntArray,
    val positions: FloatArray,
    val altSeparator: FloatArray,
    val altMonth: FloatArray,
    val daySeparator: IntArray,
    val dayMonth: IntArray,
    val magnitudes: FloatArray,
    val dataPositions: FloatArray,
    val diameters: FloatArray,
    val maxMag: Float,
    val minMag: Float,
    val maxDiam: Float,
    val minDiam: Float,
) {
    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or any other class fails here, before the cast on the next line can throw.
        if (javaClass != other?.javaClass) return false
        other as YearVisibilityBarData
        return colors.contentEquals(other.colors) &&
            positions.contentEquals(other.positions) &&
            altSeparator.contentEquals(other.altSeparator) &&
            altMonth.contentEquals(other.altMonth) &&
            daySeparator.contentEquals(other.daySeparator) &&
            dayMonth.contentEquals(other.dayMonth) &&
            magnitudes.contentEquals(other.magnitudes) &&
            dataPositions.contentEquals(other.dataPositions) &&
            diameters.contentEquals(other.diameters) &&
            maxMag == other.maxMag &&
            minMag == other.minMag &&
            maxDiam == other.maxDiam &&
            minDiam == other.minDiam
    }

    /**
     * Combines the content hash of each array and each Float in the same field order as equals,
     * multiplying by 31 between fields, so instances that equals treats as equal by content
     * normally hash alike.
     */
    override fun hashCode(): Int {
        var result = colors.contentHashCode()
        result = 31 * result + positions.contentHashCode()
        result = 31 * result + altSeparator.contentHashCode()
        result = 31 * result + altMonth.contentHashCode()
        result = 31 * result + daySeparator.contentHashCode()
        result = 31 * result + dayMonth.contentHashCode()
        result = 31 * result + magnitudes.contentHashCode()
        result = 31 * result + dataPositions.contentHashCode()
        result = 31 * result + diameters.contentHashCode()
        result = 31 * result + maxMag.hashCode()
        result = 31 * result + minMag.hashCode()
        result = 31 * result + maxDiam.hashCode()
        result = 31 * result + minDiam.hashCode()
        return result
    }
}

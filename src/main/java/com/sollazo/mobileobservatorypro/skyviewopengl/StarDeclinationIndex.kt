package com.sollazo.mobileobservatorypro.skyviewopengl

import timber.log.Timber

/**
 * Index over the star data that groups stars into declination bands, so that a
 * declination range can be looked up without scanning every star.
 *
 * 180 one-degree declination bands span [−90°, +90°]. Each star's declination is advanced
 * by its yearly rate times [years] before it is assigned to a band. Within a band, stars
 * keep their original order.
 *
 * After construction, [declinationRange] returns the subrange [start, end) of [starOrder]
 * indices whose bands cover [minDec, maxDec].
 */
class StarDeclinationIndex(starData: FloatArray, private val stride: Int, years: Float) {

    companion object {
        const val BAND_COUNT = 180 // 1-degree steps
    }

    /** Prefix-sum offsets: band i occupies starOrder[bandStart[i] until bandStart[i+1]]. */
    val bandStart = IntArray(BAND_COUNT + 1)

    /** Star indices grouped by declination band, bands in ascending order. */
    val starOrder:  IntArray
    /**
     * Epoch declinations parallel to starOrder: sortedDec[k] belongs to star starOrder[k]. Values
     * are grouped by band but not sorted within a band.
     */
    val sortedDec:  FloatArray

    init {
        // Integer division, so a trailing partial record is ignored.
        val n = starData.size / stride

        // 1. Compute epoch declination for every star
        val decs = FloatArray(n) { i ->
            val base = i * stride
            // Declination at offset 2 and its yearly rate at offset 4, so stride must be at least
            // 5.
            starData[base + 2] + years * starData[base + 4]
        }

        // 2. Count stars per band
        val counts = IntArray(BAND_COUNT)
        // Radians to degrees, shifted by 90 and truncated: 0.5 rad ≈ 28.65°, giving 118.65 and
        // band 118. Exactly +90° gives 180, clamped to 179.
        val band   = IntArray(n) { i ->
            val b = (((decs[i] * (180f / Math.PI).toFloat()) + 90f).toInt())
                .coerceIn(0, BAND_COUNT - 1)
            counts[b]++
            b
        }

        // 3. Prefix sums → band offsets
        bandStart[0] = 0
        for (b in 0 until BAND_COUNT) bandStart[b + 1] = bandStart[b] + counts[b]

        // 4. Scatter star indices into per-band slots
        val order  = IntArray(n)
        val sorted = FloatArray(n)
        // Copied so bandStart keeps the band offsets while each cursor advances.
        val cursor = bandStart.copyOf()
        for (i in 0 until n) {
            val b    = band[i]
            val slot = cursor[b]
            order[slot]  = i
            sorted[slot] = decs[i]
            cursor[b]++
        }

        starOrder = order
        sortedDec = sorted

        Timber.tag("StarDecIndex").d("Built index: %d stars in %d bands", n, BAND_COUNT)
    }

    /**
     * Return the subrange [startIdx, endIdx) over [starOrder] / [sortedDec] covering all
     * bands from [minDec] to [maxDec] (radians, inclusive). Whole bands are returned, so the
     * range may include stars slightly outside the requested declinations.
     */
    fun declinationRange(minDec: Float, maxDec: Float): IntRange {
        // Same mapping as in init. Since bandStart has BAND_COUNT + 1 entries, hi + 1 is always in
        // bounds. If minDec > maxDec the range is empty.
        val lo = (((minDec * (180f / Math.PI).toFloat()) + 90f).toInt())
            .coerceIn(0, BAND_COUNT - 1)
        val hi = (((maxDec * (180f / Math.PI).toFloat()) + 90f).toInt())
            .coerceIn(0, BAND_COUNT - 1)
        return bandStart[lo] until bandStart[hi + 1]
    }
}

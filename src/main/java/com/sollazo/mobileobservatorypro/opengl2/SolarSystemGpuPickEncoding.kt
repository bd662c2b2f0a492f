/*
 * Maps pick ids to and from the four color bytes of one pixel, with red holding the high byte, and
 * turns decoded ids back into table rows.
 */
package com.sollazo.mobileobservatorypro.opengl2

/**
 * Packs 24-bit GPU pick ids into RGBA color bytes and unpacks them.
 */
object SolarSystemGpuPickEncoding {
    const val SMALL_BODY_BASE_ID = 1_000_000
    const val SATELLITE_BASE_ID = 0

    fun encodeToBytes(encodedId: Int): IntArray? {
        require(encodedId in 0 until (1 shl 24)) { "GPU pick id is outside 24-bit color range." }
        return intArrayOf(
            (encodedId shr 16) and 0xFF,
            (encodedId shr 8) and 0xFF,
            encodedId and 0xFF,
            0xFF,
        )
    }

    fun decodeFromBytes(red: Int, green: Int, blue: Int, alpha: Int): Int? {
        // A zero alpha marks cleared background, and an id of 0 also decodes to null, so ids used
        // for hits start at 1.
        if (alpha and 0xFF == 0) return null
        val encodedId = ((red and 0xFF) shl 16) or ((green and 0xFF) shl 8) or (blue and 0xFF)
        return encodedId.takeIf { it > 0 }
    }

    fun rowIndexForSmallBody(
        encodedId: Int,
        rowCount: Int,
    ): Int? {
        // Id 1_000_001 gives row 0; ids past the row count give null.
        val index = encodedId - SMALL_BODY_BASE_ID - 1
        return index.takeIf { it in 0 until rowCount }
    }

    fun rowIndexForSatellite(
        encodedId: Int,
        rowCount: Int,
    ): Int? {
        val index = encodedId - SATELLITE_BASE_ID - 1
        return index.takeIf { it in 0 until rowCount }
    }
}

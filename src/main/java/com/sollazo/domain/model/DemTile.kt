package com.sollazo.domain.model

/**
 * Immutable descriptor of a downloaded DEM tile.
 */
data class DemTile(
    val name: String,          // e.g., "N52E020"
    val latMin: Int,           // 52 (integer lattitude the tile covers from)
    val lonMin: Int,           // 20 (integer longitude the tile covers from)
    val resolution: Int = 3601,
    val filePath: String,      // path to the .hgt file
    val downloadedAt: Long,
    val sizeBytes: Long = 0
) {

    /**
     * Half-open bounds: a point on an integer line belongs only to the tile north or east of it.
     */
    fun contains(lat: Double, lon: Double): Boolean =
        lat >= latMin && lat < latMin + 1 && lon >= lonMin && lon < lonMin + 1

    companion object {
        /**
         * Names of the 1° .hgt tiles touched by a square of ±0.45045045° around ([lat],[lon]).
         */
        fun fileNamesAround(lat: Double, lon: Double): Set<String> {
            // floor, not truncation, handles negatives: lat -0.2 spans floor(-0.65) = -1 to
            // floor(0.25) = 0, giving S01 and N00.
            val u1 = (Math.floor(lat - 0.45045045045045046).toInt()) // lat S corner
            val u2 = (Math.floor(lat + 0.45045045045045046).toInt()) // lat N corner
            val v1 = (Math.floor(lon - 0.45045045045045046).toInt()) // lon W corner
            val v2 = (Math.floor(lon + 0.45045045045045046).toInt()) // lon E corner

            // Near no edge, all corners share one tile; lat 52.5, lon 20.5 yields just
            // N52E020.hgt.
            val out = mutableSetOf<String>()
            for (u in u1..u2)
                for (v in v1..v2) {
                    val ns = if (u >= 0) "N" else "S"
                    val la = String.format("%02d", Math.abs(u))
                    val ew = if (v >= 0) "E" else "W"
                    val lo = String.format("%03d", Math.abs(v))
                    out += (ns + la + ew + lo + ".hgt")
                }
            return out
        }

        /**
         * Parse tile name "N52E020.hgt"→ Pair(52, 20)
         */
        fun parseFileName(filename: String): Pair<Int, Int>? {
            // Case-insensitive; "s01w075.hgt" parses to (-1, -75).
            val match = Regex("""^([NS])(\d{2})([EW])(\d{3})\.hgt$""", RegexOption.IGNORE_CASE)
                .find(filename) ?: return null
            val latSign = if (match.groupValues[1].uppercase() == "N") 1 else -1
            val latVal = match.groupValues[2].toIntOrNull() ?: return null
            val lonSign = if (match.groupValues[3].uppercase() == "E") 1 else -1
            val lonVal = match.groupValues[4].toIntOrNull() ?: return null
            return Pair(latSign * latVal, lonSign * lonVal)
        }
    }
}

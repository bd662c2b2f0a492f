/*
 * Reads the constellation boundary vertex coordinates from a raw resource into a float array while
 * the object is constructed, and logs how much was loaded. Kotlin runs the init block and property
 * initializers in the order they are declared, so the offset table below is built before the
 * resource is read. Any IOException is logged, and the array is then null, so callers must handle
 * a missing array. The offset table lists each constellation abbreviation with a start vertex and
 * a vertex count, and the runs are packed one after another.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.tools.BinaryFloatLoader
import timber.log.Timber
import java.io.IOException

/**
 * Helper class for loading and managing constellation boundary data.
 */
class ConstellationBoundaryHelper(context: Context) {

    /**
     * Each start equals the previous start plus the previous count. For example, ANT begins at 0 +
     * 414 = 414 and SER spans vertices 21498 to 21933, two floats per vertex.
     */
    init {
        // Starting offsets and number of vertices for each constellation's boundary line.
        val boundaryOffsets = hashMapOf(
            "AND" to intArrayOf(0, 414),
            "ANT" to intArrayOf(414, 166),
            "APS" to intArrayOf(580, 326),
            "AQL" to intArrayOf(906, 272),
            "AQR" to intArrayOf(1178, 346),
            "ARA" to intArrayOf(1524, 196),
            "ARI" to intArrayOf(1720, 196),
            "AUR" to intArrayOf(1916, 296),
            "BOO" to intArrayOf(2212, 336),
            "CAE" to intArrayOf(2548, 138),
            "CAM" to intArrayOf(2686, 870),
            "CEP" to intArrayOf(3556, 930),
            "CNC" to intArrayOf(4486, 200),
            "CVN" to intArrayOf(4686, 228),
            "CMA" to intArrayOf(4914, 164),
            "CMI" to intArrayOf(5078, 128),
            "CAP" to intArrayOf(5206, 216),
            "CAR" to intArrayOf(5422, 422),
            "CAS" to intArrayOf(5844, 422),
            "CEN" to intArrayOf(6266, 440),
            "CET" to intArrayOf(6706, 360),
            "CHA" to intArrayOf(7066, 394),
            "CIR" to intArrayOf(7460, 178),
            "COL" to intArrayOf(7638, 158),
            "COM" to intArrayOf(7796, 180),
            "CRA" to intArrayOf(7976, 116),
            "CRB" to intArrayOf(8092, 126),
            "CRV" to intArrayOf(8218, 116),
            "CRT" to intArrayOf(8334, 142),
            "CRU" to intArrayOf(8476, 94),
            "CYG" to intArrayOf(8570, 346),
            "DEL" to intArrayOf(8916, 138),
            "DOR" to intArrayOf(9054, 262),
            "DRA" to intArrayOf(9316, 982),
            "EQU" to intArrayOf(10298, 76),
            "ERI" to intArrayOf(10374, 552),
            "FOR" to intArrayOf(10926, 194),
            "GEM" to intArrayOf(11120, 244),
            "GRU" to intArrayOf(11364, 200),
            "HER" to intArrayOf(11564, 434),
            "HOR" to intArrayOf(11998, 244),
            "HYA" to intArrayOf(12242, 610),
            "HYI" to intArrayOf(12852, 384),
            "IND" to intArrayOf(13236, 300),
            "LAC" to intArrayOf(13536, 158),
            "LEO" to intArrayOf(13694, 344),
            "LMI" to intArrayOf(14038, 188),
            "LEP" to intArrayOf(14226, 150),
            "LIB" to intArrayOf(14376, 226),
            "LUP" to intArrayOf(14602, 220),
            "LYN" to intArrayOf(14822, 334),
            "LYR" to intArrayOf(15156, 170),
            "MEN" to intArrayOf(15326, 316),
            "MIC" to intArrayOf(15642, 130),
            "MON" to intArrayOf(15772, 236),
            "MUS" to intArrayOf(16008, 190),
            "NOR" to intArrayOf(16198, 162),
            "OCT" to intArrayOf(16360, 764),
            "OPH" to intArrayOf(17124, 430),
            "ORI" to intArrayOf(17554, 272),
            "PAV" to intArrayOf(17826, 304),
            "PEG" to intArrayOf(18130, 364),
            "PER" to intArrayOf(18494, 344),
            "PHE" to intArrayOf(18838, 262),
            "PIC" to intArrayOf(19100, 234),
            "PSC" to intArrayOf(19334, 386),
            "PSA" to intArrayOf(19720, 146),
            "PUP" to intArrayOf(19866, 306),
            "PYX" to intArrayOf(20172, 142),
            "RET" to intArrayOf(20314, 146),
            "SGE" to intArrayOf(20460, 122),
            "SGR" to intArrayOf(20582, 302),
            "SCO" to intArrayOf(20884, 302),
            "SCL" to intArrayOf(21186, 224),
            "SCT" to intArrayOf(21410, 88),
            "SER" to intArrayOf(21498, 436),
            "SEX" to intArrayOf(21934, 142),
            "TAU" to intArrayOf(22076, 324),
            "TEL" to intArrayOf(22400, 188),
            "TRI" to intArrayOf(22588, 134),
            "TRA" to intArrayOf(22722, 188),
            "TUC" to intArrayOf(22910, 286),
            "UMA" to intArrayOf(23196, 598),
            "UMI" to intArrayOf(23794, 906),
            "VEL" to intArrayOf(24700, 268),
            "VIR" to intArrayOf(24968, 368),
            "VOL" to intArrayOf(25336, 194),
            "VUL" to intArrayOf(25530, 212),
        )
    }

    /**
     * Boundary vertex coordinates (two floats per vertex), or null if loading failed.
     */
    val boundaryVertices: FloatArray? = try {
        // use closes the resource stream whether the read succeeds or throws. The size handed to
        // the loader comes from available(), taken before any bytes are consumed.
        val data = context.resources.openRawResource(R.raw.constellationboundaries).use { stream ->
            BinaryFloatLoader.readFloatArray(stream, stream.available())
        }
        // Integer division gives whole vertices: 1000 floats give 500 vertices, and a trailing odd
        // float is not counted. A null result counts as zero.
        val vertexCount = (data?.size ?: 0) / 2
        // A Timber tag applies only to the next log call on this thread, so it is set right before
        // each call.
        Timber.tag("ConstellationBoundary")
        // The size in KB is floats × 4 bytes ÷ 1024. For example, 1000 floats are 4000 bytes,
        // which logs as 3.9 KB.
        Timber.d("Loaded %d boundary vertices (%.1f KB)", vertexCount, (data?.size ?: 0) * 4 / 1024.0)
        // If the loader returns null, the property is null with no error logged, the same outcome
        // as a failed read.
        data
    } catch (e: IOException) {
        // Only IOException is caught here, so any other exception from loading propagates out of
        // the constructor.
        Timber.tag("ConstellationBoundary")
        Timber.e(e, "Failed to load constellation boundary data")
        null
    }
}

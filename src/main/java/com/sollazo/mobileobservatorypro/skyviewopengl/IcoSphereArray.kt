/*
 * Unpacks a flat float array of four-float records into two coordinate arrays and two id arrays,
 * with one entry per record.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class IcoSphereArray(floatArray: FloatArray) {
    val count: Int = floatArray.size / 4
    val firstCoords = FloatArray(count)
    val secondCoords = FloatArray(count)
    val firstIds = IntArray(count)
    val secondIds = IntArray(count)

    init {
        var index: Int

        for (i in 0 until count) {
            index = i * 4
            firstCoords[i] = floatArray[index]
            secondCoords[i] = floatArray[index + 1]
            // Ids arrive as floats and are truncated to Int; trailing floats that do not fill a
            // whole record are ignored.
            firstIds[i] = floatArray[index + 2].toInt()
            secondIds[i] = floatArray[index + 3].toInt()
        }
    }
}

/*
 * Builds the float layout of a uniform block. Each addUniform call registers a supplier, samples
 * it once to append its floats and any zero padding to data, and records the start offset and slot
 * count that UniformBlockHelper.upload later reuses.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Helper class to store uniform values and their GLSL structure.
 */
class UniformBlockValues {
    val suppliers = mutableMapOf<String, () -> Any?>()
    val layout = mutableMapOf<String, Pair<Int, Int>>() // name -> Pair(offset, count)
    var offset: Int = 0
    val data = mutableListOf<Float>()

    fun addUniform(name: String, value: () -> Any?) {
        suppliers[name] = value

        val v = value()
        var count = 0
        if (v is Double) {
            data.add(v.toFloat())
            count = 1
        } else if (v is Float) {
            data.add(v)
            count = 1
        } else if (v is FloatArray) {
            val align = if (v.size == 2) 2 else if (v.size == 3 || v.size == 4 || v.size == 16) 4 else 1
            // Two-element arrays align to 2 floats, and 3-, 4- and 16-element arrays align to 4.
            // For example, at offset 1 a 3-element array adds three zeros, starts at 4 with count
            // 4, and leaves offset at 8.
            while (offset % align != 0) {
                data.add(0f)
                offset++
            }
            when (v.size) {
                2 -> {
                    data.addAll(v.asList())
                    count = 2
                }
                3 -> {
                    data.addAll(v.asList())
                    data.add(0f)
                    count = 4
                }
                4 -> {
                    data.addAll(v.asList())
                    count = 4
                }
                16 -> {
                    data.addAll(v.asList())
                    count = 16
                }
                else -> count = 0
            }
        }
        layout[name] = Pair(offset, count)
        offset += count
    }
}

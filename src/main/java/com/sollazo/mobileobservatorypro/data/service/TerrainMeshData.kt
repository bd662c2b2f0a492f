/*
 * Holds a mesh as one flat float array plus a vertex count. Equality, hashing and printing use the
 * array's contents rather than its identity, which plain array properties would not give.
 */
package com.sollazo.mobileobservatorypro.data.service

class TerrainMeshData(
    val interleavedVertices: FloatArray,
    val vertexCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TerrainMeshData) return false
        // Two meshes are equal only when the counts match and every float matches in the same
        // order.
        return interleavedVertices.contentEquals(other.interleavedVertices) && vertexCount == other.vertexCount
    }

    override fun hashCode(): Int {
        var result = interleavedVertices.contentHashCode()
        result = 31 * result + vertexCount
        return result
    }

    /**
     * Prints every float, so the string for a large mesh is very long.
     */
    override fun toString(): String =
        "TerrainMeshData(interleavedVertices=${interleavedVertices.contentToString()}, vertexCount=$vertexCount)"

    companion object {
        /**
         * The codec writes this value into the file header.
         */
        const val FLOATS_PER_VERTEX = 8
        /**
         * The codec writes this as the first header int.
         */
        internal const val BINARY_CACHE_MAGIC = 0x544D5331
    }
}

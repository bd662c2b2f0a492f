/*
 * Saves a terrain mesh as a gzip-compressed binary file. The file holds a header of five
 * big-endian ints followed by every vertex float in order. Output goes to a sibling ".tmp" file
 * first and is renamed over the target only after the stream is closed, so the target is not
 * replaced by a partly written file.
 */
package com.sollazo.mobileobservatorypro.data.service

import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream
import timber.log.Timber

object TerrainMeshBinaryCodec {
    private const val FORMAT_VERSION = 9

    @Throws(IOException::class)
    fun save(file: File, data: TerrainMeshData) {
        val vertices = data.interleavedVertices
        // Write to a temp file first, then move it over the target.
        val tempFile = File(file.parentFile, "${file.name}.tmp").apply {
            parentFile?.mkdirs()
        }

        // Floats pass through the buffer, then gzip, then the file; use{} closes the outer stream,
        // which flushes the buffer and writes the gzip trailer.
        DataOutputStream(BufferedOutputStream(GZIPOutputStream(FileOutputStream(tempFile)))).use { output ->
            // Header: magic, format version, floats per vertex, vertex count, float count.
            output.writeInt(TerrainMeshData.BINARY_CACHE_MAGIC)
            output.writeInt(FORMAT_VERSION)
            output.writeInt(TerrainMeshData.FLOATS_PER_VERTEX)
            output.writeInt(data.vertexCount)
            // The float count is stored next to the vertex count; with 8 floats per vertex, 100
            // vertices give 800, but nothing here checks that they agree.
            output.writeInt(vertices.size)
            for (value in vertices) {
                output.writeFloat(value)
            }
            output.flush()
        }

        // A failed delete is only logged; the rename below then decides whether the save succeeds.
        if (file.exists() && !file.delete()) {
            Timber.tag("TerrainMeshCodec").w("Unable to delete old mesh cache file: ${file.name}")
        }
        // A failed rename throws IllegalStateException from check, not IOException.
        check(tempFile.renameTo(file)) { "Failed to move temp mesh cache into place: ${file.name}" }
    }

}

package com.sollazo.mobileobservatorypro.skyviewopengl

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.util.HashMap
import unnamed.FloatBufferFiller

abstract class AbstractOpenGLSphere(
    protected val stacks: Int,
    protected val slices: Int,
    protected val radius: Float,
    isTextureOutside: Boolean,
    protected val isNormalCoordinateSystem: Boolean,
    private val loader: OpenGLLoader,
) {
    init {
        HashMap<Any, Any>()
        HashMap<Any, Any>()
    }

    /**
     * Starts at 0 and is read by uploadVertices as the byte count factor, so a subclass must set
     * it before uploading or zero bytes are sent.
     */
    protected var vertexCount : Int = 0
    /**
     * Eight floats per vertex at 4 bytes each give a vertexStride of 32 bytes.
     */
    protected val positionComponents: Int = 3    // x, y, z
    protected val normalComponents: Int = 3      // nx, ny, nz
    protected val texCoordComponents: Int = 2    // u, v

    //bytes per vertex: float count per vertex * BYTES_PER_FLOAT
    protected val vertexStride = (positionComponents + normalComponents + texCoordComponents) * BYTES_PER_FLOAT

    var alpha = 1.0f
    var offset = 0f
    var scale = 1.0f
    var repeatCount = 1

    /**
     * Packs each vertex as x,y,z,nx,ny,nz,u,v. Positions and normals need 3*vertexCount floats and
     * texCoords 2*vertexCount, or indexing throws. Example: 100 vertices give 800 floats, 3200
     * bytes.
     */
    fun interleaveVertices(
        vertexCount: Int ,
        positions: FloatArray,
        normals: FloatArray,
        texCoords: FloatArray
    ): FloatBuffer {
        val stride = positionComponents + normalComponents + texCoordComponents
        val interleavedData = FloatArray(vertexCount * stride)

        for (i in 0 until vertexCount) {
            val baseIndex = i * stride
            // Posições
            interleavedData[baseIndex]     = positions[i * 3]     // x
            interleavedData[baseIndex + 1] = positions[i * 3 + 1] // y
            interleavedData[baseIndex + 2] = positions[i * 3 + 2] // z

            // Normais
            interleavedData[baseIndex + 3] = normals[i * 3]     // nx
            interleavedData[baseIndex + 4] = normals[i * 3 + 1] // ny
            interleavedData[baseIndex + 5] = normals[i * 3 + 2] // nz

            // Coordenadas de textura
            interleavedData[baseIndex + 6] = texCoords[i * 2]     // u
            interleavedData[baseIndex + 7] = texCoords[i * 2 + 1] // v
        }

        // A direct buffer keeps the data in native memory that GL can read. Its size is the float
        // count times 4 bytes.
        return FloatBufferFiller.fill(
            ByteBuffer.allocateDirect(interleavedData.size * BYTES_PER_FLOAT),
            interleavedData,
            0,
        )
    }

    /**
     * Uploads the interleaved vertices through the loader as the shape "sphere<stacks>" (the name
     * the layers draw, e.g. "sphere200"): attributes position, normal and texture coordinate.
     */
    fun uploadVertices(vertexBuffer: FloatBuffer) {
        loader.loadToVAO("sphere$stacks", vertexBuffer, vertexCount,
            intArrayOf(positionComponents, normalComponents, texCoordComponents))
    }

    private companion object {
        const val BYTES_PER_FLOAT = 4
    }
}

/*
 * Refreshes a uniform buffer on the GPU. upload asks each supplier registered in
 * UniformBlockValues for its current value and writes it into the shared data list at the offset
 * that addUniform recorded. It then copies the list into the buffer object that the loader holds
 * under blockName.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.opengl.GLES20
import android.opengl.GLES30
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

/**
 * Helper class to manage uniform block data and upload to GPU.
 */
class UniformBlockHelper(
        val blockName: String,
        val bindingPoint: Int,
        val values: UniformBlockValues
) {
    fun upload(loader: OpenGLLoader) {
        val data = values.data
        for ((name, supplier) in values.suppliers) {
            val layoutEntry = values.layout[name]
            val v = supplier()
            if (v is Double) data[layoutEntry!!.first] = v.toFloat()
            else if (v is Float) data[layoutEntry!!.first] = v
            else if (v is FloatArray) {
                for (i in v.indices) data[layoutEntry!!.first + i] = v[i]
            }
        }
        val fb = ShaderHelper.makeFloatBuffer(data)
        val uboId = loader.uniformBufferHandles[blockName]!!
        GLES20.glBindBuffer(GLES30.GL_UNIFORM_BUFFER, uboId)
        GLES20.glBufferSubData(GLES30.GL_UNIFORM_BUFFER, 0, loader.uniformBlockSizes[blockName]!!, fb)
        // Unbinding afterwards keeps later uniform-buffer calls from acting on this buffer.
        GLES20.glBindBuffer(GLES30.GL_UNIFORM_BUFFER, 0)
    }
}

/*
 * Groups vertex, normal and texture arrays; data-class equality compares array references.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class OpenGLSphereData(
    val vertexData: FloatArray,
    val normalData: FloatArray,
    val textureData: FloatArray
)

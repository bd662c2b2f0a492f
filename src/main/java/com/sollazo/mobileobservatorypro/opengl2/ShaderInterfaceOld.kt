package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context

/**
 * Variant whose implementations supply their own shader sources through a Context;
 * createProgramHandle can be called with or without attribute names.
 */
interface ShaderInterfaceOld {
    // Returns the vertex shader source to compile for this shader implementation
    fun getVertexShader(context: Context): String

    // Returns the fragment shader source to compile for this shader implementation
    fun getFragmentShader(context: Context): String

    // Creates a program handle using the provided attributes
    fun createProgramHandle(attributes: Array<String>?, context: Context)

    // Returns the program handle for explicit vertex and fragment shader handles
    fun getProgramHandle(vertexShaderHandle: Int, fragmentShaderHandle: Int): Int

    // Returns the program handle for explicit vertex and fragment shaders plus attributes
    fun getProgramHandle(vertexShaderHandle: Int, fragmentShaderHandle: Int, attributes: Array<String>?): Int

    // Creates a program handle without attribute bindings
    fun createProgramHandle(context: Context)
}

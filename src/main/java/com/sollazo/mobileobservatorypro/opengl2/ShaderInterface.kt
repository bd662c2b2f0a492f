package com.sollazo.mobileobservatorypro.opengl2

/**
 * Contract for building a GL program from already compiled vertex and fragment shader handles,
 * with optional attribute names.
 */
interface ShaderInterface {
    // Creates a program handle using the provided attributes
    fun createProgramHandle(attributes: Array<String>? = null)

    // Returns the program handle for explicit vertex and fragment shader handles
    fun getProgramHandle(vertexShaderHandle: Int, fragmentShaderHandle: Int): Int

    // Returns the program handle for explicit vertex and fragment shaders plus attributes
    fun getProgramHandle(vertexShaderHandle: Int, fragmentShaderHandle: Int, attributes: Array<String>): Int
}

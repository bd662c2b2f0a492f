/*
 * Declares an open base type with no members and an empty companion.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

open class OpenGLSphere {

    companion object
}

/*
 * Declares an internal class whose only member is an empty companion object.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

internal class TextureLoader {

    companion object
}

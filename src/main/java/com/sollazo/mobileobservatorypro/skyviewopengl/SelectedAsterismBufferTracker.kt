/*
 * Holds one nullable buffer handle, which stays null until a caller assigns it.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class SelectedAsterismBufferTracker {
    var bufferHandle: Int? = null
}

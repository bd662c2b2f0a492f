package com.sollazo.mobileobservatorypro.skyviewopengl

internal class SelectedAsterismBufferTracker {
    /**
     * Null means no buffer handle is currently recorded.
     */
    var bufferHandle: Int? = null
}

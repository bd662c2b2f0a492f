/*
 * Field of view and sky-context choice for framing a conjunction preview.
 */
package com.sollazo.mobileobservatorypro.data.service

data class ConjunctionPreviewFraming(
    val fieldOfViewDegrees: Float,
    val useEveningSkyContext: Boolean
)

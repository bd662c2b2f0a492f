/*
 * Wraps a draw callback that SkyViewPickPass runs with a Float line width.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class SkyViewPickDrawLayer(
    category: SkyViewPickCategory,
    val draw: (Float) -> Unit,
)

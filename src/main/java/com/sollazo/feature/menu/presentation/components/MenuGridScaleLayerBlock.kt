/*
 * Copies one scale value from the State into both the horizontal and the vertical scale of a
 * graphics layer.
 */
package com.sollazo.feature.menu.presentation.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class MenuGridScaleLayerBlock(
    private val scale: State<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layerScope: GraphicsLayerScope) {
        layerScope.scaleX = scale.value
        layerScope.scaleY = scale.value
    }
}

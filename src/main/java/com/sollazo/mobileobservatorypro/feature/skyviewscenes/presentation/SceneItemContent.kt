/*
 * Draws the scene at a given index of scenes as a SkyViewSceneCard inside a lazy list item. An
 * index outside scenes throws. Its open, delete and open-scene callbacks are all empty, so tapping
 * the card does nothing.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SkyViewSceneCard

class SceneItemContent(val scenes: List<SkyViewScene>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        val scene = scenes[index]
        SkyViewSceneCard(
            scene = scene,
            onOpen = { },
            onDelete = {},
            onOpenScene = {})
    }
}

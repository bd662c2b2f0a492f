/*
 * Builds a thumbnail bitmap and a size for every available framing object, then publishes both as
 * maps in the view model's flows. The selected preset reuses its already rendered preview. Every
 * other object is rendered through the interactor under renderMutex, the lock the real-sky render
 * also takes. The maps are filled locally and published only after the loop ends, so observers
 * never see a partly filled set.
 */
package com.sollazo.feature.equipment.presentation

import android.graphics.Bitmap
import com.sollazo.feature.equipment.domain.model.FramingObject
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

private suspend fun AstroCalculatorsViewModel.renderDynamicThumbnails() {
    val allVisible = FramingObject.all.filter { it.isAvailable }
    // With nothing available, both flows are cleared rather than left holding thumbnails from an
    // earlier run.
    if (allVisible.isEmpty()) {
        dynamicObjectBitmaps.update { emptyMap() }
        dynamicObjectSizes.update { emptyMap() }
        return
    }

    // Reuse the already rendered bitmap and size of the selected preset instead of rendering it again.
    val selectedObj = (selectedFramingObject.value as? SelectedFramingObject.Preset)?.framingObject
    val selectedBitmap = selectedObj?.takeIf { it.isAvailable }?.let { objectBitmap.value }
    val selectedSize = selectedObj?.takeIf { it.isAvailable }?.let { framingObjectSize.value }

    val bitmapMap = mutableMapOf<FramingObject, Bitmap?>()
    val sizeMap = mutableMapOf<FramingObject, FramingObjectSize?>()
    allVisible.forEach { obj ->
        if (obj == selectedObj && selectedBitmap != null && selectedSize != null) {
            bitmapMap[obj] = selectedBitmap
            sizeMap[obj] = selectedSize
        } else {
            // The lock is taken per object, so another render waiting on it can run between
            // thumbnails.
            renderMutex.withLock {
                val thumb: RenderedFramingObject = interactor.fetchObjectSize(obj)
                bitmapMap[obj] = thumb.bitmap
                sizeMap[obj] = thumb.size
            }
        }
    }
    dynamicObjectBitmaps.update { bitmapMap }
    dynamicObjectSizes.update { sizeMap }
}

/*
 * Refreshes the framing object's size and bitmap for the current selection, then redraws the
 * real-sky background if that mode is on. Presets are rendered through the interactor and cached
 * when cacheable, search results get only a size, and custom coordinates get a zero size.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.SelectedFramingObject

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal suspend fun AstroCalculatorsViewModel.renderCurrentObject() {
  when (val selected = selectedFramingObject.value) {
    is SelectedFramingObject.Preset -> {
      // Preset rendering is serialized so concurrent requests don't overlap.
      val rendered = renderMutex.withLock {
        interactor.fetchObjectSize(selected.framingObject)
      }
      framingObjectSize.update { rendered.size }
      objectBitmap.update { rendered.bitmap }
      if (selected.framingObject.isCacheable()) {
        // Copies the map before adding the entry, so the flow gets a new map instance instead of a
        // mutated one.
        dynamicObjectBitmaps.update { current ->
          current.toMutableMap().also { map -> map[selected.framingObject] = rendered.bitmap }
        }
      }
    }

    is SelectedFramingObject.SearchResult -> {
      objectBitmap.update { null }
      val size = interactor.findObjectSize(selected.celestialObjectId)
      // An unknown size falls back to 0.0 by 0.0, the same as custom coordinates.
      framingObjectSize.update { size ?: FramingObjectSize(0.0, 0.0) }
    }

    is SelectedFramingObject.CustomCoordinates -> {
      objectBitmap.update { null }
      framingObjectSize.update { FramingObjectSize(0.0, 0.0) }
    }
  }
  if (realSkyEnabled.value) {
    refreshRealSkyBackground(useNormalQuality = false)
  }
}

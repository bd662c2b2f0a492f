/*
 * Merges the selected framing object and its size and bitmap with real-sky data into one
 * ObjectData, which sits between presetRealSkyData and presetSettings.
 */
package com.sollazo.feature.equipment.presentation

import android.graphics.Bitmap

import com.sollazo.feature.equipment.domain.model.SelectedFramingObject

/**
 * Every real-sky field is copied across unchanged. Size and bitmap may be null.
 */
internal suspend fun presetObjectData(
  selected: SelectedFramingObject,
  size: FramingObjectSize?,
  bitmap: Bitmap?,
  realSky: AstroCalculatorsViewModel.RealSkyData,
): AstroCalculatorsViewModel.ObjectData = AstroCalculatorsViewModel.ObjectData(
  selected = selected,
  size = size,
  bitmap = bitmap,
  thumbnails = realSky.thumbnails,
  sizes = realSky.sizes,
  enabled = realSky.enabled,
  realSkyBitmap = realSky.bitmap,
  loading = realSky.loading,
  exposureCompensation = realSky.exposureCompensation,
)

/*
 * Builds RealSkyData from thumbnails, sizes, the enabled flag, the background bitmap and a flag
 * pair.
 */
package com.sollazo.feature.equipment.presentation

import android.graphics.Bitmap

import com.sollazo.feature.equipment.domain.model.FramingObject

import kotlin.Pair

/**
 * exposureFlags.first becomes loading and second becomes exposureCompensation, the same order
 * presetFlagPair uses.
 */
internal suspend fun presetRealSkyData(
  thumbnails: Map<FramingObject, Bitmap>,
  sizes: Map<FramingObject, FramingObjectSize>,
  enabled: Boolean,
  bitmap: Bitmap,
  exposureFlags: Pair<Boolean, Double>,
): AstroCalculatorsViewModel.RealSkyData = AstroCalculatorsViewModel.RealSkyData(
  thumbnails = thumbnails,
  sizes = sizes,
  enabled = enabled,
  bitmap = bitmap,
  loading = exposureFlags.first,
  exposureCompensation = exposureFlags.second,
)

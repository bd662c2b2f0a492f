/*
 * Builds the final PresetSettings from a title, subtitle, optics type, mirroring flag and the
 * bundled ObjectData, the last step after presetRealSkyData and presetObjectData.
 */
package com.sollazo.feature.equipment.presentation

/**
 * Only names change: opticType becomes opticsType, mirrored becomes isMirrored, and each
 * ObjectData field maps to its PresetSettings counterpart, such as loading to isRealSkyLoading.
 */
internal suspend fun presetSettings(
  title: String,
  subtitle: String,
  opticType: OpticsType,
  mirrored: Boolean,
  objectData: AstroCalculatorsViewModel.ObjectData,
): AstroCalculatorsViewModel.PresetSettings = AstroCalculatorsViewModel.PresetSettings(
  title = title,
  subtitle = subtitle,
  opticsType = opticType,
  isMirrored = mirrored,
  selectedFramingObject = objectData.selected,
  framingObjectSize = objectData.size,
  objectBitmap = objectData.bitmap,
  dynamicObjectBitmaps = objectData.thumbnails,
  dynamicObjectSizes = objectData.sizes,
  isRealSkyEnabled = objectData.enabled,
  realSkyBitmap = objectData.realSkyBitmap,
  isRealSkyLoading = objectData.loading,
  realSkyExposureCompensation = objectData.exposureCompensation,
)

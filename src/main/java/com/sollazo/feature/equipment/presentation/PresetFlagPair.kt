/*
 * Pairs a flag with a number; presetRealSkyData reads them as loading and exposure compensation.
 */
package com.sollazo.feature.equipment.presentation

internal fun presetFlagPair(flag: Boolean, value: Double): Pair<Boolean, Double> = flag to value

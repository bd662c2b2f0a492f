/*
 * Picks a drawable resource id for a celestial object through a chain of lookups. A zero result or
 * a thrown exception at any step moves on to the next.
 */
package com.sollazo.mobileobservatorypro.astronomy

import android.content.Context
import com.sollazo.mobileobservatorypro.DatePosition

/**
 * Returns a resource id, with 0 or any exception treated as missing. Satellites try the small
 * image and then getLevel. Other objects try getIconResId and then the default.
 */
fun resolveImageResource(
    context: Context,
    datePosition: DatePosition,
    celestialObject: CelestialObject
): Int =
    when (val obj = celestialObject.basis) {
        is NaturalSatellite ->
            runCatching { obj.getSmallImageResId(context) }
                .getOrDefault(0)
                .takeIf { it != 0 }
                ?: runCatching { celestialObject.getLevel(context, datePosition) }
                    .getOrDefault(0)
        else ->
            runCatching { celestialObject.getIconResId(context) }
                .getOrDefault(0)
                .takeIf { it != 0 }
                ?: defaultImageResource(context, celestialObject)
    }

/**
 * Satellites try the small image, then getBrightnessLevel. Other objects try category, then
 * getBrightnessLevel, whose exception is not caught here. The non-satellite branch of
 * resolveImageResource falls back to this.
 */
fun defaultImageResource(context: Context, celestialObject: CelestialObject): Int =
    when (val obj = celestialObject.basis) {
        is NaturalSatellite ->
            runCatching {
                obj.getSmallImageResId(context)
            }
                .getOrDefault(0)
                .takeIf { it != 0 }
                ?: runCatching { celestialObject.getBrightnessLevel(context) }.getOrDefault(0)
        else -> runCatching { celestialObject.category }
            .getOrDefault(0)
            .takeIf { it != 0 }
            ?: celestialObject.getBrightnessLevel(context)
    }

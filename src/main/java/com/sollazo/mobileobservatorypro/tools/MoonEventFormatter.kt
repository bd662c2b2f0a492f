/*
 * Looks up string resources, returning the given fallback when the lookup throws any Throwable,
 * and names a moon with a fixed last resort.
 */
package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import androidx.annotation.StringRes
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris

fun MoonsEphemeris.Moon?.describeMoon(context: Context): String {
	if (this != null) {
		val description = context.getStringOrFallback(nameResId, name)
		// Only a null result reaches the fixed text below, and so does a null receiver.
		if (description != null) return description
	}
	return "Unknown moon"
}

fun Context.getStringOrFallback(@StringRes id: Int, fallback: String?): String? = try {
	getString(id)
} catch (_: Throwable) {
	fallback
}

fun Context.getFormattedStringOrFallback(
	@StringRes id: Int,
	fallback: String,
	vararg args: Any
): String = try {
	getString(id, *args)
} catch (_: Throwable) {
	fallback
}

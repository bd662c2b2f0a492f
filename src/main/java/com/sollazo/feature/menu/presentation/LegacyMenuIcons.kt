/*
 * Resolves a drawable's resource ID from its name at runtime.
 */
package com.sollazo.feature.menu.presentation

import android.content.Context

object LegacyMenuIcons {
    /**
     * Yields 0 when no drawable of that name exists.
     */
    fun resolveDrawableId(
        context: Context,
        drawableName: String,
    ): Int = context.resources.getIdentifier(drawableName, "drawable", context.packageName)
}

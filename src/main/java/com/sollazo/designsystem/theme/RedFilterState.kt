/*
 * Holds the red filter's on/off flag, red amount and brightness as Compose snapshot state, so
 * composables that read them recompose when they change; the defaults are off, 0.7 and 0.4.
 */
package com.sollazo.designsystem.theme

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Holder for red filter state */
class RedFilterState(
    initialEnabled: Boolean = false,
    initialRedAmount: Float = 0.7f,
    initialBrightness: Float = 0.4f,
) {
    var enabled by mutableStateOf(initialEnabled)
    /**
     * The float states are exposed as fields, so callers write floatValue directly instead of
     * replacing the holder.
     */
    @JvmField
    val redAmount: MutableFloatState = mutableFloatStateOf(initialRedAmount)
    @JvmField
    val brightness: MutableFloatState = mutableFloatStateOf(initialBrightness)
}

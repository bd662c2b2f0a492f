/*
 * Holds the current time text, the position text and the live and now flags as immutable values.
 */
package com.sollazo.feature.menu.presentation.components

public data class TimePositionState(
    val currentTime: String,
    val currentPosition: String,
    val isLiveMode: Boolean,
    val isNow: Boolean,
)

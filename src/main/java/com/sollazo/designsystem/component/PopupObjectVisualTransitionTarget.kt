/*
 * Pairs an object's name with its type label as plain strings, visible only inside this module.
 */
package com.sollazo.designsystem.component

internal data class PopupObjectVisualTransitionTarget(
    val objectName: String,
    val objectTypeLabel: String,
)

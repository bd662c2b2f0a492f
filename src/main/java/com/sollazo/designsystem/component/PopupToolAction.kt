/*
 * Pairs a tool action kind with whether it is active, which defaults to inactive.
 */
package com.sollazo.designsystem.component

data class PopupToolAction(
    val kind: PopupToolActionKind,
    val isActive: Boolean = false,
)

package com.sollazo.designsystem.component

/** Visibility of an object shown as a badge on its image card. */
enum class VisibilityState { VISIBLE, NOT_VISIBLE, BELOW_HORIZON }

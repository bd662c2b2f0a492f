package com.sollazo.designsystem.component

/** Outlined draws a border; Filled a tinted container. */
enum class MOTextFieldVariant { Outlined, Filled }

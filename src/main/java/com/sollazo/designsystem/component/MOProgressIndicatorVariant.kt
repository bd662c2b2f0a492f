package com.sollazo.designsystem.component

/** Standard is the plain Material spinner; Cosmic the app's orbiting one. */
enum class MOProgressIndicatorVariant { Standard, Cosmic }

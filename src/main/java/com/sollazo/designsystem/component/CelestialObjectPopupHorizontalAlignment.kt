package com.sollazo.designsystem.component

/** Where the object info popup sits across the screen. */
enum class CelestialObjectPopupHorizontalAlignment { Start, Center, End }

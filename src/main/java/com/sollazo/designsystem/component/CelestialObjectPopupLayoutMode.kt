package com.sollazo.designsystem.component

/** Bottom docks the object info popup at the foot of the screen; TopStrip shows it as a strip at the top. */
enum class CelestialObjectPopupLayoutMode { Bottom, TopStrip }

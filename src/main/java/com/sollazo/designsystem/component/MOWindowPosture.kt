package com.sollazo.designsystem.component

/** Orientation of the window. */
enum class MOWindowPosture { Portrait, Landscape }

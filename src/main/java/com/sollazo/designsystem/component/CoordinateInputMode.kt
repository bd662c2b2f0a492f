package com.sollazo.designsystem.component

/** Coordinate entry as decimal degrees or as degrees, minutes and seconds. */
enum class CoordinateInputMode { DECIMAL, DMS }

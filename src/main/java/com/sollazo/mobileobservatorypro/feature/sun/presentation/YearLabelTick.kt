package com.sollazo.mobileobservatorypro.feature.sun.presentation

/** A year label and its x position on a chart. */
data class YearLabelTick(val year: Int, val x: Float)

/*
 * Sets the label opacity the legend uses for enabled groups.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

internal const val SatelliteLegendTextAlpha = 0.86f

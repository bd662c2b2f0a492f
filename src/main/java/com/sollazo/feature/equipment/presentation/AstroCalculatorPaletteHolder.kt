/*
 * Keeps a file-private, reassignable palette that starts as colorPalette.
 */
package com.sollazo.feature.equipment.presentation

private object AstroCalculatorPaletteHolder {
    var palette = colorPalette
}

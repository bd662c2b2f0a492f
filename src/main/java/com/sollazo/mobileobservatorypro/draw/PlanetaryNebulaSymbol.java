/*
 * Deep-sky draw object holding one private constant, the teal color RGB 30, 180, 180.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class PlanetaryNebulaSymbol extends DeepSkyDrawObject {

    private static final int planetaryNebulaColor = Color.rgb(30, 180, 180);

}

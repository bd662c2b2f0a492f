/*
 * Deep-sky draw object type whose static initializer evaluates Color.rgb(90, 150, 255) once, when
 * the class loads.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class GalaxySymbol extends DeepSkyDrawObject {
    static {
        Color.rgb(90, 150, 255);
    }
}

/*
 * Deep-sky draw object type whose static initializer evaluates Color.rgb(50, 180, 50) once, when
 * the class loads.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class GlobularClusterSymbol extends DeepSkyDrawObject {
    static {
        Color.rgb(50, 180, 50);
    }
}

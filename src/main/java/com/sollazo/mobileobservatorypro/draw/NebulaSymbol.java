/*
 * Subclasses DeepSkyDrawObject with no members; a static initializer builds one RGB colour.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class NebulaSymbol extends DeepSkyDrawObject {

    static
    {
        Color.rgb(0, 140, 140);
    }

}

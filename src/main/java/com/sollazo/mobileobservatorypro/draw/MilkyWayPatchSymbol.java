/*
 * Subclasses DeepSkyDrawObject without adding members; its only code of its own is a static
 * initializer.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class MilkyWayPatchSymbol extends DeepSkyDrawObject {
    static
    {
        Color.rgb(180, 180, 180);
    }
}

/*
 * Subclasses DeepSkyDrawObject with no members of its own; a static initializer builds two RGB
 * colours and a dash path effect.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class NebulaOpenClusterSymbol extends DeepSkyDrawObject {

    static
    {
        Color.rgb(0, 140, 140);
        Color.rgb(50, 180, 50);
        new DashPathEffect(new float[]{2.0F, 2.0F}, 0.0F);
    }

}

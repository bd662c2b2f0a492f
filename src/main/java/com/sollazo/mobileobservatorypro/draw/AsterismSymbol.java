/*
 * A DeepSkyDrawObject subclass declaring only a no-argument constructor, with no fields or methods
 * of its own.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Path;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class AsterismSymbol extends DeepSkyDrawObject {
    static {
        Color.rgb(218, 165, 32);
        new DashPathEffect(new float[]{4.0f, 3.0f}, 0.0f);
    }

    public AsterismSymbol() {
        new Path();
    }
}

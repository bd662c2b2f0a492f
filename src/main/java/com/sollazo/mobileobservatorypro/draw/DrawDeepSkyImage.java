/*
 * Deep-sky draw object whose only state is a color factor fixed at construction.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.ColorMatrix;

import com.sollazo.mobileobservatorypro.DeepSkyDrawObject;

public class DrawDeepSkyImage extends DeepSkyDrawObject {

    //region parameter
    public final float colorFactor;
    //endregion parameter

    public DrawDeepSkyImage(int frame, float xCenter,
                            float yCenter,
                            float scaleImage, float offX,
                            float offY, final float colorFactor) {
        new ColorMatrix();
        // Public and final, so callers read colorFactor directly and it cannot change later.
        this.colorFactor = colorFactor;
    }
}

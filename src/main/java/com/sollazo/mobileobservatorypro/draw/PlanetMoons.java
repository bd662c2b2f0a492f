/*
 * LinearLayout keeping a public scaleKmPerPixel value that the setter, the getter and each size
 * change write or read.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PlanetMoons extends LinearLayout {

    public float scaleKmPerPixel;

    public PlanetMoons(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default, and this makes it run.
        setWillNotDraw(false);
    }

    public float getScaleKmPerPixel() {
        return scaleKmPerPixel;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The numerator is 0, so the result is 0.0 for any positive width and NaN for a width of
        // 0.
        scaleKmPerPixel = (float)(0 / (double)w);
    }

    public void setScaleKmPerPixel(float scaleKmPerPixel) {
        this.scaleKmPerPixel = scaleKmPerPixel;
    }
}

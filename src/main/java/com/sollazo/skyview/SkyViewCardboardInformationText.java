/*
 * Draws only the date and time at reduced size for the cardboard view, always visible and
 * unaffected by preference changes.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class SkyViewCardboardInformationText extends SkyViewInformationText {
    public SkyViewCardboardInformationText(Context context, ObservationStateModel observationState) {
        super(context, observationState);
        // Text is half the regular information text size, and visible is forced on because the
        // preference handler below never changes it.
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.SkyViewTextInformation) * 0.5f);
        visible = true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }

        // Text starts 4 pixels from the top and one tenth of the canvas width from the left, for
        // example at x = 108 on a 1080-pixel-wide canvas.
        textY = 4f;
        textX = canvas.getWidth()*0.1f;

        paint.setTextAlign(Paint.Align.LEFT);

        drawDateTime(canvas);
    }
}

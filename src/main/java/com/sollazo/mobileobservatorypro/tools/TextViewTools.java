package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

/**
 * Small helpers for sizing and styling text views.
 */
public final class TextViewTools {
    private TextViewTools() {
    }

    /**
     * Converts density-independent pixels to whole screen pixels, rounded to the nearest pixel.
     */
    public static int dpToPixels(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Applies the text appearance style styleId to the view.
     */
    public static void applyTextStyle(Context context, TextView view, int styleId) {
        view.setTextAppearance(context, styleId);
    }
}

package com.sollazo.mobileobservatorypro.interfaces;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.preference.PreferenceManager;

// Resizes a view to the height stored in the shared preferences under prefKey.
// If widthRatio is set, the width is the height times widthRatio, otherwise the view wraps its content.
public class ViewResize implements ViewResizeInterface {
    public final String prefKey;
    public final SharedPreferences preferences;
    public final View applySize;

    public final float density;
    public float widthRatio = 0f;
    public int heightPx;

    /**
     * density converts the 100dp fallback to pixels, e.g. 100 at density 2.0 gives 200 px.
     */
    public ViewResize(Context context, View applySize, View view, String prefKey) {
        this.applySize = applySize;
        this.prefKey = prefKey;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    // Apply the size as stored on the SharedPrefs
    public final void apply() {

        // Get the last stored height, falling back to 100dp
        try {
            // The stored value is in pixels. getInt throws ClassCastException when the key holds
            // another type, so any failure falls back to 100dp.
            heightPx = preferences.getInt(
                    prefKey,
                    (int) (100f * density));
        } catch (Exception ex) {
            heightPx = (int) (100f * density);
        }

        // applySize must sit in a RelativeLayout, or this cast throws.
        final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) applySize.getLayoutParams();

        // A widthRatio of 0 means wrap content. Example: a 200 px height with ratio 1.5 gives a
        // 300 px width.
        if (widthRatio == 0f) {
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = heightPx;
        } else {
            layoutParams.width = (int) (heightPx * widthRatio);
            layoutParams.height = heightPx;
        }

        applySize.setLayoutParams(layoutParams);
    }
}
